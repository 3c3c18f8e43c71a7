/*
 * Declares the binding for btn_learn_more: one FrameLayout reference plus three bindable values,
 * which are an image URL, a show-button flag and the button text. Each value is written only
 * through an abstract setter, which BtnLearnMoreBindingImpl implements to store the value and
 * schedule a view refresh. The getters just return the stored field. The inflate and bind
 * overloads obtain the binding for R.layout.btn_learn_more through ViewDataBinding.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class BtnLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnLearnMoreHome;

  /**
   * Holds the last value passed to setImgUrl; it is null until a value is set, and getImgUrl
   * returns it as is.
   */
  @Bindable
  protected String mImgUrl;

  /**
   * Boxed so that it can be null; BtnLearnMoreBindingImpl turns null into false when it unboxes
   * it.
   */
  @Bindable
  protected Boolean mIsShowButton;

  @Bindable
  protected String mBtnText;

  protected BtnLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnLearnMoreHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMoreHome = btnLearnMoreHome;
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setIsShowButton(@Nullable Boolean isShowButton);

  @Nullable
  public Boolean getIsShowButton() {
    return mIsShowButton;
  }

  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static BtnLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtnLearnMoreBinding>inflateInternal(inflater, R.layout.btn_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static BtnLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<BtnLearnMoreBinding>inflateInternal(inflater, R.layout.btn_learn_more, null, false, component);
  }

  public static BtnLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (BtnLearnMoreBinding)bind(component, view, R.layout.btn_learn_more);
  }
}

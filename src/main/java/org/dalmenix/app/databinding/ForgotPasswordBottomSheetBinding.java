/*
 * Declares the data-binding type for the forgot_password_bottom_sheet layout. It exposes the root
 * ConstraintLayout and six child views as final fields, set once in the protected constructor. The
 * inflate and bind overloads that take no component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.forgot_password_bottom_sheet to
 * ViewDataBinding. Because the class is abstract, every returned object is a subclass instance.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public abstract class ForgotPasswordBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendPasswordEmail;

  @NonNull
  public final ConstraintLayout clForgotPassword;

  @NonNull
  public final EditText etRegisteredPEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbForgotPassword;

  @NonNull
  public final TextInputLayout tilRegisteredPEmail;

  @NonNull
  public final TextView tvPasswordMessage;

  /**
   * The views arrive already found and cast, and _bindingComponent and _localFieldCount go
   * straight to ViewDataBinding. clForgotPassword is the layout root rather than a child.
   */
  protected ForgotPasswordBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSendPasswordEmail, ConstraintLayout clForgotPassword, EditText etRegisteredPEmail, ImageView ivClose, ProgressBar pbForgotPassword, TextInputLayout tilRegisteredPEmail, TextView tvPasswordMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendPasswordEmail = btnSendPasswordEmail;
    this.clForgotPassword = clForgotPassword;
    this.etRegisteredPEmail = etRegisteredPEmail;
    this.ivClose = ivClose;
    this.pbForgotPassword = pbForgotPassword;
    this.tilRegisteredPEmail = tilRegisteredPEmail;
    this.tvPasswordMessage = tvPasswordMessage;
  }

  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and passes root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ForgotPasswordBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_password_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is in no view hierarchy
    // until the caller adds it.
    return ViewDataBinding.<ForgotPasswordBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_password_bottom_sheet, null, false, component);
  }

  public static ForgotPasswordBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout id and casts the ViewDataBinding result down to this type.
    return (ForgotPasswordBottomSheetBinding)bind(component, view, R.layout.forgot_password_bottom_sheet);
  }
}

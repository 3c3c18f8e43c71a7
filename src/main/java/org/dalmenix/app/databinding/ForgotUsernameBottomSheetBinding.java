/*
 * Declares the data-binding type for the forgot_username_bottom_sheet layout. It exposes the root
 * ConstraintLayout and six child views as final fields, set once in the protected constructor. The
 * inflate and bind overloads that take no component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.forgot_username_bottom_sheet to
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

public abstract class ForgotUsernameBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendUsernameEmail;

  @NonNull
  public final ConstraintLayout clForgotUsername;

  @NonNull
  public final EditText etRegisteredEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbForgotUsername;

  @NonNull
  public final TextInputLayout tilRegisteredEMail;

  @NonNull
  public final TextView tvUsernameMessage;

  /**
   * The views arrive already found and cast, and _bindingComponent and _localFieldCount go
   * straight to ViewDataBinding. clForgotUsername is the layout root rather than a child.
   */
  protected ForgotUsernameBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSendUsernameEmail, ConstraintLayout clForgotUsername, EditText etRegisteredEmail, ImageView ivClose, ProgressBar pbForgotUsername, TextInputLayout tilRegisteredEMail, TextView tvUsernameMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendUsernameEmail = btnSendUsernameEmail;
    this.clForgotUsername = clForgotUsername;
    this.etRegisteredEmail = etRegisteredEmail;
    this.ivClose = ivClose;
    this.pbForgotUsername = pbForgotUsername;
    this.tilRegisteredEMail = tilRegisteredEMail;
    this.tvUsernameMessage = tvUsernameMessage;
  }

  @NonNull
  public static ForgotUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and passes root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ForgotUsernameBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_username_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is in no view hierarchy
    // until the caller adds it.
    return ViewDataBinding.<ForgotUsernameBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_username_bottom_sheet, null, false, component);
  }

  public static ForgotUsernameBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotUsernameBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout id and casts the ViewDataBinding result down to this type.
    return (ForgotUsernameBottomSheetBinding)bind(component, view, R.layout.forgot_username_bottom_sheet);
  }
}

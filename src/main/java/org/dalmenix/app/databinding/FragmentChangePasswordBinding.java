/*
 * Holds typed references to the change-password form: a submit button, three EditTexts for the
 * current, new and confirmation passwords, each with its TextInputLayout, and a scroll container.
 * inflate never lets the inflater attach the view. It adds the root to the parent itself when
 * asked and then binds the root. bind resolves every child by id and fails fast with the first
 * missing id, so callers either get a fully populated binding or an exception.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final NestedScrollView rlChangePassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChangePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
      @NonNull NestedScrollView rlChangePassword, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilNewPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.rlChangePassword = rlChangePassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilNewPassword = tilNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root is placed and which layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false resolves the layout params for that parent,
    // yet still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labeled block turns every failed lookup into a single exit path: the code after the
    // block runs only when a view was missing.
    missingId: {
      id = R.id.btnChangePassword;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      // Lookups are alphabetical by id, which sets the order in which missing views are reported,
      // not the screen order.
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      NestedScrollView rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilCurrentPassword;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type, so
      // swapping two EditTexts or two TextInputLayouts would still compile but would bind the
      // wrong fields.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          etConfirmPassword, etCurrentPassword, etNewPassword, rlChangePassword, tilConfirmPassword,
          tilCurrentPassword, tilNewPassword);
    }
    // Reports the resource name of whichever id was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the change-email form's views: a button, two EditTexts, their
 * TextInputLayout wrappers and a scroll container. Inflation always produces an unattached root,
 * attaches it manually on request, and then calls bind. bind finds each child by id in a fixed
 * order and throws on the first one that is missing, so a binding is only ever built with every
 * field set.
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

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeEmail;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewEmailAddress;

  @NonNull
  public final NestedScrollView rlChangeEmail;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewEmailAddress;

  private FragmentChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChangeEmail, @NonNull EditText etCurrentPassword,
      @NonNull EditText etNewEmailAddress, @NonNull NestedScrollView rlChangeEmail,
      @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilNewEmailAddress) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewEmailAddress = etNewEmailAddress;
    this.rlChangeEmail = rlChangeEmail;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilNewEmailAddress = tilNewEmailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root itself, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each lookup sets id before it searches, so a break carries the failing id to the error after
    // the block.
    missingId: {
      id = R.id.btnChangeEmail;
      AppCompatButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewEmailAddress;
      EditText etNewEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmailAddress == null) {
        break missingId;
      }

      // Despite its prefix, this is looked up and typed as a NestedScrollView inside the root, not
      // as the root itself.
      id = R.id.rlChangeEmail;
      NestedScrollView rlChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeEmail == null) {
        break missingId;
      }

      id = R.id.tilCurrentPassword;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tilNewEmailAddress;
      TextInputLayout tilNewEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilNewEmailAddress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws a
      // ClassCastException here after every child was found.
      return new FragmentChangeEmailBinding((LinearLayout) rootView, btnChangeEmail,
          etCurrentPassword, etNewEmailAddress, rlChangeEmail, tilCurrentPassword,
          tilNewEmailAddress);
    }
    // Converts the id to its resource name so the exception names the view, e.g. the name of
    // R.id.etNewEmailAddress if the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

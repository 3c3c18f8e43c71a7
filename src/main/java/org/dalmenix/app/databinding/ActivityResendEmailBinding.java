/*
 * Binds the resend-email layout: a button, a progress container and a sign-in text, found by id
 * under a RelativeLayout root. inflate inflates R.layout.activity_resend_email without attaching
 * it, adds it to the parent when asked, then binds it. bind fails with a NullPointerException
 * naming the first id it cannot find.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ActivityResendEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnResendEmail;

  @NonNull
  public final RelativeLayout rlProgressResendEmail;

  @NonNull
  public final RelativeLayout rlResendEmail;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Only bind calls this, after each view has been found, so every argument is non-null.
   */
  private ActivityResendEmailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnResendEmail, @NonNull RelativeLayout rlProgressResendEmail, @NonNull RelativeLayout rlResendEmail, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnResendEmail = btnResendEmail;
    this.rlProgressResendEmail = rlProgressResendEmail;
    this.rlResendEmail = rlResendEmail;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, root here is the layout's own root; passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_resend_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResendEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnResendEmail;
      AppCompatButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.rlProgressResendEmail;
      RelativeLayout rlProgressResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressResendEmail == null) {
        break missingId;
      }

      // rlResendEmail is the root cast to RelativeLayout; a root of another type throws
      // ClassCastException instead of the missing-id exception.
      RelativeLayout rlResendEmail = (RelativeLayout) rootView;

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new ActivityResendEmailBinding((RelativeLayout) rootView, btnResendEmail, rlProgressResendEmail, rlResendEmail, tvSignIn);
    }
    // Example: with btnResendEmail present but rlProgressResendEmail absent, id is
    // R.id.rlProgressResendEmail, and tvSignIn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

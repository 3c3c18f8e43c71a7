/*
 * Wraps the resend_email_dialog layout: a LinearLayout root holding a button and an error
 * TextView. inflate creates the views and hands the root to bind. bind finds both children by id
 * and builds the binding, or throws naming the first id it could not find. The caller owns the
 * returned root and attaches it unless attachToParent was requested.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ResendEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResendEmail;

  @NonNull
  public final TextView tvError;

  private ResendEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResendEmail, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnResendEmail = btnResendEmail;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets a given parent provide layout params without
    // adding the view. The explicit addView below then does the attaching, and it needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resend_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so btnResendEmail is reported before tvError if both are
    // absent. A break leaves id set to the failing lookup's id for the message below.
    missingId: {
      id = R.id.btnResendEmail;
      AppCompatButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ResendEmailDialogBinding((LinearLayout) rootView, btnResendEmail, tvError);
    }
    // The missing id is turned into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

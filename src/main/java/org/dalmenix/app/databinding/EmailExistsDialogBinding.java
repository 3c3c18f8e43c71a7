/*
 * Gives typed access to the OK button, the two forgot-credential links and the sign-in text of the
 * email exists dialog layout. The inflate overloads create the tree from
 * R.layout.email_exists_dialog and pass its root to bind. bind finds all four required children by
 * id before building the instance, and it also works on a tree inflated elsewhere. If any child is
 * absent, no instance is made and an exception reports that id.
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

public final class EmailExistsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvForgotPasswordLink;

  @NonNull
  public final TextView tvForgotUsernameLink;

  @NonNull
  public final TextView tvSignIn;

  private EmailExistsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvForgotPasswordLink,
      @NonNull TextView tvForgotUsernameLink, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvForgotPasswordLink = tvForgotPasswordLink;
    this.tvForgotUsernameLink = tvForgotUsernameLink;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailExistsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching lets the inflater size the root from the parent's layout
   * parameters and leaves the parent unchanged. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static EmailExistsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_exists_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailExistsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookups run btnOk, then the two links, then tvSignIn, so when several are missing only the
    // first in that order is reported, e.g. tvForgotUsernameLink rather than tvSignIn.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordLink;
      TextView tvForgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.tvForgotUsernameLink;
      TextView tvForgotUsernameLink = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotUsernameLink == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new EmailExistsDialogBinding((LinearLayout) rootView, btnOk, tvForgotPasswordLink,
          tvForgotUsernameLink, tvSignIn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the OK button and message text of the email change dialog layout. Either
 * inflate overload builds the tree from R.layout.email_change_dialog and passes its root to bind.
 * bind finds each required child by id and only then builds the instance, and it also accepts a
 * tree inflated elsewhere. A missing child stops binding with an exception that names its id.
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

public final class EmailChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvEmailMessage;

  private EmailChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvEmailMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvEmailMessage = tvEmailMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters. The root is added afterwards through addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static EmailChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailChangeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvEmailMessage;
      TextView tvEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMessage == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new EmailChangeDialogBinding((LinearLayout) rootView, btnOk, tvEmailMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the product-sharing email dialog: three friend email inputs,
 * each with its own wrapping LinearLayout, a scroll view, a send control and two close controls.
 * Inflating R.layout.email_share_product_dialog feeds the root to bind, which resolves all ten
 * children by id in a fixed order and only then builds the instance. A single missing child stops
 * binding with an exception naming it, so a layout edit that drops or renames any of these ids
 * makes every call to bind throw.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class EmailShareProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose and btnSendEmail are typed TextView, so callers get only TextView methods on them
   * unless they cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSendEmail;

  /**
   * The inputs are numbered 1 to 3 as separate fields with no array, so code that covers every
   * input must name each one.
   */
  @NonNull
  public final EditText etFriendEmail1;

  @NonNull
  public final EditText etFriendEmail2;

  @NonNull
  public final EditText etFriendEmail3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutFriendEmail1;

  @NonNull
  public final LinearLayout layoutFriendEmail2;

  @NonNull
  public final LinearLayout layoutFriendEmail3;

  @NonNull
  public final ScrollView svMain;

  /**
   * Parameters are positional and several share a type, so the call in bind must keep this order;
   * swapping etFriendEmail1 and etFriendEmail2 would still compile but put each input in the
   * other's field.
   */
  private EmailShareProductDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSendEmail, @NonNull EditText etFriendEmail1,
      @NonNull EditText etFriendEmail2, @NonNull EditText etFriendEmail3,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutFriendEmail1,
      @NonNull LinearLayout layoutFriendEmail2, @NonNull LinearLayout layoutFriendEmail3,
      @NonNull ScrollView svMain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendEmail = btnSendEmail;
    this.etFriendEmail1 = etFriendEmail1;
    this.etFriendEmail2 = etFriendEmail2;
    this.etFriendEmail3 = etFriendEmail3;
    this.ivClose = ivClose;
    this.layoutFriendEmail1 = layoutFriendEmail1;
    this.layoutFriendEmail2 = layoutFriendEmail2;
    this.layoutFriendEmail3 = layoutFriendEmail3;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailShareProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailShareProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout parameters. The addView below
    // attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.email_share_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailShareProductDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Ten lookups run in field order from btnClose to svMain; a layout missing both ivClose and
    // svMain reports ivClose.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      TextView btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.etFriendEmail1;
      EditText etFriendEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (etFriendEmail1 == null) {
        break missingId;
      }

      id = R.id.etFriendEmail2;
      EditText etFriendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (etFriendEmail2 == null) {
        break missingId;
      }

      id = R.id.etFriendEmail3;
      EditText etFriendEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (etFriendEmail3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutFriendEmail1;
      LinearLayout layoutFriendEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendEmail1 == null) {
        break missingId;
      }

      id = R.id.layoutFriendEmail2;
      LinearLayout layoutFriendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendEmail2 == null) {
        break missingId;
      }

      id = R.id.layoutFriendEmail3;
      LinearLayout layoutFriendEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendEmail3 == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // Casting rootView assumes the dialog's top element is a LinearLayout, otherwise
      // ClassCastException.
      return new EmailShareProductDialogBinding((LinearLayout) rootView, btnClose, btnSendEmail,
          etFriendEmail1, etFriendEmail2, etFriendEmail3, ivClose, layoutFriendEmail1,
          layoutFriendEmail2, layoutFriendEmail3, svMain);
    }
    // The id is turned into its resource name, so the exception names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

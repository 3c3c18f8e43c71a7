/*
 * Holds direct references to the views of the vertical_notification_item layout, so callers reach
 * its buttons, checkbox, image and text views without looking each one up again. Every instance
 * comes from bind, and both inflate overloads lead there: inflate builds the view tree, attaches
 * it to a parent if asked, and then bind finds each required child by id and passes them to the
 * private constructor. If any child is absent, bind throws instead of returning a partial object,
 * so every public field is non-null once an instance exists. The root view is a LinearLayout,
 * returned by getRoot.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class VerticalNotificationItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; the public fields
   * below are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyItNow;

  @NonNull
  public final AppCompatButton btnPayForItem;

  @NonNull
  public final AppCompatButton btnQuickBid;

  @NonNull
  public final AppCompatCheckBox cbNotification;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout layoutForEndingSoon;

  @NonNull
  public final TextView tvBidEndingIn;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationSubject;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Private, so bind is the only way in; it stores the references exactly as bind found them and
   * does no checks of its own.
   */
  private VerticalNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBuyItNow, @NonNull AppCompatButton btnPayForItem,
      @NonNull AppCompatButton btnQuickBid, @NonNull AppCompatCheckBox cbNotification,
      @NonNull ImageView imgNotification, @NonNull LinearLayout layoutForEndingSoon,
      @NonNull TextView tvBidEndingIn, @NonNull TextView tvNotificationBody,
      @NonNull TextView tvNotificationDate, @NonNull TextView tvNotificationSubject,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.btnBuyItNow = btnBuyItNow;
    this.btnPayForItem = btnPayForItem;
    this.btnQuickBid = btnQuickBid;
    this.cbNotification = cbNotification;
    this.imgNotification = imgNotification;
    this.layoutForEndingSoon = layoutForEndingSoon;
    this.tvBidEndingIn = tvBidEndingIn;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationSubject = tvNotificationSubject;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached; LayoutInflater then has no
    // parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always called with attachToRoot false, even when the caller asked to
    // attach; with true it would return the parent rather than the layout's own root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.vertical_notification_item, parent, false);
    // A caller passing true must also pass a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalNotificationItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any null lookup breaks out past the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.btnBuyItNow;
      // The lookups run in a fixed order, so when several views are missing the error reports the
      // first absent one in this sequence, beginning with btnBuyItNow.
      AppCompatButton btnBuyItNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyItNow == null) {
        break missingId;
      }

      id = R.id.btnPayForItem;
      AppCompatButton btnPayForItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPayForItem == null) {
        break missingId;
      }

      id = R.id.btnQuickBid;
      AppCompatButton btnQuickBid = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBid == null) {
        break missingId;
      }

      id = R.id.cbNotification;
      AppCompatCheckBox cbNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbNotification == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.layoutForEndingSoon;
      LinearLayout layoutForEndingSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutForEndingSoon == null) {
        break missingId;
      }

      id = R.id.tvBidEndingIn;
      TextView tvBidEndingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBidEndingIn == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationSubject;
      TextView tvNotificationSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSubject == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new VerticalNotificationItemBinding((LinearLayout) rootView, btnBuyItNow,
          btnPayForItem, btnQuickBid, cbNotification, imgNotification, layoutForEndingSoon,
          tvBidEndingIn, tvNotificationBody, tvNotificationDate, tvNotificationSubject,
          tvProductPrice);
    }
    // Turns the numeric id into its full resource name, for example package:id/tvProductPrice, so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

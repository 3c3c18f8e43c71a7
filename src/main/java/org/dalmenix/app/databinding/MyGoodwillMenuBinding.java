/*
 * Binds the my_goodwill_menu layout to typed fields: an included back-item layout wrapped in its
 * own MenuBackItemBinding, thirteen LinearLayout fields of which one is the root itself, and a
 * message-count TextView. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every field in a fixed order and throws on the first id it cannot find, so a
 * constructed binding has no null fields. The object keeps only these references and no other
 * state.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class MyGoodwillMenuBinding implements ViewBinding {
  /**
   * Same object as layoutMenuMyGoodwill, since bind fills both from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final MenuBackItemBinding iMenuBack;

  @NonNull
  public final LinearLayout layoutMenuAccInfo;

  @NonNull
  public final LinearLayout layoutMenuAucInProg;

  @NonNull
  public final LinearLayout layoutMenuClosedAuc;

  @NonNull
  public final LinearLayout layoutMenuCustService;

  @NonNull
  public final LinearLayout layoutMenuFavorite;

  @NonNull
  public final LinearLayout layoutMenuMyGoodwill;

  @NonNull
  public final LinearLayout layoutMenuNotifications;

  @NonNull
  public final LinearLayout layoutMenuOpenOrders;

  @NonNull
  public final LinearLayout layoutMenuPersonalShop;

  @NonNull
  public final LinearLayout layoutMenuPickupSched;

  @NonNull
  public final LinearLayout layoutMenuSavedSearch;

  @NonNull
  public final LinearLayout layoutMenuShippedOrders;

  @NonNull
  public final LinearLayout layoutMyFavorites;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Private; bind is the only caller, and it passes the root view twice, as rootView and as
   * layoutMenuMyGoodwill.
   */
  private MyGoodwillMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBackItemBinding iMenuBack, @NonNull LinearLayout layoutMenuAccInfo,
      @NonNull LinearLayout layoutMenuAucInProg, @NonNull LinearLayout layoutMenuClosedAuc,
      @NonNull LinearLayout layoutMenuCustService, @NonNull LinearLayout layoutMenuFavorite,
      @NonNull LinearLayout layoutMenuMyGoodwill, @NonNull LinearLayout layoutMenuNotifications,
      @NonNull LinearLayout layoutMenuOpenOrders, @NonNull LinearLayout layoutMenuPersonalShop,
      @NonNull LinearLayout layoutMenuPickupSched, @NonNull LinearLayout layoutMenuSavedSearch,
      @NonNull LinearLayout layoutMenuShippedOrders, @NonNull LinearLayout layoutMyFavorites,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.iMenuBack = iMenuBack;
    this.layoutMenuAccInfo = layoutMenuAccInfo;
    this.layoutMenuAucInProg = layoutMenuAucInProg;
    this.layoutMenuClosedAuc = layoutMenuClosedAuc;
    this.layoutMenuCustService = layoutMenuCustService;
    this.layoutMenuFavorite = layoutMenuFavorite;
    this.layoutMenuMyGoodwill = layoutMenuMyGoodwill;
    this.layoutMenuNotifications = layoutMenuNotifications;
    this.layoutMenuOpenOrders = layoutMenuOpenOrders;
    this.layoutMenuPersonalShop = layoutMenuPersonalShop;
    this.layoutMenuPickupSched = layoutMenuPickupSched;
    this.layoutMenuSavedSearch = layoutMenuSavedSearch;
    this.layoutMenuShippedOrders = layoutMenuShippedOrders;
    this.layoutMyFavorites = layoutMyFavorites;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGoodwillMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGoodwillMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.my_goodwill_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGoodwillMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so a break carries the id of the first missing
    // view out of the block and skips all later lookups; with tvMessageCount and layoutMenuAccInfo
    // both absent, the message names layoutMenuAccInfo.
    missingId: {
      id = R.id.iMenuBack;
      // Found as a plain View because the included layout's root type is left to
      // MenuBackItemBinding.
      View iMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (iMenuBack == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before any other lookup; any checks on the views inside
      // the included layout happen within this call.
      MenuBackItemBinding binding_iMenuBack = MenuBackItemBinding.bind(iMenuBack);

      id = R.id.layoutMenuAccInfo;
      LinearLayout layoutMenuAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuAccInfo == null) {
        break missingId;
      }

      id = R.id.layoutMenuAucInProg;
      LinearLayout layoutMenuAucInProg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuAucInProg == null) {
        break missingId;
      }

      id = R.id.layoutMenuClosedAuc;
      LinearLayout layoutMenuClosedAuc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuClosedAuc == null) {
        break missingId;
      }

      id = R.id.layoutMenuCustService;
      LinearLayout layoutMenuCustService = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuCustService == null) {
        break missingId;
      }

      id = R.id.layoutMenuFavorite;
      LinearLayout layoutMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuFavorite == null) {
        break missingId;
      }

      // The root view itself fills this field, with no lookup and no null check, because
      // findChildViewById searches the root's children and would not return the root; this cast
      // throws ClassCastException for a non-LinearLayout root before the remaining lookups run.
      LinearLayout layoutMenuMyGoodwill = (LinearLayout) rootView;

      id = R.id.layoutMenuNotifications;
      LinearLayout layoutMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuNotifications == null) {
        break missingId;
      }

      id = R.id.layoutMenuOpenOrders;
      LinearLayout layoutMenuOpenOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuOpenOrders == null) {
        break missingId;
      }

      id = R.id.layoutMenuPersonalShop;
      LinearLayout layoutMenuPersonalShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPersonalShop == null) {
        break missingId;
      }

      id = R.id.layoutMenuPickupSched;
      LinearLayout layoutMenuPickupSched = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPickupSched == null) {
        break missingId;
      }

      id = R.id.layoutMenuSavedSearch;
      LinearLayout layoutMenuSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSavedSearch == null) {
        break missingId;
      }

      id = R.id.layoutMenuShippedOrders;
      LinearLayout layoutMenuShippedOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuShippedOrders == null) {
        break missingId;
      }

      id = R.id.layoutMyFavorites;
      LinearLayout layoutMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyFavorites == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most are LinearLayouts,
      // so a reordering would swap menu rows without any compile error.
      return new MyGoodwillMenuBinding((LinearLayout) rootView, binding_iMenuBack,
          layoutMenuAccInfo, layoutMenuAucInProg, layoutMenuClosedAuc, layoutMenuCustService,
          layoutMenuFavorite, layoutMenuMyGoodwill, layoutMenuNotifications, layoutMenuOpenOrders,
          layoutMenuPersonalShop, layoutMenuPickupSched, layoutMenuSavedSearch,
          layoutMenuShippedOrders, layoutMyFavorites, tvMessageCount);
    }
    // getResourceName gives the full name of the missing id, for example
    // org.dalmenix.app:id/tvMessageCount, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

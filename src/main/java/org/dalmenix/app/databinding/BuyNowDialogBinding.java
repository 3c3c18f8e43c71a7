/*
 * Holds direct references to the views of the buy_now_dialog layout, found once by id when the
 * binding is created. bind searches the given root for each required id in a fixed order. At the
 * first id that is absent, it turns that id into its resource name and throws
 * NullPointerException; otherwise it builds the binding with every reference set. The inflate
 * overloads create the view tree and then delegate to bind, so both paths check the same views.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class BuyNowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actQty;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatButton btnDoNotBuy;

  /**
   * Refers to the root itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutBuyNowDialog;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final TextView tvBuyFailTerms;

  @NonNull
  public final TextView tvBuyTerms;

  @NonNull
  public final TextView tvBuyTerms1;

  @NonNull
  public final TextView tvConfirmBuy;

  @NonNull
  public final TextView tvConfrimCheckout;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvPrice;

  private BuyNowDialogBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView actQty,
      @NonNull AppCompatButton btnBuyNow, @NonNull AppCompatButton btnDoNotBuy,
      @NonNull LinearLayout layoutBuyNowDialog, @NonNull LinearLayout layoutQty,
      @NonNull TextView tvBuyFailTerms, @NonNull TextView tvBuyTerms, @NonNull TextView tvBuyTerms1,
      @NonNull TextView tvConfirmBuy, @NonNull TextView tvConfrimCheckout, @NonNull TextView tvItem,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.actQty = actQty;
    this.btnBuyNow = btnBuyNow;
    this.btnDoNotBuy = btnDoNotBuy;
    this.layoutBuyNowDialog = layoutBuyNowDialog;
    this.layoutQty = layoutQty;
    this.tvBuyFailTerms = tvBuyFailTerms;
    this.tvBuyTerms = tvBuyTerms;
    this.tvBuyTerms1 = tvBuyTerms1;
    this.tvConfirmBuy = tvConfirmBuy;
    this.tvConfrimCheckout = tvConfrimCheckout;
    this.tvItem = tvItem;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyNowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyNowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand, so root is the inflated layout
    // rather than the parent. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.buy_now_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyNowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before it searches. When a view is missing and the block is left
    // by break, id still names that view for the error message.
    missingId: {
      id = R.id.actQty;
      AutoCompleteTextView actQty = ViewBindings.findChildViewById(rootView, id);
      if (actQty == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnDoNotBuy;
      AppCompatButton btnDoNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotBuy == null) {
        break missingId;
      }

      // This view is not looked up; the root is cast directly, so the root must be a LinearLayout
      // or the cast throws ClassCastException.
      LinearLayout layoutBuyNowDialog = (LinearLayout) rootView;

      id = R.id.layoutQty;
      LinearLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.tvBuyFailTerms;
      TextView tvBuyFailTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFailTerms == null) {
        break missingId;
      }

      id = R.id.tvBuyTerms;
      TextView tvBuyTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTerms == null) {
        break missingId;
      }

      id = R.id.tvBuyTerms1;
      TextView tvBuyTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTerms1 == null) {
        break missingId;
      }

      id = R.id.tvConfirmBuy;
      TextView tvConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBuy == null) {
        break missingId;
      }

      id = R.id.tvConfrimCheckout;
      TextView tvConfrimCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrimCheckout == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All twelve references are non-null at this point, and the root is cast once more for the
      // rootView field.
      return new BuyNowDialogBinding((LinearLayout) rootView, actQty, btnBuyNow, btnDoNotBuy,
          layoutBuyNowDialog, layoutQty, tvBuyFailTerms, tvBuyTerms, tvBuyTerms1, tvConfirmBuy,
          tvConfrimCheckout, tvItem, tvPrice);
    }
    // This line is reached only through a break, and the name is the full resource name from
    // getResourceName. Only the first missing id in lookup order is reported: with both tvItem and
    // tvPrice absent, the message names tvItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

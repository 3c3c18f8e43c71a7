/*
 * Declares the view references for the bid_item layout and the static ways to obtain a binding for
 * it. Every inflate overload goes through ViewDataBinding.inflateInternal with R.layout.bid_item.
 * The bind overloads wrap a view that was already inflated, and the concrete object returned is
 * the data binding library's class for that layout, such as BidItemBindingImpl. The fields are
 * final and set once in the protected constructor, so they stay fixed for the binding's lifetime.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class BidItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHighBidder;

  @NonNull
  public final LinearLayout layoutItemPrice;

  @NonNull
  public final LinearLayout layoutTimeLastBid;

  @NonNull
  public final TextView tvBidAmount;

  @NonNull
  public final TextView tvBidder;

  @NonNull
  public final TextView tvHighBidder;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvTimeBidTitle;

  @NonNull
  public final TextView tvTimeLastBid;

  @NonNull
  public final View vDivider;

  /**
   * Takes the views a subclass has already located and stores them unchanged. _localFieldCount is
   * passed through to ViewDataBinding; BidItemBindingImpl passes 0 because it observes no fields.
   */
  protected BidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHighBidder, LinearLayout layoutItemPrice, LinearLayout layoutTimeLastBid,
      TextView tvBidAmount, TextView tvBidder, TextView tvHighBidder, TextView tvItemPrice,
      TextView tvTimeBidTitle, TextView tvTimeLastBid, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHighBidder = layoutHighBidder;
    this.layoutItemPrice = layoutItemPrice;
    this.layoutTimeLastBid = layoutTimeLastBid;
    this.tvBidAmount = tvBidAmount;
    this.tvBidder = tvBidder;
    this.tvHighBidder = tvHighBidder;
    this.tvItemPrice = tvItemPrice;
    this.tvTimeBidTitle = tvTimeBidTitle;
    this.tvTimeLastBid = tvTimeLastBid;
    this.vDivider = vDivider;
  }

  @NonNull
  public static BidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BidItemBinding>inflateInternal(inflater, R.layout.bid_item, root, attachToRoot, component);
  }

  @NonNull
  public static BidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and gets no
    // layout params from a container.
    return ViewDataBinding.<BidItemBinding>inflateInternal(inflater, R.layout.bid_item, null, false, component);
  }

  public static BidItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BidItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.bid_item, because bind uses
    // that layout id to build the matching binding.
    return (BidItemBinding)bind(component, view, R.layout.bid_item);
  }
}

/*
 * Declares the binding for closed_auction_item, exposing ten views of the row as public fields: a
 * button, an image and eight text views. No bindable variable is declared, so callers set the
 * views' content directly. The static inflate and bind overloads name closed_auction_item and
 * delegate to ViewDataBinding. The deprecated overloads take a component from the caller, while
 * the others use DataBindingUtil's default.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class ClosedAuctionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final ImageView ivBidWinner;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvEndingDate;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvMyMaxBid;

  @NonNull
  public final TextView tvNoBids;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameters are ordered alphabetically by field name: btnView, then ivBidWinner, then the
   * eight TextViews. A subclass must keep this order, because swapping two TextViews would still
   * compile.
   */
  protected ClosedAuctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnView, ImageView ivBidWinner, TextView tvCurrentPrice,
      TextView tvEndingDate, TextView tvItemId, TextView tvMyMaxBid, TextView tvNoBids,
      TextView tvProductName, TextView tvSeller, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.ivBidWinner = ivBidWinner;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvEndingDate = tvEndingDate;
    this.tvItemId = tvItemId;
    this.tvMyMaxBid = tvMyMaxBid;
    this.tvNoBids = tvNoBids;
    this.tvProductName = tvProductName;
    this.tvSeller = tvSeller;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ClosedAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the row is added to it. The
    // binding returned still wraps the row.
    return ViewDataBinding.<ClosedAuctionItemBinding>inflateInternal(inflater, R.layout.closed_auction_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClosedAuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the row.
    return ViewDataBinding.<ClosedAuctionItemBinding>inflateInternal(inflater, R.layout.closed_auction_item, null, false, component);
  }

  @NonNull
  public static ClosedAuctionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClosedAuctionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from closed_auction_item.
    return (ClosedAuctionItemBinding)bind(component, view, R.layout.closed_auction_item);
  }
}

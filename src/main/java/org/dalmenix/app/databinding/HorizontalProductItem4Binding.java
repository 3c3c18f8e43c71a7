/*
 * Holds typed references to the views of a product row layout, found by id once when bound.
 * inflate creates the layout and hands its root to bind, which looks up each required child in
 * turn and throws a NullPointerException naming the first id it cannot find. llProduct is not
 * looked up: it is the root itself cast to LinearLayout, so getRoot and llProduct return the same
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HorizontalProductItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1cent;

  @NonNull
  public final ImageView imgBuyNow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvProductPrice;

  private HorizontalProductItem4Binding(@NonNull LinearLayout rootView, @NonNull ImageView img1cent,
      @NonNull ImageView imgBuyNow, @NonNull ImageView imgProduct, @NonNull ImageView imgStar,
      @NonNull LinearLayout llProduct, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgStar = imgStar;
    this.llProduct = llProduct;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProductItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalProductItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params. Attaching
    // is done by addView below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.horizontal_product_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalProductItem4Binding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw after it.
    missingId: {
      id = R.id.img1cent;
      // findChildViewById searches beneath the root, not the root itself, so it returns null here
      // only when no descendant has this id.
      ImageView img1cent = ViewBindings.findChildViewById(rootView, id);
      if (img1cent == null) {
        break missingId;
      }

      id = R.id.imgBuyNow;
      ImageView imgBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyNow == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The root is used directly, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llProduct = (LinearLayout) rootView;

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      return new HorizontalProductItem4Binding((LinearLayout) rootView, img1cent, imgBuyNow,
          imgProduct, imgStar, llProduct, tvProductPrice);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

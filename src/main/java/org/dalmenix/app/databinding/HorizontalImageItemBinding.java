/*
 * Binds R.layout.horizontal_image_item, whose LinearLayout root contains a CardView and an
 * ImageView, to typed fields. inflate creates the tree and sends it through bind. bind finds both
 * views by ID and throws a NullPointerException naming the first one not found. Otherwise it
 * returns an immutable holder whose getRoot gives back the root.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HorizontalImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgThumbProduct;

  private HorizontalImageItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView imgThumbProduct) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.imgThumbProduct = imgThumbProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout parameters from parent. The
    // view is added afterwards only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.horizontal_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, e.g. R.id.imgThumbProduct when the card
    // is found but the image is not.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.imgThumbProduct;
      ImageView imgThumbProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbProduct == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; a different root class fails with
      // ClassCastException.
      return new HorizontalImageItemBinding((LinearLayout) rootView, cvImage, imgThumbProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

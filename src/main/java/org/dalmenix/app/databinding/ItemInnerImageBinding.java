/*
 * Holds typed references to a layout with a card, an image view and a text view for a file name
 * under a LinearLayout root. inflate builds the layout and passes its root to bind, which finds
 * the three children by id in turn; on the first one missing it throws a NullPointerException
 * naming that id's resource, so no partly filled binding is returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ItemInnerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvPdfName;

  private ItemInnerImageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProduct,
      @NonNull ImageView imageView, @NonNull TextView tvPdfName) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.imageView = imageView;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_inner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break names the view that was missing.
    int id;
    missingId: {
      id = R.id.cvProduct;
      // findChildViewById searches the root's descendants only, so the root's own id cannot
      // satisfy a lookup.
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here after all three lookups
      // succeed.
      return new ItemInnerImageBinding((LinearLayout) rootView, cvProduct, imageView, tvPdfName);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds carousel_detail_item, whose root is the ImageView itself, exposed both through getRoot and
 * as imgDetailCarousel.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalmenix.app.R;

public final class CarouselDetailItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgDetailCarousel;

  private CarouselDetailItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgDetailCarousel) {
    this.rootView = rootView;
    this.imgDetailCarousel = imgDetailCarousel;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ImageView rather than the parent, because attaching is done separately
    // with addView. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.carousel_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselDetailItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException carrying the parameter name, before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    ImageView imgDetailCarousel = (ImageView) rootView;

    return new CarouselDetailItemBinding((ImageView) rootView, imgDetailCarousel);
  }
}

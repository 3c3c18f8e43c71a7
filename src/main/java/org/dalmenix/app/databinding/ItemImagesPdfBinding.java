/*
 * Declares the data-binding type for a layout with two image views, one named for removing an item
 * and one showing an image. A subclass constructor passes in both views, which are kept as public
 * final fields. All inflate and bind overloads reach ViewDataBinding's inflateInternal or bind for
 * the item_images_pdf layout; the overloads without a component argument use DataBindingUtil's
 * default component.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

@SuppressWarnings("unchecked")
public abstract class ItemImagesPdfBinding extends ViewDataBinding {
  /**
   * The subclass supplies its watched-field count and both image views, already found in the
   * inflated layout.
   */
  protected ItemImagesPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeItem, ImageView tvImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeItem = removeItem;
    this.tvImageView = tvImageView;
  }

  public final ImageView removeItem;

  public final ImageView tvImageView;

  @NonNull
  public static ItemImagesPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same parent and attach choice as given, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagesPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_images_pdf and returns the binding it has registered for that
    // layout.
    return ViewDataBinding.<ItemImagesPdfBinding>inflateInternal(inflater, R.layout.item_images_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImagesPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagesPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemImagesPdfBinding>inflateInternal(inflater, R.layout.item_images_pdf, null, false, component);
  }

  public static ItemImagesPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImagesPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found or built through the library's mapping for item_images_pdf, then cast
    // to this type.
    return (ItemImagesPdfBinding)bind(component, view, R.layout.item_images_pdf);
  }
}

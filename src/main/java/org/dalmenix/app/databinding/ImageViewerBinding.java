/*
 * Holds typed references to an image viewer layout: a zoomable image view and a RecyclerView of
 * detail images under a CoordinatorLayout root. inflate builds the layout and passes its root to
 * bind, which finds both children by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import org.dalmenix.app.R;

public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ZoomageView ivProductImage;

  @NonNull
  public final RecyclerView rvDetailImages;

  private ImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ZoomageView ivProductImage, @NonNull RecyclerView rvDetailImages) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.rvDetailImages = rvDetailImages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView does that only on request; passing true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, and id still holds the lookup that failed.
    missingId: {
      id = R.id.ivProductImage;
      ZoomageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rvDetailImages;
      RecyclerView rvDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailImages == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with a ClassCastException, even
      // after both children were found.
      return new ImageViewerBinding((CoordinatorLayout) rootView, ivProductImage, rvDetailImages);
    }
    // Converts the failed numeric id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

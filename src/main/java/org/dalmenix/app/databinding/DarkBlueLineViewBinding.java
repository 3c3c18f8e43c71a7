/*
 * Wraps the root of the dark_blue_line_view layout in a ViewBinding that has no child view fields,
 * so getRoot is its only accessor. Both inflate overloads end in bind, which null-checks the view
 * and stores it.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalmenix.app.R;

public final class DarkBlueLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DarkBlueLineViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkBlueLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkBlueLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterward. This way
    // the returned root is the layout itself, not the parent.
    View root = inflater.inflate(R.layout.dark_blue_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkBlueLineViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DarkBlueLineViewBinding((View) rootView);
  }
}

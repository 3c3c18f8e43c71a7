/*
 * Binds the expandable_child_size layout, whose top view is a RecyclerView that serves as both the
 * root and the rvSize field; bind does no child lookups, only a null check and a cast.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.dalmenix.app.R;

public final class ExpandableChildSizeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSize;

  private ExpandableChildSizeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSize) {
    this.rootView = rootView;
    this.rvSize = rvSize;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_child_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildSizeBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup touches rootView before the cast, and a cast of null
    // succeeds silently, so without it the binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSize and the root are the same object; a root of any other type throws ClassCastException
    // here.
    RecyclerView rvSize = (RecyclerView) rootView;

    return new ExpandableChildSizeBinding((RecyclerView) rootView, rvSize);
  }
}

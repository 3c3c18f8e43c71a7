/*
 * Binds the more_items layout, a LinearLayout root with a RecyclerView and a TextView, to typed
 * fields. The inflate overloads inflate the layout and hand its root to bind, which finds both
 * children by id and throws a NullPointerException naming the first one absent.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class MoreItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMoreItems;

  @NonNull
  public final TextView tvMoreViewAll;

  private MoreItemsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMoreItems,
      @NonNull TextView tvMoreViewAll) {
    this.rootView = rootView;
    this.rvMoreItems = rvMoreItems;
    this.tvMoreViewAll = tvMoreViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching, when asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search, so a break carries the id of the missing child; rvMoreItems is
    // checked first and is the one reported if both are absent.
    missingId: {
      id = R.id.rvMoreItems;
      RecyclerView rvMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreItems == null) {
        break missingId;
      }

      id = R.id.tvMoreViewAll;
      TextView tvMoreViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreViewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children were
      // found.
      return new MoreItemsBinding((LinearLayout) rootView, rvMoreItems, tvMoreViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

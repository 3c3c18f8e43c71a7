/*
 * Wraps the view tree of the expandable_parent_item_info layout, whose LinearLayout root must
 * contain a TextView with id tvParentItemInfo. The inflate overloads create the tree and pass it
 * to bind, which looks up that TextView and builds the wrapper, or throws with the resource name
 * of the absent id.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableParentItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind hands the root in for both.
   */
  @NonNull
  public final LinearLayout layoutParentItemInfo;

  @NonNull
  public final TextView tvParentItemInfo;

  private ExpandableParentItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentItemInfo, @NonNull TextView tvParentItemInfo) {
    this.rootView = rootView;
    this.layoutParentItemInfo = layoutParentItemInfo;
    this.tvParentItemInfo = tvParentItemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout parameters, and addView
    // below attaches the view. If attachToParent is true while parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentItemInfoBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout fails here with ClassCastException.
    LinearLayout layoutParentItemInfo = (LinearLayout) rootView;

    int id;
    // Leaving the block by break keeps id set to the id that was not found, so it can be reported
    // after the block.
    missingId: {
      id = R.id.tvParentItemInfo;
      TextView tvParentItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvParentItemInfo == null) {
        break missingId;
      }

      return new ExpandableParentItemInfoBinding((LinearLayout) rootView, layoutParentItemInfo,
          tvParentItemInfo);
    }
    // Resolves the numeric id to a resource name so the message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

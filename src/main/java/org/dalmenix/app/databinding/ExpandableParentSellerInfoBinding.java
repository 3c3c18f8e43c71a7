/*
 * Wraps the view tree of the expandable_parent_seller_info layout, whose LinearLayout root must
 * contain a TextView with id tvParentSellerInfo. Each inflate overload creates the tree and hands
 * it to bind, which finds that TextView and returns the wrapper, or throws with the resource name
 * of the id it could not find.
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

public final class ExpandableParentSellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the root view in for both.
   */
  @NonNull
  public final LinearLayout layoutParentSellerInfo;

  @NonNull
  public final TextView tvParentSellerInfo;

  private ExpandableParentSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentSellerInfo, @NonNull TextView tvParentSellerInfo) {
    this.rootView = rootView;
    this.layoutParentSellerInfo = layoutParentSellerInfo;
    this.tvParentSellerInfo = tvParentSellerInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; parent only supplies layout parameters, and addView below
    // attaches the view. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentSellerInfoBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this cast throws ClassCastException.
    LinearLayout layoutParentSellerInfo = (LinearLayout) rootView;

    int id;
    // On break, id still holds the id whose lookup failed, which the code after the block reports.
    missingId: {
      id = R.id.tvParentSellerInfo;
      TextView tvParentSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvParentSellerInfo == null) {
        break missingId;
      }

      return new ExpandableParentSellerInfoBinding((LinearLayout) rootView, layoutParentSellerInfo,
          tvParentSellerInfo);
    }
    // Looks up the resource name of the failed id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

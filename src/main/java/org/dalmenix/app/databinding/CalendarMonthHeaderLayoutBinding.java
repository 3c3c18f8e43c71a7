/*
 * Binds calendar_month_header_layout: a LinearLayout root containing a header text view and left
 * and right image views. bind finds the three views by id and fails with a NullPointerException
 * naming the first one it cannot find. inflate builds the tree and then calls bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class CalendarMonthHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView ivCalLeft;

  @NonNull
  public final ImageView ivCalRight;

  private CalendarMonthHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView, @NonNull ImageView ivCalLeft,
      @NonNull ImageView ivCalRight) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.ivCalLeft = ivCalLeft;
    this.ivCalRight = ivCalRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.ivCalLeft;
      ImageView ivCalLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCalLeft == null) {
        break missingId;
      }

      id = R.id.ivCalRight;
      ImageView ivCalRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalRight == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, even after
      // all three views were found.
      return new CalendarMonthHeaderLayoutBinding((LinearLayout) rootView, headerTextView,
          ivCalLeft, ivCalRight);
    }
    // For example, with ivCalLeft absent, the message ends with that view's full resource name,
    // and ivCalRight is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

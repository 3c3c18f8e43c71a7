/*
 * Plain view binding for the second filter list item layout: it finds an icon, a title and a
 * divider by id under a LinearLayout root and keeps them in final fields. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then defers to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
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

public final class FilterListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvFilterTitle2;

  @NonNull
  public final View vDivider2;

  private FilterListItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon2,
      @NonNull TextView tvFilterTitle2, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.ivIcon2 = ivIcon2;
    this.tvFilterTitle2 = tvFilterTitle2;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false keeps the inflater from
    // attaching it. With attachToParent true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.filter_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it names the missing
    // view. Lookups run in the order icon, title, divider.
    missingId: {
      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle2;
      TextView tvFilterTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle2 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new FilterListItem2Binding((LinearLayout) rootView, ivIcon2, tvFilterTitle2,
          vDivider2);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the views of R.layout.home_top_categories. Both inflate
 * overloads build the view tree and pass its root to bind, which finds the button and the
 * RecyclerView by ID and returns them in one immutable holder. bind also works on a view that is
 * already inflated. If a lookup finds nothing, bind throws instead of returning a partial binding.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HomeTopCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnViewMoreCats;

  @NonNull
  public final RecyclerView rvShopTopCats;

  private HomeTopCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnViewMoreCats, @NonNull RecyclerView rvShopTopCats) {
    this.rootView = rootView;
    this.btnViewMoreCats = btnViewMoreCats;
    this.rvShopTopCats = rvShopTopCats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_top_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopCategoriesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that on failure the exception names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnViewMoreCats;
      AppCompatButton btnViewMoreCats = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreCats == null) {
        break missingId;
      }

      id = R.id.rvShopTopCats;
      RecyclerView rvShopTopCats = ViewBindings.findChildViewById(rootView, id);
      if (rvShopTopCats == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeTopCategoriesBinding((LinearLayout) rootView, btnViewMoreCats, rvShopTopCats);
    }
    // Only reached through a break. A missing button, for example, gives a message ending in the
    // resource name in package:id/btnViewMoreCats form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

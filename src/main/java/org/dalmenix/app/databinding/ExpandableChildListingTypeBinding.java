/*
 * Holds typed references to the root LinearLayout and three checkboxes of the
 * expandable_child_listing_type layout. Either inflate overload builds the view tree and passes it
 * to bind, which finds each checkbox by ID and creates the instance. bind can also wrap a view
 * tree that was inflated elsewhere.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableChildListingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAucItems;

  @NonNull
  public final AppCompatCheckBox cbBuyItNowOnly;

  @NonNull
  public final AppCompatCheckBox cbStockOnly;

  private ExpandableChildListingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAucItems, @NonNull AppCompatCheckBox cbBuyItNowOnly,
      @NonNull AppCompatCheckBox cbStockOnly) {
    this.rootView = rootView;
    this.cbAucItems = cbAucItems;
    this.cbBuyItNowOnly = cbBuyItNowOnly;
    this.cbStockOnly = cbStockOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildListingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildListingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so the result is always the
    // layout root and not the parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.expandable_child_listing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildListingTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id holding the first
    // view that was not found.
    missingId: {
      id = R.id.cbAucItems;
      AppCompatCheckBox cbAucItems = ViewBindings.findChildViewById(rootView, id);
      if (cbAucItems == null) {
        break missingId;
      }

      id = R.id.cbBuyItNowOnly;
      AppCompatCheckBox cbBuyItNowOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyItNowOnly == null) {
        break missingId;
      }

      id = R.id.cbStockOnly;
      AppCompatCheckBox cbStockOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbStockOnly == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ExpandableChildListingTypeBinding((LinearLayout) rootView, cbAucItems,
          cbBuyItNowOnly, cbStockOnly);
    }
    // Turns the numeric ID into its resource name for the message; a missing cbStockOnly is
    // reported by a name ending in id/cbStockOnly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

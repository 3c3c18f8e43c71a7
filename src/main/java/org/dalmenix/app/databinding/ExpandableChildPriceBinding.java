/*
 * Binds the expandable_child_price layout: two EditText fields for the maximum and minimum price,
 * their TextInputLayout wrappers, an error TextView and the root LinearLayout. The inflate
 * overloads build the view tree and call bind. bind looks up each child by ID in a fixed order,
 * throws on the first one that is missing, and passes the results to the private constructor.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class ExpandableChildPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchPriceMax;

  @NonNull
  public final EditText etSearchPriceMin;

  /**
   * Refers to the same object as rootView, so llPriceMain and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llPriceMain;

  @NonNull
  public final TextInputLayout tilSearchPriceMax;

  @NonNull
  public final TextInputLayout tilSearchPriceMin;

  @NonNull
  public final TextView tvMaxError;

  private ExpandableChildPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchPriceMax, @NonNull EditText etSearchPriceMin,
      @NonNull LinearLayout llPriceMain, @NonNull TextInputLayout tilSearchPriceMax,
      @NonNull TextInputLayout tilSearchPriceMin, @NonNull TextView tvMaxError) {
    this.rootView = rootView;
    this.etSearchPriceMax = etSearchPriceMax;
    this.etSearchPriceMin = etSearchPriceMin;
    this.llPriceMain = llPriceMain;
    this.tilSearchPriceMax = tilSearchPriceMax;
    this.tilSearchPriceMin = tilSearchPriceMin;
    this.tvMaxError = tvMaxError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.expandable_child_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is max EditText, min EditText, max layout, min layout, then the error text. id
    // changes before each lookup, so after a break it names the missing view. The llPriceMain step
    // does not search and does not change id, so it can never be the view that is reported
    // missing.
    missingId: {
      id = R.id.etSearchPriceMax;
      EditText etSearchPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPriceMax == null) {
        break missingId;
      }

      id = R.id.etSearchPriceMin;
      EditText etSearchPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPriceMin == null) {
        break missingId;
      }

      // The root layout itself is llPriceMain
      LinearLayout llPriceMain = (LinearLayout) rootView;

      id = R.id.tilSearchPriceMax;
      TextInputLayout tilSearchPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchPriceMax == null) {
        break missingId;
      }

      id = R.id.tilSearchPriceMin;
      TextInputLayout tilSearchPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchPriceMin == null) {
        break missingId;
      }

      id = R.id.tvMaxError;
      TextView tvMaxError = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxError == null) {
        break missingId;
      }

      // rootView was already cast for llPriceMain, so a root of the wrong type fails before this
      // point with ClassCastException.
      return new ExpandableChildPriceBinding((LinearLayout) rootView, etSearchPriceMax,
          etSearchPriceMin, llPriceMain, tilSearchPriceMax, tilSearchPriceMin, tvMaxError);
    }
    // Reached only through a break; the resource name of id, for example one ending in
    // id/tvMaxError, makes the NullPointerException name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

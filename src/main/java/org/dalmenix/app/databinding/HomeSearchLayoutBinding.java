/*
 * Wraps the home_search_layout layout: a LinearLayout root, also exposed as layoutMainSearch, with
 * seven required child views for a search bar, its text input, its button and advanced search.
 * bind resolves the seven child views one at a time in a fixed order, assigning id before each
 * lookup, and builds the holder only after every one is found. The first lookup that returns null
 * stops binding with a NullPointerException naming that id, so ids still unchecked at that point
 * are not reported.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class HomeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchPopup;

  @NonNull
  public final EditText etSearchInner;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageView imgSearchPopup;

  @NonNull
  public final LinearLayout layoutMainSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final TextInputLayout tilSearchInner;

  @NonNull
  public final TextView tvGlobAdvancedSearch;

  private HomeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearchPopup, @NonNull EditText etSearchInner,
      @NonNull ImageView imgCloseSearch, @NonNull ImageView imgSearchPopup,
      @NonNull LinearLayout layoutMainSearch, @NonNull LinearLayout layoutSearchBar,
      @NonNull TextInputLayout tilSearchInner, @NonNull TextView tvGlobAdvancedSearch) {
    this.rootView = rootView;
    this.btnSearchPopup = btnSearchPopup;
    this.etSearchInner = etSearchInner;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearchPopup = imgSearchPopup;
    this.layoutMainSearch = layoutMainSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.tilSearchInner = tilSearchInner;
    this.tvGlobAdvancedSearch = tvGlobAdvancedSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own LinearLayout; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are absent, the message names the earliest, e.g.
      // with both imgCloseSearch and tilSearchInner missing, only imgCloseSearch is reported.
      id = R.id.btnSearchPopup;
      AppCompatButton btnSearchPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPopup == null) {
        break missingId;
      }

      id = R.id.etSearchInner;
      EditText etSearchInner = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInner == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchPopup;
      ImageView imgSearchPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchPopup == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so no id is recorded for it; a root that is
      // not a LinearLayout throws ClassCastException here, after the four lookups above have
      // passed.
      LinearLayout layoutMainSearch = (LinearLayout) rootView;

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.tilSearchInner;
      TextInputLayout tilSearchInner = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchInner == null) {
        break missingId;
      }

      id = R.id.tvGlobAdvancedSearch;
      TextView tvGlobAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobAdvancedSearch == null) {
        break missingId;
      }

      // rootView and layoutMainSearch are the same object; each found view is passed through
      // unchanged.
      return new HomeSearchLayoutBinding((LinearLayout) rootView, btnSearchPopup, etSearchInner,
          imgCloseSearch, imgSearchPopup, layoutMainSearch, layoutSearchBar, tilSearchInner,
          tvGlobAdvancedSearch);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

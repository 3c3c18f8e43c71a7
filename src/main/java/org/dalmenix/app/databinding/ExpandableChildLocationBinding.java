/*
 * Holds typed references to the root LinearLayout, an AutoCompleteDropDownTextView and a ChipGroup
 * from the expandable_child_location layout. The inflate overloads build the view tree and pass it
 * to bind, which looks up both children by ID and fails on the first one that is absent.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import org.dalmenix.app.R;
import org.dalmenix.app.utils.ui.AutoCompleteDropDownTextView;

public final class ExpandableChildLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteDropDownTextView acvSellerLocation;

  @NonNull
  public final ChipGroup cgLocation;

  private ExpandableChildLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteDropDownTextView acvSellerLocation, @NonNull ChipGroup cgLocation) {
    this.rootView = rootView;
    this.acvSellerLocation = acvSellerLocation;
    this.cgLocation = cgLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; it is attached afterwards, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_child_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildLocationBinding bind(@NonNull View rootView) {
    int id;
    // acvSellerLocation is checked before cgLocation, and id is updated before each lookup so the
    // code below can name whichever view is missing.
    missingId: {
      id = R.id.acvSellerLocation;
      AutoCompleteDropDownTextView acvSellerLocation = ViewBindings.findChildViewById(rootView, id);
      if (acvSellerLocation == null) {
        break missingId;
      }

      id = R.id.cgLocation;
      ChipGroup cgLocation = ViewBindings.findChildViewById(rootView, id);
      if (cgLocation == null) {
        break missingId;
      }

      return new ExpandableChildLocationBinding((LinearLayout) rootView, acvSellerLocation,
          cgLocation);
    }
    // Reached only through a break, so a layout that lacks a view fails with NullPointerException
    // and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the expandable_child_shipping_options layout. inflate builds the views from the resource,
 * and bind looks up four radio buttons and one radio group by id under a LinearLayout root, then
 * stores them in public final fields. The first id not found stops binding with a
 * NullPointerException naming it.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableChildShippingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rb1cShippingOnly;

  @NonNull
  public final AppCompatRadioButton rbAllItems;

  @NonNull
  public final AppCompatRadioButton rbExcludePickupOnly;

  @NonNull
  public final AppCompatRadioButton rbPickupOnly;

  @NonNull
  public final RadioGroup rgSearchShipOp;

  private ExpandableChildShippingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rb1cShippingOnly, @NonNull AppCompatRadioButton rbAllItems,
      @NonNull AppCompatRadioButton rbExcludePickupOnly,
      @NonNull AppCompatRadioButton rbPickupOnly, @NonNull RadioGroup rgSearchShipOp) {
    this.rootView = rootView;
    this.rb1cShippingOnly = rb1cShippingOnly;
    this.rbAllItems = rbAllItems;
    this.rbExcludePickupOnly = rbExcludePickupOnly;
    this.rbPickupOnly = rbPickupOnly;
    this.rgSearchShipOp = rgSearchShipOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildShippingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back for bind; attaching, when
    // asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_child_shipping_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildShippingOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path below with id holding the failed id. Checks run in
    // this order, so a missing rb1cShippingOnly is reported ahead of any later missing view.
    missingId: {
      id = R.id.rb1cShippingOnly;
      AppCompatRadioButton rb1cShippingOnly = ViewBindings.findChildViewById(rootView, id);
      if (rb1cShippingOnly == null) {
        break missingId;
      }

      id = R.id.rbAllItems;
      AppCompatRadioButton rbAllItems = ViewBindings.findChildViewById(rootView, id);
      if (rbAllItems == null) {
        break missingId;
      }

      id = R.id.rbExcludePickupOnly;
      AppCompatRadioButton rbExcludePickupOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbExcludePickupOnly == null) {
        break missingId;
      }

      id = R.id.rbPickupOnly;
      AppCompatRadioButton rbPickupOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbPickupOnly == null) {
        break missingId;
      }

      // The group is looked up by its own id like the buttons; nothing here checks that the
      // buttons are children of the group.
      id = R.id.rgSearchShipOp;
      RadioGroup rgSearchShipOp = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchShipOp == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the LinearLayout cast fails with
      // ClassCastException if the root is another type.
      return new ExpandableChildShippingOptionsBinding((LinearLayout) rootView, rb1cShippingOnly,
          rbAllItems, rbExcludePickupOnly, rbPickupOnly, rgSearchShipOp);
    }
    // getResourceName gives the package:type/entry name for the failed id, e.g. one ending in
    // id/rbPickupOnly when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the expandable_child_shipping layout to typed references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up each required child by id
 * and passes them all to the private constructor. The result holds a LinearLayout root plus a
 * button, text fields, nested layouts and text views as public final fields, fixed once bind
 * returns. A child missing from the tree stops binding at the first failed lookup and raises a
 * NullPointerException naming that id, so callers get either every field filled or no binding at
 * all.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

/**
 * Every public view field is assigned exactly once, in the constructor, and never reassigned, so a
 * binding stays tied to the one view tree it was built from; inflating again yields a new binding
 * with new views.
 */
public final class ExpandableChildShippingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot hands it out for adding to a parent or setting as content,
   * while the child fields point at views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final EditText etShipAddresses;

  @NonNull
  public final EditText etShipCountry;

  @NonNull
  public final EditText etShipState;

  @NonNull
  public final EditText etShipZip;

  @NonNull
  public final LinearLayout layoutActWeight;

  @NonNull
  public final LinearLayout layoutHandlingPrice;

  @NonNull
  public final LinearLayout layoutNotPickup;

  @NonNull
  public final LinearLayout layoutPickup;

  @NonNull
  public final LinearLayout layoutPickupWhenShip;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final LinearLayout layoutShipCalc;

  @NonNull
  public final LinearLayout layoutShipState;

  @NonNull
  public final LinearLayout layoutShipWeight;

  @NonNull
  public final LinearLayout layoutShippingPrice;

  @NonNull
  public final LinearLayout layoutUserAddress;

  @NonNull
  public final LinearLayout llShipNPickup;

  @NonNull
  public final LinearLayout lytShipName;

  /**
   * Typed as the Material TextInputLayout rather than a plain view, so the wrapper's own API, such
   * as hint and error text, is reachable without a cast.
   */
  @NonNull
  public final TextInputLayout tilShipZip;

  @NonNull
  public final TextView tvActualWeight;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressWhenPickupWithShip;

  @NonNull
  public final TextView tvContactSeller;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvHandlingPrice;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvIntShipMessage;

  @NonNull
  public final TextView tvNoCombine;

  @NonNull
  public final TextView tvPickupInfo;

  @NonNull
  public final TextView tvPickupInfoWhenPickupWithShip;

  @NonNull
  public final TextView tvShipCalcMsg;

  @NonNull
  public final TextView tvShipNPickup;

  @NonNull
  public final TextView tvShipWeight;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvShippingPrice;

  @NonNull
  public final TextView tvWhen;

  @NonNull
  public final TextView tvWhenPickupWithShip;

  private ExpandableChildShippingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etQty,
      @NonNull EditText etShipAddresses, @NonNull EditText etShipCountry,
      @NonNull EditText etShipState, @NonNull EditText etShipZip,
      @NonNull LinearLayout layoutActWeight, @NonNull LinearLayout layoutHandlingPrice,
      @NonNull LinearLayout layoutNotPickup, @NonNull LinearLayout layoutPickup,
      @NonNull LinearLayout layoutPickupWhenShip, @NonNull LinearLayout layoutQty,
      @NonNull LinearLayout layoutShipCalc, @NonNull LinearLayout layoutShipState,
      @NonNull LinearLayout layoutShipWeight, @NonNull LinearLayout layoutShippingPrice,
      @NonNull LinearLayout layoutUserAddress, @NonNull LinearLayout llShipNPickup,
      @NonNull LinearLayout lytShipName, @NonNull TextInputLayout tilShipZip,
      @NonNull TextView tvActualWeight, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressWhenPickupWithShip, @NonNull TextView tvContactSeller,
      @NonNull TextView tvContactSupport, @NonNull TextView tvHandlingPrice,
      @NonNull TextView tvInsurance, @NonNull TextView tvIntShipMessage,
      @NonNull TextView tvNoCombine, @NonNull TextView tvPickupInfo,
      @NonNull TextView tvPickupInfoWhenPickupWithShip, @NonNull TextView tvShipCalcMsg,
      @NonNull TextView tvShipNPickup, @NonNull TextView tvShipWeight,
      @NonNull TextView tvShipperName, @NonNull TextView tvShippingPrice, @NonNull TextView tvWhen,
      @NonNull TextView tvWhenPickupWithShip) {
    // Plain assignments with no copying or checks; the fields alias the live views in the tree, so
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etQty = etQty;
    this.etShipAddresses = etShipAddresses;
    this.etShipCountry = etShipCountry;
    this.etShipState = etShipState;
    this.etShipZip = etShipZip;
    this.layoutActWeight = layoutActWeight;
    this.layoutHandlingPrice = layoutHandlingPrice;
    this.layoutNotPickup = layoutNotPickup;
    this.layoutPickup = layoutPickup;
    this.layoutPickupWhenShip = layoutPickupWhenShip;
    this.layoutQty = layoutQty;
    this.layoutShipCalc = layoutShipCalc;
    this.layoutShipState = layoutShipState;
    this.layoutShipWeight = layoutShipWeight;
    this.layoutShippingPrice = layoutShippingPrice;
    this.layoutUserAddress = layoutUserAddress;
    this.llShipNPickup = llShipNPickup;
    this.lytShipName = lytShipName;
    this.tilShipZip = tilShipZip;
    this.tvActualWeight = tvActualWeight;
    this.tvAddress = tvAddress;
    this.tvAddressWhenPickupWithShip = tvAddressWhenPickupWithShip;
    this.tvContactSeller = tvContactSeller;
    this.tvContactSupport = tvContactSupport;
    this.tvHandlingPrice = tvHandlingPrice;
    this.tvInsurance = tvInsurance;
    this.tvIntShipMessage = tvIntShipMessage;
    this.tvNoCombine = tvNoCombine;
    this.tvPickupInfo = tvPickupInfo;
    this.tvPickupInfoWhenPickupWithShip = tvPickupInfoWhenPickupWithShip;
    this.tvShipCalcMsg = tvShipCalcMsg;
    this.tvShipNPickup = tvShipNPickup;
    this.tvShipWeight = tvShipWeight;
    this.tvShipperName = tvShipperName;
    this.tvShippingPrice = tvShippingPrice;
    this.tvWhen = tvWhen;
    this.tvWhenPickupWithShip = tvWhenPickupWithShip;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
   * layout params from; the caller decides where and how the view is added.
   */
  @NonNull
  public static ExpandableChildShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked to: with attachToRoot true, LayoutInflater
    // returns the parent rather than the new root, and bind needs the root. The parent still lets
    // the root get layout params matching the parent's type.
    View root = inflater.inflate(R.layout.expandable_child_shipping, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is the same view just added to the parent, if one was given.
    return bind(root);
  }

  @NonNull
  public static ExpandableChildShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path after it; only a
    // full run of successful lookups reaches the return inside it. Because id is assigned before
    // each possible break, it is definitely assigned where it is read below.
    missingId: {
      // Lookups run in this fixed order and the first one to return null ends the search, so when
      // several ids are absent only the earliest in this list is reported.
      id = R.id.btnSubmit;
      // findChildViewById is generic, so a view with this id but of a type other than
      // AppCompatButton fails with a ClassCastException on assignment instead of reaching the null
      // check.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etShipAddresses;
      EditText etShipAddresses = ViewBindings.findChildViewById(rootView, id);
      if (etShipAddresses == null) {
        break missingId;
      }

      id = R.id.etShipCountry;
      EditText etShipCountry = ViewBindings.findChildViewById(rootView, id);
      if (etShipCountry == null) {
        break missingId;
      }

      id = R.id.etShipState;
      EditText etShipState = ViewBindings.findChildViewById(rootView, id);
      if (etShipState == null) {
        break missingId;
      }

      id = R.id.etShipZip;
      EditText etShipZip = ViewBindings.findChildViewById(rootView, id);
      if (etShipZip == null) {
        break missingId;
      }

      id = R.id.layoutActWeight;
      LinearLayout layoutActWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutActWeight == null) {
        break missingId;
      }

      id = R.id.layoutHandlingPrice;
      LinearLayout layoutHandlingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandlingPrice == null) {
        break missingId;
      }

      id = R.id.layoutNotPickup;
      LinearLayout layoutNotPickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPickup == null) {
        break missingId;
      }

      id = R.id.layoutPickup;
      LinearLayout layoutPickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickup == null) {
        break missingId;
      }

      id = R.id.layoutPickupWhenShip;
      LinearLayout layoutPickupWhenShip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupWhenShip == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      LinearLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutShipCalc;
      LinearLayout layoutShipCalc = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipCalc == null) {
        break missingId;
      }

      id = R.id.layoutShipState;
      LinearLayout layoutShipState = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipState == null) {
        break missingId;
      }

      id = R.id.layoutShipWeight;
      LinearLayout layoutShipWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipWeight == null) {
        break missingId;
      }

      id = R.id.layoutShippingPrice;
      LinearLayout layoutShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPrice == null) {
        break missingId;
      }

      id = R.id.layoutUserAddress;
      LinearLayout layoutUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAddress == null) {
        break missingId;
      }

      id = R.id.llShipNPickup;
      LinearLayout llShipNPickup = ViewBindings.findChildViewById(rootView, id);
      if (llShipNPickup == null) {
        break missingId;
      }

      id = R.id.lytShipName;
      LinearLayout lytShipName = ViewBindings.findChildViewById(rootView, id);
      if (lytShipName == null) {
        break missingId;
      }

      id = R.id.tilShipZip;
      TextInputLayout tilShipZip = ViewBindings.findChildViewById(rootView, id);
      if (tilShipZip == null) {
        break missingId;
      }

      id = R.id.tvActualWeight;
      TextView tvActualWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActualWeight == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressWhenPickupWithShip;
      TextView tvAddressWhenPickupWithShip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWhenPickupWithShip == null) {
        break missingId;
      }

      id = R.id.tvContactSeller;
      TextView tvContactSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSeller == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvHandlingPrice;
      TextView tvHandlingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingPrice == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvIntShipMessage;
      TextView tvIntShipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIntShipMessage == null) {
        break missingId;
      }

      id = R.id.tvNoCombine;
      TextView tvNoCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCombine == null) {
        break missingId;
      }

      id = R.id.tvPickupInfo;
      TextView tvPickupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupInfo == null) {
        break missingId;
      }

      id = R.id.tvPickupInfoWhenPickupWithShip;
      TextView tvPickupInfoWhenPickupWithShip = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupInfoWhenPickupWithShip == null) {
        break missingId;
      }

      id = R.id.tvShipCalcMsg;
      TextView tvShipCalcMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShipCalcMsg == null) {
        break missingId;
      }

      id = R.id.tvShipNPickup;
      TextView tvShipNPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvShipNPickup == null) {
        break missingId;
      }

      id = R.id.tvShipWeight;
      TextView tvShipWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvShipWeight == null) {
        break missingId;
      }

      id = R.id.tvShipperName;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tvShippingPrice;
      TextView tvShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      id = R.id.tvWhen;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      id = R.id.tvWhenPickupWithShip;
      TextView tvWhenPickupWithShip = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenPickupWithShip == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast to LinearLayout here, so a tree
      // whose top view is another type throws ClassCastException even with every child present.
      // Arguments must stay in the constructor's parameter order.
      return new ExpandableChildShippingBinding((LinearLayout) rootView, btnSubmit, etQty,
          etShipAddresses, etShipCountry, etShipState, etShipZip, layoutActWeight,
          layoutHandlingPrice, layoutNotPickup, layoutPickup, layoutPickupWhenShip, layoutQty,
          layoutShipCalc, layoutShipState, layoutShipWeight, layoutShippingPrice, layoutUserAddress,
          llShipNPickup, lytShipName, tilShipZip, tvActualWeight, tvAddress,
          tvAddressWhenPickupWithShip, tvContactSeller, tvContactSupport, tvHandlingPrice,
          tvInsurance, tvIntShipMessage, tvNoCombine, tvPickupInfo, tvPickupInfoWhenPickupWithShip,
          tvShipCalcMsg, tvShipNPickup, tvShipWeight, tvShipperName, tvShippingPrice, tvWhen,
          tvWhenPickupWithShip);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup came
    // back null. getResourceName turns it into the package:type/entry form, so a missing etShipZip
    // is reported with a name ending in id/etShipZip.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message is the only way to tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

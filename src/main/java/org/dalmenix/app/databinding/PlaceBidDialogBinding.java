/*
 * Holds typed references to 27 views of the place_bid_dialog layout, whose root is a LinearLayout.
 * Callers either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order. Only when all
 * are found does it hand them to the private constructor; the first id that cannot be found aborts
 * the whole binding with an exception naming it. The fields are final, so an instance stays tied
 * to the one view tree it was built from.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;
import org.dalmenix.app.utils.ui.MaxHeightScrollView;

public final class PlaceBidDialogBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseBid;

  @NonNull
  public final AppCompatButton btnPlaceBid;

  @NonNull
  public final EditText etMinimumBid;

  @NonNull
  public final ImageView ivBidProduct;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBidDefault;

  @NonNull
  public final LinearLayout layoutBidMessage;

  @NonNull
  public final LinearLayout layoutMinBid;

  /**
   * MaxHeightScrollView is an app class, but bind finds it with the same generic lookup as the
   * platform widgets, so this field's declared type decides the cast.
   */
  @NonNull
  public final MaxHeightScrollView svConformBid;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextInputLayout tilMinBid;

  @NonNull
  public final TextView tvBidError;

  @NonNull
  public final TextView tvBidErrorMessage;

  @NonNull
  public final TextView tvBidMessage;

  @NonNull
  public final TextView tvBidProduct;

  @NonNull
  public final TextView tvBidProductId;

  @NonNull
  public final TextView tvBidProductPrice;

  @NonNull
  public final TextView tvBidTerms;

  @NonNull
  public final TextView tvBidTermsDesc;

  @NonNull
  public final TextView tvDoubleCheck;

  @NonNull
  public final TextView tvMinBid;

  @NonNull
  public final TextView tvMinBidBigText;

  @NonNull
  public final TextView tvPastDueMessage;

  @NonNull
  public final TextView tvPickInfoMsg;

  @NonNull
  public final TextView tvQuickBidMessage;

  @NonNull
  public final TextView tvRetPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Private so that instances come only from bind, which passes no null argument; the constructor
   * stores the arguments with no further checks.
   */
  private PlaceBidDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCloseBid,
      @NonNull AppCompatButton btnPlaceBid, @NonNull EditText etMinimumBid,
      @NonNull ImageView ivBidProduct, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutBidDefault, @NonNull LinearLayout layoutBidMessage,
      @NonNull LinearLayout layoutMinBid, @NonNull MaxHeightScrollView svConformBid,
      @NonNull ScrollView svMain, @NonNull TextInputLayout tilMinBid, @NonNull TextView tvBidError,
      @NonNull TextView tvBidErrorMessage, @NonNull TextView tvBidMessage,
      @NonNull TextView tvBidProduct, @NonNull TextView tvBidProductId,
      @NonNull TextView tvBidProductPrice, @NonNull TextView tvBidTerms,
      @NonNull TextView tvBidTermsDesc, @NonNull TextView tvDoubleCheck, @NonNull TextView tvMinBid,
      @NonNull TextView tvMinBidBigText, @NonNull TextView tvPastDueMessage,
      @NonNull TextView tvPickInfoMsg, @NonNull TextView tvQuickBidMessage,
      @NonNull TextView tvRetPolicy, @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.btnCloseBid = btnCloseBid;
    this.btnPlaceBid = btnPlaceBid;
    this.etMinimumBid = etMinimumBid;
    this.ivBidProduct = ivBidProduct;
    this.ivClose = ivClose;
    this.layoutBidDefault = layoutBidDefault;
    this.layoutBidMessage = layoutBidMessage;
    this.layoutMinBid = layoutMinBid;
    this.svConformBid = svConformBid;
    this.svMain = svMain;
    this.tilMinBid = tilMinBid;
    this.tvBidError = tvBidError;
    this.tvBidErrorMessage = tvBidErrorMessage;
    this.tvBidMessage = tvBidMessage;
    this.tvBidProduct = tvBidProduct;
    this.tvBidProductId = tvBidProductId;
    this.tvBidProductPrice = tvBidProductPrice;
    this.tvBidTerms = tvBidTerms;
    this.tvBidTermsDesc = tvBidTermsDesc;
    this.tvDoubleCheck = tvDoubleCheck;
    this.tvMinBid = tvMinBid;
    this.tvMinBidBigText = tvMinBidBigText;
    this.tvPastDueMessage = tvPastDueMessage;
    this.tvPickInfoMsg = tvPickInfoMsg;
    this.tvQuickBidMessage = tvQuickBidMessage;
    this.tvRetPolicy = tvRetPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Satisfies ViewBinding by returning the exact view passed to bind, the root every field was
   * found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static PlaceBidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceBidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent is still passed so it can generate
    // layout params for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.place_bid_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only after the root is
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static PlaceBidDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any break skips the constructor call and falls through to the exception below; the block
    // cannot finish normally because it ends in return.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one reached is
      // reported, starting with btnCloseBid.
      id = R.id.btnCloseBid;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the declared type, so a view of another class at this id
      // throws ClassCastException instead of taking the break.
      AppCompatButton btnCloseBid = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBid == null) {
        break missingId;
      }

      id = R.id.btnPlaceBid;
      AppCompatButton btnPlaceBid = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceBid == null) {
        break missingId;
      }

      id = R.id.etMinimumBid;
      EditText etMinimumBid = ViewBindings.findChildViewById(rootView, id);
      if (etMinimumBid == null) {
        break missingId;
      }

      id = R.id.ivBidProduct;
      ImageView ivBidProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivBidProduct == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutBidDefault;
      LinearLayout layoutBidDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutBidDefault == null) {
        break missingId;
      }

      id = R.id.layoutBidMessage;
      LinearLayout layoutBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBidMessage == null) {
        break missingId;
      }

      id = R.id.layoutMinBid;
      LinearLayout layoutMinBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinBid == null) {
        break missingId;
      }

      id = R.id.svConformBid;
      MaxHeightScrollView svConformBid = ViewBindings.findChildViewById(rootView, id);
      if (svConformBid == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tilMinBid;
      TextInputLayout tilMinBid = ViewBindings.findChildViewById(rootView, id);
      if (tilMinBid == null) {
        break missingId;
      }

      id = R.id.tvBidError;
      TextView tvBidError = ViewBindings.findChildViewById(rootView, id);
      if (tvBidError == null) {
        break missingId;
      }

      id = R.id.tvBidErrorMessage;
      TextView tvBidErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBidErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvBidMessage;
      TextView tvBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBidMessage == null) {
        break missingId;
      }

      id = R.id.tvBidProduct;
      TextView tvBidProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvBidProduct == null) {
        break missingId;
      }

      id = R.id.tvBidProductId;
      TextView tvBidProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvBidProductId == null) {
        break missingId;
      }

      id = R.id.tvBidProductPrice;
      TextView tvBidProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidProductPrice == null) {
        break missingId;
      }

      id = R.id.tvBidTerms;
      TextView tvBidTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTerms == null) {
        break missingId;
      }

      id = R.id.tvBidTermsDesc;
      TextView tvBidTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTermsDesc == null) {
        break missingId;
      }

      id = R.id.tvDoubleCheck;
      TextView tvDoubleCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleCheck == null) {
        break missingId;
      }

      id = R.id.tvMinBid;
      TextView tvMinBid = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBid == null) {
        break missingId;
      }

      id = R.id.tvMinBidBigText;
      TextView tvMinBidBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBidBigText == null) {
        break missingId;
      }

      id = R.id.tvPastDueMessage;
      TextView tvPastDueMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPastDueMessage == null) {
        break missingId;
      }

      id = R.id.tvPickInfoMsg;
      TextView tvPickInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPickInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvQuickBidMessage;
      TextView tvQuickBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBidMessage == null) {
        break missingId;
      }

      id = R.id.tvRetPolicy;
      TextView tvRetPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRetPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The root's type is first checked here: a root that is not a LinearLayout throws
      // ClassCastException even after all 27 children were found.
      return new PlaceBidDialogBinding((LinearLayout) rootView, btnCloseBid, btnPlaceBid,
          etMinimumBid, ivBidProduct, ivClose, layoutBidDefault, layoutBidMessage, layoutMinBid,
          svConformBid, svMain, tilMinBid, tvBidError, tvBidErrorMessage, tvBidMessage, tvBidProduct,
          tvBidProductId, tvBidProductPrice, tvBidTerms, tvBidTermsDesc, tvDoubleCheck, tvMinBid,
          tvMinBidBigText, tvPastDueMessage, tvPickInfoMsg, tvQuickBidMessage, tvRetPolicy,
          tvTermsOfUse);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract; the message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

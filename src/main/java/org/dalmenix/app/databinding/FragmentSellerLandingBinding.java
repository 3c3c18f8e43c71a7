/*
 * Binds the seller landing screen's layout to typed fields, so callers reach each child view
 * without calling findViewById. Either inflate method loads the layout and hands the resulting
 * root to bind. bind looks up twenty required children in a fixed order and then calls the private
 * constructor, which stores them. Every field is final and non-null once an instance exists. A
 * missing child ends bind with a NullPointerException that names the missing view's resource, so
 * callers never get a binding that is only partly filled.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

/**
 * Instances come only from bind, directly or through inflate, so the views they hold were all
 * found in one pass over a single inflated tree.
 */
public final class FragmentSellerLandingBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view in bind; the same object is also exposed
   * through layoutSellerLand.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDescViewMore;

  @NonNull
  public final AppCompatButton btnPolicyViewMore;

  @NonNull
  public final EditText etStore;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView ivSellerLogo;

  @NonNull
  public final ImageView ivSellerLogoUp;

  @NonNull
  public final ImageView ivSellerPhoto;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSellerLand;

  @NonNull
  public final NestedScrollView nsvSeller;

  @NonNull
  public final RecyclerView rvSellerItems;

  @NonNull
  public final TextInputLayout tilSearchCategory;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBreadCrumb;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPickupPolicy;

  @NonNull
  public final TextView tvSellerDesc;

  @NonNull
  public final TextView tvSellerHead;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvWhen;

  @NonNull
  public final WebView webViewMap;

  private FragmentSellerLandingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDescViewMore, @NonNull AppCompatButton btnPolicyViewMore,
      @NonNull EditText etStore, @NonNull ImageView imgBottomBanner,
      @NonNull ImageView ivSellerLogo, @NonNull ImageView ivSellerLogoUp,
      @NonNull ImageView ivSellerPhoto, @NonNull LinearLayout layoutSellerLand,
      @NonNull NestedScrollView nsvSeller, @NonNull RecyclerView rvSellerItems,
      @NonNull TextInputLayout tilSearchCategory, @NonNull TextView tvAddress,
      @NonNull TextView tvBreadCrumb, @NonNull TextView tvContactSupport, @NonNull TextView tvPath,
      @NonNull TextView tvPickupPolicy, @NonNull TextView tvSellerDesc,
      @NonNull TextView tvSellerHead, @NonNull TextView tvViewAll, @NonNull TextView tvWhen,
      @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.btnDescViewMore = btnDescViewMore;
    this.btnPolicyViewMore = btnPolicyViewMore;
    this.etStore = etStore;
    this.imgBottomBanner = imgBottomBanner;
    this.ivSellerLogo = ivSellerLogo;
    this.ivSellerLogoUp = ivSellerLogoUp;
    this.ivSellerPhoto = ivSellerPhoto;
    this.layoutSellerLand = layoutSellerLand;
    this.nsvSeller = nsvSeller;
    this.rvSellerItems = rvSellerItems;
    this.tilSearchCategory = tilSearchCategory;
    this.tvAddress = tvAddress;
    this.tvBreadCrumb = tvBreadCrumb;
    this.tvContactSupport = tvContactSupport;
    this.tvPath = tvPath;
    this.tvPickupPolicy = tvPickupPolicy;
    this.tvSellerDesc = tvSellerDesc;
    this.tvSellerHead = tvSellerHead;
    this.tvViewAll = tvViewAll;
    this.tvWhen = tvWhen;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams built from its layout_ attributes; use
   * the three-argument form when a parent container is known.
   */
  @NonNull
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies LayoutParams; attaching is done separately
    // below, which lets bind run on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_seller_landing, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout. ViewBindings.findChildViewById
   * searches only the descendants of rootView, so an ID placed on the root itself would not be
   * found.
   */
  @NonNull
  public static FragmentSellerLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still holds the ID that failed; only the
    // first missing view in this order is reported, even if several are missing.
    missingId: {
      id = R.id.btnDescViewMore;
      AppCompatButton btnDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDescViewMore == null) {
        break missingId;
      }

      id = R.id.btnPolicyViewMore;
      AppCompatButton btnPolicyViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyViewMore == null) {
        break missingId;
      }

      id = R.id.etStore;
      EditText etStore = ViewBindings.findChildViewById(rootView, id);
      if (etStore == null) {
        break missingId;
      }

      // The layout's ID uses the name img_bottom_banner, while the field is imgBottomBanner;
      // rename both together.
      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.ivSellerLogo;
      ImageView ivSellerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerLogo == null) {
        break missingId;
      }

      id = R.id.ivSellerLogoUp;
      ImageView ivSellerLogoUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerLogoUp == null) {
        break missingId;
      }

      id = R.id.ivSellerPhoto;
      ImageView ivSellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerPhoto == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root; the cast fails with
      // ClassCastException if the layout's top element is changed from a LinearLayout.
      LinearLayout layoutSellerLand = (LinearLayout) rootView;

      id = R.id.nsvSeller;
      NestedScrollView nsvSeller = ViewBindings.findChildViewById(rootView, id);
      if (nsvSeller == null) {
        break missingId;
      }

      id = R.id.rvSellerItems;
      RecyclerView rvSellerItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSellerItems == null) {
        break missingId;
      }

      id = R.id.tilSearchCategory;
      TextInputLayout tilSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchCategory == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBreadCrumb;
      TextView tvBreadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadCrumb == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPickupPolicy;
      TextView tvPickupPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPolicy == null) {
        break missingId;
      }

      id = R.id.tvSellerDesc;
      TextView tvSellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDesc == null) {
        break missingId;
      }

      id = R.id.tvSellerHead;
      TextView tvSellerHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerHead == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvWhen;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null; rootView is cast again here for the
      // root field, which is the same object as layoutSellerLand.
      return new FragmentSellerLandingBinding((LinearLayout) rootView, btnDescViewMore,
          btnPolicyViewMore, etStore, imgBottomBanner, ivSellerLogo, ivSellerLogoUp, ivSellerPhoto,
          layoutSellerLand, nsvSeller, rvSellerItems, tilSearchCategory, tvAddress, tvBreadCrumb,
          tvContactSupport, tvPath, tvPickupPolicy, tvSellerDesc, tvSellerHead, tvViewAll, tvWhen,
          webViewMap);
    }
    // getResourceName yields the package:type/entry form; for example, if btnPolicyViewMore is
    // absent, the message ends in the app package followed by :id/btnPolicyViewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

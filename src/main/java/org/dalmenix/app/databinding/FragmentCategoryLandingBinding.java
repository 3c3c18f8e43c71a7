/*
 * Holds typed references to the views of the category landing layout, built once from an inflated
 * view tree. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent themselves if asked, and then pass the root to bind. bind looks up each required child by
 * id and either builds the binding or throws, naming the first id it could not find. The root must
 * be a LinearLayout. It is stored both as the private root and as layoutCategoryLand. The included
 * about section is exposed as its own nested binding rather than as a plain view.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentCategoryLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the included section's children are reached through
   * its own fields.
   */
  @NonNull
  public final HomeAboutGoodwillBinding iAboutG;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageButton ivPath;

  /**
   * The same object as the root returned by getRoot, because bind casts the root instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutCategoryLand;

  @NonNull
  public final NestedScrollView nscrollMain;

  @NonNull
  public final RecyclerView rvMoreCats;

  @NonNull
  public final RecyclerView rvShopAllCats;

  @NonNull
  public final TextView tvBreadCrumb;

  @NonNull
  public final TextView tvMoreTitle;

  private FragmentCategoryLandingBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAboutGoodwillBinding iAboutG, @NonNull ImageView imgBottomBanner,
      @NonNull ImageButton ivPath, @NonNull LinearLayout layoutCategoryLand,
      @NonNull NestedScrollView nscrollMain, @NonNull RecyclerView rvMoreCats,
      @NonNull RecyclerView rvShopAllCats, @NonNull TextView tvBreadCrumb,
      @NonNull TextView tvMoreTitle) {
    this.rootView = rootView;
    this.iAboutG = iAboutG;
    this.imgBottomBanner = imgBottomBanner;
    this.ivPath = ivPath;
    this.layoutCategoryLand = layoutCategoryLand;
    this.nscrollMain = nscrollMain;
    this.rvMoreCats = rvMoreCats;
    this.rvShopAllCats = rvShopAllCats;
    this.tvBreadCrumb = tvBreadCrumb;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout params from the XML, so a caller
    // that later adds the view to a container gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment is always
    // false here, because inflating with attach true would return the parent and bind would then
    // run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_category_landing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any break leaves this block early and skips the return, so control reaches the throw below
    // with id still holding the lookup that failed. When several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.iAboutG;
      View iAboutG = ViewBindings.findChildViewById(rootView, id);
      if (iAboutG == null) {
        break missingId;
      }
      // Binding the included layout can throw its own missing-view exception if that section's
      // children are absent.
      HomeAboutGoodwillBinding binding_iAboutG = HomeAboutGoodwillBinding.bind(iAboutG);

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.ivPath;
      ImageButton ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      // There is no id lookup for this view: a root that is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      LinearLayout layoutCategoryLand = (LinearLayout) rootView;

      id = R.id.nscrollMain;
      NestedScrollView nscrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nscrollMain == null) {
        break missingId;
      }

      id = R.id.rvMoreCats;
      RecyclerView rvMoreCats = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreCats == null) {
        break missingId;
      }

      id = R.id.rvShopAllCats;
      RecyclerView rvShopAllCats = ViewBindings.findChildViewById(rootView, id);
      if (rvShopAllCats == null) {
        break missingId;
      }

      id = R.id.tvBreadCrumb;
      TextView tvBreadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadCrumb == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      return new FragmentCategoryLandingBinding((LinearLayout) rootView, binding_iAboutG,
          imgBottomBanner, ivPath, layoutCategoryLand, nscrollMain, rvMoreCats, rvShopAllCats,
          tvBreadCrumb, tvMoreTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, a failure at the
    // last lookup reports the name of R.id.tvMoreTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

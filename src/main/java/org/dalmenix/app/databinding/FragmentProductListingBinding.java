/*
 * Binds the product listing layout to typed view references, so callers read fields instead of
 * repeating view lookups. An instance comes from inflate, which inflates the layout and passes the
 * new root to bind, or from bind called on a root that was inflated elsewhere. bind finds nineteen
 * children by id in a fixed order and stops at the first one that is missing, naming it in the
 * exception. The root is not looked up by id; it is cast to RelativeLayout and serves both as the
 * root and as layoutProductList. Fields are final and are set only by the private constructor,
 * which bind calls after every lookup has succeeded.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;
import org.dalmenix.app.R;

public final class FragmentProductListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveSearch;

  @NonNull
  public final AppCompatButton btnUpdateSearch;

  @NonNull
  public final FlowLayout flCrumbs;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgNoRecords;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutProductList;

  @NonNull
  public final LinearLayout layoutSaveSearch;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvBreadCrumb;

  @NonNull
  public final TextView tvNoOfResults;

  @NonNull
  public final TextView tvNoOfResults2;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Private, so bind is the only way in, and it reaches this only with every view resolved.
   */
  private FragmentProductListingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSaveSearch, @NonNull AppCompatButton btnUpdateSearch,
      @NonNull FlowLayout flCrumbs, @NonNull ImageView imgBanner, @NonNull ImageView imgNoRecords,
      @NonNull ImageView ivGrid, @NonNull ImageView ivList, @NonNull ImageView ivPath,
      @NonNull LinearLayout layoutBanner, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout layoutProductList,
      @NonNull LinearLayout layoutSaveSearch, @NonNull LinearLayout llSortBy,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProductList,
      @NonNull TextView tvBreadCrumb, @NonNull TextView tvNoOfResults,
      @NonNull TextView tvNoOfResults2, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.btnSaveSearch = btnSaveSearch;
    this.btnUpdateSearch = btnUpdateSearch;
    this.flCrumbs = flCrumbs;
    this.imgBanner = imgBanner;
    this.imgNoRecords = imgNoRecords;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.ivPath = ivPath;
    this.layoutBanner = layoutBanner;
    this.layoutFilter = layoutFilter;
    this.layoutHeader = layoutHeader;
    this.layoutProductList = layoutProductList;
    this.layoutSaveSearch = layoutSaveSearch;
    this.llSortBy = llSortBy;
    this.progressBar = progressBar;
    this.rvProductList = rvProductList;
    this.tvBreadCrumb = tvBreadCrumb;
    this.tvNoOfResults = tvNoOfResults;
    this.tvNoOfResults2 = tvNoOfResults2;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the root, and the next step attaches it instead. The parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every failed lookup breaks out past the return, so the code after the block runs only for a
    // missing view. For example, if only tvSortBy is absent, all earlier checks pass, id ends as
    // R.id.tvSortBy, and the message names that view.
    missingId: {
      id = R.id.btnSaveSearch;
      // findChildViewById returns null when no descendant has the id. A view of another type under
      // this id fails with ClassCastException at this assignment instead of taking the
      // missing-view path.
      AppCompatButton btnSaveSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSearch == null) {
        break missingId;
      }

      id = R.id.btnUpdateSearch;
      AppCompatButton btnUpdateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSearch == null) {
        break missingId;
      }

      id = R.id.flCrumbs;
      FlowLayout flCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (flCrumbs == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgNoRecords;
      ImageView imgNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (imgNoRecords == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivPath;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The layout's top element is taken as the root itself, so its id is never checked. The cast
      // throws ClassCastException if the root is some other view type.
      RelativeLayout layoutProductList = (RelativeLayout) rootView;

      id = R.id.layoutSaveSearch;
      LinearLayout layoutSaveSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveSearch == null) {
        break missingId;
      }

      id = R.id.llSortBy;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvBreadCrumb;
      TextView tvBreadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadCrumb == null) {
        break missingId;
      }

      id = R.id.tvNoOfResults;
      TextView tvNoOfResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfResults == null) {
        break missingId;
      }

      id = R.id.tvNoOfResults2;
      TextView tvNoOfResults2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfResults2 == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The same root cast fills both the
      // root field and layoutProductList.
      return new FragmentProductListingBinding((RelativeLayout) rootView, btnSaveSearch,
          btnUpdateSearch, flCrumbs, imgBanner, imgNoRecords, ivGrid, ivList, ivPath, layoutBanner,
          layoutFilter, layoutHeader, layoutProductList, layoutSaveSearch, llSortBy, progressBar,
          rvProductList, tvBreadCrumb, tvNoOfResults, tvNoOfResults2, tvSortBy);
    }
    // Converts the numeric id into its resource name, so the message says which view the layout
    // lacks rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

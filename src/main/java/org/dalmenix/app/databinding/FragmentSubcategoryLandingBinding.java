/*
 * Binds the subcategory landing layout to typed fields, including one nested binding. bind first
 * finds the view with ID iAboutG and wraps it with HomeAboutGoodwillBinding.bind, then looks up
 * the remaining children in order. The root LinearLayout is stored both as the root and as
 * layoutSubCategoryLand. Any missing child makes bind throw a NullPointerException that names that
 * child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentSubcategoryLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a View; it wraps the child found by R.id.iAboutG, so its own views
   * are reached through it.
   */
  @NonNull
  public final HomeAboutGoodwillBinding iAboutG;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageButton ivPath;

  @NonNull
  public final LinearLayout layoutSubCategoryLand;

  @NonNull
  public final LinearLayout layoutSubMain;

  @NonNull
  public final NestedScrollView nscrollMain;

  @NonNull
  public final TextView tvBreadCrumb;

  @NonNull
  public final TextView tvPath;

  private FragmentSubcategoryLandingBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAboutGoodwillBinding iAboutG, @NonNull ImageView imgBottomBanner,
      @NonNull ImageButton ivPath, @NonNull LinearLayout layoutSubCategoryLand,
      @NonNull LinearLayout layoutSubMain, @NonNull NestedScrollView nscrollMain,
      @NonNull TextView tvBreadCrumb, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.iAboutG = iAboutG;
    this.imgBottomBanner = imgBottomBanner;
    this.ivPath = ivPath;
    this.layoutSubCategoryLand = layoutSubCategoryLand;
    this.layoutSubMain = layoutSubMain;
    this.nscrollMain = nscrollMain;
    this.tvBreadCrumb = tvBreadCrumb;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subcategory_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup is typed as a plain View, because only the nested binding needs the concrete
      // type.
      id = R.id.iAboutG;
      View iAboutG = ViewBindings.findChildViewById(rootView, id);
      if (iAboutG == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception thrown by the nested bind propagates out of
      // this method before the remaining IDs are checked.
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

      // The root itself, cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout layoutSubCategoryLand = (LinearLayout) rootView;

      id = R.id.layoutSubMain;
      LinearLayout layoutSubMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubMain == null) {
        break missingId;
      }

      id = R.id.nscrollMain;
      NestedScrollView nscrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nscrollMain == null) {
        break missingId;
      }

      id = R.id.tvBreadCrumb;
      TextView tvBreadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadCrumb == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded and the nested binding was built;
      // layoutSubCategoryLand and the root argument are the same view.
      return new FragmentSubcategoryLandingBinding((LinearLayout) rootView, binding_iAboutG,
          imgBottomBanner, ivPath, layoutSubCategoryLand, layoutSubMain, nscrollMain, tvBreadCrumb,
          tvPath);
    }
    // id holds the first ID that failed; for example, a missing layoutSubMain leads to a message
    // ending in :id/layoutSubMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

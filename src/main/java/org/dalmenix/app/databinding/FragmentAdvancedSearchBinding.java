/*
 * Holds typed references to every view of the advanced-search form layout, so callers can reach
 * its text fields, check boxes, radio groups and search button without doing their own id lookups.
 * A caller gets an instance from either inflate method, which inflates
 * R.layout.fragment_advanced_search and passes the result to bind, or calls bind directly on a
 * view already inflated from that layout. bind resolves each child by its R.id and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * pass all the references to the private constructor. After that the instance is read-only: every
 * field is final, and getRoot returns the LinearLayout that was bound.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

/**
 * A partly filled instance cannot exist: the constructor is private, and bind reaches it only
 * after every lookup has returned a non-null view. Every public field is therefore non-null for
 * the whole life of the object, as its annotation claims.
 */
public final class FragmentAdvancedSearchBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException, but only after every child lookup has already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this from the view found under the root with R.id.btnSearch. Every public field
   * below follows the same rule, its name matching the id that bind looks up. Renaming an id in
   * the layout removes the R.id constant that bind refers to, so the field and its lookup have to
   * change together.
   */
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatCheckBox cbBuyItNow;

  @NonNull
  public final AppCompatCheckBox cbSearchTitleDesc;

  @NonNull
  public final EditText etBackFromToday;

  @NonNull
  public final EditText etItemPartNo;

  @NonNull
  public final EditText etSearchCategory;

  @NonNull
  public final EditText etSearchCategory1;

  @NonNull
  public final EditText etSearchCategory2;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final EditText etSearchPriceMax;

  @NonNull
  public final EditText etSearchPriceMin;

  @NonNull
  public final EditText etSearchSize;

  @NonNull
  public final EditText etSearchSortBy;

  @NonNull
  public final EditText etSearchTerm;

  @NonNull
  public final LinearLayout layoutBackFromToday;

  @NonNull
  public final LinearLayout layoutCat1;

  @NonNull
  public final LinearLayout layoutCat2;

  @NonNull
  public final LinearLayout layoutSize;

  /**
   * Held like the layout* fields; this class never changes its visibility or content, which is
   * left to whoever holds the binding.
   */
  @NonNull
  public final LinearLayout llError;

  /**
   * Found among the root's descendants, not as the root itself; the root is always the
   * LinearLayout kept in rootView.
   */
  @NonNull
  public final NestedScrollView nsAdvancedSearch;

  @NonNull
  public final AppCompatRadioButton rb1cShippingOnly;

  @NonNull
  public final AppCompatRadioButton rbAVSearchAsc;

  @NonNull
  public final AppCompatRadioButton rbAVSearchDesc;

  @NonNull
  public final AppCompatRadioButton rbAllItems;

  @NonNull
  public final AppCompatRadioButton rbAmerica;

  @NonNull
  public final AppCompatRadioButton rbCanada;

  @NonNull
  public final AppCompatRadioButton rbClosedAuc;

  @NonNull
  public final AppCompatRadioButton rbExcludePickupOnly;

  @NonNull
  public final AppCompatRadioButton rbInternational;

  @NonNull
  public final AppCompatRadioButton rbOpenAuc;

  @NonNull
  public final AppCompatRadioButton rbPickupOnly;

  /**
   * Radio groups and radio buttons are bound separately by id. This class records no link between
   * a group and its buttons, so reading the checked choice goes through the group's own API.
   */
  @NonNull
  public final RadioGroup rgAVSearchSortBy;

  @NonNull
  public final RadioGroup rgSearchListingType;

  @NonNull
  public final RadioGroup rgSearchShippingOp;

  @NonNull
  public final RadioGroup rgShipTo;

  /**
   * TextInputLayout and EditText fields are bound independently; nothing here ties a til field to
   * an et field beyond the suffix their ids share.
   */
  @NonNull
  public final TextInputLayout tilBackFromToday;

  @NonNull
  public final TextInputLayout tilItemPartNo;

  @NonNull
  public final TextInputLayout tilSearchCategory;

  @NonNull
  public final TextInputLayout tilSearchCategory1;

  @NonNull
  public final TextInputLayout tilSearchCategory2;

  @NonNull
  public final TextInputLayout tilSearchLocation;

  @NonNull
  public final TextInputLayout tilSearchPriceMax;

  @NonNull
  public final TextInputLayout tilSearchPriceMin;

  @NonNull
  public final TextInputLayout tilSearchSize;

  @NonNull
  public final TextInputLayout tilSearchSortBy;

  @NonNull
  public final TextInputLayout tilSearchTerm;

  /**
   * Only bind calls this, and only with views it has already checked for null. Many neighbouring
   * parameters share a type, so the parameter order must match the argument list in bind exactly;
   * a swap would still compile and would quietly store the wrong view in a field.
   */
  private FragmentAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull AppCompatCheckBox cbBuyItNow,
      @NonNull AppCompatCheckBox cbSearchTitleDesc, @NonNull EditText etBackFromToday,
      @NonNull EditText etItemPartNo, @NonNull EditText etSearchCategory,
      @NonNull EditText etSearchCategory1, @NonNull EditText etSearchCategory2,
      @NonNull EditText etSearchLocation, @NonNull EditText etSearchPriceMax,
      @NonNull EditText etSearchPriceMin, @NonNull EditText etSearchSize,
      @NonNull EditText etSearchSortBy, @NonNull EditText etSearchTerm,
      @NonNull LinearLayout layoutBackFromToday, @NonNull LinearLayout layoutCat1,
      @NonNull LinearLayout layoutCat2, @NonNull LinearLayout layoutSize,
      @NonNull LinearLayout llError, @NonNull NestedScrollView nsAdvancedSearch,
      @NonNull AppCompatRadioButton rb1cShippingOnly, @NonNull AppCompatRadioButton rbAVSearchAsc,
      @NonNull AppCompatRadioButton rbAVSearchDesc, @NonNull AppCompatRadioButton rbAllItems,
      @NonNull AppCompatRadioButton rbAmerica, @NonNull AppCompatRadioButton rbCanada,
      @NonNull AppCompatRadioButton rbClosedAuc, @NonNull AppCompatRadioButton rbExcludePickupOnly,
      @NonNull AppCompatRadioButton rbInternational, @NonNull AppCompatRadioButton rbOpenAuc,
      @NonNull AppCompatRadioButton rbPickupOnly, @NonNull RadioGroup rgAVSearchSortBy,
      @NonNull RadioGroup rgSearchListingType, @NonNull RadioGroup rgSearchShippingOp,
      @NonNull RadioGroup rgShipTo, @NonNull TextInputLayout tilBackFromToday,
      @NonNull TextInputLayout tilItemPartNo, @NonNull TextInputLayout tilSearchCategory,
      @NonNull TextInputLayout tilSearchCategory1, @NonNull TextInputLayout tilSearchCategory2,
      @NonNull TextInputLayout tilSearchLocation, @NonNull TextInputLayout tilSearchPriceMax,
      @NonNull TextInputLayout tilSearchPriceMin, @NonNull TextInputLayout tilSearchSize,
      @NonNull TextInputLayout tilSearchSortBy, @NonNull TextInputLayout tilSearchTerm) {
    // Only references are stored here. The views stay part of the inflated hierarchy, and this
    // binding keeps them reachable for as long as the binding itself is held.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cbBuyItNow = cbBuyItNow;
    this.cbSearchTitleDesc = cbSearchTitleDesc;
    this.etBackFromToday = etBackFromToday;
    this.etItemPartNo = etItemPartNo;
    this.etSearchCategory = etSearchCategory;
    this.etSearchCategory1 = etSearchCategory1;
    this.etSearchCategory2 = etSearchCategory2;
    this.etSearchLocation = etSearchLocation;
    this.etSearchPriceMax = etSearchPriceMax;
    this.etSearchPriceMin = etSearchPriceMin;
    this.etSearchSize = etSearchSize;
    this.etSearchSortBy = etSearchSortBy;
    this.etSearchTerm = etSearchTerm;
    this.layoutBackFromToday = layoutBackFromToday;
    this.layoutCat1 = layoutCat1;
    this.layoutCat2 = layoutCat2;
    this.layoutSize = layoutSize;
    this.llError = llError;
    this.nsAdvancedSearch = nsAdvancedSearch;
    this.rb1cShippingOnly = rb1cShippingOnly;
    this.rbAVSearchAsc = rbAVSearchAsc;
    this.rbAVSearchDesc = rbAVSearchDesc;
    this.rbAllItems = rbAllItems;
    this.rbAmerica = rbAmerica;
    this.rbCanada = rbCanada;
    this.rbClosedAuc = rbClosedAuc;
    this.rbExcludePickupOnly = rbExcludePickupOnly;
    this.rbInternational = rbInternational;
    this.rbOpenAuc = rbOpenAuc;
    this.rbPickupOnly = rbPickupOnly;
    this.rgAVSearchSortBy = rgAVSearchSortBy;
    this.rgSearchListingType = rgSearchListingType;
    this.rgSearchShippingOp = rgSearchShippingOp;
    this.rgShipTo = rgShipTo;
    this.tilBackFromToday = tilBackFromToday;
    this.tilItemPartNo = tilItemPartNo;
    this.tilSearchCategory = tilSearchCategory;
    this.tilSearchCategory1 = tilSearchCategory1;
    this.tilSearchCategory2 = tilSearchCategory2;
    this.tilSearchLocation = tilSearchLocation;
    this.tilSearchPriceMax = tilSearchPriceMax;
    this.tilSearchPriceMin = tilSearchPriceMin;
    this.tilSearchSize = tilSearchSize;
    this.tilSearchSortBy = tilSearchSortBy;
    this.tilSearchTerm = tilSearchTerm;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, which keeps the
    // null parent away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below, so the inflater
    // returns the layout's own root rather than the parent, and bind gets the view it expects.
    // Passing parent still lets the inflater build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.fragment_advanced_search, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The lookups and the cast run again on every call,
   * so a caller that needs the views more than once should keep the returned binding.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block is labelled so that a break jumps straight to the error code after it. The success
    // path returns from inside the block, so reaching the code after it always means some lookup
    // failed.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if cbBuyItNow is absent, id equals R.id.cbBuyItNow when the break runs, and the
      // message names that resource rather than btnSearch.
      id = R.id.btnSearch;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. The typed local comes from a generic return, so a view of the
      // wrong class under this id shows up as a ClassCastException here rather than as null.
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cbBuyItNow;
      AppCompatCheckBox cbBuyItNow = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyItNow == null) {
        break missingId;
      }

      id = R.id.cbSearchTitleDesc;
      AppCompatCheckBox cbSearchTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (cbSearchTitleDesc == null) {
        break missingId;
      }

      id = R.id.etBackFromToday;
      EditText etBackFromToday = ViewBindings.findChildViewById(rootView, id);
      if (etBackFromToday == null) {
        break missingId;
      }

      id = R.id.etItemPartNo;
      EditText etItemPartNo = ViewBindings.findChildViewById(rootView, id);
      if (etItemPartNo == null) {
        break missingId;
      }

      id = R.id.etSearchCategory;
      EditText etSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCategory == null) {
        break missingId;
      }

      id = R.id.etSearchCategory1;
      EditText etSearchCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCategory1 == null) {
        break missingId;
      }

      id = R.id.etSearchCategory2;
      EditText etSearchCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCategory2 == null) {
        break missingId;
      }

      id = R.id.etSearchLocation;
      EditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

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

      id = R.id.etSearchSize;
      EditText etSearchSize = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSize == null) {
        break missingId;
      }

      id = R.id.etSearchSortBy;
      EditText etSearchSortBy = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSortBy == null) {
        break missingId;
      }

      id = R.id.etSearchTerm;
      EditText etSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTerm == null) {
        break missingId;
      }

      // The container lookups follow the same pattern. The order of checks matters only when
      // several ids are missing: the first one in this sequence is the one reported.
      id = R.id.layoutBackFromToday;
      LinearLayout layoutBackFromToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackFromToday == null) {
        break missingId;
      }

      id = R.id.layoutCat1;
      LinearLayout layoutCat1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCat1 == null) {
        break missingId;
      }

      id = R.id.layoutCat2;
      LinearLayout layoutCat2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCat2 == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.nsAdvancedSearch;
      NestedScrollView nsAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (nsAdvancedSearch == null) {
        break missingId;
      }

      // Each radio button is checked on its own before any radio group is looked up, so a missing
      // button is reported ahead of a missing group.
      id = R.id.rb1cShippingOnly;
      AppCompatRadioButton rb1cShippingOnly = ViewBindings.findChildViewById(rootView, id);
      if (rb1cShippingOnly == null) {
        break missingId;
      }

      id = R.id.rbAVSearchAsc;
      AppCompatRadioButton rbAVSearchAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbAVSearchAsc == null) {
        break missingId;
      }

      id = R.id.rbAVSearchDesc;
      AppCompatRadioButton rbAVSearchDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbAVSearchDesc == null) {
        break missingId;
      }

      id = R.id.rbAllItems;
      AppCompatRadioButton rbAllItems = ViewBindings.findChildViewById(rootView, id);
      if (rbAllItems == null) {
        break missingId;
      }

      id = R.id.rbAmerica;
      AppCompatRadioButton rbAmerica = ViewBindings.findChildViewById(rootView, id);
      if (rbAmerica == null) {
        break missingId;
      }

      id = R.id.rbCanada;
      AppCompatRadioButton rbCanada = ViewBindings.findChildViewById(rootView, id);
      if (rbCanada == null) {
        break missingId;
      }

      id = R.id.rbClosedAuc;
      AppCompatRadioButton rbClosedAuc = ViewBindings.findChildViewById(rootView, id);
      if (rbClosedAuc == null) {
        break missingId;
      }

      id = R.id.rbExcludePickupOnly;
      AppCompatRadioButton rbExcludePickupOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbExcludePickupOnly == null) {
        break missingId;
      }

      id = R.id.rbInternational;
      AppCompatRadioButton rbInternational = ViewBindings.findChildViewById(rootView, id);
      if (rbInternational == null) {
        break missingId;
      }

      id = R.id.rbOpenAuc;
      AppCompatRadioButton rbOpenAuc = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenAuc == null) {
        break missingId;
      }

      id = R.id.rbPickupOnly;
      AppCompatRadioButton rbPickupOnly = ViewBindings.findChildViewById(rootView, id);
      if (rbPickupOnly == null) {
        break missingId;
      }

      // A group is found by its own id and does not depend on the buttons above having passed
      // through it; the two lookups are unrelated.
      id = R.id.rgAVSearchSortBy;
      RadioGroup rgAVSearchSortBy = ViewBindings.findChildViewById(rootView, id);
      if (rgAVSearchSortBy == null) {
        break missingId;
      }

      id = R.id.rgSearchListingType;
      RadioGroup rgSearchListingType = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchListingType == null) {
        break missingId;
      }

      id = R.id.rgSearchShippingOp;
      RadioGroup rgSearchShippingOp = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchShippingOp == null) {
        break missingId;
      }

      id = R.id.rgShipTo;
      RadioGroup rgShipTo = ViewBindings.findChildViewById(rootView, id);
      if (rgShipTo == null) {
        break missingId;
      }

      // The til lookups come last, so when the layout lacks both an et and a til view, the et id
      // appears in the message.
      id = R.id.tilBackFromToday;
      TextInputLayout tilBackFromToday = ViewBindings.findChildViewById(rootView, id);
      if (tilBackFromToday == null) {
        break missingId;
      }

      id = R.id.tilItemPartNo;
      TextInputLayout tilItemPartNo = ViewBindings.findChildViewById(rootView, id);
      if (tilItemPartNo == null) {
        break missingId;
      }

      id = R.id.tilSearchCategory;
      TextInputLayout tilSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchCategory == null) {
        break missingId;
      }

      id = R.id.tilSearchCategory1;
      TextInputLayout tilSearchCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchCategory1 == null) {
        break missingId;
      }

      id = R.id.tilSearchCategory2;
      TextInputLayout tilSearchCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchCategory2 == null) {
        break missingId;
      }

      id = R.id.tilSearchLocation;
      TextInputLayout tilSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchLocation == null) {
        break missingId;
      }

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

      id = R.id.tilSearchSize;
      TextInputLayout tilSearchSize = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchSize == null) {
        break missingId;
      }

      id = R.id.tilSearchSortBy;
      TextInputLayout tilSearchSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchSortBy == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, which is what makes the
      // constructor's @NonNull parameters hold.
      id = R.id.tilSearchTerm;
      TextInputLayout tilSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchTerm == null) {
        break missingId;
      }

      // The cast of rootView is the one check still left. If the root is not a LinearLayout, it
      // throws ClassCastException instead of reaching the NullPointerException below.
      return new FragmentAdvancedSearchBinding((LinearLayout) rootView, btnSearch, cbBuyItNow,
          cbSearchTitleDesc, etBackFromToday, etItemPartNo, etSearchCategory, etSearchCategory1,
          etSearchCategory2, etSearchLocation, etSearchPriceMax, etSearchPriceMin, etSearchSize,
          etSearchSortBy, etSearchTerm, layoutBackFromToday, layoutCat1, layoutCat2, layoutSize,
          llError, nsAdvancedSearch, rb1cShippingOnly, rbAVSearchAsc, rbAVSearchDesc, rbAllItems,
          rbAmerica, rbCanada, rbClosedAuc, rbExcludePickupOnly, rbInternational, rbOpenAuc,
          rbPickupOnly, rgAVSearchSortBy, rgSearchListingType, rgSearchShippingOp, rgShipTo,
          tilBackFromToday, tilItemPartNo, tilSearchCategory, tilSearchCategory1, tilSearchCategory2,
          tilSearchLocation, tilSearchPriceMax, tilSearchPriceMin, tilSearchSize, tilSearchSortBy,
          tilSearchTerm);
    }
    // getResourceName turns the numeric id into its package-qualified name in the form
    // package:id/entry. The message can then show, for example, which of etSearchTerm or
    // tilSearchTerm was missing, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. A caller whose layout lacks any of
    // these ids gets it from bind or inflate, before any field of a binding can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

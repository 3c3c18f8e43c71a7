/*
 * Maps inflated views to their data binding classes for 56 binding layouts, and translates between
 * root tags, layout resource ids and binding property ids. getDataBinder first turns a layout
 * resource id into a small positive constant through a static table. A switch on that constant
 * then picks the binding class whose expected tag exactly equals the root view's tag. getLayoutId
 * maps tags back to resource ids through a string-keyed table, and convertBrIdToString maps
 * property ids to their names through a sparse array. Both string tables sit in nested holder
 * classes and are built on first use, while the resource-id table is built when the outer class
 * loads.
 */
package org.dalmenix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalmenix.app.databinding.ActivityHomeBindingImpl;
import org.dalmenix.app.databinding.AdBannerItemBindingImpl;
import org.dalmenix.app.databinding.AddPersonalShopperBottomSheetBindingImpl;
import org.dalmenix.app.databinding.AdditionalChargeItemBindingImpl;
import org.dalmenix.app.databinding.BidItemBindingImpl;
import org.dalmenix.app.databinding.BtnLearnMoreBindingImpl;
import org.dalmenix.app.databinding.CategoryListItemBindingImpl;
import org.dalmenix.app.databinding.CheckoutItemBindingImpl;
import org.dalmenix.app.databinding.ClosedAuctionItemBindingImpl;
import org.dalmenix.app.databinding.CombineOrderItemBindingImpl;
import org.dalmenix.app.databinding.CreateTicketDialogBindingImpl;
import org.dalmenix.app.databinding.FilterBottomSheetBindingImpl;
import org.dalmenix.app.databinding.FilterChildItemBindingImpl;
import org.dalmenix.app.databinding.FilterSizeItemBindingImpl;
import org.dalmenix.app.databinding.ForgotPasswordBottomSheetBindingImpl;
import org.dalmenix.app.databinding.ForgotUsernameBottomSheetBindingImpl;
import org.dalmenix.app.databinding.FragmentChatBindingImpl;
import org.dalmenix.app.databinding.FragmentCheckoutBindingImpl;
import org.dalmenix.app.databinding.FragmentDashboardBindingImpl;
import org.dalmenix.app.databinding.FragmentMyFavoritesBindingImpl;
import org.dalmenix.app.databinding.GridFavoriteItemBindingImpl;
import org.dalmenix.app.databinding.GridProductItemBindingImpl;
import org.dalmenix.app.databinding.GridRecommenItemBindingImpl;
import org.dalmenix.app.databinding.HomeCategoryItemBindingImpl;
import org.dalmenix.app.databinding.HorizontalProductItem1BindingImpl;
import org.dalmenix.app.databinding.HorizontalProductItem2BindingImpl;
import org.dalmenix.app.databinding.HorizontalProductItem3BindingImpl;
import org.dalmenix.app.databinding.InnerItemMessageBindingImpl;
import org.dalmenix.app.databinding.ItemImagesPdfBindingImpl;
import org.dalmenix.app.databinding.ItemMessageBindingImpl;
import org.dalmenix.app.databinding.ItemSelectAppoinmentBindingImpl;
import org.dalmenix.app.databinding.LayoutApiErrBindingImpl;
import org.dalmenix.app.databinding.LayoutApiNotFoundErrBindingImpl;
import org.dalmenix.app.databinding.LayoutMaintenenceBindingImpl;
import org.dalmenix.app.databinding.LayoutNoInternetBindingImpl;
import org.dalmenix.app.databinding.ListProductItemBindingImpl;
import org.dalmenix.app.databinding.MainBannerLayoutBindingImpl;
import org.dalmenix.app.databinding.MainBannerLayoutBindingSw600dpImpl;
import org.dalmenix.app.databinding.MainBannerLayoutBindingSw720dpImpl;
import org.dalmenix.app.databinding.OrderDetailItemBindingImpl;
import org.dalmenix.app.databinding.OrderItemBindingImpl;
import org.dalmenix.app.databinding.PickupItemBindingImpl;
import org.dalmenix.app.databinding.ProgressLoaderBindingImpl;
import org.dalmenix.app.databinding.SaveSearchItemBindingImpl;
import org.dalmenix.app.databinding.SelectionBottomSheetBindingImpl;
import org.dalmenix.app.databinding.ServiceTicketItemBindingImpl;
import org.dalmenix.app.databinding.ShippedOrderItemBindingImpl;
import org.dalmenix.app.databinding.SnackbarBasicBindingImpl;
import org.dalmenix.app.databinding.SnackbarErrorBindingImpl;
import org.dalmenix.app.databinding.SnackbarSuccessBindingImpl;
import org.dalmenix.app.databinding.SnackbarWarningBindingImpl;
import org.dalmenix.app.databinding.SubCategoryItemBindingImpl;
import org.dalmenix.app.databinding.ToastErrorBindingImpl;
import org.dalmenix.app.databinding.VerticalCategoryItemBindingImpl;
import org.dalmenix.app.databinding.VerticalDialogItemBindingImpl;
import org.dalmenix.app.databinding.VerticalProductItemBindingImpl;
import org.dalmenix.app.databinding.VerticalSelectionItemBindingImpl;
import org.dalmenix.app.databinding.VerticalShopperItemBindingImpl;

/**
 * Answers the androidx data binding DataBinderMapper contract for this package's layouts and
 * reports the base adapters mapper as its one dependency. It has no instance fields; every table
 * is static, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbering for each binding layout, filling 1 to 56 with no gaps or repeats. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
   * layout it does not handle. Adding a layout takes three matching edits: a new unique positive
   * constant, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ADBANNERITEM = 2;

  /**
   * Declared before LAYOUT_ADDPERSONALSHOPPERBOTTOMSHEET even though its value, 4, is higher than
   * that constant's 3. Only the value matters. It must stay distinct from every other constant,
   * because duplicate case labels in the switch would not compile.
   */
  private static final int LAYOUT_ADDITIONALCHARGEITEM = 4;

  private static final int LAYOUT_ADDPERSONALSHOPPERBOTTOMSHEET = 3;

  private static final int LAYOUT_BIDITEM = 5;

  private static final int LAYOUT_BTNLEARNMORE = 6;

  private static final int LAYOUT_CATEGORYLISTITEM = 7;

  private static final int LAYOUT_CHECKOUTITEM = 8;

  private static final int LAYOUT_CLOSEDAUCTIONITEM = 9;

  private static final int LAYOUT_COMBINEORDERITEM = 10;

  private static final int LAYOUT_CREATETICKETDIALOG = 11;

  private static final int LAYOUT_FILTERBOTTOMSHEET = 12;

  private static final int LAYOUT_FILTERCHILDITEM = 13;

  private static final int LAYOUT_FILTERSIZEITEM = 14;

  private static final int LAYOUT_FORGOTPASSWORDBOTTOMSHEET = 15;

  private static final int LAYOUT_FORGOTUSERNAMEBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTCHAT = 17;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 18;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 19;

  private static final int LAYOUT_FRAGMENTMYFAVORITES = 20;

  private static final int LAYOUT_GRIDFAVORITEITEM = 21;

  private static final int LAYOUT_GRIDPRODUCTITEM = 22;

  private static final int LAYOUT_GRIDRECOMMENITEM = 23;

  private static final int LAYOUT_HOMECATEGORYITEM = 24;

  private static final int LAYOUT_HORIZONTALPRODUCTITEM1 = 25;

  private static final int LAYOUT_HORIZONTALPRODUCTITEM2 = 26;

  private static final int LAYOUT_HORIZONTALPRODUCTITEM3 = 27;

  private static final int LAYOUT_INNERITEMMESSAGE = 28;

  private static final int LAYOUT_ITEMIMAGESPDF = 29;

  private static final int LAYOUT_ITEMMESSAGE = 30;

  private static final int LAYOUT_ITEMSELECTAPPOINMENT = 31;

  private static final int LAYOUT_LAYOUTAPIERR = 32;

  private static final int LAYOUT_LAYOUTAPINOTFOUNDERR = 33;

  private static final int LAYOUT_LAYOUTMAINTENENCE = 34;

  private static final int LAYOUT_LAYOUTNOINTERNET = 35;

  private static final int LAYOUT_LISTPRODUCTITEM = 36;

  /**
   * One constant covers main_banner_layout even though that layout has three configuration
   * variants. All three share R.layout.main_banner_layout, so the variant is told apart later by
   * its tag, not by its resource id.
   */
  private static final int LAYOUT_MAINBANNERLAYOUT = 37;

  private static final int LAYOUT_ORDERDETAILITEM = 38;

  private static final int LAYOUT_ORDERITEM = 39;

  private static final int LAYOUT_PICKUPITEM = 40;

  private static final int LAYOUT_PROGRESSLOADER = 41;

  private static final int LAYOUT_SAVESEARCHITEM = 42;

  private static final int LAYOUT_SELECTIONBOTTOMSHEET = 43;

  private static final int LAYOUT_SERVICETICKETITEM = 44;

  private static final int LAYOUT_SHIPPEDORDERITEM = 45;

  private static final int LAYOUT_SNACKBARBASIC = 46;

  private static final int LAYOUT_SNACKBARERROR = 47;

  private static final int LAYOUT_SNACKBARSUCCESS = 48;

  private static final int LAYOUT_SNACKBARWARNING = 49;

  private static final int LAYOUT_SUBCATEGORYITEM = 50;

  private static final int LAYOUT_TOASTERROR = 51;

  private static final int LAYOUT_VERTICALCATEGORYITEM = 52;

  private static final int LAYOUT_VERTICALDIALOGITEM = 53;

  private static final int LAYOUT_VERTICALPRODUCTITEM = 54;

  private static final int LAYOUT_VERTICALSELECTIONITEM = 55;

  private static final int LAYOUT_VERTICALSHOPPERITEM = 56;

  /**
   * Maps each real layout resource id to its private constant. The capacity of 56 equals the
   * number of puts below, so the array starts large enough for all of them. SparseIntArray keeps
   * int keys unboxed and finds them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it. A layout
    // that exists in R.layout but has no put here maps to 0 and gets no binding from this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.ad_banner_item, LAYOUT_ADBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.add_personal_shopper_bottom_sheet, LAYOUT_ADDPERSONALSHOPPERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.additional_charge_item, LAYOUT_ADDITIONALCHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.bid_item, LAYOUT_BIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.btn_learn_more, LAYOUT_BTNLEARNMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.checkout_item, LAYOUT_CHECKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.closed_auction_item, LAYOUT_CLOSEDAUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.combine_order_item, LAYOUT_COMBINEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.create_ticket_dialog, LAYOUT_CREATETICKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.filter_bottom_sheet, LAYOUT_FILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.filter_child_item, LAYOUT_FILTERCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.filter_size_item, LAYOUT_FILTERSIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.forgot_password_bottom_sheet, LAYOUT_FORGOTPASSWORDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.forgot_username_bottom_sheet, LAYOUT_FORGOTUSERNAMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.fragment_my_favorites, LAYOUT_FRAGMENTMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.grid_favorite_item, LAYOUT_GRIDFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.grid_product_item, LAYOUT_GRIDPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.grid_recommen_item, LAYOUT_GRIDRECOMMENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.home_category_item, LAYOUT_HOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.horizontal_product_item1, LAYOUT_HORIZONTALPRODUCTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.horizontal_product_item2, LAYOUT_HORIZONTALPRODUCTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.horizontal_product_item3, LAYOUT_HORIZONTALPRODUCTITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.inner_item_message, LAYOUT_INNERITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.item_images_pdf, LAYOUT_ITEMIMAGESPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.item_select_appoinment, LAYOUT_ITEMSELECTAPPOINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.layout_api_err, LAYOUT_LAYOUTAPIERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.layout_api_not_found_err, LAYOUT_LAYOUTAPINOTFOUNDERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.layout_maintenence, LAYOUT_LAYOUTMAINTENENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.list_product_item, LAYOUT_LISTPRODUCTITEM);
    // A single entry covers all three main_banner_layout variants, since they share one resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.main_banner_layout, LAYOUT_MAINBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.order_detail_item, LAYOUT_ORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.pickup_item, LAYOUT_PICKUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.progress_loader, LAYOUT_PROGRESSLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.save_search_item, LAYOUT_SAVESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.selection_bottom_sheet, LAYOUT_SELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.service_ticket_item, LAYOUT_SERVICETICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.shipped_order_item, LAYOUT_SHIPPEDORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.snackbar_basic, LAYOUT_SNACKBARBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.snackbar_error, LAYOUT_SNACKBARERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.snackbar_success, LAYOUT_SNACKBARSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.snackbar_warning, LAYOUT_SNACKBARWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.sub_category_item, LAYOUT_SUBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.toast_error, LAYOUT_TOASTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.vertical_category_item, LAYOUT_VERTICALCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.vertical_dialog_item, LAYOUT_VERTICALDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.vertical_product_item, LAYOUT_VERTICALPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.vertical_selection_item, LAYOUT_VERTICALSELECTIONITEM);
    // Last of the 56 puts. Each constant put here has a matching case in getDataBinder, so every
    // id in this table reaches a binding constructor or an exception.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalmenix.app.R.layout.vertical_shopper_item, LAYOUT_VERTICALSHOPPERITEM);
  }

  /**
   * Builds the binding for a view inflated from a single-root layout. The resource id is mapped to
   * a private constant, the root tag is checked against the one exact string that layout must
   * carry, and the matching BindingImpl is built with the component and view. For example,
   * layoutId R.layout.bid_item gives 5, and tag "layout/bid_item_0" matches, so a
   * BidItemBindingImpl is returned. The same id with tag "layout/order_item_0" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0 here, the SparseIntArray default, because no constant
    // uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids outside the table skip every check, including the tag check, and reach the null return
    // at the end. This method therefore does not throw for layouts it does not list.
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts. It is compared below with strings of the form
      // folder/name_0, such as "layout/bid_item_0".
      final Object tag = view.getTag();
      // A listed layout whose root has no tag throws a RuntimeException instead of returning null.
      // A caller therefore cannot confuse an untagged root with an unlisted layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 56 constants has a case, so any positive value ends in a return or a throw.
      // The switch has no default, which is why execution falls out only for values the table
      // never produces.
      switch(localizedLayoutId) {
        // Every single-variant case has the same shape: one exact equals test on the tag, the
        // constructor on a match, and an IllegalArgumentException carrying the received tag
        // otherwise.
        case  LAYOUT_ACTIVITYHOME: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of throwing ClassCastException or NullPointerException.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // Thrown when the root's tag names a different layout or folder from the one layoutId
          // points at. The message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADBANNERITEM: {
          if ("layout/ad_banner_item_0".equals(tag)) {
            return new AdBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPERSONALSHOPPERBOTTOMSHEET: {
          if ("layout/add_personal_shopper_bottom_sheet_0".equals(tag)) {
            return new AddPersonalShopperBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_personal_shopper_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDITIONALCHARGEITEM: {
          if ("layout/additional_charge_item_0".equals(tag)) {
            return new AdditionalChargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_charge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDITEM: {
          if ("layout/bid_item_0".equals(tag)) {
            return new BidItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BTNLEARNMORE: {
          if ("layout/btn_learn_more_0".equals(tag)) {
            return new BtnLearnMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_learn_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLISTITEM: {
          if ("layout/category_list_item_0".equals(tag)) {
            return new CategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTITEM: {
          if ("layout/checkout_item_0".equals(tag)) {
            return new CheckoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSEDAUCTIONITEM: {
          if ("layout/closed_auction_item_0".equals(tag)) {
            return new ClosedAuctionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for closed_auction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMBINEORDERITEM: {
          if ("layout/combine_order_item_0".equals(tag)) {
            return new CombineOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combine_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATETICKETDIALOG: {
          if ("layout/create_ticket_dialog_0".equals(tag)) {
            return new CreateTicketDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_ticket_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERBOTTOMSHEET: {
          if ("layout/filter_bottom_sheet_0".equals(tag)) {
            return new FilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERCHILDITEM: {
          if ("layout/filter_child_item_0".equals(tag)) {
            return new FilterChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSIZEITEM: {
          if ("layout/filter_size_item_0".equals(tag)) {
            return new FilterSizeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_size_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORDBOTTOMSHEET: {
          if ("layout/forgot_password_bottom_sheet_0".equals(tag)) {
            return new ForgotPasswordBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTUSERNAMEBOTTOMSHEET: {
          if ("layout/forgot_username_bottom_sheet_0".equals(tag)) {
            return new ForgotUsernameBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_username_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITES: {
          if ("layout/fragment_my_favorites_0".equals(tag)) {
            return new FragmentMyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDFAVORITEITEM: {
          if ("layout/grid_favorite_item_0".equals(tag)) {
            return new GridFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDPRODUCTITEM: {
          if ("layout/grid_product_item_0".equals(tag)) {
            return new GridProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDRECOMMENITEM: {
          if ("layout/grid_recommen_item_0".equals(tag)) {
            return new GridRecommenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_recommen_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYITEM: {
          if ("layout/home_category_item_0".equals(tag)) {
            return new HomeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_item is invalid. Received: " + tag);
        }
        // The three horizontal product layouts are separate resources, with constants 25 to 27 and
        // three binding classes. Their tags differ only in the digit before _0, so each case
        // matches only its own file.
        case  LAYOUT_HORIZONTALPRODUCTITEM1: {
          if ("layout/horizontal_product_item1_0".equals(tag)) {
            return new HorizontalProductItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_product_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRODUCTITEM2: {
          if ("layout/horizontal_product_item2_0".equals(tag)) {
            return new HorizontalProductItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_product_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRODUCTITEM3: {
          if ("layout/horizontal_product_item3_0".equals(tag)) {
            return new HorizontalProductItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_product_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_INNERITEMMESSAGE: {
          if ("layout/inner_item_message_0".equals(tag)) {
            return new InnerItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inner_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESPDF: {
          if ("layout/item_images_pdf_0".equals(tag)) {
            return new ItemImagesPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTAPPOINMENT: {
          if ("layout/item_select_appoinment_0".equals(tag)) {
            return new ItemSelectAppoinmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_appoinment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPIERR: {
          if ("layout/layout_api_err_0".equals(tag)) {
            return new LayoutApiErrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_api_err is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPINOTFOUNDERR: {
          if ("layout/layout_api_not_found_err_0".equals(tag)) {
            return new LayoutApiNotFoundErrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_api_not_found_err is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTENENCE: {
          if ("layout/layout_maintenence_0".equals(tag)) {
            return new LayoutMaintenenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenence is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new LayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPRODUCTITEM: {
          if ("layout/list_product_item_0".equals(tag)) {
            return new ListProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_product_item is invalid. Received: " + tag);
        }
        // This is the only case that accepts more than one tag. The folder prefix in the tag shows
        // which configuration variant was inflated, and each variant has its own binding class.
        // Each test is an exact match on a distinct string, so the order of the three tests does
        // not change the result.
        case  LAYOUT_MAINBANNERLAYOUT: {
          // Chosen when the inflated file came from the layout-sw600dp folder.
          if ("layout-sw600dp/main_banner_layout_0".equals(tag)) {
            return new MainBannerLayoutBindingSw600dpImpl(component, view);
          }
          // Chosen when the inflated file came from the default layout folder.
          if ("layout/main_banner_layout_0".equals(tag)) {
            return new MainBannerLayoutBindingImpl(component, view);
          }
          // Chosen for the layout-sw720dp folder. A tag from any other folder, such as a qualifier
          // with no branch here, falls through to the throw below.
          if ("layout-sw720dp/main_banner_layout_0".equals(tag)) {
            return new MainBannerLayoutBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEM: {
          if ("layout/order_detail_item_0".equals(tag)) {
            return new OrderDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEM: {
          if ("layout/order_item_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKUPITEM: {
          if ("layout/pickup_item_0".equals(tag)) {
            return new PickupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLOADER: {
          if ("layout/progress_loader_0".equals(tag)) {
            return new ProgressLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVESEARCHITEM: {
          if ("layout/save_search_item_0".equals(tag)) {
            return new SaveSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONBOTTOMSHEET: {
          if ("layout/selection_bottom_sheet_0".equals(tag)) {
            return new SelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICETICKETITEM: {
          if ("layout/service_ticket_item_0".equals(tag)) {
            return new ServiceTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_ticket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIPPEDORDERITEM: {
          if ("layout/shipped_order_item_0".equals(tag)) {
            return new ShippedOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shipped_order_item is invalid. Received: " + tag);
        }
        // Each of the four snackbar layouts has its own constant, from 46 to 49, and its own
        // binding class. A root from one snackbar layout cannot be bound as another, because the
        // tag check would throw.
        case  LAYOUT_SNACKBARBASIC: {
          if ("layout/snackbar_basic_0".equals(tag)) {
            return new SnackbarBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARERROR: {
          if ("layout/snackbar_error_0".equals(tag)) {
            return new SnackbarErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARSUCCESS: {
          if ("layout/snackbar_success_0".equals(tag)) {
            return new SnackbarSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_success is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARWARNING: {
          if ("layout/snackbar_warning_0".equals(tag)) {
            return new SnackbarWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORYITEM: {
          if ("layout/sub_category_item_0".equals(tag)) {
            return new SubCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTERROR: {
          if ("layout/toast_error_0".equals(tag)) {
            return new ToastErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALCATEGORYITEM: {
          if ("layout/vertical_category_item_0".equals(tag)) {
            return new VerticalCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALDIALOGITEM: {
          if ("layout/vertical_dialog_item_0".equals(tag)) {
            return new VerticalDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALPRODUCTITEM: {
          if ("layout/vertical_product_item_0".equals(tag)) {
            return new VerticalProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALSELECTIONITEM: {
          if ("layout/vertical_selection_item_0".equals(tag)) {
            return new VerticalSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_selection_item is invalid. Received: " + tag);
        }
        // Last case. A layout added to the table without a case here would fall out of the switch
        // and return null.
        case  LAYOUT_VERTICALSHOPPERITEM: {
          if ("layout/vertical_shopper_item_0".equals(tag)) {
            return new VerticalShopperItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_shopper_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every listed layout
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose content is passed as several root views. It returns null for a
   * null or empty array. Otherwise it does the same lookup and null-tag check as the single-view
   * method, using the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view overload, so the same 0 result means the
    // layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A listed layout whose first view has a tag therefore passes the
      // check and still returns null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unlisted ids and for every listed id whose first view is tagged.
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id, returning 0 for a null or unknown tag. For
   * example, "layout/main_banner_layout_0" and "layout-sw720dp/main_banner_layout_0" both give
   * R.layout.main_banner_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. The map lookup would also miss, because no entry uses a null key.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The tag map is therefore
    // built on the first call here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer to int. The null test comes first because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name; for example, 17 gives "product" and 0 gives "_all".
   * Ids outside 0 to 22 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers for the data binding library to consult along with this one. Here that
   * is a single mapper from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the one mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, and this method caches nothing between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table. As a nested static class, it is initialised on the
   * first access to sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 matches the ids 0 to 22 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all", the data binding name for the id that covers every property. The remaining
      // names are numbered from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "banner");
      sKeys.put(2, "bannerImage");
      sKeys.put(3, "bottomBanner");
      sKeys.put(4, "btnText");
      sKeys.put(5, "category");
      sKeys.put(6, "closeItemCount");
      sKeys.put(7, "imgUrl");
      sKeys.put(8, "isApiErr");
      sKeys.put(9, "isApiNotFound");
      sKeys.put(10, "isNoInternet");
      sKeys.put(11, "isShowButton");
      sKeys.put(12, "isShowLoader");
      sKeys.put(13, "isShowProceedPayment");
      sKeys.put(14, "isUnderMaintenance");
      sKeys.put(15, "mainBanner");
      sKeys.put(16, "middleBanner");
      sKeys.put(17, "product");
      sKeys.put(18, "resultCount");
      sKeys.put(19, "selectedTab");
      sKeys.put(20, "tile1Banner");
      sKeys.put(21, "tile2Banner");
      sKeys.put(22, "tile3Banner");
    }
  }

  /**
   * Holder for the tag-to-resource-id table that getLayoutId reads. Like InnerBrLookup, it is
   * built on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 58 entries: one per layout, plus two extra tags for the second and third
     * main_banner_layout variants. Unlike INTERNAL_LAYOUT_ID_LOOKUP, the keys here are tags, and
     * several keys can share one value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key is the exact tag string that getDataBinder's switch tests for, so the two must
      // change together when a layout or folder is renamed.
      sKeys.put("layout/activity_home_0", org.dalmenix.app.R.layout.activity_home);
      sKeys.put("layout/ad_banner_item_0", org.dalmenix.app.R.layout.ad_banner_item);
      sKeys.put("layout/add_personal_shopper_bottom_sheet_0", org.dalmenix.app.R.layout.add_personal_shopper_bottom_sheet);
      sKeys.put("layout/additional_charge_item_0", org.dalmenix.app.R.layout.additional_charge_item);
      sKeys.put("layout/bid_item_0", org.dalmenix.app.R.layout.bid_item);
      sKeys.put("layout/btn_learn_more_0", org.dalmenix.app.R.layout.btn_learn_more);
      sKeys.put("layout/category_list_item_0", org.dalmenix.app.R.layout.category_list_item);
      sKeys.put("layout/checkout_item_0", org.dalmenix.app.R.layout.checkout_item);
      sKeys.put("layout/closed_auction_item_0", org.dalmenix.app.R.layout.closed_auction_item);
      sKeys.put("layout/combine_order_item_0", org.dalmenix.app.R.layout.combine_order_item);
      sKeys.put("layout/create_ticket_dialog_0", org.dalmenix.app.R.layout.create_ticket_dialog);
      sKeys.put("layout/filter_bottom_sheet_0", org.dalmenix.app.R.layout.filter_bottom_sheet);
      sKeys.put("layout/filter_child_item_0", org.dalmenix.app.R.layout.filter_child_item);
      sKeys.put("layout/filter_size_item_0", org.dalmenix.app.R.layout.filter_size_item);
      sKeys.put("layout/forgot_password_bottom_sheet_0", org.dalmenix.app.R.layout.forgot_password_bottom_sheet);
      sKeys.put("layout/forgot_username_bottom_sheet_0", org.dalmenix.app.R.layout.forgot_username_bottom_sheet);
      sKeys.put("layout/fragment_chat_0", org.dalmenix.app.R.layout.fragment_chat);
      sKeys.put("layout/fragment_checkout_0", org.dalmenix.app.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_dashboard_0", org.dalmenix.app.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_my_favorites_0", org.dalmenix.app.R.layout.fragment_my_favorites);
      sKeys.put("layout/grid_favorite_item_0", org.dalmenix.app.R.layout.grid_favorite_item);
      sKeys.put("layout/grid_product_item_0", org.dalmenix.app.R.layout.grid_product_item);
      sKeys.put("layout/grid_recommen_item_0", org.dalmenix.app.R.layout.grid_recommen_item);
      sKeys.put("layout/home_category_item_0", org.dalmenix.app.R.layout.home_category_item);
      sKeys.put("layout/horizontal_product_item1_0", org.dalmenix.app.R.layout.horizontal_product_item1);
      sKeys.put("layout/horizontal_product_item2_0", org.dalmenix.app.R.layout.horizontal_product_item2);
      sKeys.put("layout/horizontal_product_item3_0", org.dalmenix.app.R.layout.horizontal_product_item3);
      sKeys.put("layout/inner_item_message_0", org.dalmenix.app.R.layout.inner_item_message);
      sKeys.put("layout/item_images_pdf_0", org.dalmenix.app.R.layout.item_images_pdf);
      sKeys.put("layout/item_message_0", org.dalmenix.app.R.layout.item_message);
      sKeys.put("layout/item_select_appoinment_0", org.dalmenix.app.R.layout.item_select_appoinment);
      sKeys.put("layout/layout_api_err_0", org.dalmenix.app.R.layout.layout_api_err);
      sKeys.put("layout/layout_api_not_found_err_0", org.dalmenix.app.R.layout.layout_api_not_found_err);
      sKeys.put("layout/layout_maintenence_0", org.dalmenix.app.R.layout.layout_maintenence);
      sKeys.put("layout/layout_no_internet_0", org.dalmenix.app.R.layout.layout_no_internet);
      sKeys.put("layout/list_product_item_0", org.dalmenix.app.R.layout.list_product_item);
      // Three tags map to one resource id. getLayoutId cannot tell these variants apart; only the
      // main_banner_layout case in getDataBinder can.
      sKeys.put("layout-sw600dp/main_banner_layout_0", org.dalmenix.app.R.layout.main_banner_layout);
      sKeys.put("layout/main_banner_layout_0", org.dalmenix.app.R.layout.main_banner_layout);
      sKeys.put("layout-sw720dp/main_banner_layout_0", org.dalmenix.app.R.layout.main_banner_layout);
      sKeys.put("layout/order_detail_item_0", org.dalmenix.app.R.layout.order_detail_item);
      sKeys.put("layout/order_item_0", org.dalmenix.app.R.layout.order_item);
      sKeys.put("layout/pickup_item_0", org.dalmenix.app.R.layout.pickup_item);
      sKeys.put("layout/progress_loader_0", org.dalmenix.app.R.layout.progress_loader);
      sKeys.put("layout/save_search_item_0", org.dalmenix.app.R.layout.save_search_item);
      sKeys.put("layout/selection_bottom_sheet_0", org.dalmenix.app.R.layout.selection_bottom_sheet);
      sKeys.put("layout/service_ticket_item_0", org.dalmenix.app.R.layout.service_ticket_item);
      sKeys.put("layout/shipped_order_item_0", org.dalmenix.app.R.layout.shipped_order_item);
      sKeys.put("layout/snackbar_basic_0", org.dalmenix.app.R.layout.snackbar_basic);
      sKeys.put("layout/snackbar_error_0", org.dalmenix.app.R.layout.snackbar_error);
      sKeys.put("layout/snackbar_success_0", org.dalmenix.app.R.layout.snackbar_success);
      sKeys.put("layout/snackbar_warning_0", org.dalmenix.app.R.layout.snackbar_warning);
      sKeys.put("layout/sub_category_item_0", org.dalmenix.app.R.layout.sub_category_item);
      sKeys.put("layout/toast_error_0", org.dalmenix.app.R.layout.toast_error);
      sKeys.put("layout/vertical_category_item_0", org.dalmenix.app.R.layout.vertical_category_item);
      sKeys.put("layout/vertical_dialog_item_0", org.dalmenix.app.R.layout.vertical_dialog_item);
      sKeys.put("layout/vertical_product_item_0", org.dalmenix.app.R.layout.vertical_product_item);
      sKeys.put("layout/vertical_selection_item_0", org.dalmenix.app.R.layout.vertical_selection_item);
      sKeys.put("layout/vertical_shopper_item_0", org.dalmenix.app.R.layout.vertical_shopper_item);
    }
  }
}

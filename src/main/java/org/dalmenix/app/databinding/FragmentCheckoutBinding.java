/*
 * Holds typed handles to the checkout layout's views and a single bindable flag,
 * isShowProceedPayment. It also offers static entry points that either inflate
 * R.layout.fragment_checkout or bind a view that is already inflated. A concrete subclass fills
 * every field once, through the protected constructor, so callers reach views without lookups. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() along, and
 * every inflate path ends in ViewDataBinding.inflateInternal. The flag is stored here, but the
 * only code shown that writes it is the subclass's implementation of the abstract setter.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPaymentMethod;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEditAddress;

  @NonNull
  public final AppCompatButton btnGetItem;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final AppCompatButton btnSaveAddress;

  @NonNull
  public final AppCompatCheckBox cbPickup;

  @NonNull
  public final AppCompatCheckBox cbRoundUp;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etShippingName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView imgCheckoutBanner;

  @NonNull
  public final ImageView imgGreenTick;

  @NonNull
  public final ImageView imgGreenTickPaypal;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final LinearLayout layoutPickup;

  @NonNull
  public final LinearLayout layoutShipDefault;

  @NonNull
  public final LinearLayout layoutShipEdit;

  @NonNull
  public final LinearLayout layoutShippingError;

  @NonNull
  public final LinearLayout llItemInfo;

  /**
   * The only nullable view field, because it wraps the binding of an included layout. The subclass
   * passes null when the inflated hierarchy has no view under that include's id, so callers must
   * null-check it.
   */
  @Nullable
  public final LayoutCostToYouBinding lytCostToYou;

  @NonNull
  public final LinearLayout lytPaymentInfo;

  @NonNull
  public final LinearLayout lytPaymentMethod;

  @NonNull
  public final LinearLayout lytPaypal;

  @NonNull
  public final NestedScrollView nsCheckout;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final RadioGroup rgShippingOption;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final RelativeLayout rlPayPalProgress;

  @NonNull
  public final RecyclerView rvCheckoutItem;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilShippingName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreetAddress;

  @NonNull
  public final TextInputLayout tilZip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckoutTitle;

  @NonNull
  public final TextView tvItemCancel;

  @NonNull
  public final TextView tvItemError;

  @NonNull
  public final TextView tvMaxAttemptsError;

  @NonNull
  public final TextView tvOrderError;

  @NonNull
  public final TextView tvPaymentError;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupHours;

  @NonNull
  public final TextView tvShipAddress;

  @NonNull
  public final TextView tvShipOptionError;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtPaymentTitleGPay;

  @Bindable
  protected Boolean mIsShowProceedPayment;

  /**
   * Each argument is stored in the same-named field. The subclass must supply views in exactly
   * this parameter order, because swapping two parameters of the same type would still compile but
   * would wire the wrong view to a field.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddPaymentMethod, AppCompatButton btnCancel,
      AppCompatButton btnEditAddress, AppCompatButton btnGetItem, AppCompatButton btnPayment,
      AppCompatButton btnSaveAddress, AppCompatCheckBox cbPickup, AppCompatCheckBox cbRoundUp,
      EditText etCity, EditText etCountry, EditText etShippingName, EditText etState,
      EditText etStreetAddress, EditText etZip, ImageView imgCheckoutBanner, ImageView imgGreenTick,
      ImageView imgGreenTickPaypal, LinearLayout layoutPaymentInfo, LinearLayout layoutPickup,
      LinearLayout layoutShipDefault, LinearLayout layoutShipEdit, LinearLayout layoutShippingError,
      LinearLayout llItemInfo, LayoutCostToYouBinding lytCostToYou, LinearLayout lytPaymentInfo,
      LinearLayout lytPaymentMethod, LinearLayout lytPaypal, NestedScrollView nsCheckout,
      ImageView paymentMethodIcon, RadioGroup rgShippingOption, RelativeLayout rlCheckout,
      RelativeLayout rlPayPalProgress, RecyclerView rvCheckoutItem, TextInputLayout tilCity,
      TextInputLayout tilCountry, TextInputLayout tilShippingName, TextInputLayout tilState,
      TextInputLayout tilStreetAddress, TextInputLayout tilZip, TextView tvCancel,
      TextView tvCheckoutTitle, TextView tvItemCancel, TextView tvItemError,
      TextView tvMaxAttemptsError, TextView tvOrderError, TextView tvPaymentError,
      TextView tvPickupAddress, TextView tvPickupHours, TextView tvShipAddress,
      TextView tvShipOptionError, TextView tvTotal, TextView txtPaymentTitle,
      TextView txtPaymentTitleGPay) {
    // _root becomes the binding's root view, and _localFieldCount sizes the library's tracking of
    // observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPaymentMethod = btnAddPaymentMethod;
    this.btnCancel = btnCancel;
    this.btnEditAddress = btnEditAddress;
    this.btnGetItem = btnGetItem;
    this.btnPayment = btnPayment;
    this.btnSaveAddress = btnSaveAddress;
    this.cbPickup = cbPickup;
    this.cbRoundUp = cbRoundUp;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etShippingName = etShippingName;
    this.etState = etState;
    this.etStreetAddress = etStreetAddress;
    this.etZip = etZip;
    this.imgCheckoutBanner = imgCheckoutBanner;
    this.imgGreenTick = imgGreenTick;
    this.imgGreenTickPaypal = imgGreenTickPaypal;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutPickup = layoutPickup;
    this.layoutShipDefault = layoutShipDefault;
    this.layoutShipEdit = layoutShipEdit;
    this.layoutShippingError = layoutShippingError;
    this.llItemInfo = llItemInfo;
    this.lytCostToYou = lytCostToYou;
    this.lytPaymentInfo = lytPaymentInfo;
    this.lytPaymentMethod = lytPaymentMethod;
    this.lytPaypal = lytPaypal;
    this.nsCheckout = nsCheckout;
    this.paymentMethodIcon = paymentMethodIcon;
    this.rgShippingOption = rgShippingOption;
    this.rlCheckout = rlCheckout;
    this.rlPayPalProgress = rlPayPalProgress;
    this.rvCheckoutItem = rvCheckoutItem;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilShippingName = tilShippingName;
    this.tilState = tilState;
    this.tilStreetAddress = tilStreetAddress;
    this.tilZip = tilZip;
    this.tvCancel = tvCancel;
    this.tvCheckoutTitle = tvCheckoutTitle;
    this.tvItemCancel = tvItemCancel;
    this.tvItemError = tvItemError;
    this.tvMaxAttemptsError = tvMaxAttemptsError;
    this.tvOrderError = tvOrderError;
    this.tvPaymentError = tvPaymentError;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupHours = tvPickupHours;
    this.tvShipAddress = tvShipAddress;
    this.tvShipOptionError = tvShipOptionError;
    this.tvTotal = tvTotal;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtPaymentTitleGPay = txtPaymentTitleGPay;
  }

  /**
   * The implementation must store the value in mIsShowProceedPayment and schedule a rebind, so the
   * views pick up the change on the next binding pass.
   */
  public abstract void setIsShowProceedPayment(@Nullable Boolean isShowProceedPayment);

  /**
   * Returns the raw stored value, which may be null. It does not apply the null-as-false reading
   * used during binding.
   */
  @Nullable
  public Boolean getIsShowProceedPayment() {
    return mIsShowProceedPayment;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout parameters,
   * and attachToRoot adds the new view to it.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, so changing the layout resource
    // only needs this line and its twin below.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_checkout, for example one passed to a
   * fragment's onViewCreated.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding
    // type.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}

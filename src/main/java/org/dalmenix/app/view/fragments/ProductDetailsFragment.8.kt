package org.dalmenix.app.view.fragments

import android.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.like.OnLikeListener
import java.text.DecimalFormat
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.shareProduct.ShareEmailRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.viewmodel.ProductViewModel

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    private var productId: Int = 0
    private lateinit var productViewModel: ProductViewModel
    lateinit var _binding: FragmentProductDetailsBinding

    // Validates the friend emails entered in the share dialog and sends the share request.
    private fun onShareEmailConfirmed(
        etFriendEmail1: EditText,
        etFriendEmail2: EditText,
        etFriendEmail3: EditText,
        view: View,
        shareEmailDialog: AlertDialog,
        dialogTriggeredViewObj : View
    ){
         val etFriendEmail1 = etFriendEmail1.text.toString()
                val etFriendEmail2 = etFriendEmail2.text.toString()
                val etFriendEmail3 = etFriendEmail3.text.toString()

                val shareEmailRequest: ShareEmailRequest?

                if (TextUtils.isEmpty(etFriendEmail1) && TextUtils.isEmpty(etFriendEmail2) && TextUtils.isEmpty(etFriendEmail3)) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail1) && !etFriendEmail1.matches(
                        Regex("^[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail2) && !etFriendEmail2.matches(
                        Regex("^[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail3) && !etFriendEmail3.matches(
                        Regex("^[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                }

                shareEmailRequest = (ShareEmailRequest(
                    productId.toString(),
                    etFriendEmail1,
                    etFriendEmail2,
                    etFriendEmail3
                ))
                shareEmailDialog.dismiss()
                productViewModel.shareProductViaEmail(shareEmailRequest)

    }

    private fun setShippingInfo(itemDetail: ProductDetail) {
        val showCalc = itemDetail.allowShippingCalculation
        if (showCalc && itemDetail.shippingPrice == 0.0) {
            _binding.iDetailExp.iChildShip.layoutShipCalc.visibility = View.VISIBLE
        }

        if (!itemDetail.isStock) {
            _binding.iDetailExp.iChildShip.layoutQty.visibility = View.GONE
        }

        if (GoodWillCache.isUserLoggedIn() && !itemDetail.buyerShippingAddresses.isNullOrEmpty()) {
            _binding.iDetailExp.iChildShip.layoutUserAddress.visibility = View.VISIBLE
            itemDetail.buyerShippingAddresses?.let { addresses ->
                if (addresses.isNotEmpty()) {
                    setShipAddress(addresses[0])
                }
            }
        }
        if (itemDetail.allowShippingCalculation) {
            _binding.iDetailExp.iChildShip.tvShipWeight.text =
                DecimalFormat("0.##").format(itemDetail.weight) + " lbs."
            _binding.iDetailExp.iChildShip.tvHandlingPrice.text = AppUtils.formatItemPriceToUSPriceFormat(itemDetail.handlingPrice)
            if (itemDetail.shippingPrice > 0.0) {
                _binding.iDetailExp.iChildShip.tvShippingPrice.text = AppUtils.formatItemPriceToUSPriceFormat(itemDetail.shippingPrice)
                _binding.iDetailExp.iChildShip.layoutShippingPrice.visibility = View.VISIBLE
            } else {
                _binding.iDetailExp.iChildShip.layoutShippingPrice.visibility = View.GONE
            }
        } else {
            _binding.iDetailExp.iChildShip.layoutShipWeight.visibility = View.GONE
            _binding.iDetailExp.iChildShip.layoutHandlingPrice.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation && itemDetail.sellerShipperName.isNotEmpty()) {
            _binding.iDetailExp.iChildShip.tvShipperName.text =
                "This item ships via " + itemDetail.sellerShipperName
        } else {
            _binding.iDetailExp.iChildShip.lytShipName.visibility = View.GONE
            _binding.iDetailExp.iChildShip.tvShipperName.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation && itemDetail.insurance) {
            _binding.iDetailExp.iChildShip.tvInsurance.visibility = View.VISIBLE
        }
        if (itemDetail.noCombineShipping || itemDetail.weight >= 20) {
            _binding.iDetailExp.iChildShip.tvNoCombine.visibility = View.VISIBLE
            if (itemDetail.noCombineShipping) {
                _binding.iDetailExp.iChildShip.tvNoCombine.text =
                    getString(R.string.str_cannot_combine)
            } else if (itemDetail.weight >= 20) {
                _binding.iDetailExp.iChildShip.tvNoCombine.text =
                    getString(R.string.str_overweight_shipment)
            }
        } else {
            _binding.iDetailExp.iChildShip.tvNoCombine.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation) {
            if (itemDetail.displayWeight != 0.0 && itemDetail.weight != itemDetail.displayWeight) {
                _binding.iDetailExp.iChildShip.tvActualWeight.text =
                    DecimalFormat("0.##").format(itemDetail.displayWeight) + " lbs."
                _binding.iDetailExp.iChildShip.layoutActWeight.visibility = View.VISIBLE
            }
        }
        if (itemDetail.pickupOnly) {
            _binding.iDetailExp.iChildShip.layoutNotPickup.visibility = View.GONE
            _binding.iDetailExp.iChildShip.layoutPickup.visibility = View.VISIBLE
            _binding.iDetailExp.iChildShip.layoutPickupWhenShip.visibility = View.GONE
            _binding.iDetailExp.iChildShip.llShipNPickup.visibility = View.GONE
        } else {
            if (itemDetail.sellerShipperName.isNotEmpty()) {
                if (itemDetail.sellerAllowPickup == true) {
                    _binding.iDetailExp.iChildShip.layoutPickupWhenShip.visibility = View.VISIBLE
                    _binding.iDetailExp.iChildShip.layoutPickup.visibility = View.GONE
                }
                if (itemDetail.shippingPolicy != null && !itemDetail.shippingPolicy.equals(
                        "null",
                        true
                    )
                ) {
                    _binding.iDetailExp.iChildShip.llShipNPickup.visibility = View.VISIBLE
                    _binding.iDetailExp.iChildShip.tvShipNPickup.text =
                        AppUtils.toHTML(itemDetail.shippingPolicy ?: "")
                }
            }
        }
        if (itemDetail.noInternationalShippingMessage.isNotEmpty()) {
            _binding.iDetailExp.iChildShip.tvIntShipMessage.text =
                itemDetail.noInternationalShippingMessage
        } else {
            _binding.iDetailExp.iChildShip.tvIntShipMessage.visibility = View.GONE
        }
        _binding.iDetailExp.iChildShip.tvWhen.text = itemDetail.pickupHours
        _binding.iDetailExp.iChildShip.tvWhenPickupWithShip.text = itemDetail.pickupHours
        _binding.iDetailExp.iChildShip.tvAddress.text =
            itemDetail.pickupStreet + ", " + itemDetail.pickupCity + ", " + itemDetail.pickupState + " " + itemDetail.pickupZip
        _binding.iDetailExp.iChildShip.tvAddressWhenPickupWithShip.text =
            itemDetail.pickupStreet + ", " + itemDetail.pickupCity + ", " + itemDetail.pickupState + " " + itemDetail.pickupZip

        itemDetail.pickupPolicy?.let {
            _binding.iDetailExp.iChildShip.tvPickupInfo.text =
                AppUtils.toHTML(it)
            _binding.iDetailExp.iChildShip.tvPickupInfoWhenPickupWithShip.text =
                AppUtils.toHTML(it)

        }
        _binding.iDetailExp.iChildShip.etShipZip.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                _binding.iDetailExp.iChildShip.tilShipZip.error =
                    if (text?.isEmpty() == true) getString(R.string.error_zip) else null
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

}

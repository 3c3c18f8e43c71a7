package org.dalmenix.app.view.fragments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.like.OnLikeListener
import org.apmem.tools.layouts.FlowLayout
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.enum_.CheckoutCountryEnum
import org.dalmenix.app.enum_.ShipCountryEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.view.HomeActivity

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {
    lateinit var _binding: FragmentProductDetailsBinding

    private var productId = 0
    private var productDetail: ProductDetail? = null
    private var qtySelected = 1
    private var selectedCountry = "US"
    private var maxQuantity = 0
    private var qtyShipSelected = 1
    private var selectedAddress = 0
    
    override fun onBuyNowError(error: String) {
        _binding.tvBuyError.visibility = View.VISIBLE
        _binding.tvBuyError.text = AppUtils.toHTML(error)
        if (error.contains("<a href", true) && error.contains("My dalmenix area", true)) {
            val before = error.substring(0, error.indexOf("<a href"))
            val middle = error.substring(error.lowercase().indexOf("My dalmenix area".lowercase()), error.indexOf("</a>"))
            val after = error.substring(error.indexOf("</a>") + 4, error.length)
            val combined = before + middle + after
            val stringHTML = AppUtils.toHTML(combined)
            val builder = SpannableString(stringHTML)
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Navigate to open orders
                    goToOpenOrders()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }
            val from = stringHTML.toString().lowercase().indexOf("My dalmenix area".lowercase())
            val to = stringHTML.toString().lowercase().lastIndexOf("My dalmenix area".lowercase())
            builder.setSpan(clickableSpan1, from, to + "My dalmenix area".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            _binding.tvBuyError.setHighlightColor(Color.TRANSPARENT)
            _binding.tvBuyError.movementMethod = LinkMovementMethod.getInstance()
            _binding.tvBuyError.text = builder
        }
    }

    private fun showQtyDialog() {
        val dialogItems = ArrayList<DialogItem>()
        for (i in 1..maxQuantity) {
            if (i == qtySelected) {
                dialogItems.add(DialogItem(i.toString(), i, true))
            } else {
                dialogItems.add(DialogItem(i.toString(), i, false))
            }
        }
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_qty) { i ->
            qtySelected = i
            _binding.etQty.setText(i.toString())
            _binding.etQty.contentDescription = i.toString() + getString(R.string._qty)
        }
    }

    private fun showShipQtyDialog() {
        val dialogItems = ArrayList<DialogItem>()
        if (maxQuantity > 0) {
            for (i in 1..maxQuantity) {
                if (i == qtyShipSelected) {
                    dialogItems.add(DialogItem(i.toString(), i, true))
                } else {
                    dialogItems.add(DialogItem(i.toString(), i, false))
                }
            }
        } else {
            dialogItems.add(DialogItem(1.toString(), 1, true))
        }
        CustomAlerts.showSingleChoiceDialog(requireContext(), dialogItems, R.string.select_qty) { i ->
            qtyShipSelected = i
            _binding.iDetailExp.iChildShip.etQty.setText(i.toString())
            _binding.iDetailExp.iChildShip.etQty.contentDescription = i.toString() + getString(R.string._qty)
        }
    }

    private fun showCountryDialog(shipping: Int) {
        val dialogItems = ArrayList<DialogItem>()
        if (shipping == 2) {
            for (countryCode in CheckoutCountryEnum.values()) {
                if (countryCode.code == selectedCountry)
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            true
                        )
                    )
                else
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            false
                        )
                    )
            }
        } else {
            for (countryCode in ShipCountryEnum.values()) {
                if (countryCode.code == selectedCountry)
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            true
                        )
                    )
                else
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            false
                        )
                    )
            }
        }
        if (dialogItems.size > 1) dialogItems.sortWith(ProductDetailsFragmentShowCountryDialogInlinedSortByClosure<DialogItem>())
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_country) { i ->
            if (shipping == 2) {
                val c = CheckoutCountryEnum.valueOf(i)
                selectedCountry = c.code
                _binding.iDetailExp.iChildShip.etShipCountry.setText(c.text)
            } else {
                val c = ShipCountryEnum.valueOf(i)
                selectedCountry = c?.code ?: ""
                _binding.iDetailExp.iChildShip.etShipCountry.setText(c?.text)
            }
            if (selectedCountry == ShipCountryEnum.USA.code)
                _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.GONE
            else
                _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.VISIBLE
        }
    }

    private fun showAddressDialog() {
        val dialogItems = ArrayList<DialogItem>()
        productDetail?.buyerShippingAddresses?.let { states ->
            for ((i, item) in states.withIndex()) {
                val title = item.address?.trim().toString() + ", " + item.state?.trim().toString() + ", " + item.zip.trim().toString() + ", " + item.country.trim().toString()
                if (i == selectedAddress) dialogItems.add(DialogItem(title, i, true))
                else dialogItems.add(DialogItem(title, i, false))
            }
        }
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_address_) { i ->
            productDetail?.buyerShippingAddresses?.get(i)?.let {
                selectedAddress = i
                setShipAddress(it)

            }
        }
    }

    private fun setShipAddress(item: Address) {
        val address = item.address?.trim().toString() + ", " + item.state?.trim().toString() + ", " + item.zip.trim().toString() + ", " + item.country.trim().toString()
        _binding.iDetailExp.iChildShip.etShipAddresses.setText(address.trim())

        item.countryCode?.let { selectedCountry = it }
        _binding.iDetailExp.iChildShip.etShipCountry.setText(item.country.trim().toString())
        if (selectedCountry == ShipCountryEnum.USA.code)
            _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.GONE
        else
            _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.VISIBLE
        _binding.iDetailExp.iChildShip.etShipState.setText(item.state?.trim())
        _binding.iDetailExp.iChildShip.etShipZip.setText(item.zip.trim().toString())
        _binding.iDetailExp.iChildShip.etShipZip.setSelection(item.zip.trim().toString().length)
    }

    private fun addCrumbs(crumb: BreadCrumb) {
        val crumbTV = TextView(context)
        val layout = FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.h24).toInt())
        layout.setMargins(resources.getDimension(R.dimen.rad4).toInt(), 0, resources.getDimension(R.dimen.rad4).toInt(), 0)
        layout.gravity = Gravity.CENTER
        val crumbText = " / " + crumb.name
        val builder = SpannableString(crumbText)
        val clickableSpan1: ClickableSpan = ProductDetailsFragmentAddCrumbsClickableSpanClosure(crumb, this)
        builder.setSpan(clickableSpan1, 0, crumbText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        crumbTV.textSize = resources.getDimension(R.dimen.t4)
        crumbTV.contentDescription = "$crumbText Button".replace("/", "").trim()
        crumbTV.setHighlightColor(Color.TRANSPARENT)
        crumbTV.movementMethod = LinkMovementMethod.getInstance()
        crumbTV.setText(builder, TextView.BufferType.SPANNABLE)
        crumbTV.gravity = Gravity.CENTER
        crumbTV.layoutParams = layout
        _binding.flCrumbs.addView(crumbTV)
    }

    override fun onDetach() {
        super.onDetach()
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.fragments?.let {
            if (it.size > 0 && it[it.size - 1] is ProductListFragment) {
                val listFragment = it[it.size - 1] as ProductListFragment
                listFragment.likeUnlikeItem(productId)
                listFragment.getProducts()
            } else {
                (activity as HomeActivity?)?.getDashboardData(false)
            }
        }
    }

    private fun goToOpenOrders() {
        val activity = (activity as HomeActivity)
        activity.replaceFragment(OpenOrdersFragment::class.java, null, false)
    }
}

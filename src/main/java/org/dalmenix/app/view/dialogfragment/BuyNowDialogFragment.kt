/*
 * Shows a confirmation dialog for buying one product at its buy-now price and carries the purchase
 * through OrderViewModel. newInstance packs the product, origin flag and starting quantity into
 * arguments, onCreate reads them back and dismisses if the product is missing, and onViewCreated
 * then skips setup. Pressing buy sends a Bid through buyNow, and the buyNowResponse observer
 * either opens combine-shipment, requests orderPay, or routes the error to product details or the
 * host callback. orderPayResponse then opens checkout with the returned key, and every navigation
 * or loader call casts the activity to HomeActivity, so another host would throw.
 */
package org.dalmenix.app.view.dialogfragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.BuyNowDialogBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.fragments.CheckoutFragment
import org.dalmenix.app.view.fragments.CombineShipmentFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.viewmodel.OrderViewModel
import kotlin.math.abs

class BuyNowDialogFragment : DialogFragment() {
    
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var _binding: BuyNowDialogBinding
    private lateinit var orderViewModel: OrderViewModel
    /**
     * Stays null when arguments are absent or not deserializable; every method that needs it
     * checks it first.
     */
    private var detail: ProductDetail? = null
    /**
     * Set only when the host context implements BuyNowActions and cleared in onDetach, so a null
     * value just drops error reports.
     */
    private var callback: BuyNowActions? = null
    /**
     * Chooses how a failed buy-now is reported: a callback to the host if true, navigation to
     * product details if false.
     */
    private var fromDetail = false
    /**
     * Starting quantity passed in; getInt yields 0 when the key is absent.
     */
    private var selectedQuantity = 1
    /**
     * Quantity actually sent in the Bid and in orderPay; stays 1 for non-stock items and changes
     * only through setupUI or the picker.
     */
    private var qtySelected = 1
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BuyNowActions) {
            callback = context
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        arguments?.let { bundle ->
            bundle.classLoader = ProductDetail::class.java.classLoader
            // API 33 and up use the typed getter; older versions cast with as?, so a wrong type
            // yields null instead of throwing.
            detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARG_DETAIL, ProductDetail::class.java)
            } else {
                bundle.getSerializable(ARG_DETAIL) as? ProductDetail
            }
            if (detail == null) {
                dismissAllowingStateLoss()
                return
            }
            fromDetail = bundle.getBoolean(ARG_FROM_DETAIL)
            selectedQuantity = bundle.getInt(ARG_SELECTED_QTY)
        } ?: dismissAllowingStateLoss()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BuyNowDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return _binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is still created after the dismissal in onCreate, so this guard avoids touching
        // missing product data.
        if (detail == null) {
            return
        }
        
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back and outside taps do nothing; only the do-not-buy button or a server response closes
        // the dialog.
        isCancelable = false
        
        // Scoped to this fragment, so its LiveData ends when the dialog is dismissed.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        
        setupUI()
        setupObservers()
    }
    
    override fun onDetach() {
        super.onDetach()
        callback = null
    }
    
    private fun setupUI() {
        detail?.let { product ->
            _binding.tvItem.text = "${product.itemId} - ${product.title}"
            if (product.pickupOnly) {
                _binding.tvBuyTerms1.visibility = View.VISIBLE
                _binding.tvBuyTerms1.text = getString(R.string.auction_with_by_now_term, product.pickupCity, product.pickupState)
            } else {
                _binding.tvBuyTerms1.visibility = View.GONE
            }
            
            var price = AppUtils.formatItemPriceToUSPriceFormat(product.buyNowPrice)
            val finalPrice = AppUtils.formatItemPriceToUSPriceFormat(product.discountedBuyNowPrice)
            
            // With a discount the text shows the discounted price followed by the struck-through
            // original, rendered as HTML at the setText below.
            if (product.discount != 0.0) {
                price = "$finalPrice  <s>$price</s>"
                
            }
            
            // Mutates the shared product object; startingPrice then equals the current price, e.g.
            // current 20 and increment 5 give minimumBid 25 and startingPrice 20.
            product.minimumBid = product.currentPrice + product.bidIncrement
            
            val startingPrice = abs(product.minimumBid - product.bidIncrement)
            
            _binding.tvPrice.setText(AppUtils.toHTML(price))
            
            // A stock item with zero units left keeps the button disabled and dimmed.
            if (product.isStock && product.quantity == 0) {
                _binding.btnBuyNow.isEnabled = false
                _binding.btnBuyNow.alpha = 0.5f
            } else {
                _binding.btnBuyNow.isEnabled = true
                _binding.btnBuyNow.alpha = 1f
            }
            
            _binding.btnBuyNow.setOnClickListener {
                // A logged-out user is sent to LoginActivity while the dialog stays open.
                if (GoodWillCache.isUserLoggedIn) {
                    // The Bid carries the undiscounted buyNowPrice, and a missing device token is
                    // sent as an empty string.
                    val now = Bid(
                        itemId = product.itemId,
                        quantity = qtySelected,
                        currentPrice = product.buyNowPrice,
                        mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                        mobAppPlatform = AppUtils.getOSInfo(),
                        mobAppVersion = AppUtils.getAppVersion()
                    )
                    orderViewModel.buyNow(now)
                } else {
                    (activity as HomeActivity).startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            
            _binding.btnDoNotBuy.setOnClickListener { dismiss() }
            
            // Quantity
            if (product.isStock) {
                qtySelected = selectedQuantity
                // With no units left the field is blank and taps do not open the picker.
                _binding.actQty.setText(if (product.quantity <= 0) "" else qtySelected.toString())
                _binding.actQty.setOnClickListener {
                    if (product.quantity > 0) {
                        showQtyDialog()
                    }
                }
            } else {
                _binding.layoutQty.visibility = View.GONE
            }
            
            // Whenever isQuickBid is false the pure buy-now texts replace the defaults; return@let
            // only leaves the setup block.
            if (product.isStock && !isQuickBid(product, startingPrice)) {
                managePureBuyNowInfo(true)
                return@let
            } else if (!isQuickBid(product, startingPrice)) {
                managePureBuyNowInfo(true)
                return@let
            }
        }
    }
    
    /**
     * Hides the buy terms and confirm-buy text, shows the checkout confirmation and sets the
     * failure-terms text.
     */
    private fun managePureBuyNowInfo(isPureBuyNow: Boolean) {
            _binding.tvBuyTerms.visibility = View.GONE
        _binding.tvConfrimCheckout.visibility = View.VISIBLE
        _binding.tvConfirmBuy.visibility = View.GONE
        _binding.tvBuyFailTerms.text = getString(R.string.purebuynow_info_dialog)
    }
    
    private fun isQuickBid(product: ProductDetail, startingPrice: Double): Boolean {
        // True only for non-stock items, e.g. startingPrice 20 and buyNowPrice 50 give true, while
        // buyNowPrice 20 or any stock item gives false.
        return (startingPrice > 0 && product.buyNowPrice >= 0 && !product.isStock && startingPrice != product.buyNowPrice)
    }
    
    private fun setupObservers() {
        orderViewModel.buyNowResponse.observe(viewLifecycleOwner) { it ->
            
            detail?.let { product ->
                if (it.isValidBuyNowRequest!! && it.isBidResult!!) {
                    _binding.layoutBuyNowDialog.visibility = View.GONE
                    // A non-stock item the server marks combinable goes to combine-shipment
                    // instead of creating an order.
                    if (!product.isStock && it.isCombinable == true) {
                        dismiss()
                        goToCombineItems(it.sellerId, it.itemId)
                        return@observe
                    }
                    // Creates the order for the same quantity; itemId must be present or this
                    // throws.
                    orderViewModel.orderPay(it.itemId!!, qtySelected)
                } else {
                    // When not opened from product details, the user is taken there with the
                    // error; otherwise only a non-null error reaches the callback.
                    if (!fromDetail) {
                        dismiss()
                        goToProductDetails(it.buyNowError)
                    } else {
                        dismiss()
                        if (it.buyNowError != null) {
                            callback?.onBuyNowError(it.buyNowError ?: "")
                        }
                    }
                }
            }
        }
        
        orderViewModel.showLoader.observe(viewLifecycleOwner) { show ->
            if (show) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        orderViewModel.orderPayResponse.observe(viewLifecycleOwner) {
            // Dismisses first, then on success converts primaryKey, e.g. 123.0 becomes order id
            // 123; any non-Double key throws ClassCastException.
            dismiss()
            if (it.status) {
                goToCheckout((it.primaryKey as Double).toInt())
            } else {
                it.message?.let { message ->
                    AppUtils.toast(message)
                }
            }
        }
    }
    
    /**
     * Clears any saved back stack stored under the checkout fragment's class name before opening
     * checkout without adding to the back stack.
     */
    private fun goToCheckout(primaryKey: Int) {
        val bundle = Bundle()
        bundle.putInt("ORDER_ID", primaryKey)
        (activity as HomeActivity).supportFragmentManager.clearBackStack(CheckoutFragment::class.java.name)
        (activity as HomeActivity).replaceFragment(CheckoutFragment::class.java, bundle, false)
    }
    
    private fun goToProductDetails(buyNowError: String?) {
        if (detail == null) {
            return
        }
        
        val bundle = Bundle()
        // The non-null assertion relies on the check just above.
        bundle.putInt("PRODUCT_ID", detail!!.itemId)
        buyNowError?.let { bundle.putString("BUY_NOW_ERROR", it) }
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }
    
    private fun goToCombineItems(sellerId: Int?, itemId: Int?) {
        // Either id may be null; both are passed to combine-shipment inside a serializable BuyNow.
        val now = BuyNow(sellerId = sellerId, itemId = itemId)
        val bundle = Bundle()
        bundle.putSerializable("BUY_NOW", now)
        (activity as HomeActivity).replaceFragment(CombineShipmentFragment::class.java, bundle, false)
    }
    
    private fun showQtyDialog() {
        if (detail == null) {
            return
        }
        val list = ArrayList<DialogItem>()
        // The picker offers 1 up to the smaller of stock and per-order limit, e.g. quantity 8 and
        // maxQuantity 5 give 1 to 5; a limit below 1 gives an empty list.
        val max = if (detail!!.quantity < detail!!.maxQuantity) detail!!.quantity else detail!!.maxQuantity
        for (i in 1..max) {
            // The current quantity is preselected so reopening the picker shows the last choice.
            if (i == qtySelected) {
                list.add(DialogItem("$i", i, true))
            } else {
                list.add(DialogItem("$i", i, false))
            }
        }
        CustomAlerts.showSingleChoiceDialog(requireActivity(), list, R.string.select_qty) { selected ->
            qtySelected = selected as Int
            _binding.actQty.setText("$qtySelected")
        }
    }
    
    companion object {
        const val TAG = "BuyNowDialogFragment"
        
        private const val ARG_DETAIL = "ARG_DETAIL"
        private const val ARG_FROM_DETAIL = "ARG_FROM_DETAIL"
        private const val ARG_SELECTED_QTY = "ARG_SELECTED_QTY"
        
        /**
         * Storing values in arguments rather than fields lets them survive fragment recreation and
         * be reread in onCreate.
         */
        fun newInstance(
            detail: ProductDetail, fromDetail: Boolean, selectedQuantity: Int
        ): BuyNowDialogFragment {
            val fragment = BuyNowDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_DETAIL, detail)
            args.putBoolean(ARG_FROM_DETAIL, fromDetail)
            args.putInt(ARG_SELECTED_QTY, selectedQuantity)
            fragment.arguments = args
            return fragment
        }
    }
    
}

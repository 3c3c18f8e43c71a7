/*
 * Checks out one order, whose id arrives in the "ORDER_ID" argument (from Buy Now, Open orders and
 * Combine shipment). It loads the order through CheckoutViewModel.checkout and shows its lines,
 * shipping address or pickup place, shipping options, round-up donation and the cost to the buyer.
 * Each change (quantity, address, shipping option, donation) is sent to the server and the order is
 * loaded again. Paying first checks the quantities, then fetches the Braintree token and sends the
 * payment; only a payment the server accepts is confirmed, and the order details then open with the
 * thank-you. A refused payment stays on this screen with the server's message.
 */
package org.dalmenix.app.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.adapter.AdditionalChargesAdapter
import org.dalmenix.app.adapter.CheckoutItemAdapter
import org.dalmenix.app.databinding.FragmentCheckoutBinding
import org.dalmenix.app.enum_.PaymentTypeEnum
import org.dalmenix.app.model.order.AdditionalChargesData
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.Donation
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.order.OrderAddress
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.order.OrderLineItem
import org.dalmenix.app.model.order.Shipping
import org.dalmenix.app.model.payment.Payment
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CheckoutViewModel

/**
 * Holds the last loaded checkout and order so the address editor and the shipping buttons can read
 * them. Every server reply comes back as a view-model LiveData value handled in setupObservers,
 * and most successful updates end in loadCheckout, which redraws the whole screen.
 */
class CheckoutFragment : Fragment() {
    /**
     * Set in onCreateView; every handler and observer reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var _binding: FragmentCheckoutBinding
    private lateinit var checkoutViewModel: CheckoutViewModel
    /**
     * Kept even when the response has no order. The address editor falls back to its shipTo
     * fields.
     */
    private var checkoutInfo: CheckoutResponse? = null
    /**
     * Set by setOrder from either a full checkout or a partial line refresh. Its shipping fields
     * take precedence over shipTo when the editor opens.
     */
    private var order: Order? = null
    /**
     * Stays 0 when the argument is missing. Every request and both navigation bundles carry this
     * value.
     */
    private var orderId: Int = 0
    /**
     * Sent as the payment's processor. It is forced back to CREDIT_CARD when a response turns
     * PayPal off.
     */
    private var paymentType = PaymentTypeEnum.CREDIT_CARD
    /**
     * Only the Pay button sets this. The pay-chain observers ignore values while it is false, so a
     * value redelivered to a new observer or a quantity check made elsewhere cannot start a
     * payment. It is cleared at every failure and at confirmation.
     */
    private var isPayCall = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so it outlives the view; the observers below
        // are tied to viewLifecycleOwner instead.
        checkoutViewModel = ViewModelProvider(this)[CheckoutViewModel::class.java]
        orderId = arguments?.getInt(ORDER_ID) ?: 0
        setupUI()
        setupObservers()
        // Layout managers and listeners are in place, and the observers registered, before the
        // first request goes out.
        loadCheckout()
    }

    private fun loadCheckout() {
        // Without a network nothing is requested, and the screen keeps whatever it showed before.
        if (AppUtils.isNetworkAvailable()) {
            checkoutViewModel.checkout(orderId)
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlCheckout, false)
        }
    }

    private fun setupUI() {
        _binding.tvCheckoutTitle.text = "Checkout: Order #$orderId"
        _binding.rvCheckoutItem.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The binding types lytCostToYou as nullable; the !! here and in setOrder requires the
        // inflated layout to contain it.
        _binding.lytCostToYou!!.rcvAdditionalCharges.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding.layoutShipEdit.visibility = View.GONE
        // Nothing in this fragment shows btnGetItem again.
        _binding.btnGetItem.visibility = View.GONE

        // Fills the editor from the loaded order, falling back field by field to
        // checkoutInfo.shipTo only where the order's field is null (an empty string is kept). For
        // example, if order.shippingCity is null and shipTo.city is set, the city box gets
        // shipTo.city.
        _binding.btnEditAddress.setOnClickListener {
            val shipTo = checkoutInfo?.shipTo
            _binding.etShippingName.setText(order?.shippingName ?: shipTo?.name)
            _binding.etStreetAddress.setText(order?.shippingAddress ?: shipTo?.street)
            _binding.etCity.setText(order?.shippingCity ?: shipTo?.city)
            _binding.etState.setText(order?.shippingState ?: shipTo?.state)
            _binding.etZip.setText(order?.shippingZip ?: shipTo?.zip)
            _binding.etCountry.setText(order?.shippingCountry ?: shipTo?.country)
            _binding.layoutShipDefault.visibility = View.GONE
            _binding.layoutShipEdit.visibility = View.VISIBLE
        }

        // Only swaps the layouts back. Typed text stays in the fields until the next Edit
        // overwrites it.
        _binding.btnCancel.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())
            _binding.layoutShipEdit.visibility = View.GONE
            _binding.layoutShipDefault.visibility = View.VISIBLE
        }

        // Sends only when all six fields are non-blank, with trimmed values. The editor stays open
        // until addressUpdateResponse reports success.
        _binding.btnSaveAddress.setOnClickListener {
            if (isAddressValid()) {
                AppUtils.hideKeyboard(requireActivity())
                checkoutViewModel.updateOrderAddress(
                    OrderAddress(
                        orderId = orderId,
                        shipToCity = _binding.etCity.text.toString().trim(),
                        shipToCountry = _binding.etCountry.text.toString().trim(),
                        shipToState = _binding.etState.text.toString().trim(),
                        shipToStreet = _binding.etStreetAddress.text.toString().trim(),
                        shipToZip = _binding.etZip.text.toString().trim(),
                        shippingName = _binding.etShippingName.text.toString().trim()
                    )
                )
            }
        }

        // A click listener rather than a checked-change listener, so setOrder setting isChecked
        // does not send another donation update.
        _binding.cbRoundUp.setOnClickListener {
            checkoutViewModel.updateDonation(
                Donation(orderId = orderId, roundUp = _binding.cbRoundUp.isChecked), true
            )
        }

        _binding.rgShippingOption.setOnCheckedChangeListener { group, checkedId ->
            val button = group.findViewById<RadioButton>(checkedId)
            // Programmatic check() calls in setShippingOptions leave the button unpressed and are
            // ignored, so only a user's touch sends an update. A null button covers ids with no
            // view.
            if (button == null || !button.isPressed) return@setOnCheckedChangeListener
            // The tag holds the Shipping option attached in setShippingOptions.
            val shipping = button.tag as Shipping
            checkoutViewModel.updateOrderShipping(
                Order(
                    orderId = orderId,
                    shippingMethod = shipping.shippingMethod.toString(),
                    shippingPrice = shipping.shippingRate,
                    shipper = shipping.shipper
                )
            )
        }

        _binding.lytPaymentMethod.setOnClickListener { selectPaymentType(PaymentTypeEnum.CREDIT_CARD) }
        _binding.lytPaypal.setOnClickListener { selectPaymentType(PaymentTypeEnum.PAYPAL) }
        // The choice stays local until payment; this call draws the tick for the default type.
        selectPaymentType(paymentType)

        // The old payment error is cleared, and isPayCall is set before the first request of the
        // chain so that its observers act.
        _binding.btnPayment.setOnClickListener {
            _binding.tvPaymentError.visibility = View.GONE
            if (AppUtils.isNetworkAvailable()) {
                isPayCall = true
                checkoutViewModel.logCheckout(
                    OrderItem(orderId = orderId, eventType = Constants.REVIEW_ORDER_CLICKED)
                )
                checkoutViewModel.checkQuantity(orderId)
            } else {
                CustomSnackBar.showNoInternetSnackBar(_binding.rlCheckout, false)
            }
        }

        // One listener serves both cancel views. deleteOrder runs only after the user confirms the
        // alert.
        val onCancelOrder = View.OnClickListener {
            CustomAlerts.showCustomAlert(
                requireActivity(),
                getString(R.string.delete_open_order),
                getString(R.string.delete_open_order_conf)
            ) { checkoutViewModel.deleteOrder(orderId) }
        }
        _binding.tvCancel.setOnClickListener(onCancelOrder)
        _binding.tvItemCancel.setOnClickListener(onCancelOrder)
    }

    private fun setupObservers() {
        checkoutViewModel.showLoader.observe(viewLifecycleOwner) {
            // The host activity must be a HomeActivity for these casts.
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        checkoutViewModel.checkoutResponse.observe(viewLifecycleOwner) {
            setCheckoutDetails(it)
        }

        // A partial refresh redraws only the lines and costs through setOrder, leaving the pickup,
        // shipping and payment sections as they are.
        checkoutViewModel.updateOrderLinePartial.observe(viewLifecycleOwner) {
            setOrder(it)
        }

        checkoutViewModel.qtyUpdateResponse.observe(viewLifecycleOwner) {
            // After a quantity change succeeds, only the order part is fetched again, not the
            // whole checkout.
            if (it.status) checkoutViewModel.updateOrderLinesPartial(orderId)
            else showOrderError(it.message)
        }

        // On success the editor closes, and a full reload shows the new address and any shipping
        // options that depend on it.
        checkoutViewModel.addressUpdateResponse.observe(viewLifecycleOwner) {
            if (it.status) {
                _binding.layoutShipEdit.visibility = View.GONE
                _binding.layoutShipDefault.visibility = View.VISIBLE
                loadCheckout()
            } else {
                showOrderError(it.message)
            }
        }

        checkoutViewModel.shippingUpdateResponse.observe(viewLifecycleOwner) {
            if (it.status) loadCheckout() else showOrderError(it.message)
        }

        checkoutViewModel.donationUpdateResponse.observe(viewLifecycleOwner) {
            if (it.status) loadCheckout() else showOrderError(it.message)
        }

        // Success leaves checkout for the home screen.
        checkoutViewModel.deleteOrderResponse.observe(viewLifecycleOwner) {
            if (it.status) {
                (activity as HomeActivity).goToHome()
            } else {
                showOrderError(it.message)
            }
        }

        // Paying runs as a chain: quantity check, Braintree token, payment, confirmation.
        checkoutViewModel.qtyCheckResponse.observe(viewLifecycleOwner) {
            // A failed check shows its message under the items and ends the chain.
            if (!isPayCall) return@observe
            if (it.status) {
                checkoutViewModel.getBrainTreeToken(orderId)
            } else {
                isPayCall = false
                _binding.tvItemError.visibility = View.VISIBLE
                _binding.tvItemError.text = it.message
            }
        }

        // No Braintree payment-sheet module is in the build, so the client token itself goes out as
        // the payment token; the server alone decides whether the order is paid.
        checkoutViewModel.brainTreeToken.observe(viewLifecycleOwner) { token ->
            if (!isPayCall) return@observe
            // The device token falls back to an empty string when none is cached.
            checkoutViewModel.processPayment(
                Payment(
                    orderId = orderId,
                    paymentProcessor = paymentType.paymentType,
                    paymentToken = token,
                    mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                    mobAppPlatform = "Android",
                    mobAppVersion = AppUtils.getAppVersion()
                )
            )
        }

        // Success moves on to confirmOrder; a refusal ends the chain and keeps the user here.
        checkoutViewModel.paymentResponse.observe(viewLifecycleOwner) {
            if (!isPayCall) return@observe
            if (it.status) {
                checkoutViewModel.confirmOrder(orderId)
            } else {
                isPayCall = false
                showPaymentError(it.message)
            }
        }

        // There is no isPayCall guard here, so any value is shown and ends a running chain.
        checkoutViewModel.paymentError.observe(viewLifecycleOwner) {
            isPayCall = false
            showPaymentError(it)
        }

        // The flag is cleared before branching, so the chain ends either way; only a confirmed
        // order navigates.
        checkoutViewModel.confirmOrderResponse.observe(viewLifecycleOwner) {
            if (!isPayCall) return@observe
            isPayCall = false
            if (it.status) {
                goToOrderDetails()
            } else {
                showPaymentError(it.message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCheckoutDetails(info: CheckoutResponse) {
        // A response arriving before the view reaches STARTED is dropped entirely, without even
        // being stored in checkoutInfo.
        if (viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.STARTED) return
        checkoutInfo = info
        // With no order, only the message stays visible and the scrolling content is hidden.
        if (info.order == null) {
            showOrderError(info.message)
            _binding.nsCheckout.visibility = View.GONE
            return
        }
        _binding.nsCheckout.visibility = View.VISIBLE
        // An order that is already paid goes straight to its details with the thank-you, and
        // nothing else is drawn.
        if (info.isOrderPaid) {
            goToOrderDetails()
            return
        }
        // Both error views show the same info.message, each only when its own flag is set.
        _binding.tvOrderError.visibility = if (info.processingError) View.VISIBLE else View.GONE
        _binding.tvOrderError.text = info.message
        _binding.tvItemError.visibility = if (info.isQuantityError) View.VISIBLE else View.GONE
        _binding.tvItemError.text = info.message

        val sellerDetail = info.sellerDetail
        // Pickup applies when the seller allows only pickup or the order chose it. The checkbox
        // mirrors that but is disabled, so the choice cannot be changed here.
        val isPickup = info.pickupOnly || info.order.pickup == true
        _binding.layoutPickup.visibility = if (isPickup) View.VISIBLE else View.GONE
        _binding.cbPickup.isChecked = isPickup
        _binding.cbPickup.isEnabled = false
        // String templates print a null field as "null", so a missing pickupCity shows as "null,
        // ...".
        _binding.tvPickupAddress.text = "${sellerDetail?.pickupStreet},\n" +
                "${sellerDetail?.pickupCity}, ${sellerDetail?.pickupState} ${sellerDetail?.pickupZip}\n" +
                sellerDetail?.pickupCountry
        _binding.tvPickupHours.text = sellerDetail?.pickupHours?.let { AppUtils.toHTML(it) } ?: ""
        _binding.layoutShipDefault.visibility = if (isPickup) View.GONE else View.VISIBLE
        _binding.rgShippingOption.visibility = if (isPickup) View.GONE else View.VISIBLE

        // The options are rebuilt on every load and preselected by matching the order's
        // shippingMethod.
        setShippingOptions(info.shippingOptions.orEmpty(), info.order.shippingMethod)
        // The error row appears only when the error text is non-empty.
        _binding.layoutShippingError.visibility =
            if (info.shippingOptionsError?.error.isNullOrEmpty()) View.GONE else View.VISIBLE
        _binding.tvShipOptionError.text = info.shippingOptionsError?.error

        _binding.lytPaypal.visibility = if (info.usePayPal) View.VISIBLE else View.GONE
        // Falls back when PayPal is off while selected, so a hidden option cannot stay chosen.
        if (!info.usePayPal && paymentType == PaymentTypeEnum.PAYPAL) {
            selectPaymentType(PaymentTypeEnum.CREDIT_CARD)
        }
        // Drawn last, so the lines and costs reflect this same response.
        setOrder(info.order)
    }

    @SuppressLint("SetTextI18n")
    private fun setOrder(order: Order) {
        this.order = order
        // A new adapter is built for every order drawn, over a copy of its lines.
        val checkoutItemAdapter = CheckoutItemAdapter(
            ArrayList<OrderLineItem>(order.orderLines), { goToItemDetail(it) }, false
        )
        // The old error is hidden before sending. A successful reply leads to the partial refresh
        // through qtyUpdateResponse.
        checkoutItemAdapter.onQtyChanged = { itemId, qty ->
            _binding.tvItemError.visibility = View.GONE
            checkoutViewModel.updateOrderQuantity(
                OrderItem(orderId = orderId, itemId = itemId, quantity = qty, qty = qty)
            )
        }
        // qty 0 reads as unavailable; qty 2 gives "Only 2 of this item are available.". The text
        // is set even when isError is false, but it stays hidden then.
        checkoutItemAdapter.onQtyError = { qty, isError ->
            _binding.tvItemError.visibility = if (isError) View.VISIBLE else View.GONE
            _binding.tvItemError.text = if (qty == 0) "This item is no longer available."
            else "Only $qty of this item are available."
        }
        _binding.rvCheckoutItem.adapter = checkoutItemAdapter

        // Null parts print as "null"; the buyer id comes from GoodWillCache.login.
        _binding.tvShipAddress.text = order.shippingName +
                " (Buyer ID: ${GoodWillCache.login})\n" +
                "${order.shippingAddress},\n" +
                "${order.shippingCity}, ${order.shippingState} ${order.shippingZip}\n" +
                order.shippingCountry

        val costToYou = _binding.lytCostToYou!!
        // price() returns an empty string for a null amount.
        costToYou.tvItemTotal.text = price(order.itemPriceTotal)
        costToYou.tvShipping.text = price(order.shippingPrice)
        costToYou.tvHandling.text = price(order.handlingPrice)
        costToYou.tvDonation.text = price(order.donation)
        costToYou.tvTotalBTax.text = price(order.totalPriceNoTax)
        costToYou.tvTax.text = price(order.tax)
        // A null adjustment counts as 0 and hides the row. A negative one is shown in parentheses,
        // so -3.5 becomes "(" plus the formatted 3.5 plus ")".
        val adjust = order.adjust ?: 0.0
        costToYou.layoutSellerAdjustment.visibility = if (adjust == 0.0) View.GONE else View.VISIBLE
        costToYou.tvSellerAdjustment.text = if (adjust < 0) "(" + price(Math.abs(adjust)) + ")" else price(adjust)
        // The retail delivery fee row is always hidden on this screen.
        costToYou.lytRetailDeliveryFee.visibility = View.GONE
        costToYou.rcvAdditionalCharges.adapter =
            AdditionalChargesAdapter(ArrayList<AdditionalChargesData>(order.additionalCharges.orEmpty()))
        // Derived from the donation amount; because cbRoundUp uses a click listener, setting it
        // here sends nothing.
        _binding.cbRoundUp.isChecked = (order.donation ?: 0.0) > 0.0
        _binding.tvTotal.text = price(order.totalPrice)
        // The payment section shows unless authorized is true; null counts as not authorized.
        _binding.setIsShowProceedPayment(order.authorized != true)
    }

    private fun setShippingOptions(options: List<Shipping>, selectedMethod: String?) {
        // Old buttons are removed first, so a reload never duplicates the options.
        _binding.rgShippingOption.removeAllViews()
        options.forEach { shipping ->
            val button = RadioButton(requireContext())
            // Unique generated ids let the RadioGroup check a button by id.
            button.id = View.generateViewId()
            button.tag = shipping
            button.text = "${shipping.carrier} ${shipping.shippingMethod}: " +
                    AppUtils.formatItemPriceToUSPriceFormat(shipping.shippingRate)
            // Options carrying error text are shown but cannot be chosen.
            button.isEnabled = shipping.error.isNullOrEmpty()
            _binding.rgShippingOption.addView(button)
            // If the order has no method, selectedMethod is null, and no button is checked.
            if (shipping.shippingMethod.toString() == selectedMethod) {
                _binding.rgShippingOption.check(button.id)
            }
        }
    }

    private fun selectPaymentType(type: PaymentTypeEnum) {
        paymentType = type
        // INVISIBLE rather than GONE keeps the space of the unused tick.
        _binding.imgGreenTick.visibility =
            if (type == PaymentTypeEnum.CREDIT_CARD) View.VISIBLE else View.INVISIBLE
        _binding.imgGreenTickPaypal.visibility =
            if (type == PaymentTypeEnum.PAYPAL) View.VISIBLE else View.INVISIBLE
    }

    private fun isAddressValid(): Boolean {
        var valid = true
        // Every field is checked rather than stopping at the first, so each empty field gets its
        // message and each filled one has its old error cleared.
        listOf(
            Triple(_binding.tilShippingName, _binding.etShippingName, "Please enter the shipping name."),
            Triple(_binding.tilStreetAddress, _binding.etStreetAddress, getString(R.string.error_street_address)),
            Triple(_binding.tilCity, _binding.etCity, getString(R.string.error_city)),
            Triple(_binding.tilState, _binding.etState, getString(R.string.error_state)),
            Triple(_binding.tilZip, _binding.etZip, getString(R.string.error_zip)),
            Triple(_binding.tilCountry, _binding.etCountry, getString(R.string.error_country))
        ).forEach { (til, et, error) ->
            if (et.text.toString().isBlank()) {
                til.error = error
                valid = false
            } else {
                til.error = null
            }
        }
        return valid
    }

    private fun price(value: Double?): String =
        value?.let { AppUtils.formatItemPriceToUSPriceFormat(it) } ?: ""

    /**
     * Nothing here hides this view again except setCheckoutDetails, which sets its visibility from
     * processingError.
     */
    private fun showOrderError(message: String?) {
        _binding.tvOrderError.visibility = View.VISIBLE
        _binding.tvOrderError.text = message
    }

    /**
     * The message is shown both inline and in a snackbar.
     */
    private fun showPaymentError(message: String?) {
        _binding.tvPaymentError.visibility = View.VISIBLE
        _binding.tvPaymentError.text = message
        CustomSnackBar.showErrorSnackBar(_binding.rlCheckout, message, false)
    }

    private fun goToOrderDetails() {
        val bundle = Bundle()
        bundle.putInt(ORDER_ID, orderId)
        // Tells the order details screen to show the thank-you.
        bundle.putBoolean("SHOW_THANK_YOU", true)
        (activity as HomeActivity).replaceFragment(
            OrderDetailsFragment::class.java, bundle, true
        )
    }

    private fun goToItemDetail(itemId: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemId)
        (activity as HomeActivity).replaceFragment(
            ProductDetailsFragment::class.java, bundle, false
        )
    }
}

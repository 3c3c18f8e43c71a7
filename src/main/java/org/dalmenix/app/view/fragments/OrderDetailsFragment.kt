package org.dalmenix.app.view.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.adapter.AdditionalChargesAdapter
import org.dalmenix.app.adapter.OrderDetailItemAdapter
import org.dalmenix.app.databinding.FragmentOrderDetailsBinding
import org.dalmenix.app.model.order.AdditionalChargesData
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.order.OrderLineItem
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.CreateTicketDialogFragment
import org.dalmenix.app.view.dialogfragment.PickupBottomSheet
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.OrderViewModel
import org.dalmenix.app.viewmodel.PickupViewModel

/*
 * Defines a shared top-level key constant named for an order id.
 */

const val ORDER_ID = "ORDER_ID"

class OrderDetailsFragment : Fragment() {
    private lateinit var _binding: FragmentOrderDetailsBinding
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var pickupViewModel: PickupViewModel
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var orderDetailItemAdapter: OrderDetailItemAdapter
    private var order: Order? = null
    private var orderId: Int = 0
    private var showThankYou = false
    private var isUpdate = false
    private var customerService = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerServiceViewModel = ViewModelProvider(this)[CustomerServiceViewModel::class.java]
        pickupViewModel = ViewModelProvider(this)[PickupViewModel::class.java]
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        orderId = arguments?.getInt("ORDER_ID")!!
        showThankYou = arguments?.getBoolean("SHOW_THANK_YOU") ?: false
        AppUtils.logCrashEvent(CrashEvents.ORDER_DETAILS_START)
        setupUI()
        setupObservers()
        if (AppUtils.isNetworkAvailable()) {
            if (orderId > 0) {
                orderViewModel.viewOrder(orderId, showThankYou)
            } else {
                _binding.nsvOrder.visibility = View.GONE
                _binding.tvOrderTitle.text = getString(R.string.order_not_found)
            }
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlOrderDetails, false)
        }
    }

    private fun setupUI() {
        _binding.btnGoToHome.visibility = if (showThankYou) View.VISIBLE else View.GONE
        _binding.btnGoToHome.setOnClickListener {
            (activity as HomeActivity).goToHome()
        }
        _binding.rvCheckoutItem.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        _binding.btnSchedAppointment.setOnClickListener {
            isUpdate = _binding.btnSchedAppointment.text.toString() ==
                    getString(R.string.update_appointment)
            val orderReq = Order(
                null, null, null, null, null, null, null, null, null, null, null, null, 0,
                orderId = order?.orderId, sellerId = order?.sellerId,
                date = TimeUtils.getFormattedDateNew(order!!.date!!)
            )
            pickupViewModel.getAppointments(orderReq)
        }

        _binding.tvSeller.setOnClickListener {
            if(GoodWillCache.isUserLoggedIn)
                customerServiceViewModel.contactSeller(Ticket(orderId = orderId))
            else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }
    }

    private fun setupObservers() {
        customerServiceViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        pickupViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        orderViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        orderViewModel.orderDetailResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.sellerDetail?.customerService != null) {
                    customerService = it.sellerDetail.customerService
                }
            }
            setOrderDetails(it)
        }

        pickupViewModel.listAppointmentDates.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                PickupBottomSheet(
                    it,
                    order,
                    isUpdate,
                    {
                        if (orderId > 0) {
                            orderViewModel.viewOrder(orderId)
                        } else {
                            _binding.nsvOrder.visibility = View.GONE
                            _binding.tvOrderTitle.text = getString(R.string.order_not_found)
                        }
                    },
                    order?.pickupAppointment
                ).show((context as AppCompatActivity).supportFragmentManager, "PickupBottomSheet")
            }
        }

        customerServiceViewModel.listServiceCategory.observe(viewLifecycleOwner) {
            val listServiceCategory = arrayListOf<CustomerServiceCategory>()
            listServiceCategory.addAll(it)
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CreateTicketDialogFragment(
                    serviceCategories = listServiceCategory,
                    itemInfo = null,
                    productDetail = CreateTicketDetails(
                        null,
                        0,
                        order?.orderId,
                        "",
                        order?.totalPrice,
                        order?.sellerId,
                        sellerCompanyName = orderViewModel.orderDetailResponse.value?.sellerDetail?.companyName ?: "",
                        customerService = customerService
                    )
                ).show(activity!!.supportFragmentManager, "CreateTicketDialogFragment")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOrderDetails(info: CheckoutResponse) {
        order = info.order

        if (showThankYou && order != null && order?.authorized == true) {
            _binding.tvOrderTitle.text = "Thank you for your order! \nOrder #$orderId"
            _binding.tvOrderDesc.visibility = View.VISIBLE
            _binding.tvOrderShippingText.visibility = if (order != null && order?.pickup == false) View.VISIBLE else View.GONE
            _binding.tvOrderDesc.text = "Your ${order?.cardType} payment has been confirmed."
        } else {
            _binding.tvOrderDesc.visibility = View.GONE
            _binding.tvOrderShippingText.visibility = View.GONE
            _binding.tvOrderTitle.text = "Order: #$orderId"
        }

        val sellerDetail = info.sellerDetail

        orderDetailItemAdapter = OrderDetailItemAdapter(order!!.orderLines as ArrayList<OrderLineItem>)
        _binding.rvCheckoutItem.adapter = orderDetailItemAdapter
        orderDetailItemAdapter.onItemClick = {
            goToItemDetail(it.toInt())
        }
        if (sellerDetail != null) {
            if (!sellerDetail.handlingChargesList.isNullOrBlank()) {
                _binding.tvHandlingCharges.visibility = View.VISIBLE
                _binding.tvHandlingCharges.text = AppUtils.toHTML(sellerDetail.handlingChargesList)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    _binding.tvHandlingCharges.justificationMode =
                        Layout.JUSTIFICATION_MODE_INTER_WORD
                }
            }
        }

        when {
            order!!.pickup!! -> {
                _binding.tvPickupAddress.text = "${sellerDetail?.pickupStreet},\n" +
                        "${sellerDetail?.pickupCity}, ${sellerDetail?.pickupState} ${sellerDetail?.pickupZip}\n" +
                        sellerDetail?.pickupCountry
                _binding.layoutPickup.visibility = View.VISIBLE
                if (order?.pickupAppointment != null)
                    _binding.tvPickupAppointmentTime.text =
                        TimeUtils.getFormattedDateTime2(order?.pickupAppointment!!)

                _binding.layoutShippingInfo.visibility = View.GONE
                _binding.layoutShipping.visibility = View.GONE

                when {
                    order!!.authorized != null && order!!.authorized!! && sellerDetail?.pickupSchedulingEnabled == true -> run {
                        if (info.updateAppointment && !order!!.pickupAppointment.isNullOrEmpty()) {
                            _binding.btnSchedAppointment.visibility = View.VISIBLE
                            _binding.btnSchedAppointment.text = getString(R.string.update_appointment)
                            _binding.llPickAppointmentTime.visibility = View.VISIBLE
                        } else if (!info.updateAppointment && !order!!.pickupAppointment.isNullOrEmpty()) {
                            _binding.btnSchedAppointment.visibility = View.GONE
                            _binding.llPickAppointmentTime.visibility = View.VISIBLE
                        } else {
                            _binding.btnSchedAppointment.visibility = View.VISIBLE
                            _binding.btnSchedAppointment.text = getString(R.string.sched_pickup)
                            _binding.llPickAppointmentTime.visibility = View.GONE
                        }
                    }
                    else -> {
                        _binding.btnSchedAppointment.visibility = View.GONE
                        _binding.llPickAppointmentTime.visibility = View.GONE
                    }
                }
            }
            else -> {
                _binding.layoutShippingInfo.visibility = View.VISIBLE
                _binding.layoutShipping.visibility = View.VISIBLE

                if (order!!.shipped == true) {
                    _binding.tvShippingDate.visibility =
                        if (order!!.shippedDate.isNullOrEmpty()) View.GONE else View.VISIBLE
                    _binding.tvShippingDate.text = when {
                        order!!.shippedDate.isNullOrEmpty() -> ""
                        else -> TimeUtils.getFormattedDateTime2(order!!.shippedDate!!)
                    }
                    _binding.tvOrderNotShipped.visibility = View.GONE
                    _binding.layoutTrackingInfo.visibility = View.VISIBLE
                    val url: String
                    when (order!!.shipper) {
                        Constants.SHIPPER_FEDEX -> if (activity != null) {
                            url = "https://www.fedex.com/apps/fedextrack/?tracknumbers=" +
                                    order!!.trackingNumber + "&cntry_code=us"
                            AppUtils.makeTextClickable(
                                url,
                                _binding.tvTrackingNumber,
                                order?.trackingNumber.orEmpty() + " (FedEx)",
                                requireActivity(),
                                true
                            )
                        }
                        Constants.SHIPPER_UPS -> {
                            url = "http://wwwapps.ups.com/WebTracking/processInputRequest?HTMLVersion=5.0&" +
                                    "tracknums_displayed=5&TypeOfInquiryNumber=T&loc=en_US&" +
                                    "InquiryNumber1=" +
                                    order!!.trackingNumber + "&track.x=30&track.y=6"
                            AppUtils.makeTextClickable(
                                url,
                                _binding.tvTrackingNumber,
                                order?.trackingNumber.orEmpty() + " (UPS)",
                                requireActivity(),
                                true
                            )
                        }
                        Constants.SHIPPER_USPS -> if (activity != null) {
                            url = "https://tools.usps.com/go/TrackConfirmAction.action?tRef=" +
                                    "fullpage&tLc=1&text28777=&tLabels=" + order!!.trackingNumber
                            AppUtils.makeTextClickable(
                                url,
                                _binding.tvTrackingNumber,
                                order?.trackingNumber.orEmpty() + " (USPS)",
                                requireActivity(),
                                true
                            )
                        }
                    }
                } else {
                    _binding.tvShippingDate.visibility = View.GONE
                    _binding.tvOrderNotShipped.visibility = View.VISIBLE
                    _binding.layoutTrackingInfo.visibility = View.GONE
                }
                _binding.tvShipAddress.text = order?.shippingName +
                        " (Buyer ID: ${GoodWillCache.login})\n" +
                        "${order?.shippingAddress},\n" +
                        "${order?.shippingCity}, ${order?.shippingState} ${order?.shippingZip}\n" +
                        order!!.shippingCountry
                _binding.layoutShipping.visibility = View.VISIBLE
            }
        }
        _binding.tvSeller.text = sellerDetail?.companyName
        if (order != null) {
            _binding.tvSubTotal.text = order?.itemPriceTotal?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            _binding.tvShipping.text = order?.shippingPrice?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            _binding.tvHandling.text = order?.handlingPrice?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            _binding.tvDonation.text = order?.donation?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            _binding.tvTotal.text = order?.totalPrice?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            val adjust = order?.adjust
            if (adjust == null) {
                _binding.tvSellerAdjustment.text = ""
            } else if (adjust < 0) {
                _binding.tvSellerAdjustment.text = "(" + AppUtils
                    .formatItemPriceToUSPriceFormat(Math.abs(adjust)) + ")"
            } else {
                _binding.tvSellerAdjustment.text = AppUtils.formatItemPriceToUSPriceFormat(adjust)
            }
            _binding.tvTax.text = order?.tax?.let {
                AppUtils.formatItemPriceToUSPriceFormat(it)
            } ?: ""
            if (order?.additionalCharges != null) {
                val additionalChargesAdapter =
                    AdditionalChargesAdapter(order?.additionalCharges as ArrayList<AdditionalChargesData>)
                _binding.rcvAdditionalCharges.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                _binding.rcvAdditionalCharges.adapter = additionalChargesAdapter
            }
            _binding.layoutDonation.visibility =
                if ((order?.donation ?: 0.0) > 0.0) View.VISIBLE else View.GONE
            _binding.layoutSellerAdjustment.visibility =
                if ((adjust ?: 0.0) == 0.0) View.GONE else View.VISIBLE
            when {
                order?.authorized != null && order?.authorized != false -> {
                    val paymentText = "Your payment was received on " +
                            TimeUtils.getFormattedDateTime(order!!.paymentDate!!) + " PT" +
                            "\nYour ${order!!.cardType} confirmation number is: " +
                            order!!.authorizationCode
                    _binding.layoutPaymentSuccess.visibility = View.VISIBLE
                    _binding.tvPaymentSuccess.text = paymentText
                }
                else -> {
                    _binding.layoutPaymentPending.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun goToItemDetail(itemId: Int) {
        (activity as HomeActivity).clearAllBacks()
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemId)
        (activity as HomeActivity).replaceFragment(
            ProductDetailsFragment::class.java, bundle,
            false
        )
    }

    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.ORDER_DETAILS_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        orderViewModel.showLoader.removeObservers(this)
        orderViewModel.orderDetailResponse.removeObservers(this)
    }
}

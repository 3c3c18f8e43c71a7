/*
 * Lets the user pick more items from the same seller to pay for together with an item being
 * bought, checks the picks against the seller's limits, and asks the server to combine them into
 * one order. onViewCreated reads the BuyNow argument, wires views and observers, then requests the
 * other items; setShipmentData preselects the bought item and builds the list. Each check or
 * uncheck, from a row callback or the combine-all box, updates the shared selectedItems,
 * selectedShippers and totalWeight, then calls updateMessages, which shows warnings and enables or
 * disables Continue. Continue sends the selected ids and, on success, opens checkout for the
 * returned order id.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.adapter.CombineItemsAdapter
import org.dalmenix.app.databinding.FragmentCombineShipmentBinding
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.order.OrderResponse
import org.dalmenix.app.model.order.ShipperObj
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.OrderViewModel

const val doNoCombineWhenAllowPickupFalseErrorMsg = " does not allow pick up items and the order cannot be created."
const val doNoCombineWhenAllowPickupTrueErrorMsg = "You have selected items that cannot be combined for shipment. One of the items is marked do not combine for shipment." +
        "If you would like to pickup your items in person, select the items and click continue."
const val differentShippingMethodAllowPickupOnErrorMsg = "You have selected items that use different shipping methods. We can only combine items that use the same shipping methods. If you would like to pickup your items in person, select the items and click continue."
const val differentShippingMethodAllowPickupOffErrorMsg = "You have selected items that use different shipping methods. We can only combine items that use the same shipping methods."
const val maxCombinedItemLimitErrorMsg = "You have selected more than {0} items. Please remove item/s to reach allowed quantity."
const val maxCombinedItemWeightLimit = 20
const val maxCombinedItemWeightLimitErrorMsg = "You have selected more than a total of $maxCombinedItemWeightLimit pounds in items. We cannot combine shipments weighing more than $maxCombinedItemWeightLimit pounds. If you would like to pick-up your items in person, select the items and click continue."
const val maxCombinedItemWeightLimitAllowPickupOffErrorMsg = "You have selected more than a total of $maxCombinedItemWeightLimit pounds in items. We cannot combine shipments weighing more than $maxCombinedItemWeightLimit pounds."

const val youHaveSelectedItems = "You have selected items that cannot be combined for shipment and"

const val pickupOnly = "Pickup Only"

class CombineShipmentFragment : Fragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * [FragmentCombineShipmentBinding] instance
     */
    private lateinit var _binding: FragmentCombineShipmentBinding

    /**
     * Sum of the weights of the ids in selectedItems; each id added or removed comes with its
     * weight, and the contains checks keep one item from being counted twice.
     */
    private var totalWeight: Double = 0.0
    /**
     * Upper bound on selected items, taken from the server response; it stays 0 until
     * setShipmentData runs.
     */
    private var maxCombinedItems = 0
    private var showNoCombineAllowPickupMsg = false
    private var showNoCombineNotAllowPickupMsg = false
    private var showSellerOffMsg = false
    private var showSellerOnMsg = false
    /**
     * Taken from the response: when true, too much weight or mixed shippers only show a warning,
     * and when false they also block Continue.
     */
    private var allowPickup = false
    private var shipmentItems = emptyList<OrderItem>()
    private val MAX_WEIGHT_LIMIT: Double = 20.0
    private lateinit var orderViewModel: OrderViewModel
    private var orderResponse: OrderResponse? = null
    private lateinit var buyNow: BuyNow
    /**
     * Selected item ids in selection order; they are joined into the combine request.
     */
    private var selectedItems = arrayListOf<Int>()
    /**
     * One ShipperObj per selected item, used to compare shipper names and to find items marked
     * do-not-combine.
     */
    private var selectedShippers = arrayListOf<ShipperObj>()
    private lateinit var combineItemsAdapter: CombineItemsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCombineShipmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        // The BUY_NOW argument names the item being bought and is sent as-is to load the seller's
        // other items.
        buyNow = arguments?.getSerializable("BUY_NOW") as BuyNow

        AppUtils.logCrashEvent(CrashEvents.COMBINE_SHIPMENT_START)
        setupUI()
        setupObservers()
        orderViewModel.orderPayResponse.removeObservers(this)
        orderViewModel.listOpenOrders.removeObservers(this)
        if (AppUtils.isNetworkAvailable()) {
            getMoreItems()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlCombineShipment, false)
        }
    }

    private fun setupUI() {
        _binding.cbCombineAll.setOnCheckedChangeListener(this)
        _binding.rvCombineItems.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        _binding.btnContinue.setOnClickListener {
            // The request is sent only when the count is within maxCombinedItems; every BuyNow
            // field but the last is null, and the last carries the ids joined by "|", e.g. [101,
            // 205] gives "101|205".
            if (maxCombinedItems >= selectedItems.size) {
                val obj = BuyNow(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, selectedItems.joinToString("|")
                )
                orderViewModel.combineShipment(obj)
            }
        }
    }

    private fun setupObservers() {
        orderViewModel.showLoader.observe(
            viewLifecycleOwner
        ) {
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading)) else (activity as HomeActivity).hideLoader()
        }
        orderViewModel.moreItemsResponse.observe(
            viewLifecycleOwner
        ) {
            // Values that arrive while the view is started but not yet resumed are skipped, so
            // only a resumed screen fills the list.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                setShipmentData(it!!)
            }
        }
        orderViewModel.combineShipmentResponse.observe(
            viewLifecycleOwner
        ) { baseResponse ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (baseResponse.status) {
                    val bundle = Bundle()
                    // The new order's key is read as a Double and turned into an Int for ORDER_ID,
                    // e.g. 4512.0 becomes 4512, then checkout replaces this screen.
                    bundle.putInt("ORDER_ID", (baseResponse.primaryKey as Double).toInt())
                    (activity as HomeActivity).replaceFragment(
                        CheckoutFragment::class.java, bundle, false
                    )
                } else {
                    CustomSnackBar.showErrorSnackBar(
                        _binding.rlCombineShipment,
                        baseResponse.message, false
                    )
                }
            }
        }
    }

    /**
     * Brings selection state in line with each item's isChecked after combine-all;
     * onCheckedChanged has already added or removed the ids and weights, so the contains checks
     * skip them here and mainly shippers change. updateMessages runs once per item, and the last
     * run sees the final state.
     */
    private fun setAllChecked(shipmentList: List<OrderItem>) {
        for (i in 0 until shipmentList.size) {
            val obj = ShipperObj(
                shipmentList[i].itemId!!,
                shipmentList[i].pickupOnly!!,
                shipmentList[i].shipperName!!,
                shipmentList[i].noCombineShipping!!
            )

            if (shipmentList[i].isChecked) {
                if (!selectedItems.contains(shipmentList[i].itemId!!)) {
                    selectedItems.add(shipmentList[i].itemId!!)
                    totalWeight += shipmentList[i].weight!!
                }
                if (!selectedShippers.contains(obj)) {
                    selectedShippers.add(obj)
                }
            } else {
                if (selectedItems.contains(shipmentList[i].itemId!!)) {
                    selectedItems.remove(shipmentList[i].itemId!!)
                    totalWeight -= shipmentList[i].weight!!
                }

                if (selectedShippers.contains(obj)) {
                    selectedShippers.remove(obj)
                }
            }
            updateMessages()
        }
    }

    private fun setShipmentData(orderResponse: OrderResponse) {
        this.orderResponse = orderResponse
        shipmentItems = orderResponse.orderItems
        for (item in shipmentItems) {
            // Only the item being bought starts checked, and its id, weight and shipper seed the
            // selection.
            if (item.itemId == buyNow.itemId) {
                item.isChecked = true
                selectedItems.add(item.itemId!!)
                totalWeight += item.weight!!
                selectedShippers.add(
                    ShipperObj(
                        item.itemId!!,
                        item.pickupOnly!!,
                        item.shipperName!!,
                        item.noCombineShipping!!
                    )
                )
            }
        }
        combineItemsAdapter = CombineItemsAdapter(shipmentItems)
        _binding.rvCombineItems.adapter = combineItemsAdapter
        // Row callback: isAdd tells a check from an uncheck, and weight is added or subtracted
        // only when the id set actually changes.
        combineItemsAdapter.onChecked = { id, name, checked, weight, isAdd, noCombine ->
            val obj = ShipperObj(id, checked, name, noCombine)
            if (isAdd) {
                if (!selectedItems.contains(id)) {
                    selectedItems.add(id)
                    totalWeight += weight
                }
                if (!selectedShippers.contains(obj)) {
                    selectedShippers.add(obj)
                }
            } else {
                // Uncheck "combine all" without triggering its listener
                _binding.cbCombineAll.setOnCheckedChangeListener(null)
                _binding.cbCombineAll.isChecked = false
                _binding.cbCombineAll.setOnCheckedChangeListener(this)
                if (selectedItems.contains(id)) {
                    selectedItems.remove(id)
                    totalWeight -= weight
                }
                if (selectedShippers.contains(obj)) {
                    selectedShippers.remove(obj)
                }
            }
            updateMessages()
        }
        maxCombinedItems = orderResponse.maxCombinedItems!!
        // msg1 and msg2 put the seller name in bold tags and go through AppUtils.toHTML, while
        // msg3 is plain text.
        val msg1 = "${getString(R.string.combine_note1)} " +
                "<b>${orderResponse.sellerCompanyName}</b>" + getString(R.string.combine_note2)

        val msg2 =
            "Please select one or more of the following items from " +
                    "<b>${orderResponse.sellerCompanyName}</b> to pay for."
        val msg3 = "Note: There is a 20 pound weight limit for a shipped order and " +
                "$maxCombinedItems item limit for a pickup order."

        allowPickup = orderResponse.allowPickup!!
        _binding.tvInfo.text = AppUtils.toHTML(msg1)
        _binding.tvSellerInfo.text = AppUtils.toHTML(msg2)
        _binding.tvNote.text = msg3
        updateMessages()
    }

    private fun getMoreItems() {
        orderViewModel.chooseMoreItems(buyNow)
    }

    /**
     * Recomputes every warning and the Continue state from selectedItems, selectedShippers,
     * totalWeight and allowPickup; disablePayBtn gathers every blocking condition and is applied
     * once at the end.
     */
    private fun updateMessages() {
        var disablePayBtn = false
        if(selectedItems.isEmpty()){
            disablePayBtn = true
        }
        // E.g. with maxCombinedItems 3, selecting 4 ids shows the count message and blocks
        // Continue, and going back to 3 clears it.
        if (maxCombinedItems < selectedItems.size) {
            _binding.tvMessage.text = "You have selected more than " +
                    "$maxCombinedItems items. Please remove item/s to reach allowed quantity. "
            disablePayBtn = true
        } else {
            _binding.tvMessage.text = ""
        }
        // Shown with two decimals, e.g. 12.5 as "12.50".
        _binding.tvWeightTotal.text = String.format("%.2f", totalWeight)

        // E.g. 22.5 pounds with pickup allowed only shows tvWeightMessage; without pickup,
        // tvWeightSellerMessage is shown and Continue is blocked.
        if (totalWeight > MAX_WEIGHT_LIMIT) {
            if (allowPickup) {
                _binding.tvWeightMessage.visibility = View.VISIBLE
            } else {
                _binding.tvWeightSellerMessage.visibility = View.VISIBLE
                disablePayBtn = true
            }
        } else {
            _binding.tvWeightMessage.visibility = View.GONE
            _binding.tvWeightSellerMessage.visibility = View.GONE
        }

        // Each shipper is compared with the first one selected; the first name that differs sets
        // one flag, chosen by allowPickup, and ends the loop. An empty or single-shipper selection
        // leaves both flags false.
        showSellerOffMsg = false
        showSellerOnMsg = false
        for (shipper in selectedShippers) {
            if (shipper.shipperName != selectedShippers[0].shipperName
                && allowPickup
            ) {
                showSellerOnMsg = true
                break
            } else if (shipper.shipperName != selectedShippers[0].shipperName
                && !allowPickup
            ) {
                showSellerOffMsg = true
                disablePayBtn = true
                break
            } else {
                showSellerOffMsg = false
                showSellerOnMsg = false
            }
        }

        // With pickup allowed, a do-not-combine item among two or more shippers only warns and
        // does not block.
        showNoCombineAllowPickupMsg = selectedShippers.any { it.noCombineShipping }
                && selectedShippers.size > 1 && allowPickup

        // When pickup is off and something above already blocks Continue, the no-pickup message
        // with the seller name is shown as long as at least one item is selected.
        if (!allowPickup && disablePayBtn){
            if (selectedItems.size > 0) {
                _binding.tvNoCombineNoPickupMessage.text =
                    getString(R.string.nocombine_not_allow_pickp_msg, orderResponse?.sellerCompanyName)
                showNoCombineNotAllowPickupMsg = true
            } else {
                showNoCombineNotAllowPickupMsg = false
            }
        } else {
            // This branch runs when pickup is on or nothing has blocked yet; the condition needs
            // pickup off, so it fires only in the second case, where a do-not-combine item among
            // several shippers shows a longer message and blocks Continue.
            if (selectedShippers.any { it.noCombineShipping }
                && selectedShippers.size > 1 && !allowPickup){
                _binding.tvNoCombineNoPickupMessage.text = "You have selected items " +
                        "that cannot be combined for shipment and ${resources
                            .getString(R.string.nocombine_not_allow_pickp_msg, orderResponse?.sellerCompanyName)}"
                showNoCombineNotAllowPickupMsg = true
                disablePayBtn = true
            } else {
                showNoCombineNotAllowPickupMsg = false
            }
        }

        if (showSellerOnMsg) {
            _binding.tvShippingSellerOnMessage.visibility = View.VISIBLE
        } else {
            _binding.tvShippingSellerOnMessage.visibility = View.GONE
        }

        if (showSellerOffMsg) {
            _binding.tvShippingSellerOffMessage.visibility = View.VISIBLE
        } else {
            _binding.tvShippingSellerOffMessage.visibility = View.GONE
        }

        if (showNoCombineAllowPickupMsg) {
            _binding.tvNoCombinePickupMessage.visibility = View.VISIBLE
        } else {
            _binding.tvNoCombinePickupMessage.visibility = View.GONE
        }

        if (showNoCombineNotAllowPickupMsg) {
            println("--------- true -----")
            _binding.tvNoCombineNoPickupMessage.visibility = View.VISIBLE
        } else {
            _binding.tvNoCombineNoPickupMessage.visibility = View.GONE
        }

        // A blocked button is dimmed to half opacity and made unclickable.
        if (disablePayBtn) {
            _binding.btnContinue.alpha = 0.5f
            _binding.btnContinue.isClickable = false
        } else {
            _binding.btnContinue.alpha = 1.0f
            _binding.btnContinue.isClickable = true
        }
    }

    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.COMBINE_SHIPMENT_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        orderViewModel.orderPayResponse.removeObservers(this)
        orderViewModel.listOpenOrders.removeObservers(this)
    }

    /**
     * Combine-all handler: checking marks every row, adds the ids and weights not yet selected,
     * and refreshes the adapter, then setAllChecked syncs shippers and messages. E.g. with items
     * of 5 and 8 pounds and the first preselected, totalWeight goes from 5 to 13, and
     * setAllChecked adds no weight again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (shipmentItems.size > 0) {
                for (i in 0 until shipmentItems.size) {
                    shipmentItems[i].isChecked = true
                    if (!selectedItems.contains(shipmentItems[i].itemId)) {
                        selectedItems.add(shipmentItems[i].itemId!!)
                        totalWeight += shipmentItems[i].weight!!
                    }
                }
                combineItemsAdapter.setCheckedOrderList(shipmentItems)
                setAllChecked(shipmentItems)
            }
        } else {
            // Unchecking clears every row and subtracts the weight of each selected id; the empty
            // selection then blocks Continue.
            if (shipmentItems.size > 0) {
                for (i in 0 until shipmentItems.size) {
                    shipmentItems[i].isChecked = false
                    if (selectedItems.contains(shipmentItems[i].itemId!!)) {
                        selectedItems.remove(shipmentItems[i].itemId!!)
                        totalWeight -= shipmentItems[i].weight!!
                    }
                }

                combineItemsAdapter.setCheckedOrderList(shipmentItems)
                setAllChecked(shipmentItems)
            }
        }
    }
}

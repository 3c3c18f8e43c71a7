/*
 * Shows the user's open orders in a list backed by OrderViewModel, filters them by typed text,
 * lets the user pay for, delete or open an order, and exports the list to a CSV file that is
 * shared through a content URI. onViewCreated builds the UI, registers LiveData observers and then
 * requests the orders. Each list emission replaces the adapter and rebinds its click callbacks.
 * Paying either calls orderPay directly or first asks chooseMoreItems, whose response opens the
 * combine-shipment screen or falls back to orderPay. isPayCall and currentOrderItem carry the
 * chosen order from the click to those asynchronous responses.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileWriter
import org.dalmenix.app.R
import org.dalmenix.app.adapter.OpenOrdersAdapter
import org.dalmenix.app.databinding.FragmentOpenOrdersBinding
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.OrderViewModel

class OpenOrdersFragment : Fragment() {

    companion object {
        var reload = true
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentOpenOrdersBinding
    private lateinit var orderViewModel: OrderViewModel

    /**
     * Set on a pay click and cleared when the pay response navigates or the view is destroyed, so
     * a pay response that was not started by a click, such as a LiveData value redelivered to a
     * new observer, does not open checkout.
     */
    var isPayCall = false
    private var openOrdersAdapter: OpenOrdersAdapter? = null
    /**
     * The order whose pay button was last tapped; the moreItemsResponse observer reads it to
     * decide where to go.
     */
    private var currentOrderItem: OrderItem? = null
    /**
     * The unfiltered list from the last emission, which exportToCSV writes; before any data
     * arrives, an export writes only the header row.
     */
    private var openOrders: List<OrderItem> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOpenOrdersBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view. It must be assigned before setupObservers
        // and getOpenOrders, which both read it.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.OPEN_ORDERES_START)

        setupUI()
        setupObservers()

        // Without a network only the snackbar is shown and the list stays empty; nothing here
        // retries the request later.
        if (AppUtils.isNetworkAvailable()) {
            getOpenOrders()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlOpenOrders, false)
        }
    }

    private fun setupUI() {
        Log.e("OpenOrdersFragment", "Called again")
        _binding.rvOpenOrders.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )

        _binding.etSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Hands the text to the adapter's Filter; until the first list arrives the adapter is
            // null, so typing has no effect.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Call the filter method in the adapter to filter the items based on the search text
                openOrdersAdapter?.filter?.filter(s)
            }
        })

        _binding.btnExport.setOnClickListener {
            exportToCSV()
        }

        _binding.btnClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which filters with an empty query.
            _binding.etSearchOrder.setText("")
        }
    }

    private fun setupObservers() {
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException.
        orderViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // Every emission builds a fresh adapter and sets all four callbacks again, so the click
        // handlers always act on the latest list.
        orderViewModel.listOpenOrders.observe(viewLifecycleOwner) { data ->
            openOrdersAdapter = OpenOrdersAdapter(data)
            _binding.rvOpenOrders.adapter = openOrdersAdapter

            // Keep a reference to the open orders
            openOrders = data

            // Register an adapter data observer to handle visibility changes
            openOrdersAdapter?.registerAdapterDataObserver(
                RVEmptyObserver(_binding.rvOpenOrders, _binding.tvNoRecords)
            )

            // Stock items and non-combinable items are paid directly; the rest ask the server
            // first. For example, isStock=false and isCombinable=true goes to chooseMoreItems. The
            // !! throws if isStock is null, or if isCombinable is null when isStock is false.
            openOrdersAdapter?.onPayClick = {
                isPayCall = true
                currentOrderItem = it
                if (it.isStock!! || !it.isCombinable!!) {
                    orderViewModel.orderPay(it.itemId!!, it.quantity!!)
                } else {
                    orderViewModel.chooseMoreItems(
                        BuyNow(
                            sellerId = it.sellerId,
                            itemId = it.itemId
                        )
                    )
                }
            }

            // Nothing is deleted until the user confirms; only the OK button calls
            // deleteOpenOrders.
            openOrdersAdapter?.onDeleteClick = {
                CustomAlerts.showCustomAlert(
                    requireActivity(),
                    getString(R.string.delete_open_order),
                    getString(R.string.delete_open_order_conf),
                    okBtnClick = {
                        orderViewModel.deleteOpenOrders(it.toInt())
                    })
            }

            openOrdersAdapter?.onOrderIdClick = {
                goToOrderDetail(it.toInt())
            }

            openOrdersAdapter?.onProductIdClick = {
                goToProductDetails(it.toInt())
            }
        }

        // Ignored unless the view is RESUMED. On success the list is fetched again, which emits
        // listOpenOrders and rebuilds the adapter.
        orderViewModel.deleteOpenOrderResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.status) {
                    CustomSnackBar.showSuccessSnackBar(
                        _binding.rlOpenOrders,
                        it.message,
                        false
                    )
                    orderViewModel.getOpenOrders()
                } else {
                    CustomSnackBar.showErrorSnackBar(
                        _binding.rlOpenOrders,
                        it.message,
                        false
                    )
                }
            }
        }

        // primaryKey is cast to Double and truncated, so 1234.0 becomes ORDER_ID 1234; any value
        // that is not a Double throws ClassCastException. isPayCall is cleared before navigating
        // so the same response cannot navigate twice.
        orderViewModel.orderPayResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.status) {
                    if (isPayCall) {
                        isPayCall = false
                        val bundle = Bundle()
                        bundle.putInt("ORDER_ID", (it.primaryKey as Double).toInt())
                        (activity as HomeActivity).replaceFragment(
                            CheckoutFragment::class.java,
                            bundle,
                            false
                        )
                    }
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.rlOpenOrders, it.message, false)
                }
            }
        }

        // The combine screen opens only when the view is resumed, an order was chosen and
        // isCombineOrder is true. In every other case, including when the view is not resumed, the
        // chosen order is paid directly if its itemId and quantity are both non-null.
        orderViewModel.moreItemsResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && currentOrderItem != null && it.isCombineOrder == true) {
                goToCombineItems(currentOrderItem!!)
            } else {
                currentOrderItem?.itemId?.let { itemId ->
                    currentOrderItem?.quantity?.let { quantity ->
                        orderViewModel.orderPay(itemId, quantity)
                    }
                }
            }
        }
    }


    /**
     * PRODUCT_ID is the key under which the item id is passed to ProductDetailsFragment.
     */
    private fun goToProductDetails(itemId: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemId)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }

    /**
     * ORDER_ID is passed the same way to OrderDetailsFragment.
     */
    private fun goToOrderDetail(orderId: Int) {
        val bundle = Bundle()
        bundle.putInt("ORDER_ID", orderId)
        (activity as HomeActivity).replaceFragment(OrderDetailsFragment::class.java, bundle, false)
    }

    /**
     * Builds the same seller/item pair that was sent to chooseMoreItems and passes it serialized
     * under BUY_NOW.
     */
    private fun goToCombineItems(orderItem: OrderItem) {
        val buyNow = BuyNow(
            sellerId = orderItem.sellerId,
            itemId = orderItem.itemId
        )
        val bundle = Bundle()
        bundle.putSerializable("BUY_NOW", buyNow)
        (activity as HomeActivity).replaceFragment(
            CombineShipmentFragment::class.java,
            bundle,
            false
        )
    }

    // Function to export open orders to CSV
    private fun exportToCSV() {
        // Create a CSV file and write data to it
        var filePath =
            activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath!!

        // Append the file name to the file path
        filePath = if (!filePath.endsWith(File.separator)) {
            "$filePath${File.separator}${Constants.OPEN_ORDER_FILENAME}"
        } else {
            "$filePath${Constants.OPEN_ORDER_FILENAME}"
        }

        // Create a file object
        val file = File(filePath)

        // Removing an old export means each export starts from an empty file, which createNewFile
        // then recreates.
        if (file.exists()) {
            file.delete()
        }

        file.createNewFile()

        // Open the file for writing
        val fileWriter = FileWriter(file.absoluteFile)
        // The finally block closes the writer even when a write or a !! throws; the exception
        // still propagates, so no file is shared.
        try {

        // Write the column names
        fileWriter.append("Status, Order #, Item #, Item, Seller, Qty, Price, Ended")
        // Rows end with a newline and fields are joined by ", ", so every field after the first
        // starts with a space.
        fileWriter.append("\n")

        // Write the data for each open order
        for (item in openOrders) {
            // The checks run in order: past due and not buy-now with an end date still to come,
            // then past due and not buy-now, then authorized not equal to 1, then the rest. For
            // example, pastDue=true, isBuyNowItem=true, authorized=1 gives "View Order".
            // pastDueEndDate!! is evaluated only when the first two tests pass.
            val status =
                if (item.pastDue == true && item.isBuyNowItem == false && !TimeUtils.isPastDate(
                        item.pastDueEndDate!!
                    )
                ) "Past Due You have until ${item.pastDueEndDate} to pay. Pay" else if (item.pastDue == true && item.isBuyNowItem == false) "Past Due" else if (item.authorized != 1) "Pay" else "View Order"

            fileWriter.append("$status, ")
            // An orderId of 0 counts as no order, and an empty field keeps the later columns
            // aligned.
            if (item.orderId != 0) {
                fileWriter.append("${item.orderId}, ")
            } else {
                fileWriter.append(", ")
            }
            fileWriter.append("${item.itemId}, ")

            if (item.itemTitle != null && !TextUtils.isEmpty(item.itemTitle)) {

                // Commas are swapped for a look-alike character so a title cannot split into extra
                // columns; "Red, Large" becomes "Redˏ Large".
                if (item.itemTitle!!.contains(",")) {
                    fileWriter.append("${item.itemTitle!!.replace(",", "ˏ")}, ")
                } else {
                    fileWriter.append("${item.itemTitle}, ")
                }

            } else {
                fileWriter.append(", ")
            }
            // Seller names get the same comma replacement, and a null or empty name writes an
            // empty field.
            if (item.sellerName != null && !TextUtils.isEmpty(item.sellerName)) {
                if (item.sellerName!!.contains(",")) {
                    fileWriter.append("${item.sellerName!!.replace(",", "ˏ")}, ")
                } else {
                    fileWriter.append("${item.sellerName}, ")
                }
            } else {
                fileWriter.append(", ")
            }
            // Commas are stripped from the formatted price, so a value shown as "1,250.00" is
            // written as "1250.00". The end time gets a fixed " PDT" suffix, and price!! throws if
            // the price is null.
            fileWriter.append(
                " ${item.quantity}, ${AppUtils.formatItemPriceToUSPriceFormat(item.price!!)
                    .replace(",", "")
                }, ${
                    TimeUtils.getFormattedDateTime(
                        item.endTime
                    )
                } PDT"
            )
            fileWriter.append("\n")
        }

        } finally {
            // Close the file
            fileWriter.close()
        }

        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers this file's
        // directory.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "${getContext()?.applicationContext?.packageName}.provider",
            file
        )

        // Share the file
        AppUtils.openFileSharingIntent(fileUri)

    }


    private fun getOpenOrders() {
        orderViewModel.getOpenOrders()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Resetting isPayCall here means a pay flow started in this view cannot open checkout after
     * the view is recreated.
     */
    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.OPEN_ORDERES_STOP)
        removeObservers()

        isPayCall = false
        super.onDestroyView()
    }

    private fun removeObservers() {
        orderViewModel.orderPayResponse.removeObservers(this)
        orderViewModel.listOpenOrders.removeObservers(this)
    }


}

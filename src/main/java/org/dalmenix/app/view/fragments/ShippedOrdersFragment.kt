/*
 * Lists the item lines of shipped orders, lets the user filter them with a search box, and exports
 * them to a CSV file that is handed to a share intent. When the view is created, the fragment gets
 * OrderViewModel, wires the UI and observers, and requests shipped orders only if the network is
 * available. Each emission of listShippedOrders flattens every order's items into shippedOrders.
 * That list is read both by the adapter and by the CSV export. Loader and result observers are
 * bound to viewLifecycleOwner.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.io.FileWriter
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ShippedOrdersAdapter
import org.dalmenix.app.databinding.FragmentShippedOrdersBinding
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.OrderViewModel

class ShippedOrdersFragment : Fragment() {
    private lateinit var _binding: FragmentShippedOrdersBinding

    /**
     * This same list object is handed to each new adapter and written out by exportToCSV. Its
     * contents are replaced on every emission, not appended to.
     */
    private val shippedOrders = mutableListOf<OrderItem>()
    /**
     * Stays null until the first non-empty result arrives, so search text typed earlier filters
     * nothing because of the safe calls.
     */
    private var shippedOrdersAdapter: ShippedOrdersAdapter? = null
    private lateinit var orderViewModel: OrderViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShippedOrdersBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.SHIPPED_ORDERS_START)
        setupUI()
        // Observers are registered before getShippedOrders is called, so the loader and result
        // updates from that request have a listener.
        setupObservers()
        if (AppUtils.isNetworkAvailable()) {
            getShippedOrders()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlShippedOrders, false)
        }
    }

    private fun setupUI() {
        _binding.rvShippedOrders.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        _binding.etSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text to the adapter's filter on every change.
                // btnClear's setText("") goes through here with empty text.
                shippedOrdersAdapter?.filter?.filter(text)
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })
        _binding.btnExport.setOnClickListener {
            exportToCSV()
        }
        _binding.btnClear.setOnClickListener {
            _binding.etSearchOrder.setText("")
        }
    }

    private fun setupObservers() {
        orderViewModel.showLoader.observe(viewLifecycleOwner, Observer {
            // The host activity must be a HomeActivity for this cast to succeed.
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        })

        orderViewModel.listShippedOrders.observe(viewLifecycleOwner, Observer {
            // The list is cleared even when the result is empty, so an export after an empty
            // result writes only the header row.
            shippedOrders.clear()
            if (it.isEmpty()) {
                _binding.rvShippedOrders.visibility = View.GONE
                _binding.tvNoRecords.visibility = View.VISIBLE
            } else {
                // Orders with null orderItems add nothing. For example, orders holding 2 and 3
                // items give 5 rows.
                it.forEach { shippedOrderDetail ->
                    shippedOrderDetail.orderItems?.forEach { orderItem ->
                        shippedOrders.add(orderItem)
                    }
                }
                // A new adapter is created for each non-empty result. RVEmptyObserver, registered
                // on it, toggles between the list and tvNoRecords as the adapter's data changes.
                shippedOrdersAdapter = ShippedOrdersAdapter(shippedOrders)
                _binding.rvShippedOrders.adapter = shippedOrdersAdapter
                shippedOrdersAdapter?.registerAdapterDataObserver(
                    RVEmptyObserver(
                        _binding.rvShippedOrders, _binding.tvNoRecords
                    )
                )
            }
        })
    }

    private fun exportToCSV() {
        val path = activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        var pathWithFileName = path!!.absolutePath
        // Adds a separator only when one is missing, so "/x/Documents" becomes "/x/Documents/"
        // followed by the file name.
        pathWithFileName = if (!pathWithFileName.endsWith(File.separator)) {
            pathWithFileName + File.separator + Constants.SHIPPED_ORDER_FILENAME
        } else {
            pathWithFileName + Constants.SHIPPED_ORDER_FILENAME
        }
        val file = File(pathWithFileName)
        // Deletes any earlier export so each export starts from an empty file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        val fileWriter = FileWriter(file.absoluteFile)
        try {
        val csvHeaders = "View, Order #, Item Id, Item, Quantity, Price, Date, Tracking #, Tax, Shipping, Handling"

        fileWriter.append(csvHeaders)
        fileWriter.append("\n")

        // Commas inside titles are swapped for a look-alike character, and commas are stripped
        // from formatted prices (1,234.50 becomes 1234.50), so no value spills into the next
        // column. Rows keep the header's 11-column order.
        shippedOrders.forEach {
            fileWriter.append(
                "View Order, ${it.orderId}, ${it.itemId}, ${
                    it.itemTitle?.replace(
                        ",", "\u02cf"
                    )
                }, ${it.quantity}, ${
                    AppUtils.formatItemPriceToUSPriceFormat(it.price!!).replace(",", "")
                }, ${TimeUtils.getFormattedDate(it.orderDate!!)}, ${it.trackingNumber}, ${
                    AppUtils.formatItemPriceToUSPriceFormat(it.tax!!).replace(",", "")
                },  ${
                    AppUtils.formatItemPriceToUSPriceFormat(it.shippingPrice!!).replace(",", "")
                },  ${AppUtils.formatItemPriceToUSPriceFormat(it.handlingPrice!!).replace(",", "")}"
            )

            fileWriter.append("\n")
        }
        } finally {
            // Closing in finally releases the writer even if a non-null assertion throws partway
            // through the rows.
            fileWriter.close()
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for the app, or getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(
            requireContext(), "${context?.applicationContext?.packageName}.provider", file
        )
        AppUtils.openFileSharingIntent(contentUri)
    }

    private fun getShippedOrders() {
        orderViewModel.getShippedOrders()
    }

    /**
     * Logs the stop event before the view is torn down.
     */
    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.SHIPPED_ORDERS_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        orderViewModel.listShippedOrders.removeObservers(this)
        orderViewModel.showLoader.removeObservers(this)
    }
}

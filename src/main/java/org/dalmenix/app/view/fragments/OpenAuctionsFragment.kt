/*
 * Shows the user's open auctions in a searchable list and can export them to a CSV file shared
 * through a FileProvider URI. When the view is created, the fragment wires up the list, search box
 * and buttons, then subscribes to the view model's loader and list data. Only after that does it
 * ask the view model for auctions over daysBack days, and only if a network is available. Each
 * list emission replaces the adapter and the cached rows that the export reads, and tapping a row
 * opens the product details screen.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.io.FileWriter
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ClosedAuctionsAdapter
import org.dalmenix.app.databinding.FragmentOpenAuctionsBinding
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.AuctionViewModel

class OpenAuctionsFragment : Fragment() {
    private lateinit var auctionViewModel: AuctionViewModel
    private lateinit var _binding: FragmentOpenAuctionsBinding
    /**
     * Day range passed to the view model's open-auction request; nothing in this fragment changes
     * it.
     */
    private var daysBack = 60
    private var closedAuctionsAdapter: ClosedAuctionsAdapter? = null
    /**
     * Last full list delivered by the view model; the CSV export writes these rows, not the
     * search-filtered view.
     */
    private lateinit var openAucItems: List<ProductDetail>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOpenAuctionsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auctionViewModel = ViewModelProvider(this)[AuctionViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.OPEN_AUCTION_START)
        setupUI()
        // Observers are attached before the request so the loader and list emissions it triggers
        // reach this view.
        setupObservers()
        if (AppUtils.isNetworkAvailable()) getClosedAuctions()
        else CustomSnackBar.showNoInternetSnackBar(_binding.rlOpenAuctions, false)
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.OPEN_AUCTION_STOP)
        super.onDestroy()
    }

    private fun setupUI() {
        _binding.rvOpenAuc.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        _binding.etSearchAuction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke runs the adapter's filter; until the first list arrives the
                // adapter is null and typing does nothing.
                closedAuctionsAdapter?.filter?.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        _binding.btnExport.setOnClickListener { exportToCSV() }
        _binding.btnClear.setOnClickListener {
            // Setting empty text fires onTextChanged, so the empty string is also passed to the
            // adapter's filter.
            _binding.etSearchAuction.setText("")
        }
    }

    private fun setupObservers() {
        auctionViewModel.showLoader.observe(viewLifecycleOwner) { p ->
            if (p) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }
        auctionViewModel.listOpenAuctions.observe(viewLifecycleOwner) {
            // A new adapter is built on each emission, so the empty-state observer and click
            // handler are registered on it again below.
            closedAuctionsAdapter = ClosedAuctionsAdapter(it, false)
            _binding.rvOpenAuc.adapter = closedAuctionsAdapter
            openAucItems = it
            closedAuctionsAdapter?.registerAdapterDataObserver(RVEmptyObserver(_binding.rvOpenAuc, _binding.tvNoRecords))
            closedAuctionsAdapter?.onViewClick = {
                redirectToDetails(it)
            }
        }
    }

    private fun exportToCSV() {
        if (!::openAucItems.isInitialized) return
        val sFolder = activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
        // Ensures exactly one separator between the app-specific documents folder and the file
        // name.
        val sFolderPath = if (!sFolder?.endsWith(File.separator)!!) "$sFolder${File.separator}${Constants.OPEN_AUC_FILENAME}" else "$sFolder${Constants.OPEN_AUC_FILENAME}"
        val file = File(sFolderPath)
        // Any earlier export is deleted so each export starts from an empty file.
        if (file.exists()) file.delete()
        file.createNewFile()
        FileWriter(file.absoluteFile).use { fw ->
        fw.append("Item ID, Item, Seller, Current Price, My Max Bid, # Bids, Ending Date, Status")
        fw.append("\n")

        openAucItems.forEach {
            // Commas inside formatted prices are removed, and a missing max bid becomes an empty
            // cell, so each row keeps eight columns.
            val maxBid = if (it.maxBidAmount != null) AppUtils.formatItemPriceToUSPriceFormat(it.maxBidAmount!!).replace(",","") else ""
            val status = if (it.remainingTime.isNullOrEmpty()) "" else "Ends in ${it.remainingTime}"
            // Commas in the title and seller name are swapped for a look-alike character rather
            // than quoted, keeping column positions fixed.
            val data = "${it.itemId}, ${it.title.replace(",","ˏ")}, ${it.sellerCompanyName.replace(",","ˏ")},  ${AppUtils.formatItemPriceToUSPriceFormat(it.currentPrice).replace(",","")}, $maxBid, ${it.numberOfBids}, ${TimeUtils.getFormattedDateTime(it.endTime)}, $status"
            fw.append(data)
            fw.append("\n")
        }
        }
        // The authority must match the provider declared for this package, or getUriForFile cannot
        // resolve the file.
        val csvData = FileProvider.getUriForFile(requireContext(), "${context?.applicationContext?.packageName}.provider", file)
        AppUtils.openFileSharingIntent(csvData)
    }

    private fun redirectToDetails(id: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", id)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }

    private fun getClosedAuctions() {
        // Results arrive through listOpenAuctions, which setupObservers handles.
        auctionViewModel.getOpenAuctions(daysBack)
    }
}

/*
 * Shows closed auctions for a chosen look-back window, lets the user filter the list by search
 * text, and exports the list as a CSV file shared through a FileProvider. onViewCreated gets the
 * AuctionViewModel, wires the views and observers, then asks the view model for closed auctions if
 * the network is up. Results arrive through listClosedAuctions, which refills closedAucItems, the
 * same list the adapter was built on. The time-frame dialog changes daysBack and fetches again.
 * Export writes whatever closedAucItems holds when the button is pressed.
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
import org.dalmenix.app.databinding.FragmentClosedAuctionsBinding
import org.dalmenix.app.enum_.DaysBackEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.AuctionViewModel

class ClosedAuctionsFragment : Fragment() {
    private lateinit var auctionViewModel: AuctionViewModel
    private var closedAuctionsAdapter: ClosedAuctionsAdapter? = null
    /**
     * The adapter is given this same list instance, so clearing and refilling it in the observer
     * changes what the adapter shows without building a new adapter.
     */
    private var closedAucItems: ArrayList<ProductDetail> = arrayListOf()

    private lateinit var _binding: FragmentClosedAuctionsBinding

    /**
     * Look-back window in days passed to the view model; it is 60 until a time frame is picked,
     * and it decides which dialog entry is marked selected.
     */
    private var daysBack: Int = 60

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClosedAuctionsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auctionViewModel = ViewModelProvider(this).get(AuctionViewModel::class.java)
        setupUI()
        setupObservers()

        AppUtils.logCrashEvent(CrashEvents.CLOSED_AUCTION_START)

        if (AppUtils.isNetworkAvailable()) {
            getClosedAuctions()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlClosedAuctions, false)
        }
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.CLOSED_AUCTION_STOP)
        super.onDestroy()
    }

    private fun setupUI() {
        _binding.rvClosedAuc.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        closedAuctionsAdapter = ClosedAuctionsAdapter(closedAucItems, true)
        _binding.rvClosedAuc.adapter = closedAuctionsAdapter
        closedAuctionsAdapter?.registerAdapterDataObserver(RVEmptyObserver(_binding.rvClosedAuc, _binding.tvNoRecords))
        // Ids of zero or below are ignored, so only a positive item id opens the details screen.
        closedAuctionsAdapter?.onViewClick = { itemId ->
            if (itemId > 0) {
                redirectToDetails(itemId)
            }
        }

        _binding.etSearchAuction.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke; btnClear sets the text to empty, which also reaches
                // this callback and its filter.
                closedAuctionsAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        _binding.tvTimeFrame.setOnClickListener {
            showSortSelectionDialog()
        }

        //Handle Export
        _binding.btnExport.setOnClickListener {
            exportToCSV()
        }

        _binding.btnClear.setOnClickListener {
            _binding.etSearchAuction.setText("")
        }
    }

    private fun setupObservers() {
        auctionViewModel.showLoader.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        auctionViewModel.listClosedAuctions.observe(viewLifecycleOwner) { productsList ->
            closedAucItems.clear()
            closedAucItems.addAll(productsList)
            closedAuctionsAdapter?.notifyDataSetChanged()

            // notifyDataSetChanged above shows the new unfiltered data, so a non-empty search term
            // is applied again to keep the rows in line with the search box.
            if (_binding.etSearchAuction.text.toString().trim().isNotEmpty()) {
                closedAuctionsAdapter?.filter?.filter(_binding.etSearchAuction.text.toString().trim())
            }
        }
    }

    private fun exportToCSV() {
        //get the documents path
        val documentsDirPath = activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath!!
        // Joins directory and file name with exactly one separator, e.g. "/x/Documents" becomes
        // "/x/Documents/" plus the name, while a path already ending in the separator is used as
        // is.
        val downloadsPath = if (!documentsDirPath.endsWith(File.separator)) documentsDirPath + File.separator + Constants.CLOSED_AUC_FILENAME else documentsDirPath + Constants.CLOSED_AUC_FILENAME
        val file = File(downloadsPath)
        //replace any previously exported file
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        // use closes the writer before the file is shared below, so all rows are written out
        // first.
        FileWriter(file.absoluteFile).use { fileWriter ->
        fileWriter.append("Item ID, Item, Seller, Current Price, My Max Bid, # Bids, Ending Date, Status")
        fileWriter.append("\n")
        for (product in closedAucItems) {
            // The field is left empty when there is no max bid; otherwise commas are stripped from
            // the formatted price, so a result such as "1,250.00" is written as "1250.00" and
            // stays one CSV field.
            val strMaxBidPrice = if (product.maxBidAmount != null) AppUtils.formatItemPriceToUSPriceFormat(product.maxBidAmount!!).replace(",", "") else ""
            // Commas in the title and seller name become a look-alike character for the same
            // reason; the last column is the won label when quantityWon is above zero and the lost
            // label otherwise.
            fileWriter.append("${product.itemId}, ${product.title.replace(",", "ˏ")}, ${product.sellerCompanyName.replace(",", "ˏ")}, ${AppUtils.formatItemPriceToUSPriceFormat(product.currentPrice).replace(",", "")}, $strMaxBidPrice, ${product.numberOfBids}, ${TimeUtils.getFormattedDateTime(product.endTime)}, ${if (product.quantityWon!! > 0) getString(R.string.auction_won) else getString(R.string.auction_lost) }")
            fileWriter.append("\n")
        }
        }

        // The authority is the package name plus ".provider" and has to match the FileProvider
        // authority the app declares for the content URI to be built.
        val fileProvider = FileProvider.getUriForFile(
            requireContext(),
            "${context?.applicationContext?.packageName}.provider",//use the package name of the app as the authority
            file
        )
        AppUtils.openFileSharingIntent(fileProvider)
    }

    private fun redirectToDetails(productId: Int){
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", productId)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }

    //region API Calls
    private fun getClosedAuctions() {
        auctionViewModel.getClosedAuctions(daysBack)
    }

    private fun showSortSelectionDialog() {
        val sortList = arrayListOf<DialogItem>()

        // Marks as selected the entry whose days equal daysBack; when daysBack is 0 the first
        // entry is marked as well.
        DaysBackEnum.values().forEachIndexed { index, role ->
            if (role.days == daysBack || (daysBack == 0 && index == 0)) sortList.add(DialogItem(role.daysString, role.days, true))
            else sortList.add(DialogItem(role.daysString, role.days))
        }

        // The picked position is turned into a DaysBackEnum, stored in daysBack and shown in
        // tvTimeFrame, and a new fetch runs with that window; the observer then replaces the list.
        CustomAlerts.showSingleChoiceDialog(requireActivity(), sortList, R.string.time_frame) { pos ->
            val selectedRole = DaysBackEnum.valueOf(pos)
            daysBack = selectedRole.days
            _binding.tvTimeFrame.text = selectedRole.daysString
            getClosedAuctions()
        }
    }
    //endregion
}

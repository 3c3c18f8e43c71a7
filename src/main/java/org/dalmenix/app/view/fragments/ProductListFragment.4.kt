package org.dalmenix.app.view.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.dalmenix.app.R
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.enum_.ProductSortEnum
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.EndlessRVScrollListener
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private var selectedGrp: String? = null
    private lateinit var _binding: FragmentProductListingBinding
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var layoutManager: GridLayoutManager
    private var searchModel: Search? = null
    private var isSpecialCase: Boolean = false

    private var evScrollListener: EndlessRVScrollListener? = null
    private var searchBuyNowOnly = ArrayList<Int>()

    private var selectedSortCol = 1
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    private var gridSpanCount = 2

    private lateinit var filterDialog: BottomSheetDialog
    private lateinit var filterBinding: FilterBottomSheetBinding

    private var catIds = ArrayList<Int>()
    private var fromSavedSearch = false


    private fun setupUI() {
        _binding.imgBanner.visibility = View.GONE

        if (fromSavedSearch) {
            _binding.btnUpdateSearch.visibility = View.VISIBLE
        }

        if (searchModel?.selectedGroup == Constants.HOT50) {
            selectedGrp = Constants.HOT50
            searchModel?.sortDescending = true
            _binding.tvSortBy.visibility = View.GONE
            _binding.tvNoOfResults2.visibility = View.GONE
            _binding.tvNoOfResults.visibility = View.GONE
            _binding.layoutFilter.visibility = View.GONE
        } else {
            selectedGrp = searchModel?.selectedGroup!!
            _binding.tvSortBy.text = if (searchModel != null && searchModel?.sortColumn == 2) "Title"
            else ProductSortEnum.valueOf(selectedSortCol).text
            if (GoodWillCache.isUserLoggedIn()) {
                _binding.layoutSaveSearch.visibility = View.VISIBLE
            }
        }

        filterDialog = BottomSheetDialog(requireActivity(), R.style.DialogStyle)
        filterDialog.behavior.isDraggable = false
        filterDialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        filterDialog.setOnShowListener {
            // Open the sheet fully expanded
            val dialogLoc = it as BottomSheetDialog
            val parent = dialogLoc.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(parent!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        filterBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.filter_bottom_sheet, null, false)
        filterDialog.setContentView(filterBinding.root)
        filterDialog.setCancelable(false)

        _binding.layoutFilter.setOnClickListener {
            showFilterDialog()
        }

        layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
        _binding.rvProductList.layoutManager = layoutManager

        gridSpanCount = if (searchModel?.layout != "list") 1 else 2
        changeGridSelection(searchModel?.layout == "grid")

        evScrollListener = object : EndlessRVScrollListener(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                AppUtils.log("PAGES: $currentPage : $totalPages : $totalItemsCount")
                if (page <= totalPages) {
                    // Load the next page after a short delay
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        currentPage = page
                        searchModel?.page = currentPage
                        getProducts()
                    }, 1500)
                }
            }
        }
        _binding.rvProductList.addOnScrollListener(evScrollListener!!)

        _binding.ivList.setOnClickListener {
            searchModel?.layout = "list"
            changeGridSelection(false)
        }

        _binding.ivGrid.setOnClickListener {
            searchModel?.layout = "grid"
            changeGridSelection(true)
        }

        _binding.tvSortBy.setOnClickListener {
            showSortSelectionDialog()
        }

        _binding.btnUpdateSearch.setOnClickListener { view ->
            val addRequest = searchModel?.apply {
            }?.copy()

            addRequest?.selectedCategoryIds = addRequest?.catIds ?: ""
            addRequest?.catIds = null

            addRequest?.categoryId = ""
            addRequest?.categoryLevel = null
            addRequest?.categoryLevelNo = null

            addRequest?.selectedGroup = if (addRequest?.selectedGroup?.lowercase() != "keyword") {
                addRequest?.selectedGroup ?: ""
            } else ""

            val selectedCats: Array<String>? =
                addRequest?.selectedCategoryIds?.split(",")?.toTypedArray()
            addRequest?.categoryLevelNum = selectedCats?.size.toString()

            if (!addRequest?.searchBuyNowOnly.isNullOrEmpty()) {
                if (addRequest?.searchBuyNowOnly?.contains("0") == true) {
                    addRequest?.searchAuction = "0"
                }
                if (addRequest?.searchBuyNowOnly?.contains("2") == true) {
                    addRequest?.searchStockItemsOnly = "2"
                }
                if (addRequest?.searchBuyNowOnly?.contains("1") == true) {
                    addRequest?.searchBuyNowOnly = "1"
                }
            }

            searchViewModel.addSavedSearch(addRequest!!)
        }

        _binding.btnSaveSearch.setOnClickListener { view ->
            val addRequest = searchModel?.apply {
            }?.copy()

            addRequest?.savedSearchId = 0

            addRequest?.selectedCategoryIds = addRequest?.catIds ?: ""
            addRequest?.catIds = null

            addRequest?.categoryId = ""
            addRequest?.categoryLevel = null
            addRequest?.categoryLevelNo = null

            addRequest?.selectedGroup = if (addRequest?.selectedGroup?.lowercase() != "keyword") {
                addRequest?.selectedGroup ?: ""
            } else ""

            val selectedCats: Array<String>? =
                addRequest?.selectedCategoryIds?.split(",")?.toTypedArray()
            addRequest?.categoryLevelNum = if (isSpecialCase) "0" else selectedCats?.size.toString()

            if (!addRequest?.searchBuyNowOnly.isNullOrEmpty()) {
                addRequest?.searchAuction =
                    if (addRequest?.searchBuyNowOnly?.contains("0") == true) "0" else ""
                addRequest?.searchStockItemsOnly =
                    if (addRequest?.searchBuyNowOnly?.contains("2") == true) "2" else ""
                addRequest?.searchBuyNowOnly =
                    if (addRequest?.searchBuyNowOnly?.contains("1") == true) "1" else ""
            }
            searchViewModel.addSavedSearch(addRequest!!)
        }

        _binding.ivPath.setOnClickListener {
            (activity as HomeActivity).goToHome()
        }
    }

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = null
    }

}

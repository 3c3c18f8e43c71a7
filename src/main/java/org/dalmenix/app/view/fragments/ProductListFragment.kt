package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.FilterChildAdapter
import org.dalmenix.app.adapter.FilterSizeAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.EndlessRVScrollListener
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.FilterViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = null
    }

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var filterViewModel: FilterViewModel

    // Filter popup section
    private lateinit var filterDialog: BottomSheetDialog
    private lateinit var filterBinding: FilterBottomSheetBinding
    private var isFilterApplied: Boolean = false
    private var selectedParentPos: Int = -1
    lateinit var peopleAdapter: PeopleAdapter
    private lateinit var filterSizeAdapter: FilterSizeAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var filterChildAdapter: FilterChildAdapter
    private lateinit var nonZeroChildFilters: ArrayList<Filter>
    private var fromSavedSearch: Boolean = false

    // Product list section
    private var selectedParentId: Int = 0
    private var selectedCatId = 0
    private lateinit var searchModel: Search
    private lateinit var searchModelOriginal: Search
    var listSize: Int = 0
    private var isGridLayout: Boolean = true
    private var productsAdapter: ProductsAdapter? = null
    private var searchPickupOnly: Boolean = false
    private var searchNoPickupOnly: Boolean = false
    private var searchOneCentShippingOnly: Boolean = false
    private var searchBuyNowOnly: ArrayList<Int> = arrayListOf()
    private var levelNo: Int = 1
    private var selectedLevel: Int = 1
    private var isSize: Boolean = false
    private var isCallNewListAPI: Boolean = true
    private var breadCrumb: String = ""
    private var selectedSellerIds: ArrayList<Int> = arrayListOf()
    private var selectedSizeIds: ArrayList<Int> = arrayListOf()
    private var selectedSortCol: Int = 1
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    private var lastPage: Boolean = false
    private var gridSpanCount: Int = 2
    private var searchTerm: String = ""
    private var catIds: ArrayList<Int> = arrayListOf()
    private var selectedFilter: String = ""
    private var selectedGrp: String? = null
    private var clickedFromAllCategory: Boolean = false
    private var isAllCategories = false
    private var is3rdLevelCategory: Boolean = false
    private var isWeddingCategory: Boolean = false
    private var isHomeItem: Boolean = false
    private var isFetchingProducts: Boolean = false
    private var isResumedOnce: Boolean = false
    private var isMoreFromSeller: Boolean = false
    private var isSpecialCase: Boolean = false
    private var itemCount: Int = 0
    private var previousGroup: Int = -1

    private lateinit var layoutManager: GridLayoutManager
    private var tempList: List<Product> = listOf()
    private var isRefreshProductList: Boolean = true

    private lateinit var _binding: FragmentProductListingBinding
    private lateinit var evScrollListener: EndlessRVScrollListener
    private lateinit var activeLocations : List<SellerLocation>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductListingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    private fun refreshProductList() {
        isFetchingProducts = true
        resetRVState()
    }

    override fun onPause() {
        super.onPause()
        isResumedOnce = false
    }

    override fun onResume() {
        super.onResume()
        val triggerRefresh = view != null && isRefreshProductList && !isFetchingProducts && !isResumedOnce
        if (triggerRefresh) {
            isRefreshProductList = false
            isResumedOnce = true
            refreshProductList()
        }
        ensureAdapterInitialized()
        productsAdapter?.preloadAds(requireContext())
        filterDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    filterDialog.dismiss() // Dismiss the bottom sheet when back button is pressed
                }
                true // Mark the event as handled
            } else {
                false // Allow other key events to be processed normally
            }
        }
    }


    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_LIST_STOP)
        super.onDestroy()
    }
}

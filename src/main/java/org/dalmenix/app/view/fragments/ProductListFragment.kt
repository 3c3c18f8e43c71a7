/*
 * Shows one page-by-page product search with a bottom-sheet filter that edits the search and
 * reloads it. onViewCreated reads a Search from the arguments, keeps it as searchModelOriginal and
 * works on a copy in searchModel, deriving category ids, level and sort choice from it. It then
 * builds the list and the filter sheet in setupUI, registers observers and calls getProducts,
 * which sends the request through SearchViewModel. Each search response is merged with featured
 * items, breadcrumbs and the category tree before bindListItems fills or extends ProductsAdapter.
 * Filter, sort, breadcrumb and scroll actions all change the shared fields and searchModel, call
 * resetRVState where a fresh first page is needed, and call getProducts again; clearFilters starts
 * over from a new copy of the original.
 */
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
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.SearchModelCache
import org.dalmenix.app.utils.ui.DecimalDigitsInputFilter
import org.dalmenix.app.model.search.SearchDataNew
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.dalmenix.app.R
import org.dalmenix.app.enum_.ProductSortEnum
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.utils.TimeUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import java.text.DecimalFormat
import java.util.ArrayList
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.widget.TextView
import org.apmem.tools.layouts.FlowLayout
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.repository.CategoryRepo
import android.util.Log
import java.util.Locale
import org.dalmenix.app.model.category.CategoryListModel
import org.dalmenix.app.utils.ui.FragmentUtils

/**
 * Listens for group expansion in the category list so only one parent group stays open, and for
 * seller-location toggles from PeopleAdapter; both callbacks change the filter state kept in this
 * class.
 */
class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    /**
     * The like choice lives in the companion object, so it is shared by every instance and
     * outlives any one fragment; null means no like or unlike is pending, which likeUnlikeItem
     * checks before acting.
     */
    companion object {
        private var isLikeItem: Boolean? = false
        fun isLikeItem(): Boolean? {
            return isLikeItem
        }

        fun setLikeItem(isLikeItem: Boolean?) {
            Companion.isLikeItem = isLikeItem
        }
    }

    /**
     * Search and filter view models are scoped to this fragment, while dashboard and category view
     * models are taken from the activity in onViewCreated, so their data is shared with other
     * screens of that activity.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var filterViewModel: FilterViewModel

    // Filter popup section
    private lateinit var filterDialog: BottomSheetDialog
    //View
    private lateinit var filterBinding: FilterBottomSheetBinding
    //Variables
    private var isFilterApplied: Boolean = false
    /**
     * Index of the parent group to re-expand in the filter category list; -1 means none, and every
     * use also checks it against filterAdapter.groupCount before calling expandGroup.
     */
    private var selectedParentPos: Int = -1
    /**
     * Created in setLocationAdapter once active locations arrive; the chip close handlers and
     * onCheckChangeSellerLocation call it, so they rely on the filter sheet having loaded
     * locations first.
     */
    lateinit var peopleAdapter: PeopleAdapter
    /**
     * The size, parent-category and child-category adapters are rebuilt whenever new filter data
     * arrives, so they stay null until the filter sheet or a search response supplies their lists.
     */
    private var filterSizeAdapter: FilterSizeAdapter? = null
    private var filterAdapter: FilterAdapter? = null
    private var filterChildAdapter: FilterChildAdapter?=null

    /**
     * Assigned only in setFilterList, so the view-all toggle and the expand fallbacks that read it
     * depend on a search response with a category list having arrived first.
     */
    private lateinit var nonZeroChildFilters: ArrayList<Filter>
    /**
     * Set from the FROM_SAVED_SEARCH argument; when true, setupUI shows the button that updates
     * the saved search instead of only creating a new one.
     */
    private var fromSavedSearch: Boolean = false

    // Product list section
    private var selectedParentId: Int = 0
    private var selectedCatId = 0
    /**
     * Working search that filters, sort, paging and breadcrumbs edit in place and getProducts
     * sends.
     */
    private var searchModel: Search?= null

    /**
     * Starting search from the arguments, normalized once in onViewCreated and then left alone;
     * clearFilters copies it again to throw away filter edits.
     */
    private var searchModelOriginal: Search? = null
    var listSize: Int = 0
    private var isGridLayout: Boolean = true
    private var productsAdapter: ProductsAdapter? = null
    /**
     * Shipping flags mirror the radio group in the filter sheet; at most one is true and all false
     * means all items, and applyFilters writes them into searchModel.
     */
    private var searchPickupOnly: Boolean = false
    private var searchNoPickupOnly: Boolean = false
    private var searchOneCentShippingOnly: Boolean = false
    /**
     * Chosen list types as numbers 0, 1 and 2, filled from the checkboxes and joined with commas
     * into searchModel.searchBuyNowOnly on apply.
     */
    private var searchBuyNowOnly: ArrayList<Int> = arrayListOf()
    /**
     * levelNo becomes categoryLevel and categoryLevelNo of the search on apply, while
     * selectedLevel is only passed to the third-level category request in show3rdLevel.
     */
    private var levelNo: Int = 1
    private var selectedLevel: Int = 1
    private var isSize: Boolean = false
    /**
     * True until the first getProducts call, which then uses the SearchDataNew request and sets it
     * false, so every later call sends the Search model instead.
     */
    private var isCallNewListAPI: Boolean = true
    /**
     * Text of the last breadcrumb, shown in tvBreadCrumb after each search response and cleared by
     * clearFilters.
     */
    private var breadCrumb: String = ""
    /**
     * Seller ids picked in the location filter; chips use the same ids as view ids, so a chip can
     * be found and removed by seller id.
     */
    private var selectedSellerIds: ArrayList<Int> = arrayListOf()
    private var selectedSizeIds: ArrayList<Int> = arrayListOf()
    /**
     * Index into ProductSortEnum for the current sort, mapped from sortColumn and sortDescending
     * in onViewCreated; -1 stands for the title sort, which has no enum entry here.
     */
    private var selectedSortCol: Int = 1
    /**
     * Paging state: onLoadMore only fetches pages up to totalPages, and resetRVState puts both
     * counters back to 1.
     */
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    private var lastPage: Boolean = false
    /**
     * 2 means grid and 1 means list; the adapter item view type is always gridSpanCount - 1, so 1
     * is the grid item layout and 0 the list one.
     */
    private var gridSpanCount: Int = 2
    private var searchTerm: String = ""
    /**
     * Category ids collected by the filter and breadcrumb code; getProducts joins them into
     * searchModel.catIds before every request.
     */
    private var catIds: ArrayList<Int> = arrayListOf()
    private var selectedFilter: String = ""
    /**
     * Set in setupUI before anything reads it, and cleared by applyFilters for groups that are not
     * in its allow list.
     */
    private lateinit var selectedGrp: String
    /**
     * Set from the filter adapter when the pick came from a parent row; applyFilters then resets
     * every other filter, and the response observer refreshes the category tree.
     */
    private var clickedFromAllCategory: Boolean = false
    private var isAllCategories = false
    private var is3rdLevelCategory: Boolean = false
    private var isWeddingCategory: Boolean = false
    private var isHomeItem: Boolean = false
    /**
     * True while a refresh started by onResume waits for its response, so another resume does not
     * start a second one; the search response observer sets it back to false.
     */
    private var isFetchingProducts: Boolean = false
    /**
     * Makes onResume refresh at most once per resume; onPause clears it again.
     */
    private var isResumedOnce: Boolean = false
    private var isMoreFromSeller: Boolean = false
    private var isSpecialCase: Boolean = false
    private var itemCount: Int = 0
    private var previousGroup: Int = -1
    /**
     * Guards the two price TextWatchers, because setupFilterUI runs each time the sheet opens and
     * would otherwise stack more watchers on the same fields; setupUI clears it when it inflates a
     * new binding.
     */
    private var isPriceWatcherSet: Boolean = false

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Items of the latest response page with featured items merged in; the favorites observer
     * marks entries in it and bindListItems hands it to the adapter.
     */
    private var tempList: List<Product> = listOf()
    /**
     * Allows the next onResume to refresh the list; the refresh clears it, and a share click
     * clears it too so that returning from sharing keeps the list.
     */
    private var isRefreshProductList: Boolean = true

    /**
     * The view binding and the list's scroll listener both belong to the current view; setupUI
     * creates the listener so bindListItems paging can reset it.
     */
    private lateinit var _binding: FragmentProductListingBinding
    private var evScrollListener: EndlessRVScrollListener? = null
    /**
     * Locations from the last active-locations response; chip toggles look up a location here by
     * its searchFilterName.
     */
    private var activeLocations: List<SellerLocation>? = null
    /**
     * Only inflates the layout; all wiring happens in onViewCreated, which needs this binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        _binding = FragmentProductListingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Only marks a fetch as in progress and empties the list and paging; it does not send a
     * request itself.
     */
    private fun refreshProductList() {
        isFetchingProducts = true
        resetRVState()
    }

    /**
     * Lets the next onResume run its refresh check again.
     */
    override fun onPause() {
        super.onPause()
        isResumedOnce = false
    }

    /**
     * Refreshes only when the view exists, a refresh is allowed, none is running and none ran in
     * this resume. On the first resume after onViewCreated all four hold, so the list built there
     * is cleared and the flag is used up.
     */
    override fun onResume() {
        super.onResume()
        val triggerRefresh = view != null && isRefreshProductList && !isFetchingProducts && !isResumedOnce
        if (triggerRefresh) {
            isRefreshProductList = false
            isResumedOnce = true
            refreshProductList()
        }
        // onStop drops the adapter field, so it is taken back from the RecyclerView here before
        // preloadAds is called on it.
        ensureAdapterInitialized()
        productsAdapter?.preloadAds(requireContext())
        // filterDialog is created in setupUI, so this needs onViewCreated to have run. The sheet
        // is not cancelable, so the back key is handled here.
        filterDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Dismisses only on key down, but both down and up are reported as handled, so the
                // back press never reaches the activity while the sheet has focus.
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    filterDialog.dismiss() // Dismiss the bottom sheet when back button is pressed
                }
                true // Mark the event as handled
            } else {
                false // Allow other key events to be processed normally
            }
        }
    }


    /**
     * Logs the crash event only; the super call comes afterward.
     */
    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_LIST_STOP)
        super.onDestroy()
    }

    /**
     * Order matters here: the search model must be derived before setupUI reads its group and
     * layout, and setupUI must create filterBinding before the price filters are set and
     * getProducts runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.logCrashEvent(CrashEvents.PRODUCT_LIST_START)
        AppUtils.hideKeyboard(requireActivity(), view)

        // Activity-scoped models throw when the fragment has no activity, since the shared data
        // would be missing.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        filterViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        dashboardViewModel = activity?.let { ViewModelProvider(it).get(DashboardViewModel::class.java) } ?: throw Exception("Invalid Activity")
        categoryViewModel = activity?.let { ViewModelProvider(it).get(CategoryViewModel::class.java) } ?: throw Exception("Invalid Activity")

        // A cached search key takes precedence over a serialized Search. With neither key,
        // searchModelOriginal stays null and the non-null copy below throws, so callers must pass
        // one of the two.
        arguments?.let {
            if (it.containsKey("SEARCH_MODEL_KEY")) {
                val rnd = it.getString("SEARCH_MODEL_KEY")
                searchModelOriginal =  rnd?.let { it1 -> SearchModelCache.getSearchModel(it1) }

            } else if (it.containsKey("SEARCH_MODEL")) {
                val rnd = it.getSerializable("SEARCH_MODEL")
                searchModelOriginal =  rnd as Search
            }

            // Wedding state comes from the original search and is written back into searchModel on
            // every apply.
            isWeddingCategory = searchModelOriginal?.isWeddingCatagory?:false

            // Callers can pass false to skip the first-call SearchDataNew request and send the
            // Search model from the start.
            isCallNewListAPI = if (it.containsKey("IS_CALL_NEW_LIST_API")) {
                it.getSerializable("IS_CALL_NEW_LIST_API") as Boolean
            } else {
                true
            }

            if (it.containsKey("IS_MORE_FROM_SELLER")) {
                isMoreFromSeller = it.getSerializable("IS_MORE_FROM_SELLER") as Boolean
            }

            // Rewrites this one incoming group string to "OneCent" on the original, so both the
            // copy and any later clearFilters copy get the rewritten group.
            if (searchModelOriginal != null && searchModelOriginal?.selectedGroup == "1?Shipping") {
                searchModelOriginal?.selectedGroup = "OneCent"
            }

            // A zero high price is replaced with 999999.0, the same value the code uses when the
            // max price box is empty, so the filter sheet shows an empty max field.
            if (searchModelOriginal != null && searchModelOriginal?.highPrice == 0.0) {
                searchModelOriginal?.highPrice = 999999.0
            }
            // From here on only searchModel is edited; the original is kept for clearFilters.
            searchModel = searchModelOriginal!!.copy()
        }

        // Without arguments searchModel is null, and both levels stay at 1.
        levelNo = searchModel?.categoryLevelNo ?: 1
        selectedLevel = searchModel?.categoryLevel ?: 1

        // Maps sortColumn and sortDescending to a sort index: column 1 gives 1 when ascending and
        // 2 when descending, column 3 gives 3 when descending and 4 when ascending, column 4 gives
        // 5 when ascending and 6 when descending. Any other combination keeps the default 1.
        if (searchModel != null && searchModel?.sortColumn == 1 && !searchModel!!.sortDescending) {
            selectedSortCol = 1
        } else if (searchModel != null && searchModel?.sortColumn == 1 && searchModel!!.sortDescending) {
            selectedSortCol = 2
        } else if (searchModel != null && searchModel?.sortColumn == 3 && searchModel!!.sortDescending) {
            selectedSortCol = 3
        } else if (searchModel != null && searchModel?.sortColumn == 3 && !searchModel!!.sortDescending) {
            selectedSortCol = 4
        } else if (searchModel != null && searchModel?.sortColumn == 4 && !searchModel!!.sortDescending) {
            selectedSortCol = 5
        } else if (searchModel != null && searchModel?.sortColumn == 4 && searchModel!!.sortDescending) {
            selectedSortCol = 6
        } else if (searchModel != null && searchModel?.sortColumn == 2) {
            // Column 2 gets -1, which setupUI shows as "Title" instead of an enum entry.
            selectedSortCol = -1
        }

        // Rebuilds catIds from the comma list in the model; an empty or null list leaves it empty.
        catIds.clear()
        if (searchModel?.catIds.isNullOrEmpty()) {
        } else {
            if (searchModel?.catIds!=null) {
                // "12,34" gives [12, 34]; a part that is not a number, such as an empty part after
                // a trailing comma, makes toInt throw NumberFormatException.
                val parts = searchModel?.catIds!!.split(",")
                for (part in parts) {
                    val number = part.toInt()
                    catIds.add(number)
                }
            }
        }

        // A home item is a search whose group is one of the six home groups; only
        // isAllDataDefault, hideShowActionBtns and the no-category breadcrumb click read it.
        if (searchModel?.selectedGroup.isNullOrEmpty()) {
        } else {
            if (searchModel?.selectedGroup == Constants.HOT50 || searchModel?.selectedGroup == Constants.NEW_TODAY || searchModel?.selectedGroup == Constants.LAST_CHANCE || searchModel?.selectedGroup == Constants.FEATURED || searchModel?.selectedGroup == Constants.ONE_CENT  || searchModel?.selectedGroup == Constants.BUY_NOW) {
                isHomeItem = true
            }
        }

        // A special case is any non-empty group other than "keyword" (in any letter case) and the
        // six home groups, e.g. "Gallery". Category handling then keeps the full id list and level
        // 1.
        if (searchModel?.selectedGroup.isNullOrEmpty()) {
        } else {
            if (searchModel?.selectedGroup!!.lowercase() != "keyword" && searchModel?.selectedGroup != Constants.HOT50 && searchModel?.selectedGroup != Constants.NEW_TODAY
                && searchModel?.selectedGroup != Constants.LAST_CHANCE && searchModel?.selectedGroup != Constants.FEATURED && searchModel?.selectedGroup != Constants.ONE_CENT  && searchModel?.selectedGroup != Constants.BUY_NOW) {
                isSpecialCase = true
            }
        }

        // Saved searches keep their categories in selectedCategoryIds, so catIds is rebuilt from
        // that field instead of catIds.
        if (arguments != null && arguments?.containsKey("FROM_SAVED_SEARCH") == true) {
            fromSavedSearch = arguments?.getBoolean("FROM_SAVED_SEARCH")!!

            catIds.clear()

            if (searchModel?.selectedCategoryIds.isNullOrEmpty()) {
            } else {
                if (searchModel?.selectedCategoryIds!!.contains(",")) {
                    // "5,15" gives [5, 15]; a single id like "27" is added on its own.
                    catIds = searchModel?.selectedCategoryIds!!.split(",").map { it.toInt() }.toMutableList() as ArrayList<Int>
                } else {
                    catIds.add(searchModel?.selectedCategoryIds!!.toInt())
                }
            }

            if (searchModel?.selectedCategoryIds.isNullOrEmpty()) {
            } else {
                    searchModel?.selectedCategoryIds = searchModel?.selectedCategoryIds.toString()
            }

            if (searchModel?.selectedCategoryIds.isNullOrEmpty()) {
            }else {
                // Zero ids are dropped, so "0,15,27" gives [15, 27]; categoryLevelNum is nulled
                // before the size branches read it.
                var idArray = searchModel?.selectedCategoryIds?.split(",")?.map { it.toInt() }
                searchModel?.categoryLevelNum = null
                idArray = idArray?.filter { it != 0 }

                // Outside special cases only the deepest id is kept, so "5,15,27" becomes "27";
                // special cases keep the full list.
                if (!isSpecialCase) {
                    searchModel?.selectedCategoryIds = (idArray?.lastOrNull()?:0).toString()
                }

                when {
                    // The id count picks the selected category and level: four or more ids, e.g.
                    // [5, 15, 27, 40], selects the second id 15 at level 2 and marks a size
                    // search.
                    idArray!!.size > 3 -> {
                        selectedCatId = idArray[1]
                        levelNo = 2
                        isSize = true
                    }
                    // Three ids select the second id at level 2, or no category at level 1 for
                    // special cases, and clear the size flag.
                    idArray.size == 3 -> {
                        selectedCatId = if (isSpecialCase) 0 else idArray[1]
                        levelNo = if (isSpecialCase) {
                            1
                        } else {
                            2
                        }
                        isSize = false
                    }
                    // Two ids select the second one; zeros were filtered out above, so for
                    // non-special cases this gives level 2.
                    idArray.size == 2 -> {
                        selectedCatId = if (isSpecialCase) 0 else idArray[1]
                        levelNo = if (isSpecialCase) {
                            1
                        } else {
                            if(idArray[0] == 0) 1 else 2
                        }
                    }
                    // A single id takes the category from catIds instead: "3,9" gives 9, and a
                    // lone "9" gives 9. An empty list matches no branch and leaves selectedCatId
                    // at 0.
                    idArray.size == 1 -> {
                        selectedCatId = if (searchModel?.catIds?.contains(",") == true) searchModel?.catIds!!.split(",").last().toInt() else searchModel?.catIds?.toInt() ?: 0
                        levelNo =  when {
                            // categoryLevelNum was nulled above, so this keeps the levelNo taken
                            // from the model.
                            searchModel?.categoryLevelNum != null -> searchModel?.categoryLevelNum?.toInt() ?: 0
                            else -> levelNo
                        }
                    }
                }
            }
            // The derived category, level and size flag are written back so the first request uses
            // them.
            searchModel?.categoryId = selectedCatId.toString()
            searchModel?.categoryLevel = levelNo
            searchModel?.categoryLevelNo = levelNo
            searchModel?.isSize = isSize

            // Saved list types may hold labels or numeric ids; both are turned into the ids 1, 2
            // and 0.
            if (searchModel?.searchBuyNowOnly.isNullOrEmpty()) {
            } else {
                val searchModelBuyNowOnly = searchModel?.searchBuyNowOnly
                if (searchModelBuyNowOnly != null) {
                    val selectedIds = searchModelBuyNowOnly.split(",")
                    if (selectedIds.isNotEmpty()) {
                        // Map filter labels and ids to their numeric ids
                        var ids: String? = null
                        // Output keeps the input order: "Stock Items Only,1" becomes "2,1". Parts
                        // that match nothing are dropped, and if none match the field becomes an
                        // empty string.
                        for (id in selectedIds) {
                            if (id == "Show Buy it Now Items only" || id == "1") {
                                ids = if (ids != null) "$ids,1" else "1"
                            }
                            if (id == "Stock Items Only" || id == "2") {
                                ids = if (ids != null) "$ids,2" else "2"
                            }
                            if (id == "Auction Items" || id == "0") {
                                ids = if (ids != null) "$ids,0" else "0"
                            }
                        }
                        searchModel?.searchBuyNowOnly = ids ?: ""
                    }
                }
            }
        }

        // setupUI creates filterBinding, which the price filters right after need; the observers
        // must be registered before getProducts so its response is received.
        setupUI()
        setupObservers()


        // Both price fields get DecimalDigitsInputFilter(2); this runs once per view, since
        // setupUI inflates the binding only here.
        filterBinding.iChildPrice.etSearchPriceMin.filters = arrayOf(DecimalDigitsInputFilter(2))
        filterBinding.iChildPrice.etSearchPriceMax.filters = arrayOf(DecimalDigitsInputFilter(2))

        // First request for this view, sent through the SearchDataNew path unless the arguments
        // turned it off.
        getProducts()
    }


    /**
     * Sends the current search. Both paths post their result to searchResponse, which the observer
     * in setupObservers handles.
     */
    fun getProducts() {
        lastPage = false
        // catIds is the source of truth for the request; a list holding only 0 joins to "0", which
        // the next step treats as no category filter.
        searchModel?.catIds = catIds.joinToString(separator = ",")

        // a lone "0" category id means no category filter
        if (searchModel?.catIds == "0") searchModel?.catIds = searchModel?.catIds?.replace("0", "")!!
        // Wedding searches always ask at category level 2.
        if (searchModel?.isWeddingCatagory == true) searchModel?.categoryLevel = 2

        searchModel?.let {

            // First call only: builds a SearchDataNew from the model and the "pn" argument;
            // Bundle.getInt gives 0 when "pn" is missing.
            if (isCallNewListAPI) {
                isCallNewListAPI = false

                val searchData = SearchDataNew().apply {
                    pn = arguments?.getInt("pn")
                    // If turning categoryLevel into a string fails, an empty level is sent.
                    cl = try {
                        it.categoryLevel.toString()
                    } catch (e: Exception) {
                        ""
                    }
                    cids = catIds.joinToString(separator = ",")
                    // A single selected id is normalized through a double, so "27.0" is sent as
                    // "27"; lists with commas and empty strings are sent unchanged.
                    scids = if (it.selectedCategoryIds.contains(",") || it.selectedCategoryIds.isEmpty()) it.selectedCategoryIds else it.selectedCategoryIds.toDouble().toInt().toString()
                    p = it.page
                    sc = it.sortColumn
                    sd = it.sortDescending
                    // A null category id is sent as "0", and a blank group as the keyword group.
                    cid = it.categoryId?.toString() ?: "0"
                    sg = if (it.selectedGroup.isNullOrBlank()) Constants.KEYWORD else it.selectedGroup
                    st = it.searchText
                }
                searchViewModel.getSearchItemsData(searchData)
            } else {
                // Later calls remove duplicate ids before joining: [5, 5, 12] gives "5,12", and
                // [0] gives "".
                it.catIds = catIds.distinct().joinToString(separator = ",").let { cids ->
                    if (cids == "0") "" else cids
                }

                // A blank group is replaced with the keyword group, both in the model and in the
                // request.
                it.selectedGroup = it.selectedGroup.let { group -> if (group.isNullOrBlank()) Constants.KEYWORD else group }
                searchViewModel.getSearchItems(it)
            }

        }
    }


    /**
     * Builds the list, the filter sheet and the click handlers. Only onViewCreated calls it, and
     * filterDialog and filterBinding exist only after it runs.
     */
    private fun setupUI() {
        _binding.imgBanner.visibility = View.GONE

        // Only saved searches show the update button next to save.
        if (fromSavedSearch) {
            _binding.btnUpdateSearch.visibility = View.VISIBLE
        }

        // The HOT50 group always sorts descending and hides sort, result counts and the filter
        // entry.
        if (searchModel?.selectedGroup == Constants.HOT50) {
            selectedGrp = Constants.HOT50
            searchModel?.sortDescending = true
            _binding.tvSortBy.visibility = View.GONE
            _binding.tvNoOfResults2.visibility = View.GONE
            _binding.tvNoOfResults.visibility = View.GONE
            _binding.layoutFilter.visibility = View.GONE
        } else {
            // Every other group must be non-null in the model here, or the non-null assertion
            // throws.
            selectedGrp = searchModel?.selectedGroup!!
            // Sort column 2 shows "Title"; all others show the ProductSortEnum text for the index
            // found in onViewCreated.
            _binding.tvSortBy.text = if (searchModel != null && searchModel?.sortColumn == 2) "Title"
            else ProductSortEnum.valueOf(selectedSortCol).text
            // The save-search row is shown only to logged-in users, and only outside HOT50.
            if (GoodWillCache.isUserLoggedIn) {
                _binding.layoutSaveSearch.visibility = View.VISIBLE
            }
        }

        // The sheet is not draggable and opens at automatic peek height; the show listener below
        // expands it fully each time.
        filterDialog = BottomSheetDialog(requireActivity(), R.style.DialogStyle)
        filterDialog.behavior.isDraggable = false
        filterDialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        filterDialog.setOnShowListener {
            // Open the sheet fully expanded
            val dialogLoc = it as BottomSheetDialog
            // design_bottom_sheet is the Material container of the sheet; the non-null assertion
            // assumes the dialog has already laid it out, which holds inside the show listener.
            val parent = dialogLoc.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(parent!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Inflated without a parent because the dialog owns the view once setContentView runs.
        filterBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.filter_bottom_sheet, null, false)
        filterDialog.setContentView(filterBinding.root)
        // A new binding has no price watchers yet, so the guard is cleared and setupFilterUI
        // attaches them again.
        isPriceWatcherSet = false
        // With cancel turned off, taps outside do not close the sheet; the close icon, apply,
        // clear and the back-key listener in onResume are the ways out.
        filterDialog.setCancelable(false)

        _binding.layoutFilter.setOnClickListener {
            showFilterDialog()
        }

        // The manager starts with span 2; changeGridSelection below may change it, and the same
        // instance is shared with the scroll listener.
        layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
        _binding.rvProductList.layoutManager = layoutManager

        // Sets the opposite span so that changeGridSelection does not return early. Layout "grid"
        // sets 1 and then switches to 2; layout "list" sets 2 and then switches to 1.
        gridSpanCount = if (searchModel?.layout != "list") 1 else 2
        changeGridSelection(searchModel?.layout == "grid")

        // The scroll listener reports the next page number; pages past totalPages are ignored, and
        // totalPages stays 1 until setTotalPages runs.
        evScrollListener = object : EndlessRVScrollListener(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                AppUtils.log("PAGES: $currentPage : $totalPages : $totalItemsCount")
                // The next page is requested 1500 ms later on the main thread; getProducts then
                // sends searchModel with the new page number.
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
        // Kept in a field so resetRVState can reset its page count.
        _binding.rvProductList.addOnScrollListener(evScrollListener!!)

        // The layout choice is stored in the model as well as applied to the list.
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

        // Turns the current search into a saved-search update. Categories are moved from catIds
        // into selectedCategoryIds and the category and level fields are cleared.
        _binding.btnUpdateSearch.setOnClickListener { view ->
            val addRequest = searchModel?.apply {
            }?.copy()

            // The request is a copy, so clearing fields here does not touch the live search.
            addRequest?.selectedCategoryIds = addRequest?.catIds ?: ""
            addRequest?.catIds = null

            addRequest?.categoryId = ""
            addRequest?.categoryLevel = null
            addRequest?.categoryLevelNo = null

            // The keyword group, in any letter case, is saved as an empty group.
            addRequest?.selectedGroup = if (addRequest?.selectedGroup?.lowercase() != "keyword") {
                addRequest?.selectedGroup ?: ""
            } else ""

            // The saved category level is the number of ids: "5,15,27" gives "3", and an empty
            // string still splits into one part, giving "1".
            val selectedCats: Array<String>? =
                addRequest?.selectedCategoryIds?.split(",")?.toTypedArray()
            addRequest?.categoryLevelNum = selectedCats?.size.toString()

            // Splits the list types into separate fields when the matching id is present. Here
            // searchBuyNowOnly is narrowed to "1" only when it holds 1, so "0,2" sets auction "0"
            // and stock "2" and keeps "0,2".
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

            // The response arrives on saveSearchResponse, which shows a snackbar.
            searchViewModel.addSavedSearch(addRequest!!)
        }

        // Same conversion as update, but it always creates a new saved search.
        _binding.btnSaveSearch.setOnClickListener { view ->
            val addRequest = searchModel?.apply {
            }?.copy()

            // A zero saved search id is the only identity change from the update path, which keeps
            // the model's id.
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
            // Special-case groups save the level as "0" instead of the id count.
            addRequest?.categoryLevelNum = if (isSpecialCase) "0" else selectedCats?.size.toString()

            // Unlike update, every list-type field is set, using an empty string when its id is
            // missing: "0,2" gives auction "0", stock "2" and buy-now "".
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

        // Breadcrumb home icon; the cast assumes the host activity is HomeActivity.
        _binding.ivPath.setOnClickListener {
            (activity as HomeActivity).goToHome()
        }
    }


    /**
     * Lists every sort option and checks the current one; an index of 0 checks the first entry,
     * and -1 (title sort) checks none.
     */
    private fun showSortSelectionDialog() {
        val listItem = arrayListOf<DialogItem>()
        for (i in ProductSortEnum.values().indices) {
            if (ProductSortEnum.values()[i].index == selectedSortCol || (selectedSortCol == 0 && i == 0)) {
                listItem.add(
                    DialogItem(
                        ProductSortEnum.values()[i].text,
                        ProductSortEnum.values()[i].index,
                        true
                    )
                )
            } else {
                listItem.add(
                    DialogItem(
                        ProductSortEnum.values()[i].text,
                        ProductSortEnum.values()[i].index
                    )
                )
            }
        }
        // On a pick, the index, label, column and direction are all taken from the chosen enum,
        // and the list restarts at page 1.
        CustomAlerts.showSingleChoiceDialog(requireActivity(), listItem, R.string.sort_by) {
            val productSortEnum = ProductSortEnum.valueOf(it)
            selectedSortCol = productSortEnum.index
            _binding.tvSortBy.text = productSortEnum.text
            searchModel?.sortColumn = productSortEnum.id
            searchModel?.sortDescending = productSortEnum.sortDesc
            resetRVState()
            getProducts()
        }
    }


    /**
     * Shows the sheet and syncs its controls with the search before the async location and
     * category data arrives.
     */
    private fun showFilterDialog() {
        filterDialog.show()
        setupFilterUI()
        // Locations are fetched every time the sheet opens; observeOnce handles one result, which
        // rebuilds the chips and the seller selection from scratch.
        filterViewModel.getActiveLocations()
        filterViewModel.listActiveLocations.observeOnce(viewLifecycleOwner) { sellerLocations ->
            selectedSellerIds.clear()
            filterBinding.iChildSeller.cgLocation.removeAllViews()
            activeLocations = sellerLocations
            setLocationAdapter(sellerLocations)
            preSelectLocations(sellerLocations)
        }
        // Clicking the location field opens its dropdown right away, without waiting for typed
        // text.
        filterBinding.iChildSeller.acvSellerLocation.setOnClickListener {
            filterBinding.iChildSeller.acvSellerLocation.showDropDown()
        }
        // Old observers are removed first, so opening the sheet again does not stack duplicate
        // callbacks on the same LiveData.
        filterViewModel.listFilterCategory.removeObservers(viewLifecycleOwner)
        filterViewModel.listFilterCategory.observe(viewLifecycleOwner) { topLevelCategoryList ->
            setCategory3Level(topLevelCategoryList)
        }
        filterViewModel.listFilterSize.removeObservers(viewLifecycleOwner)
        filterViewModel.listFilterSize.observe(viewLifecycleOwner) { topLevelSizeList ->
            if (topLevelSizeList.isNotEmpty()) {
                // The size adapter gets the selected category ids, which must be non-null here; an
                // empty size list hides the size section.
                filterSizeAdapter = FilterSizeAdapter(topLevelSizeList, searchModel?.selectedCategoryIds!!)
                filterBinding.iChildSize.rvSize.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                filterBinding.iChildSize.rvSize.adapter = filterSizeAdapter
                filterBinding.layoutELSize.visibility = View.VISIBLE
                // A size pick marks the search as a size search and adds or removes the id without
                // making duplicates.
                filterSizeAdapter?.onSizeSelected = { item, b ->
                    isSize = true
                    if (b) {
                        if (!selectedSizeIds.contains(item.categoryId.toInt())) {
                            selectedSizeIds.add(item.categoryId.toInt())
                        }
                    } else {
                        if (selectedSizeIds.contains(item.categoryId.toInt())) {
                            selectedSizeIds.remove(item.categoryId.toInt())
                        }
                    }
                    hideShowActionBtns()
                }
            } else {
                filterBinding.layoutELSize.visibility = View.GONE
            }
        }

    }

    /**
     * Builds the location dropdown with the current selection. A pick is looked up by its filter
     * name and toggles both the seller id and its chip.
     */
    private fun setLocationAdapter(sellerLocations: List<SellerLocation>) {
        peopleAdapter = PeopleAdapter(sellerLocations, selectedSellerIds) {
            val sellerLocation = activeLocations?.find { location ->
                location.searchFilterName == it
            }
            sellerLocation?.let {
                val cgLocation = filterBinding.iChildSeller.cgLocation
                // A location that is already selected is removed, and its chip is found by seller
                // id, which was used as the chip's view id.
                if (selectedSellerIds.contains(sellerLocation.sellerId)) {
                    selectedSellerIds.remove(sellerLocation.sellerId)
                    val chip = cgLocation.findViewById<Chip>(sellerLocation.sellerId)
                    cgLocation.removeView(chip)
                } else {
                    selectedSellerIds.add(sellerLocation.sellerId)
                    val chip = Chip(cgLocation.context)
                    // The chip id is the seller id, so the remove branch above and
                    // onCheckChangeSellerLocation can find it again.
                    chip.id = sellerLocation.sellerId
                    chip.text = sellerLocation.searchFilterName
                    chip.chipBackgroundColor =
                        ColorStateList.valueOf(chip.context.getColor(R.color.colorAccent))
                    chip.setTextColor(ColorStateList.valueOf(chip.context.getColor(R.color.white)))
                    chip.isCloseIconVisible = true
                    chip.setOnCloseIconClickListener {
                        selectedSellerIds.remove(sellerLocation.sellerId)
                        cgLocation.removeView(chip)
                        peopleAdapter.uncheckSellerLocation(sellerLocation.sellerId)
                    }
                    cgLocation.addView(chip)
                }
                // Refreshes the dropdown so its checked states match selectedSellerIds.
                peopleAdapter.notifyDataSetChanged()
            }
        }
        // Attached to the autocomplete view, which shows it when its dropdown opens.
        filterBinding.iChildSeller.acvSellerLocation.setAdapter(peopleAdapter)
    }
    /**
     * Returns the list to page 1 and throws the adapter away, so the next response takes the
     * create path in bindListItems instead of appending.
     */
    private fun resetRVState() {
        currentPage = 1
        totalPages = 1
        searchModel?.page = 1
        // Without this reset the scroll listener would keep its old page count and ask for pages
        // beyond the new result.
        evScrollListener?.resetState()
        productsAdapter?.removeData()
        productsAdapter = null
        _binding.rvProductList.adapter = null
    }
    /**
     * The result arrives on listFilterCategory, which showFilterDialog observes to build the
     * third-level list.
     */
    private fun getFilterCategories(search: Search) {
        filterViewModel.getFilterCategories(search)
    }
    // Adds a chip for every location whose seller id is already selected in the search model
    private fun preSelectLocations(sellerLocations: List<SellerLocation>) {
        // Each saved seller id is compared with every location; a saved id that is not a number
        // makes toInt throw.
        val cgLocation = filterBinding.iChildSeller.cgLocation
        sellerLocations.forEach { location ->
            if (!searchModel?.selectedSellerIds.isNullOrEmpty()) {
                searchModel?.selectedSellerIds!!.split(",").forEach {
                    if (location.sellerId == it.toInt()) {
                        selectedSellerIds.add(location.sellerId)
                        val chip = Chip(cgLocation.context)
                        chip.id = location.sellerId
                        chip.chipBackgroundColor = ColorStateList.valueOf(
                            chip.resources.getColor(
                                R.color.colorAccent,
                                null
                            )
                        )
                        chip.closeIcon = ContextCompat.getDrawable(chip.context, R.drawable.ic_close_round)
                        chip.closeIconTint =
                            ColorStateList.valueOf(chip.resources.getColor(R.color.white, null))
                        chip.setTextColor(ColorStateList.valueOf(chip.resources.getColor(R.color.white, null)))
                        chip.textSize = 16F

                        chip.text = location.searchFilterName

                        chip.isCloseIconVisible = true
                        chip.isFocusable = true
                        chip.setOnCloseIconClickListener {
                            selectedSellerIds.remove(location.sellerId)
                            cgLocation.removeView(chip)
                            peopleAdapter.notifyDataSetChanged()
                        }
                        cgLocation.addView(chip)
                    }
                }
            }
        }
    }

    /**
     * Builds the child-category list shown for a third-level category and opens that section if it
     * is closed. Size searches mark their checks from catIds, others from selectedCategoryIds.
     */
    private fun setCategory3Level(levels : ArrayList<Filter>) {

        levelNo = 2
        // isSize must be set in the model, and in size searches catIds must be non-null too, or
        // the assertions throw.
        filterChildAdapter = if(searchModel?.isSize!!)FilterChildAdapter(
            levels,
            searchModel?.catIds!!
        ) else FilterChildAdapter(levels,searchModel?.selectedCategoryIds ?: "")
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        filterBinding.iChildCat.rvChildCategory.layoutManager = layoutManager
        filterBinding.iChildCat.rvChildCategory.adapter = filterChildAdapter
        // callOnClick toggles the section, so it is only called while the section is hidden, which
        // opens it.
        if (filterBinding.elCategory.visibility != View.VISIBLE) filterBinding.iParentCat.layoutParentCategory.callOnClick()

        // A child pick becomes the selected category. Checking it loads its sizes and unchecking
        // hides the size section; with no sizes chosen, the category and parent ids come from the
        // parent filter adapter.
        filterChildAdapter?.onChildFilterSelected = { level,isChecked ->
            isSize = false
            levelNo = 2
            selectedFilter = level.categoryId.toString()
            searchModel?.selectedCategoryIds = level.categoryId.toString()
            if(isChecked)filterViewModel.getSizeByCategoryId(level.categoryId)else filterBinding.layoutELSize.visibility = View.GONE

            if(selectedSizeIds.isEmpty()){
                if(filterAdapter?.selectedCatId != null ) {
                    selectedCatId = filterAdapter?.selectedCatId!!.toInt()
                }
            }
            if(selectedSizeIds.isEmpty()){
                if(filterAdapter?.selectedParentCatId !=null){
                    selectedParentId = filterAdapter?.selectedParentCatId!!.toInt()
                }

            }
            hideShowActionBtns()
        }
    }

    /**
     * Switches the sheet to a single third-level category and asks for its children, which come
     * back through listFilterCategory to setCategory3Level.
     */
    private fun show3rdLevel(level : org.dalmenix.app.model.filter.Filter,isClicked: Boolean){

        // When the user clicked, the keyword box text is used; during automatic display the
        // model's search text is used instead.
        searchTerm = if(isClicked) filterBinding.etKeyword.text.toString() else searchModel?.searchText ?: ""
        is3rdLevelCategory = true
        levelNo = 2
        selectedLevel = 2

   // The request is a new Search with the keyword, group, category id, joined seller ids, two
   // prices of 0.0, the result of TimeUtils.getDaysAgo(0), the sort column and both levels.
   getFilterCategories(Search(null,null,
       searchTerm,selectedGrp,
       level.categoryId.toString()
       ,selectedSellerIds.joinToString(","),0.0,0.0
       ,closedAuctionEndingDate = TimeUtils.getDaysAgo(0),sortColumn = searchModel?.sortColumn ?: 1,categoryLevelNo = levelNo
       ,categoryLevel = selectedLevel, isWeddingCatagory = isWeddingCategory, categoryId = level.categoryId.toString()))

        // Hides the full category list, shows the single-category section and titles it with the
        // category label.
        filterBinding.layoutELCategories.visibility = View.GONE
        filterBinding.layoutELCategory.visibility = View.VISIBLE
        filterBinding.tvViewAll.visibility = View.GONE
        filterBinding.iParentCat.tvCategory.text = level.label
    }



    /**
     * Runs every time the sheet opens. It first copies the search into the controls, then wires
     * all section toggles and inputs, and finally re-expands the remembered category group.
     */
    private fun setupFilterUI() {
        @ColorInt val selectedBgColor = ContextCompat.getColor(requireContext(), R.color.white)
        @ColorInt val selectedBKColor = ContextCompat.getColor(requireContext(), R.color.expandableBg)
        // The keyword box shows searchTerm, the text last used for a category or breadcrumb, not
        // necessarily the model's search text.
        filterBinding.etKeyword.setText(if (searchTerm.isEmpty()) "" else searchTerm)
        // A buy-now group forces its checkbox on and locks all three list types at half opacity.
        if (searchModel?.selectedGroup == Constants.BUY_NOW) {
            filterBinding.iChildListType.cbBuyItNowOnly.isChecked = true
            filterBinding.iChildListType.cbBuyItNowOnly.isEnabled = false
            filterBinding.iChildListType.cbAucItems.isEnabled = false
            filterBinding.iChildListType.cbStockOnly.isEnabled = false
            filterBinding.iChildListType.cbBuyItNowOnly.alpha = .5f
            filterBinding.iChildListType.cbAucItems.alpha = .5f
            filterBinding.iChildListType.cbStockOnly.alpha = .5f
        }else{
            filterBinding.iChildListType.cbBuyItNowOnly.isEnabled = true
            filterBinding.iChildListType.cbAucItems.isEnabled = true
            filterBinding.iChildListType.cbStockOnly.isEnabled = true
        }
        // The local shipping flags start from the model so that applying without touching the
        // radios keeps them.
        searchPickupOnly = searchModel?.searchPickupOnly == true
        searchNoPickupOnly = searchModel?.searchNoPickupOnly == true
        searchOneCentShippingOnly = searchModel?.searchOneCentShippingOnly == true
        filterBinding.iChildShip.rbPickupOnly.isChecked = searchModel?.searchPickupOnly == true
        filterBinding.iChildShip.rb1cShippingOnly.isChecked = searchModel?.searchOneCentShippingOnly == true
        filterBinding.iChildShip.rbExcludePickupOnly.isChecked = searchModel?.searchNoPickupOnly == true
        // All Items is checked only when none of the three shipping flags is set.
        filterBinding.iChildShip.rbAllItems.isChecked = searchModel?.let{it ->
            !it.searchNoPickupOnly && !it.searchPickupOnly && !it.searchOneCentShippingOnly
        } == true
        val savedListTypes = searchModel?.searchBuyNowOnly ?: ""
        // Checkboxes are checked from the saved types; the buy-now group always checks buy-now.
        filterBinding.iChildListType.cbBuyItNowOnly.isChecked = searchModel?.selectedGroup == Constants.BUY_NOW || savedListTypes.contains("1")
        filterBinding.iChildListType.cbAucItems.isChecked = savedListTypes.contains("0")
        filterBinding.iChildListType.cbStockOnly.isChecked = savedListTypes.contains("2")
        // Listeners from an earlier opening are still attached and fire on the changes above, so
        // the list is cleared here and rebuilt from the model instead.
        searchBuyNowOnly.clear()
        // Each saved id is re-added once. Setting a box that is already checked fires no listener,
        // so no duplicate is added.
        if (!searchModel?.searchBuyNowOnly.isNullOrEmpty() && searchModel?.searchBuyNowOnly!!.contains("1")) {
            searchBuyNowOnly.add(1)
            filterBinding.iChildListType.cbBuyItNowOnly.isChecked = true
        }
        if (!searchModel?.searchBuyNowOnly.isNullOrEmpty() && searchModel?.searchBuyNowOnly!!.contains("0")) {
            searchBuyNowOnly.add(0)
            filterBinding.iChildListType.cbAucItems.isChecked = true
        }
        if (!searchModel?.searchBuyNowOnly.isNullOrEmpty() && searchModel?.searchBuyNowOnly!!.contains("2")) {
            searchBuyNowOnly.add(2)
            filterBinding.iChildListType.cbStockOnly.isChecked = true
        }
        // Shows the max price with two decimals, so 25.5 shows as "25.50"; 0 and 999999.0 leave
        // the field empty.
        if (searchModel != null && searchModel!!.highPrice != 0.0 && searchModel!!.highPrice != 999999.0) {
            val tempMax: Double = searchModel!!.highPrice.toString().toDouble()
            val df = kotlin.run { DecimalFormat("#0.00") }
            df.format(tempMax)
            filterBinding.iChildPrice.etSearchPriceMax.setText(df.format(tempMax))
        } else {
            filterBinding.iChildPrice.etSearchPriceMax.setText("")
        }
        // A zero min price also leaves its field empty.
        if (searchModel != null && searchModel!!.lowPrice != 0.0) {
            val tempMin: Double = searchModel!!.lowPrice.toString().toDouble()
            val df = kotlin.run { DecimalFormat("#0.00") }
            df.format(tempMin)
            filterBinding.iChildPrice.etSearchPriceMin.setText(df.format(tempMin))
        } else {
            filterBinding.iChildPrice.etSearchPriceMin.setText("")
        }
        // Sets Back, View More and View All for the current state before the sections are wired.
        hideShowActionBtns()
        filterBinding.tvFilterTitle.text = getString(R.string.items_filter_by)
        filterBinding.ivClose.setOnClickListener { filterDialog.dismiss() }
        // Parent categories
        val elCategories = filterBinding.elCategories
        // Toggles the parent category list. On expand it re-opens the remembered group, but only
        // when the single-category Back link is hidden.
        filterBinding.iParentCats.layoutParentCategories.setOnClickListener {
            if (elCategories.visibility == View.VISIBLE) {
                filterBinding.iParentCats.layoutParentCategories.contentDescription = getString(R.string.cats_collapsed)
                filterBinding.iParentCats.layoutParentCategories.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentCats.tvParentCategories.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elCategories.visibility = View.GONE
            } else {
                filterBinding.iParentCats.layoutParentCategories.contentDescription = getString(R.string.cats_expanded)
                filterBinding.iParentCats.layoutParentCategories.setBackgroundColor(selectedBKColor)
                filterBinding.iParentCats.tvParentCategories.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elCategories.visibility = View.VISIBLE
                // The expand listener is removed while expanding so onGroupExpand does not
                // collapse the previous group or change the adapter selection.
                if (selectedParentPos != -1 && (filterAdapter?.groupCount ?: 0) > selectedParentPos) {
                    if (filterBinding.tvBack.visibility == View.GONE) {
                        try {
                            filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(null)
                            filterBinding.iChildCats.elvCategoryList.expandGroup(selectedParentPos)
                            filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(this)
                        } catch (ignored: Exception) {
                            // If expanding fails, the extra categories are added, the adapter is
                            // set again and the group is expanded with the listener on.
                            filterAdapter?.appendData(nonZeroChildFilters)
                            filterBinding.iChildCats.elvCategoryList.setAdapter(filterAdapter)
                            filterBinding.iChildCats.elvCategoryList.expandGroup(selectedParentPos)
                            filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(this)
                        }
                    }
                }
            }
            hideShowActionBtns()
        }
        // Parent category
        val elCategory = filterBinding.elCategory
        // Toggles the single-category section and its arrow and background; unlike the other
        // sections it sets no accessibility text.
        filterBinding.iParentCat.layoutParentCategory.setOnClickListener {
            if (elCategory.visibility == View.VISIBLE) {
                filterBinding.iParentCat.layoutParentCategory.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentCat.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elCategory.visibility = View.GONE
            } else {
                filterBinding.iParentCat.layoutParentCategory.setBackgroundColor(selectedBKColor)
                filterBinding.iParentCat.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elCategory.visibility = View.VISIBLE
            }
            hideShowActionBtns()
        }
        // A third-level state opens the single-category section. Otherwise the size selection is
        // cleared and the full category list is shown and expanded.
        if (is3rdLevelCategory) {
            if (!elCategory.isVisible) {
                filterBinding.iParentCat.layoutParentCategory.callOnClick()
            }
        } else {
            //Clear
            selectedSizeIds.removeAll(selectedSizeIds)
            //UI related changes in filter popup
            filterBinding.layoutELCategory.visibility = View.GONE
            // The full list is opened with callOnClick only while it is hidden, since the click
            // toggles.
            filterBinding.layoutELCategories.visibility = View.VISIBLE
            // Auto expand category list
            if (!elCategories.isVisible) {
                filterBinding.iParentCats.layoutParentCategories.callOnClick()
            }
            // View all UI
            if (filterAdapter?.filterList != null && filterAdapter!!.filterList!!.size > 0) {
                if (isAllDataDefault()) {
                    filterBinding.tvViewAll.visibility = View.GONE
                } else {
                    filterBinding.tvViewAll.visibility = View.GONE
                }
            } else {
                filterBinding.tvViewAll.visibility = View.GONE
            }
        }
        // Listen for category group expansion
        filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(this)
        // Sizes
        val elSize = filterBinding.elSize
        // Each section header from here toggles its body between VISIBLE and GONE and updates its
        // arrow, background and accessibility text.
        filterBinding.iParentSize.layoutParentSize.setOnClickListener {
            if (elSize.visibility == View.VISIBLE) {
                filterBinding.iParentSize.layoutParentSize.contentDescription = getString(R.string.size_collapsed)
                filterBinding.iParentSize.layoutParentSize.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentSize.tvParentSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elSize.visibility = View.GONE
            } else {
                filterBinding.iParentSize.layoutParentSize.contentDescription = getString(R.string.size_expanded)
                filterBinding.iParentSize.layoutParentSize.setBackgroundColor(selectedBKColor)
                filterBinding.iParentSize.tvParentSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elSize.visibility = View.VISIBLE
            }
        }
        // Price
        val elPrice = filterBinding.elPrice
        filterBinding.iParentPrice.layoutParentPrice.setOnClickListener {
            if (elPrice.visibility == View.VISIBLE) {
                filterBinding.iParentPrice.layoutParentPrice.contentDescription = getString(R.string.price_collapsed)
                filterBinding.iParentPrice.layoutParentPrice.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentPrice.tvParentPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elPrice.visibility = View.GONE
            } else {
                filterBinding.iParentPrice.layoutParentPrice.contentDescription = getString(R.string.price_expanded)
                filterBinding.iParentPrice.layoutParentPrice.setBackgroundColor(selectedBKColor)
                filterBinding.iParentPrice.tvParentPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elPrice.visibility = View.VISIBLE
            }
        }
        // Seller Location
        val elSellerLocation = filterBinding.elSellerLocation
        filterBinding.iParentSeller.layoutParentLocation.setOnClickListener {
            if (elSellerLocation.visibility == View.VISIBLE) {
                filterBinding.iParentSeller.layoutParentLocation.contentDescription = getString(R.string.location_collapsed)
                filterBinding.iParentSeller.layoutParentLocation.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentSeller.tvParentLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elSellerLocation.visibility = View.GONE
            } else {
                filterBinding.iParentSeller.layoutParentLocation.contentDescription = getString(R.string.location_expanded)
                filterBinding.iParentSeller.layoutParentLocation.setBackgroundColor(selectedBKColor)
                filterBinding.iParentSeller.tvParentLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elSellerLocation.visibility = View.VISIBLE
            }
        }
        // Shipping Options
        val elShippingOption = filterBinding.elShippingOption
        filterBinding.iParentShip.layoutParentShippingOp.setOnClickListener {
            if (elShippingOption.visibility == View.VISIBLE) {
                filterBinding.iParentShip.layoutParentShippingOp.contentDescription = getString(R.string.ship_op_collapsed)
                filterBinding.iParentShip.layoutParentShippingOp.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentShip.tvParentShippingOp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elShippingOption.visibility = View.GONE
            } else {
                filterBinding.iParentShip.layoutParentShippingOp.contentDescription = getString(R.string.ship_op_expanded)
                filterBinding.iParentShip.layoutParentShippingOp.setBackgroundColor(selectedBKColor)
                filterBinding.iParentShip.tvParentShippingOp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elShippingOption.visibility = View.VISIBLE
            }
        }
        // List type
        val elListType = filterBinding.elListType
        // After toggling the list-type section, a post on the scroll view hides the category list,
        // scrolls to the bottom, then shows the list again, all in one message.
        filterBinding.iParentListType.layoutParentListType.setOnClickListener {
            if (elListType.visibility == View.VISIBLE) {
                filterBinding.iParentListType.layoutParentListType.contentDescription = getString(R.string.list_type_collapsed)
                filterBinding.iParentListType.layoutParentListType.setBackgroundColor(selectedBgColor) //default
                filterBinding.iParentListType.tvParentListType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0)
                elListType.visibility = View.GONE
            } else {
                filterBinding.iParentListType.layoutParentListType.contentDescription = getString(R.string.list_type_expanded)
                filterBinding.iParentListType.layoutParentListType.setBackgroundColor(selectedBKColor)
                filterBinding.iParentListType.tvParentListType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
                elListType.visibility = View.VISIBLE
            }
            // Runs after the current layout pass, so fullScroll sees the new height of the
            // list-type section.
            filterBinding.svFilter.post {
                filterBinding.layoutELCategories.visibility = View.GONE
                filterBinding.svFilter.fullScroll(View.FOCUS_DOWN)
                filterBinding.layoutELCategories.visibility = View.VISIBLE
            }
        }
        // Shipping Options [rbPickupOnly, rb1cShippingOnly, rbExcludePickupOnly, rbAllItems]
        filterBinding.iChildShip.rgSearchShipOp.setOnCheckedChangeListener { group, checkId ->
            when (group.checkedRadioButtonId) {
                // The group's checked id decides the flags, which leaves at most one set; All
                // Items clears all three.
                R.id.rbPickupOnly -> {
                    searchPickupOnly = true
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = false
                }
                R.id.rb1cShippingOnly -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = true
                }
                R.id.rbExcludePickupOnly -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = true
                    searchOneCentShippingOnly = false
                }
                R.id.rbAllItems -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = false
                }
            }
        }
        // List Type
        filterBinding.iChildListType.cbBuyItNowOnly.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                // Each box adds or removes its id in searchBuyNowOnly, and applyFilters joins that
                // list into the search.
                searchBuyNowOnly.add(1)
            } else {
                if (searchBuyNowOnly.contains(1)) {
                    searchBuyNowOnly.remove(1)
                }
            }
        }
        filterBinding.iChildListType.cbAucItems.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                searchBuyNowOnly.add(0)
            } else {
                if (searchBuyNowOnly.contains(0)) {
                    searchBuyNowOnly.remove(0)
                }
            }
        }
        filterBinding.iChildListType.cbStockOnly.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                searchBuyNowOnly.add(2)
            } else {
                if (searchBuyNowOnly.contains(2)) {
                    searchBuyNowOnly.remove(2)
                }
            }
        }
        // Apply
        filterBinding.btnApply.setOnClickListener {
            // An empty or unreadable max becomes 999999.0 and a min becomes 0.0. With min 50 and
            // max 20 the error shows and the sheet stays open; otherwise it closes and the filters
            // apply.
            val max = if (filterBinding.iChildPrice.etSearchPriceMax.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMax.text.toString().toDoubleOrNull() ?: 999999.0 else 999999.0
            val min = if (filterBinding.iChildPrice.etSearchPriceMin.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMin.text.toString().toDoubleOrNull() ?: 0.0 else 0.0
            if (min > max) {
                filterBinding.iChildPrice.tvMaxError.visibility = View.VISIBLE
            } else {
                filterBinding.iChildPrice.tvMaxError.visibility = View.GONE
                filterDialog.dismiss()
                applyFilters()
            }
        }
        // Clear
        filterBinding.btnClear.setOnClickListener {
            // The sheet is closed first, then every filter is reset and the list reloads.
            filterDialog.dismiss()
            clearFilters()
        }
        // Back
        filterBinding.tvViewMore.setOnClickListener {
            //Clear
            selectedSizeIds.removeAll(selectedSizeIds)
            // View More goes back from a third-level category to the full list, clearing chosen
            // sizes and hiding the size section.
            is3rdLevelCategory = false
            //UI related changes in filter popup
            filterBinding.layoutELCategory.visibility = View.GONE
            filterBinding.tvViewMore.visibility = View.GONE
            filterBinding.layoutELCategories.visibility = View.VISIBLE
            filterBinding.layoutELSize.visibility = View.GONE
            // Auto expand category list
            if (!elCategories.isVisible) {
                filterBinding.iParentCats.layoutParentCategories.callOnClick()
            }
            // View all UI
            if (isAllDataDefault()) {
                filterBinding.tvViewAll.visibility = View.GONE
            } else {
                filterBinding.tvViewAll.visibility = View.GONE
            }
            hideShowActionBtns()
        }
        // Back
        filterBinding.tvBack.setOnClickListener {
            //Clear
            selectedSizeIds.removeAll(selectedSizeIds)
            // Back does the same for home-item searches, where this link replaces View More.
            is3rdLevelCategory = false
            //UI related changes in filter popup
            filterBinding.layoutELCategory.visibility = View.GONE
            filterBinding.tvBack.visibility = View.GONE
            filterBinding.layoutELCategories.visibility = View.VISIBLE
            // Auto expand category list
            if (!elCategories.isVisible) {
                filterBinding.iParentCats.layoutParentCategories.callOnClick()
            }
            filterBinding.layoutELSize.visibility = View.GONE
        }
        // The current label decides the direction: the extra categories are added on "view all"
        // and removed on "view top".
        filterBinding.tvViewAll.setOnClickListener {
            if (filterBinding.tvViewAll.text.toString() == getString(R.string.view_all_cats)) {
                filterBinding.tvViewAll.text = getString(R.string.view_top_cats)
                filterAdapter?.appendData(nonZeroChildFilters)
            } else {
                filterBinding.tvViewAll.text = getString(R.string.view_all_cats)
                filterAdapter?.removeData(nonZeroChildFilters)
            }
        }
        // Watchers are added once per binding; the first shows the max-below-min error and moves
        // focus to the max field.
        if (!isPriceWatcherSet) {
        isPriceWatcherSet = true
        filterBinding.iChildPrice.etSearchPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(filterBinding.iChildPrice.etSearchPriceMin.text)) {
                        val max = s.toString().toDouble()
                        val min: Double = filterBinding.iChildPrice.etSearchPriceMin.text.toString().toDouble()
                        if (max < min) {
                            filterBinding.iChildPrice.tvMaxError.visibility = View.VISIBLE
                            filterBinding.iChildPrice.llPriceMain.requestFocus()
                            filterBinding.iChildPrice.etSearchPriceMax.requestFocus()
                            return
                        }
                    }
                    filterBinding.iChildPrice.tvMaxError.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        // The second watcher replaces a max price that reads as zero with "999999.0".
        filterBinding.iChildPrice.etSearchPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val temp = filterBinding.iChildPrice.etSearchPriceMax.text.toString()
                // An empty value, a bare "." or text that cannot be parsed counts as 999999.0, so
                // those are left alone.
                val maxPrice = if (temp.isNotEmpty() && temp != ".") try {
                    temp.toDouble()
                } catch (nfe: NumberFormatException) {
                    999999.0
                } else 999999.0
                // Typing "0" becomes "999999.0", while ".0", ".00" and ".000" stay as typed. The
                // replacement reads 999999.0, which is not zero, so it does not trigger itself
                // again.
                if (maxPrice == 0.0 && temp != ".0" && temp != ".00" && temp != ".000")
                    filterBinding.iChildPrice.etSearchPriceMax.setText("999999.0")
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        }

        // Re-expands the remembered parent group without firing onGroupExpand; the same fallback
        // as the section toggle handles a failed expand.
        if (selectedParentPos != -1 && (filterAdapter?.groupCount ?: 0) > selectedParentPos) {
            if (filterBinding.tvBack.visibility == View.GONE) {
                try {
                    filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(null)
                    filterBinding.iChildCats.elvCategoryList.expandGroup(selectedParentPos)
                    filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(this)
                } catch (ignored: Exception) {
                    filterAdapter?.appendData(nonZeroChildFilters)
                    filterBinding.iChildCats.elvCategoryList.setAdapter(filterAdapter)
                    filterBinding.iChildCats.elvCategoryList.expandGroup(selectedParentPos)
                    filterBinding.iChildCats.elvCategoryList.setOnGroupExpandListener(this)
                }

            }
        }
    }

    /**
     * True for home and special-case searches, and otherwise only when sellers, text, list types
     * and shipping flags are empty, with the price range at 0.0 to 999999.0.
     */
    private fun isAllDataDefault(): Boolean {
        var isAllDataDefault = false
        isAllDataDefault = if (isHomeItem) true else if (isSpecialCase) true else (searchModel?.selectedSellerIds.isNullOrEmpty() &&
                searchModel?.searchText.isNullOrEmpty() &&
                searchModel?.lowPrice == 0.0 &&
                searchModel?.highPrice == 999999.0 &&
                searchModel?.searchBuyNowOnly.isNullOrEmpty() &&
                searchModel?.searchPickupOnly == false &&
                searchModel?.searchNoPickupOnly == false &&
                searchModel?.searchOneCentShippingOnly == false
                )
        return isAllDataDefault
    }

    /**
     * Copies the filter sheet into searchModel and reloads from page 1. catIds and
     * selectedCategoryIds are rebuilt from the category, parent, size and third-level picks.
     */
    private fun applyFilters() {
        // Only these five group names survive a filter apply; any other group, e.g. "keyword",
        // becomes an empty group.
        if (selectedGrp != "New" && selectedGrp != "OneCent" && selectedGrp != "BuyItNow" && selectedGrp != "LastChance" && selectedGrp != "Gallery") {
            this.selectedGrp = ""
        }
        // Empty or unreadable price fields give 0.0 and 999999.0, the same as in the apply check.
        var minPrice =
            if (filterBinding.iChildPrice.etSearchPriceMin.text.toString().isNotEmpty())
                filterBinding.iChildPrice.etSearchPriceMin.text.toString()
                    .toDoubleOrNull() ?: 0.0 else 0.0
        var maxPrice =
            if (filterBinding.iChildPrice.etSearchPriceMax.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMax.text.toString()
                .toDoubleOrNull() ?: 999999.0 else 999999.0
        // catIds is rebuilt as parent, selected category, then any selected ids. Parent 5,
        // category 15 and selected "15" give [5, 15, 15]; getProducts removes the duplicate before
        // sending.
        catIds.clear()
        if (selectedParentId != 0 && !catIds.contains(selectedParentId)) {
            catIds.add(selectedParentId)
        }

        // categoryId takes the selected category; wedding searches swap in the parent below.
        searchModel?.categoryId = selectedCatId.toString()

        // The selected category is added even when it is 0, so with nothing chosen catIds holds
        // [0], which getProducts sends as no category.
        if (!catIds.contains(selectedCatId))
            catIds.add(selectedCatId)

        if (searchModel?.selectedCategoryIds != null && searchModel?.selectedCategoryIds!!.isNotEmpty()) {
            val catSplit = searchModel?.selectedCategoryIds?.split(",")
                ?.map { cat -> cat.toInt() } ?: emptyList()
            catIds.addAll(catSplit)
        } else {
            if (!TextUtils.isEmpty(selectedCatId.toString()))
                searchModel?.selectedCategoryIds = selectedCatId.toString()
            else
                searchModel?.selectedCategoryIds = selectedParentId.toString()

        }

        var catId = ""
        // Wedding categories use the parent id as categoryId whenever a parent is chosen.
        if (isWeddingCategory && selectedParentId != 0) {
            searchModel?.categoryId = selectedParentId.toString();
        }
        // In a size search, chosen sizes become both the selected ids and extra catIds. With none
        // chosen, the selected child filter or the parent is used and the size flag is cleared.
        if (isSize) {
            levelNo = 2
            if (selectedSizeIds.size > 0) {
                searchModel?.selectedCategoryIds = selectedSizeIds.joinToString(",")
                catId = selectedSizeIds.joinToString(",")
            } else {
                if (!TextUtils.isEmpty(selectedFilter))
                    searchModel?.selectedCategoryIds = selectedFilter
                else
                    searchModel?.selectedCategoryIds = selectedParentId.toString()

                isSize = false
            }
        } else {
            // Third-level picks add the last collected id again, or 0 if none; special cases add
            // nothing; all others add the selected category once more.
            if (is3rdLevelCategory || isSpecialCase) {
                // Third-level categories fall back to the last collected category id
                if (!isSpecialCase && (catId.isEmpty())) {
                    if (catIds.isNotEmpty()) {
                        catId = catIds[catIds.size - 1].toString()
                    } else {
                        catId = "0"
                    }
                }
            } else
                catId = selectedCatId.toString()
        }

        // catId may hold a list: "40,41" adds 40 and 41 to catIds.
        if (catId.isNotEmpty() && catId.length > 0) {
            val cat = catId.split(",")
            cat.forEach { catId -> catIds.add(catId.toInt()) }
        }

        // A pick from a parent row drops every other filter, in both the local state and the sheet
        // controls, so only the category applies.
        if (clickedFromAllCategory) {
            searchTerm = ""
            maxPrice = 999999.0
            minPrice = 0.0
            searchBuyNowOnly.clear()
            selectedSellerIds.clear()
            searchNoPickupOnly = false
            searchOneCentShippingOnly = false
            searchPickupOnly = false
            filterBinding.etKeyword.setText("")
            filterBinding.iChildPrice.etSearchPriceMin.setText("")
            filterBinding.iChildPrice.etSearchPriceMax.setText("")
            filterBinding.iChildShip.rbAllItems.isChecked = true
            filterBinding.iChildShip.rbPickupOnly.isChecked = false
            filterBinding.iChildShip.rbExcludePickupOnly.isChecked = false
            filterBinding.iChildShip.rb1cShippingOnly.isChecked = false
            filterBinding.iChildListType.cbBuyItNowOnly.isChecked = false
            filterBinding.iChildListType.cbAucItems.isChecked = false
            filterBinding.iChildListType.cbStockOnly.isChecked = false
            filterBinding.iChildSeller.cgLocation.removeAllViews()
            filterBinding.iChildSeller.acvSellerLocation.setText("")
            searchModel?.selectedSellerIds = ""
            isMoreFromSeller = false
        }

        // Writes every filter into the model; getProducts later turns catIds into
        // searchModel.catIds.
        searchModel?.isSize = isSize
        searchModel?.selectedSellerIds = selectedSellerIds.joinToString(",")
        searchModel?.searchNoPickupOnly = searchNoPickupOnly
        searchModel?.searchOneCentShippingOnly = searchOneCentShippingOnly
        searchModel?.searchPickupOnly = searchPickupOnly
        // The list types are joined in the order they were picked: checking 1 and then 0 stores
        // "1,0".
        searchModel?.searchBuyNowOnly = searchBuyNowOnly.joinToString(",")
        searchModel?.lowPrice = minPrice
        searchModel?.highPrice = maxPrice
        // The search text comes from the keyword box, not from searchTerm.
        searchModel?.searchText = filterBinding.etKeyword.text.toString()
        searchModel?.categoryLevel = levelNo
        searchModel?.categoryLevelNo = levelNo
        searchModel?.isWeddingCatagory = isWeddingCategory
        searchModel?.selectedGroup = selectedGrp
        filterBinding.iChildPrice.etSearchPriceMax.clearFocus()
        filterBinding.iChildPrice.etSearchPriceMin.clearFocus()
        // Marks filters as applied; bindListItems uses this to pick the list size it passes to the
        // filter adapter.
        isFilterApplied = true
        // The list is reset before the request so the response builds a new adapter on page 1.
        resetRVState()
        getProducts()
    }


    /**
     * Resets all filter state, the sheet controls and the breadcrumbs, starts again from a copy of
     * the original search and reloads page 1. Only the group and the layout carry over.
     */
    private fun clearFilters() {
        breadCrumb = ""
        // Breadcrumbs are cleared at once; the next response may rebuild them.
        _binding.flCrumbs.removeAllViews()
        _binding.tvBreadCrumb.text = ""

        // Category checks whose outcome currently triggers nothing
        if (selectedGrp.isNotEmpty()) {
            if (selectedGrp == Constants.KEYWORD && searchModel?.categoryId != "0") {
            }
        } else {
            if (searchModel?.categoryId != "0") {
            }
        }


        // Zeros the category choice before the model is rebuilt, so categoryId below becomes "0".
        selectedCatId = 0
        selectedParentId = 0
        isFilterApplied = false
        selectedSellerIds.clear()
        searchNoPickupOnly = false
        searchOneCentShippingOnly = false
        searchPickupOnly = false
        searchBuyNowOnly.clear()
        selectedSizeIds.clear()
        levelNo = 1
        isSize = false
        isWeddingCategory = false
        clickedFromAllCategory = false


        // Changing these controls fires their listeners, which are harmless here because the lists
        // and flags are set again right below.
        filterBinding.iChildListType.cbStockOnly.isChecked = false
        filterBinding.iChildListType.cbAucItems.isChecked = false
        filterBinding.iChildListType.cbBuyItNowOnly.isChecked = false
        filterBinding.iChildSeller.cgLocation.removeAllViews()
        // Checking All Items through the group fires its listener, which clears all three shipping
        // flags.
        filterBinding.iChildShip.rgSearchShipOp.check(R.id.rbAllItems)
        filterBinding.iChildPrice.etSearchPriceMax.setText("")
        filterBinding.iChildPrice.etSearchPriceMin.setText("")
        if (filterBinding.iChildPrice.etSearchPriceMin.text.toString().isNotEmpty()) {
            filterBinding.iChildPrice.etSearchPriceMin.setSelection(filterBinding.iChildPrice.etSearchPriceMin.text.toString().length)
        }
        if (filterBinding.iChildPrice.etSearchPriceMax.text.toString().isNotEmpty()) {
            filterBinding.iChildPrice.etSearchPriceMax.setSelection(filterBinding.iChildPrice.etSearchPriceMax.text.toString().length)
        }
        filterBinding.etKeyword.setText("")
        filterBinding.iChildPrice.etSearchPriceMax.clearFocus()
        filterBinding.iChildPrice.etSearchPriceMin.clearFocus()
        catIds.clear()

        // Starting again from the original drops every field applyFilters changed; the lines below
        // then set the cleared filters on top of it.
        searchModel = searchModelOriginal?.copy()
        // Nulls the category ids; getProducts then joins the now empty catIds, which gives an
        // empty string.
        searchModel?.catIds = null
        searchModel?.categoryId = selectedCatId.toString()
        searchModel?.selectedCategoryIds = ""
        // selectedGrp is set here and again at the end of the block; it keeps whatever
        // applyFilters left, which may be an empty group.
        searchModel?.selectedGroup=selectedGrp
        searchModel?.isSize = isSize
        searchModel?.selectedSellerIds = selectedSellerIds.joinToString(",")
        searchModel?.searchNoPickupOnly = searchNoPickupOnly
        searchModel?.searchOneCentShippingOnly = searchOneCentShippingOnly
        searchModel?.searchPickupOnly = searchPickupOnly
        searchModel?.searchBuyNowOnly = searchBuyNowOnly.joinToString(",")
        searchModel?.lowPrice = 0.0
        searchModel?.highPrice = 999999.0
        searchModel?.searchText = filterBinding.etKeyword.text.toString()
        searchModel?.categoryLevel = levelNo
        searchModel?.categoryLevelNo = levelNo
        searchModel?.isWeddingCatagory = isWeddingCategory
        searchModel?.selectedGroup=selectedGrp
        // Leaves third-level mode and clears the parent adapter's checks so the next sheet opening
        // starts with the full list.
        is3rdLevelCategory = false
        filterAdapter?.clearAllSelection()
        resetRVState()

        getProducts()
    }

    /**
     * Registers the response handlers for this view; each one runs on the view lifecycle.
     */
    private fun setupObservers() {

        // Marks every current item whose id is in the favorites response, then redraws the whole
        // list.
        searchViewModel.favItemsByUserResponse.observe(viewLifecycleOwner) {
            // The counter moves in step with forEach, so it is always the index of item.
            var like = 0
            tempList.forEach { item ->
                if(it.data?.any {obj -> obj.itemId == item.itemId} == true){
                    tempList[like].isFavorite = true
                }
                ++like
            }
            productsAdapter?.notifyDataSetChanged()
        }

        // Handles each search response: merges featured items, counts, empty state, breadcrumbs
        // and the category tree, then binds the list. A response that arrives while the view is
        // not resumed is dropped.
        searchViewModel.searchResponse.observe(viewLifecycleOwner) {
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                // Each response asks for the user's favorites, which mark the items of this page
                // when they arrive.
                searchViewModel.getFavoriteItemsByUser()
                isFetchingProducts = false
                // When an "all" child was picked but not from a parent row, the current category
                // tree is kept; otherwise it is rebuilt from the response.
                if(!(isAllCategories && !clickedFromAllCategory))
                    it.categoryListModel?.let {catList -> setFilterList(catList) }
                // listSize counts only the page items from the response, before featured items are
                // added.
                tempList = it.searchResults?.items ?: emptyList()
                listSize = it.searchResults?.items?.size?:0
                filterAdapter?.setListSize(listSize)
                initCategoryBreadCrumb(it)
                // Items are turned into Product objects through GsonUtils and cast to ArrayList,
                // so featured items can be inserted below.
                tempList = GsonUtils.treeMapToList<Product>(tempList)
                tempList = tempList as ArrayList<Product>

                // Featured items are inserted only when this page has items, each at its own index
                // in front of them: featured [A, B] and items [X, Y] give [A, B, X, Y].
                val featuredProducts = GsonUtils.treeMapToList<Product>(it.featuredItems) as ArrayList<Product>

                // Featured items go in front of the search results
                if(featuredProducts.isNotEmpty() && it.searchResults?.items != null){
                    it.searchResults?.items?.let {items ->
                        if(items.isNotEmpty()){
                            for(index in 0 until featuredProducts.size){
                                val product = featuredProducts[index]
                                // When sellers are filtered, a featured item from another seller
                                // is skipped.
                                val sellerIdContains = selectedSellerIds.isEmpty() || selectedSellerIds.contains(product.sellerId)
                                // An item that is already in the page is not inserted twice.
                                if(!tempList.contains(product) && sellerIdContains){
                                    (tempList as ArrayList<Product>).add(index, product)
                                }
                            }
                        }
                    }
                }

                // itemCount is the total number of results across all pages; it drives the page
                // count and the empty state.
                itemCount = it.searchResults?.itemCount?:0

                // The count label is updated before the empty-state check, so it also shows zero
                // results.
                setTotalResultCount(it)

                // Zero results show the empty image and hide the list, the sort row and the count.
                if(itemCount == 0){
                    _binding.imgNoRecords.visibility =  View.VISIBLE
                    _binding.rvProductList.visibility =  View.GONE
                    _binding.progressBar.visibility =  View.GONE
                    _binding.llSortBy.visibility =  View.GONE
                    _binding.tvNoOfResults.visibility =  View.GONE
                }else{
                    _binding.imgNoRecords.visibility =  View.GONE
                    _binding.rvProductList.visibility =  View.VISIBLE
                    _binding.progressBar.visibility =  View.VISIBLE
                    _binding.llSortBy.visibility =  View.VISIBLE
                    _binding.tvNoOfResults.visibility =  View.VISIBLE
                }

                // The response's breadcrumbs rebuild the crumb row; with no crumbs and no search
                // text the row and the saved terms are cleared.
                if(!it.categoryBreadCrumbs.isNullOrEmpty()){
                    resetBreadCrumb(it.categoryBreadCrumbs!!)
                }else{
                    if(searchModel?.searchText.isNullOrEmpty()) {
                        _binding.flCrumbs.removeAllViews()
                        breadCrumb = ""
                        searchTerm = ""
                    }
                }

                // The heading shows breadcrumb, which resetBreadCrumb set to the last crumb's
                // name, or an empty string.
                _binding.tvBreadCrumb.text = breadCrumb
                _binding.tvBreadCrumb.contentDescription = "$breadCrumb heading"

                // Binding comes last, after tempList holds the merged page.
                bindListItems(it)
            }
        }

        // Shows or hides both the list's progress bar and the activity loader; the cast assumes
        // HomeActivity.
        searchViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                _binding.progressBar.visibility = View.VISIBLE
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                _binding.progressBar.visibility = View.GONE
                (activity as HomeActivity).hideLoader()
            }
        }

        searchViewModel.saveSearchResponse.observe(viewLifecycleOwner){
            // Save results are shown only while the view is resumed, with the server's message on
            // failure.
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                if(it.status){
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutProductList, "Search Criteria saved.", false)
                }else{
                    CustomSnackBar.showErrorSnackBar(_binding.layoutProductList, it.message, false)
                }
            }
        }
    }

    /**
     * Walks the crumbs from the last one back and loads sizes for the first one that has an id and
     * no "size" in its name. Crumbs [Clothing, Shirts, Size M] load sizes for Shirts.
     */
    private fun initCategoryBreadCrumb(searchResponse: SearchResponse) {
        if (!searchResponse.categoryBreadCrumbs.isNullOrEmpty()) {
            searchResponse.categoryBreadCrumbs?.let { crumbs ->
                for (i in crumbs.size - 1 downTo 0) {
                    if (crumbs[i].categoryId != null && !crumbs[i].name.lowercase()
                            .contains("size")
                    ) {
                        crumbs[i].categoryId?.let { filterViewModel.getSizeByCategoryId(it) }
                        break
                    }
                }
            }
        }
    }

    private fun bindListItems(searchResponse: SearchResponse) {
        // A null adapter means this is the first page after a reset or a new view, so the adapter
        // is built here; otherwise the page replaces or extends the list.
        if (productsAdapter == null) {

            var listIndex: Int
            // Featured items are merged again here with the same seller and duplicate checks, so
            // items already added by the observer are skipped.
            val productList =
                GsonUtils.treeMapToList<Product>(searchResponse.featuredItems) as ArrayList<Product>

            if (productList.isNotEmpty()) {
                for (i in 0 until productList.size) {
                    val data = productList[i]
                    var isFiltered = true
                    if (selectedSellerIds.isNotEmpty()) {
                        if (!selectedSellerIds.contains(data.sellerId)) {
                            isFiltered = false
                        }
                    }

                    if (!tempList.contains(data) && isFiltered) {
                        listIndex = i
                        (tempList as ArrayList<Product>).add(listIndex, data)
                    }
                }
            }


            // listSize now counts featured items too; the filter adapter gets 5 instead after a
            // filter apply.
            listSize = tempList.size
            filterAdapter?.let { adapter ->
                if (isFilterApplied) adapter.setListSize(5) else adapter.setListSize(listSize)
            }
            // Creates and attaches the adapter if there are items; an empty page leaves it null,
            // so the next response takes this path again.
            ensureAdapterInitialized()


            // Pages are counted only when the page is full and the group is not HOT50; otherwise
            // totalPages stays 1 and scrolling loads nothing more.
            if (tempList.size >= Constants.PAGE_SIZE && searchModel?.selectedGroup != Constants.HOT50) {
                setTotalPages(itemCount)
            }
        } else {
            // Page 1 replaces the list and recounts pages; later pages from the scroll listener
            // are appended.
            if (currentPage == 1) {
                productsAdapter?.setData(requireContext(), tempList as ArrayList<Product>)
                productsAdapter?.setItemViewType(gridSpanCount - 1)
                setTotalPages(itemCount)
            } else {
                productsAdapter?.appendData(tempList as ArrayList<Product>)
                productsAdapter?.setItemViewType(gridSpanCount - 1)
            }
        }
        // Sharing turns off the refresh on the next onResume, so coming back from sharing keeps
        // the loaded pages.
        productsAdapter?.onShareClicked = {
            isRefreshProductList = false
        }
    }

    // Creates the product adapter when there are items and wires up item clicks.
    private fun ensureAdapterInitialized() {
        // onStop drops the field but the RecyclerView still holds the adapter, so it is taken back
        // from the view first. A new one is built only when there are items, and the click handler
        // is set on every call.
        if (productsAdapter == null) productsAdapter = _binding.rvProductList.adapter as? ProductsAdapter
        if (productsAdapter == null && tempList.isNotEmpty()) {
            initProductAdapter()
        }
        productsAdapter?.onItemClicked = { id ->
            redirectToDetail(id)
        }
    }

    /**
     * Builds the adapter from a copy of tempList, with the grid choice and the HOT50 flag, then
     * attaches it and sends likes to the dashboard view model.
     */
    private fun initProductAdapter() {
        productsAdapter = ProductsAdapter(
            ArrayList(tempList), _binding.rvProductList,
            isGridLayout,
            searchModel?.selectedGroup == Constants.HOT50,
            false
        )

        // The view type follows the current span: 1 for grid, 0 for list.
        productsAdapter?.setItemViewType(gridSpanCount - 1)
        _binding.rvProductList.adapter = productsAdapter
        productsAdapter?.likeUnlikeItem = { id, isLiked ->
            dashboardViewModel.likeUnlikeItem(id, isLiked)
        }
    }

    override fun onStop() {
        // Only the field is dropped; ensureAdapterInitialized takes the adapter back from the
        // RecyclerView on the next resume.
        productsAdapter = null
        removeObservers()
        super.onStop()
    }

    private fun removeObservers() {
        searchViewModel.searchResponse.removeObservers(this)
        searchViewModel.showLoader.removeObservers(this)
    }

    /**
     * Set total result count.
     */
    private fun setTotalResultCount(searchResponse: SearchResponse) {
        // "%,d" adds grouping separators for the default locale, so 12345 becomes "12,345", shown
        // in both count labels.
        val totalResultCount = String.format("%,d", searchResponse.searchResults?.itemCount)

        _binding.tvNoOfResults.text = "$totalResultCount results"
        _binding.tvNoOfResults2.text = "$totalResultCount results"
    }

    /**
     * Rebuild the breadcrumb row shown on the product listing page.
     */
    private fun resetBreadCrumb(breadCrumbList: List<BreadCrumb>) {
        // Rebuilds the crumb row: the last crumb becomes the heading, and the crumbs before it, at
        // most three, or four with search text, become links.
        _binding.flCrumbs.removeAllViews()
        // The list must not be empty, or this index throws; the response observer checks that
        // before calling.
        val lastCrumb = breadCrumbList[breadCrumbList.size - 1]//retrieve last item of breadcrumb list
        // With five crumbs and no search text only the first three are looked at, and any of them
        // equal to the last crumb is skipped.
        for (crumb in breadCrumbList.let {
            if (searchModel?.searchText.isNullOrEmpty())
                it.take(3)
            else
                it.take(4)
        }) {
            if (crumb != lastCrumb) {
                addCrumbs(crumb)
            }
        }
        breadCrumb = lastCrumb.name

        // if last item has no group and search text exists then add a clickable
        // "Search results" item to the breadcrumb.
        if (lastCrumb.group == null && !searchModel?.searchText.isNullOrEmpty()) {
            searchTerm = breadCrumb
            val searchString = getString(R.string.search_results)
            val searchKey = " / $searchString"

            val textView = TextView(context)

            val params = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen.h24).toInt()
            )
            params.setMargins(
                resources.getDimension(R.dimen.rad4).toInt(),
                0,
                resources.getDimension(R.dimen.rad4).toInt(),
                0
            )
            params.setGravity(Gravity.CENTER)
            val text = SpannableString("$searchKey")

            val clickableSpanSearch = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Clicking search results drops every category, asks for level 1 with no
                    // selected ids and reloads page 1, keeping the search text.
                    catIds.clear()
                    searchModel?.categoryId = "0"// make categoryId = 0 to reset all
                    searchModel?.categoryLevel = 1// make search level = 1 to get all category
                    searchModel?.selectedCategoryIds = ""// make selectedCategoryIds = "" to get all category
                    resetRVState()
                    getProducts()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.white)
                    ds.isUnderlineText = false
                }
            }
            // The span covers the whole label, so any tap on the text triggers the click.
            text.setSpan(clickableSpanSearch, 0, searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.t4))
            textView.highlightColor = Color.TRANSPARENT
            // Spans respond to clicks only with LinkMovementMethod; the clear highlight stops a
            // colored flash on tap.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.contentDescription =
                "$searchKey Button".replace("/", "").trim();
            textView.setText(text, TextView.BufferType.SPANNABLE)
            textView.gravity = Gravity.CENTER
            textView.layoutParams = params
            _binding.flCrumbs.addView(textView)
            _binding.tvBreadCrumb.contentDescription =
                "$searchString for $searchTerm heading".replace("/", "")
        }
    }

    // Adds a clickable breadcrumb label; clicking it reloads the products for that crumb's category.
    private fun addCrumbs(crumb: BreadCrumb) {
        // Each crumb is a TextView placed in the FlowLayout with the same height, margins and text
        // size as the search-results link.
        val flBtn = TextView(context)
        val lpTV = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.h24).toInt()
        )
        lpTV.setMargins(resources.getDimension(R.dimen.rad4).toInt(), 0, resources.getDimension(R.dimen.rad4).toInt(), 0)
        lpTV.setGravity(Gravity.CENTER)

        val name = " / ${crumb.name}"
        val sp = SpannableString(name)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                catIds.clear()
                // Crumbs with a category id resolve it through CategoryRepo callbacks and reload
                // when they finish; crumbs without one reset the category only for home items.
                crumb.categoryId?.let {
                    CategoryRepo.getCategoryShortName(crumb.categoryId.toString(), true) { shortName ->
                        CategoryRepo.categoryCheck(shortName) { catNow ->
                            filterBinding.etKeyword.setText("")
                            // Main and parent ids of -1 are skipped, so the list is main, parent
                            // and category, or shorter.
                            catNow.mainCatId?.let { mainId -> if (mainId != -1) catIds.add(mainId) }
                            catNow.parentCatId?.let { parentId ->
                                if (parentId != -1) {
                                    catIds.add(parentId)
                                    selectedParentId = parentId
                                }
                            }
                            catIds.add(catNow.categoryId.toInt())
                            // Same rules as the saved-search setup: [3, 8, 21] selects 8 at level
                            // 2 unless in a special case, four or more ids also mark a size
                            // search, and a single id selects itself at level 1.
                            if (catIds.size > 3) {
                                selectedCatId = catIds[1]
                                levelNo = 2
                                isSize = true
                            } else if (catIds.size < 3) {
                                // Two ids, e.g. [8, 21], select 21 at level 2; level 1 is used
                                // when the first id is 0 or in a special case.
                                if (catIds.size == 2) {
                                    selectedCatId = if (isSpecialCase) 0 else catIds[1]
                                    levelNo = if (isSpecialCase) 1 else if (catIds[0] == 0) 1 else 2
                                } else if (catIds.size == 1) {
                                    selectedCatId = catIds[0]
                                    levelNo = 1
                                }
                            } else {
                                selectedCatId = if (isSpecialCase) 0 else catIds[1]
                                levelNo = if (isSpecialCase) 1 else 2
                                isSize = false
                            }
                            searchTerm = ""
                            // Wedding searches reload by parent id at level 1; all others use the
                            // selected category at levelNo.
                            searchModel?.categoryId = if (searchModel?.isWeddingCatagory == true) selectedParentId.toString() else selectedCatId.toString()
                            searchModel?.categoryLevel = if (searchModel?.isWeddingCatagory == true) 1 else levelNo
                            searchModel?.categoryLevelNo = levelNo
                            searchModel?.searchText = searchTerm
                            searchModel?.selectedCategoryIds = crumb.categoryId.toString()
                            searchModel?.isSize = false
                            // Sizes for the new category are requested before the reload, and the
                            // keyword is cleared so the crumb shows the whole category.
                            filterViewModel.getSizeByCategoryId(selectedCatId)
                            resetRVState()
                            getProducts()
                        }
                    }
                } ?: run {
                    // A crumb without a category goes back to all categories, but only for
                    // home-item searches; otherwise the click does nothing.
                    if (isHomeItem) {
                        searchTerm = ""
                        selectedParentId = 0
                        selectedCatId = 0
                        levelNo = 1
                        searchModel?.categoryId = "0"
                        searchModel?.categoryLevel = levelNo
                        searchModel?.categoryLevelNo = levelNo
                        searchModel?.searchText = searchTerm
                        searchModel?.selectedCategoryIds = ""
                        searchModel?.isSize = false
                        searchModel?.isWeddingCatagory = false
                        resetRVState()
                        getProducts()
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.white)
                ds.isUnderlineText = false
            }
        }

        // The span covers the whole " / name" label, separator included.
        sp.setSpan(clickableSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        flBtn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.t4))
        flBtn.contentDescription = (("$name Button").replace("/", "")).trim()
        flBtn.highlightColor = Color.TRANSPARENT
        flBtn.movementMethod = LinkMovementMethod.getInstance()
        flBtn.setText(sp, TextView.BufferType.SPANNABLE)
        flBtn.gravity = Gravity.CENTER
        flBtn.layoutParams = lpTV
        _binding.flCrumbs.addView(flBtn)
    }


    /**
     * Prepares both category lists from the response, works out which parent group to re-expand
     * and builds FilterAdapter from the list of categories that have children.
     */
    private fun setFilterList(categoryListModel: CategoryListModel) {
        val categoryModel = categoryListModel.categoryModel?.filterNotNullTo(ArrayList())
        val categoryWithNonZeroChild = categoryListModel.categoryWithNonZeroChild?.filterNotNullTo(ArrayList())
        // Marks which categories have children and moves the first child whose label starts with
        // "all" to the front: [Shirts, All Tops, Pants] becomes [All Tops, Shirts, Pants].
        categoryModel?.forEach { outerMostCategory ->
            outerMostCategory.hasChild = outerMostCategory.children.size > 0
            if (outerMostCategory.children.size > 0) {
                //------put select all category to index 0 if it's available-----//
                val indexToSwap =
                    outerMostCategory.children.indexOf(outerMostCategory.children.firstOrNull { it.label.lowercase().startsWith("all") })
                // A negative index means no such child and 0 means it is already first, so both
                // leave the order unchanged.
                if (indexToSwap > 0) {
                    val tempCategoryModel = outerMostCategory.children[indexToSwap]
                    outerMostCategory.children.removeAt(indexToSwap)
                    outerMostCategory.children.add(0, tempCategoryModel)
                }
                //------[END] put select all category to index 0 if it's available-----//
                outerMostCategory.children.forEach { middleCategoryModel ->
                    middleCategoryModel.hasChild = middleCategoryModel.children.size > 0
                }
            }
        }

        // The same "all"-first ordering and child marks are applied to the categories with
        // children, which feed the adapter.
        categoryWithNonZeroChild?.forEach { outerMostCategory ->
            outerMostCategory.hasChild =
                outerMostCategory.children.size > 0 // outer most has child or not
            if (outerMostCategory.children.size > 0) {
                //------put select all category to index 0 if it's available-----//
                val indexToSwap =
                    outerMostCategory.children.indexOf(outerMostCategory.children.firstOrNull { it.label.lowercase().startsWith("all") })
                if (indexToSwap > 0) {
                    val tempCategoryModel = outerMostCategory.children[indexToSwap]
                    outerMostCategory.children.removeAt(indexToSwap)
                    outerMostCategory.children.add(0, tempCategoryModel)
                }
                //------[END] put select all category to index 0 if it's available-----//
                outerMostCategory.children.forEach { middleCategoryModel ->
                    middleCategoryModel.hasChild =
                        middleCategoryModel.children.size > 0 // nested child has child or not
                }
            }
        }

        if (categoryModel != null && categoryModel.size == 1 && categoryModel.get(0).children.size == 0 || categoryModel != null && categoryModel.size == 0) {


        } else if (categoryModel != null && categoryModel.size == 0 && categoryListModel.isFromLandingPage!!) {

        } else if (categoryModel != null && categoryModel.size != 0) {

        }


        // With both ids known, a matching parent ends the search, taking its index only if it has
        // children.
        if (selectedParentId != 0 && selectedCatId != 0) {
            run parentSearch@{
                categoryWithNonZeroChild?.forEachIndexed { index, outermostCat ->
                    if (outermostCat.categoryId == selectedParentId) {
                        if (outermostCat.children.size > 0) {
                            selectedParentPos = index
                        }
                        return@parentSearch
                    }
                    if (outermostCat.children.size > 0) {
                        outermostCat.children.forEach { middleCat ->
                            if (middleCat.categoryId == selectedCatId) {
                                selectedParentPos = index
                                // This return only moves on to the next parent, so a later parent
                                // with a matching child can overwrite the index.
                                return@forEachIndexed
                            }
                        }
                    }
                }
            }
        } else if (searchModel != null && searchModel?.categoryId != null) {
            // Otherwise the model's categoryId is matched against parents, then their children,
            // and selectedCatId, selectedParentId and selectedParentPos are set from the match.
            if (searchModel?.categoryId != "0" && categoryWithNonZeroChild?.isNotEmpty() == true) {
                run categorySearch@{
                    categoryWithNonZeroChild.forEachIndexed { index, outermostCat ->
                        if (outermostCat.categoryId.toString() == searchModel?.categoryId) {
                            selectedCatId = outermostCat.categoryId
                            selectedParentId = outermostCat.categoryId
                            selectedParentPos = if (outermostCat.children.size > 0) index else -1
                            return@categorySearch
                        }
                        // Any child match sets the index to its parent and goes on, so the last
                        // match wins.
                        if (outermostCat.children.size > 0) {
                            outermostCat.children.filter { it.categoryId?.toString() == searchModel?.categoryId }
                                .forEach { itMiddleCat ->
                                    selectedCatId = itMiddleCat.categoryId
                                    selectedParentId = outermostCat.categoryId
                                    selectedParentPos = index
                                }
                        }
                    }
                }
            }
        }

        // Saved for the view-all toggle and the expand fallbacks.
        nonZeroChildFilters = categoryWithNonZeroChild ?: arrayListOf()

        //check if available and show list
        if (categoryModel?.isNotEmpty() == true && categoryWithNonZeroChild != null && categoryModel != categoryWithNonZeroChild && !isWeddingCategory ) {
            // When the two lists differ and the first category is a level-2 category with
            // children, the sheet opens that category's third level without a click; in every
            // other case third-level mode is turned off.
            if (categoryModel[0].levelNumber == 2) {
                val isSubAvailable = !categoryModel[0].children.isNullOrEmpty()
                if (isSubAvailable) {
                    show3rdLevel(categoryModel[0], false)
                } else is3rdLevelCategory = false
            } else is3rdLevelCategory = false
        } else is3rdLevelCategory = false

        categoryWithNonZeroChild?.let {

            // A new adapter is built on every response with categories, seeded with the current
            // selection and list size.
            filterAdapter = FilterAdapter(
                filterList = it,
                selectedCatId = selectedCatId.toString(),
                selectedParentCatId = selectedParentId.toString(),
                listSize_ = listSize
            )

            // Handles a category pick: a category with children that is checked and not a wedding
            // category opens its third level; a wedding category or any other pick loads its
            // sizes. Selected ids, levels and ids follow the item.
            filterAdapter?.onFilterSelected = { item, selected, isWedding, selectedParentPos, clickedFromParent, level ->
                isWeddingCategory = isWedding

                if (isWeddingCategory) searchModel?.selectedCategoryIds =
                    ""//remove more category ids

                val subChildCat = !item.children.isNullOrEmpty()
                if (subChildCat && selected && !isWeddingCategory) {
                    // Picking a category with children stores it as the selected id before
                    // switching to its third level.
                    searchModel?.selectedCategoryIds =
                        item.categoryId.toString()
                    filterBinding.layoutELSize.visibility = View.GONE
                    show3rdLevel(item, true)
                } else if (isWeddingCategory) {
                    filterViewModel.getSizeByCategoryId(item.categoryId)
                } else {
                    searchModel?.selectedCategoryIds =
                        item.categoryId.toString()

                    filterViewModel.getSizeByCategoryId(item.categoryId)
                }
                isAllCategories = item.name.lowercase(Locale.ROOT).startsWith("all ")
                clickedFromAllCategory = clickedFromParent
                levelNo = when {
                    // "All ..." items and wedding categories search at level 1 and all others at
                    // level 2; e.g. "Boots" gives level 2.
                    item.name.lowercase(Locale.ROOT)
                        .startsWith("all ") || isWeddingCategory -> 1

                    else -> 2
                }
                selectedLevel = when {
                    // selectedLevel is the reverse, 2 for "All ..." and wedding categories and 1
                    // for others, and an adapter level of 2 forces it to 2.
                    item.name.lowercase(Locale.ROOT)
                        .startsWith("all ") || isWeddingCategory -> 2

                    else -> 1
                }

                if (level == 2) selectedLevel = 2

                Log.e("selectedLevel==>>", "${selectedLevel}")

                selectedCatId = if (item.categoryId > 0) item.categoryId else 0
                selectedParentId = if (item.parentId > -1) item.parentId else 0
                this.selectedParentPos = selectedParentPos
                filterBinding.layoutELSize.visibility = View.GONE

                hideShowActionBtns()
            }

            // A default pick only refreshes the buttons; the selection itself is kept by the
            // adapter.
            filterAdapter?.onDefaultSelected = { pos, item ->
                hideShowActionBtns()
            }

            // A checked parent becomes both the category and the parent, with no selected child
            // ids.
            filterAdapter?.onParentSelected = { item ->
                if (item.state) {
                    selectedCatId = item.categoryId

                    searchModel?.selectedCategoryIds = ""

                    selectedParentId = selectedCatId
                }
                hideShowActionBtns()
            }

            filterBinding.iChildCats.elvCategoryList.setAdapter(filterAdapter)
        }
    }

    private fun redirectToDetail(id: Int) {
        val args = Bundle()
        args.putInt("PRODUCT_ID", id)
        // Any pending like choice is cleared before the details screen opens, so a choice made
        // there starts clean.
        isLikeItem = null
        FragmentUtils.addFragmentExclusive(
            ProductDetailsFragment::class.java as Class<Fragment>, args,
            activity as HomeActivity
        )
    }

    private fun setTotalPages(totalRecord: Int) {
        // Rounds up: 45 records at 20 per page give 45 / 20 = 2, then 2.25 > 2, so 3; 40 records
        // give exactly 2.
        totalPages = totalRecord / Constants.PAGE_SIZE
        val temp = totalRecord.toDouble() / Constants.PAGE_SIZE.toDouble()
        if (temp > totalPages) totalPages++
    }


    private fun changeGridSelection(currentSelIsGrid: Boolean) {
        // Returns early when the list is already in the requested mode, where grid means span 2.
        if (currentSelIsGrid == (gridSpanCount == 2))
            return

        ensureAdapterInitialized()
        // Switching to grid highlights the grid icon, sets span 2 and the grid item type;
        // switching to list does the reverse with span 1.
        if (currentSelIsGrid && gridSpanCount == 1) { // GV is currently OFF
            _binding.ivGrid.contentDescription = getString(R.string.view_in_grid_current)
            _binding.ivList.contentDescription = getString(R.string.view_in_list)
            _binding.ivGrid.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.corner_radius_grey_right
            )
            _binding.ivGrid.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.ivList.background = null
            _binding.ivList.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            gridSpanCount = 2
            layoutManager.spanCount = gridSpanCount
            // 1 = grid item layout
            productsAdapter?.setItemViewType(1)
        } else if (gridSpanCount == 2) { // Grid view On
            _binding.ivList.contentDescription = getString(R.string.view_in_list)+" Current"
            _binding.ivGrid.contentDescription = getString(R.string.view_in_grid)
            _binding.ivList.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.corner_radius_grey_left
            )
            _binding.ivList.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.ivGrid.background = null
            _binding.ivGrid.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            gridSpanCount = 1
            layoutManager.spanCount = gridSpanCount
            // 0 = list item layout
            productsAdapter?.setItemViewType(0)
        }
        // The manager is set again so the RecyclerView lays out with the new span.
        _binding.rvProductList.layoutManager = layoutManager
    }



    fun likeUnlikeItem(itemId: Int) {
        // Acts only on a valid id with a pending choice, then clears the choice, so it sends at
        // most one request per choice.
        if (itemId != -1 && isLikeItem != null) {
            searchViewModel.likeUnlikeItem(itemId, isLikeItem!!)
            isLikeItem = null
        }
    }

    private fun hideShowActionBtns() {
        // In third-level mode, unless showing more from a seller, home items get Back and all
        // others View More; outside it both links are hidden.
        if (is3rdLevelCategory && !isMoreFromSeller) {
            filterBinding.tvViewAll.visibility = View.GONE
            if (isHomeItem) {
                filterBinding.tvBack.visibility = View.VISIBLE
                filterBinding.tvViewMore.visibility = View.GONE
            } else {
                filterBinding.tvBack.visibility = View.GONE
                filterBinding.tvViewMore.visibility = View.VISIBLE
            }
        } else {
            filterBinding.tvBack.visibility = View.GONE
            filterBinding.tvViewMore.visibility = View.GONE
            if (filterAdapter?.filterList != null && filterAdapter?.filterList!!.size > 0) {
                if (isAllDataDefault()) {
                    filterBinding.tvViewAll.visibility = View.GONE
                } else {
                    filterBinding.tvViewAll.visibility = View.GONE
                }
            } else {
                filterBinding.tvViewAll.visibility = View.GONE
            }
        }
    }

    override fun onGroupExpand(groupPosition: Int) {
        // Collapses the last open group so only one parent is open at a time.
        if (groupPosition != previousGroup) {
            if (groupPosition != previousGroup) {
                filterBinding.iChildCats.elvCategoryList.collapseGroup(previousGroup)
            }
        }
        // Tells the adapter which group is open, then stores it for the next collapse.
        filterAdapter?.onGroupSelectionChanged(groupPosition)
        previousGroup = groupPosition
    }


    override fun onCheckChangeSellerLocation(value: String) {
        // Ignores toggles until locations have loaded; the name given is matched against
        // searchFilterName.
        if (activeLocations.isNullOrEmpty()) return
        val location = activeLocations?.find { it.searchFilterName == value }
        location?.let {
            val cgLocation = filterBinding.iChildSeller.cgLocation
            // An unselected location is added with a styled, closable chip; a selected one is
            // removed along with its chip, found by seller id.
            if (!selectedSellerIds.contains(it.sellerId)) {
                selectedSellerIds.add(it.sellerId)
                val chip = Chip(cgLocation.context)
                chip.id = it.sellerId
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    chip.resources.getColor(
                        R.color.colorAccent, null
                    )
                )
                chip.closeIcon = ContextCompat.getDrawable(chip.context, R.drawable.ic_close_round)
                chip.closeIconTint = ColorStateList.valueOf(
                    chip.resources.getColor(
                        R.color.white, null
                    )
                )
                chip.setTextColor(
                    ColorStateList.valueOf(
                        chip.resources.getColor(
                            R.color.white, null
                        )
                    )
                )
                chip.textSize = 16f
                chip.text = it.searchFilterName
                chip.isCloseIconVisible = true
                chip.isFocusable = true
                // Closing the chip also unchecks the location in the dropdown adapter, so the two
                // stay in step.
                chip.setOnCloseIconClickListener { _ ->
                    selectedSellerIds.remove(it.sellerId)
                    cgLocation.removeView(chip)
                    peopleAdapter.uncheckSellerLocation(it.sellerId)
                    peopleAdapter.notifyDataSetChanged()
                }
                cgLocation.addView(chip)
            } else {
                selectedSellerIds.remove(it.sellerId)
                cgLocation.removeView(cgLocation.findViewById(it.sellerId))
            }
            peopleAdapter.notifyDataSetChanged()
        }
    }

}

package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.SearchModelCache
import org.dalmenix.app.utils.ui.DecimalDigitsInputFilter
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.FilterViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(),
    ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation

{

    private var searchModelOriginal: Search? = null
    private var searchModel: Search?= null
    private var  isHomeItem = false

    private var isSpecialCase = false
    private var fromSavedSearch = false
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var filterViewModel: FilterViewModel
    private lateinit var filterBinding: FilterBottomSheetBinding

    private var selectedCatId: Int = 0
    private var searchBuyNowOnly = ArrayList<Int>()
    private var levelNo: Int = 1
    private var selectedLevel: Int = 1
    private var isCallNewListAPI = true
    private var selectedSortCol = 1
    private var catIds = ArrayList<Int>()
    private var isSize = false
    private var isMoreFromSeller = false
    private var isWeddingCategory = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.logCrashEvent(CrashEvents.PRODUCT_LIST_START)
        AppUtils.hideKeyboard(requireActivity(), view)

        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        filterViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        dashboardViewModel = activity?.let { ViewModelProvider(it).get(DashboardViewModel::class.java) } ?: throw Exception("Invalid Activity")
        categoryViewModel = activity?.let { ViewModelProvider(it).get(CategoryViewModel::class.java) } ?: throw Exception("Invalid Activity")

        arguments?.let {
            if (it.containsKey("SEARCH_MODEL_KEY")) {
                val rnd = it.getString("SEARCH_MODEL_KEY")
                searchModelOriginal =  rnd?.let { it1 -> SearchModelCache.getSearchModel(it1) }

            } else if (it.containsKey("SEARCH_MODEL")) {
                val rnd = it.getSerializable("SEARCH_MODEL")
                searchModelOriginal =  rnd as Search
            }

            isWeddingCategory = searchModelOriginal?.isWeddingCatagory?:false

            isCallNewListAPI = if (it.containsKey("IS_CALL_NEW_LIST_API")) {
                it.getSerializable("IS_CALL_NEW_LIST_API") as Boolean
            } else {
                true
            }

            if (it.containsKey("IS_MORE_FROM_SELLER")) {
                isMoreFromSeller = it.getSerializable("IS_MORE_FROM_SELLER") as Boolean
            }

            if (searchModelOriginal != null && searchModelOriginal?.selectedGroup == "1?Shipping") {
                searchModelOriginal?.selectedGroup = "OneCent"
            }

            if (searchModelOriginal != null && searchModelOriginal?.highPrice == 0.0) {
                searchModelOriginal?.highPrice = 999999.0
            }
            searchModel = searchModelOriginal!!.copy()
        }

        levelNo = searchModel?.categoryLevelNo ?: 1
        selectedLevel = searchModel?.categoryLevel ?: 1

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
            selectedSortCol = -1
        }

        catIds.clear()
        if (searchModel?.catIds.isNullOrEmpty()) {
        } else {
            if (searchModel?.catIds!=null) {
                val parts = searchModel?.catIds!!.split(",")
                for (part in parts) {
                    val number = part.toInt()
                    catIds.add(number)
                }
            }
        }

        if (searchModel?.selectedGroup.isNullOrEmpty()) {
        } else {
            if (searchModel?.selectedGroup == Constants.HOT50 || searchModel?.selectedGroup == Constants.NEW_TODAY || searchModel?.selectedGroup == Constants.LAST_CHANCE || searchModel?.selectedGroup == Constants.FEATURED || searchModel?.selectedGroup == Constants.ONE_CENT  || searchModel?.selectedGroup == Constants.BUY_NOW) {
                isHomeItem = true
            }
        }

        if (searchModel?.selectedGroup.isNullOrEmpty()) {
        } else {
            if (searchModel?.selectedGroup!!.lowercase() != "keyword" && searchModel?.selectedGroup != Constants.HOT50 && searchModel?.selectedGroup != Constants.NEW_TODAY
                && searchModel?.selectedGroup != Constants.LAST_CHANCE && searchModel?.selectedGroup != Constants.FEATURED && searchModel?.selectedGroup != Constants.ONE_CENT  && searchModel?.selectedGroup != Constants.BUY_NOW) {
                isSpecialCase = true
            }
        }

        if (arguments != null && arguments?.containsKey("FROM_SAVED_SEARCH") == true) {
            fromSavedSearch = arguments?.getBoolean("FROM_SAVED_SEARCH")!!

            catIds.clear()

            if (searchModel?.selectedCategoryIds.isNullOrEmpty()) {
            } else {
                if (searchModel?.selectedCategoryIds!!.contains(",")) {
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
                var idArray = searchModel?.selectedCategoryIds?.split(",")?.map { it.toInt() }
                searchModel?.categoryLevelNum = null
                idArray = idArray?.filter { it != 0 }

                if (!isSpecialCase) {
                    searchModel?.selectedCategoryIds = (idArray?.lastOrNull()?:0).toString()
                }

                when {
                    idArray!!.size > 3 -> {
                        selectedCatId = idArray[1]
                        levelNo = 2
                        isSize = true
                    }
                    idArray.size == 3 -> {
                        selectedCatId = if (isSpecialCase) 0 else idArray[1]
                        levelNo = if (isSpecialCase) {
                            1
                        } else {
                            2
                        }
                        isSize = false
                    }
                    idArray.size == 2 -> {
                        selectedCatId = if (isSpecialCase) 0 else idArray[1]
                        levelNo = if (isSpecialCase) {
                            1
                        } else {
                            if(idArray[0] == 0) 1 else 2
                        }
                    }
                    idArray.size == 1 -> {
                        selectedCatId = if (searchModel?.catIds?.contains(",") == true) searchModel?.catIds!!.split(",").last().toInt() else searchModel?.catIds?.toInt() ?: 0
                        levelNo =  when {
                            searchModel?.categoryLevelNum != null -> searchModel?.categoryLevelNum?.toInt() ?: 0
                            else -> levelNo
                        }
                    }
                }
            }
            searchModel?.categoryId = selectedCatId.toString()
            searchModel?.categoryLevel = levelNo
            searchModel?.categoryLevelNo = levelNo
            searchModel?.size = isSize

            if (searchModel?.searchBuyNowOnly.isNullOrEmpty()) {
            } else {
                val searchModelBuyNowOnly = searchModel?.searchBuyNowOnly
                if (searchModelBuyNowOnly != null) {
                    val selectedIds = searchModelBuyNowOnly.split(",")
                    if (selectedIds.isNotEmpty()) {
                        // Map filter labels and ids to their numeric ids
                        var ids: String? = null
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

        setupUI()
        setupObservers()


        filterBinding.iChildPrice.etSearchPriceMin.filters = arrayOf(DecimalDigitsInputFilter(2))
        filterBinding.iChildPrice.etSearchPriceMax.filters = arrayOf(DecimalDigitsInputFilter(2))

        getProducts()
    }

}

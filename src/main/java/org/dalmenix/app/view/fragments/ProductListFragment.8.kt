package org.dalmenix.app.view.fragments

import android.text.TextUtils
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.model.search.Search

class ProductListFragment : Fragment(),
    ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {
    //View
    private lateinit var filterBinding: FilterBottomSheetBinding

    //Variables
    private var isFilterApplied = false
    private var searchModel: Search? = null
    private var isHomeItem: Boolean = false
    private lateinit var selectedGrp: String
    private var isSpecialCase: Boolean = false
    private var is3rdLevelCategory: Boolean = false
    private var levelNo: Int = 1
    private var clickedFromAllCategory: Boolean = false
    private var isSize: Boolean = false
    private var selectedCatId: Int = 0
    private var selectedParentId: Int = 0
    private var isMoreFromSeller = false
    private var selectedSellerIds: ArrayList<Int> = arrayListOf()
    private var isWeddingCategory: Boolean = false
    private var searchNoPickupOnly = false
    private var searchOneCentShippingOnly = false
    private var searchPickupOnly = false
    private var searchBuyNowOnly: ArrayList<Int> = arrayListOf()
    private var searchTerm = ""
    private var selectedSizeIds: ArrayList<Int> = arrayListOf()
    private var catIds: ArrayList<Int> = arrayListOf()
    private var selectedFilter: String = ""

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

    private fun applyFilters() {
        if (selectedGrp != "New" && selectedGrp != "OneCent" && selectedGrp != "BuyItNow" && selectedGrp != "LastChance" && selectedGrp != "Gallery") {
            this.selectedGrp = ""
        }
        var minPrice =
            if (filterBinding.iChildPrice.etSearchPriceMin.text.toString().isNotEmpty())
                filterBinding.iChildPrice.etSearchPriceMin.text.toString()
                    .toDouble() else 0.0
        var maxPrice =
            if (filterBinding.iChildPrice.etSearchPriceMax.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMax.text.toString()
                .toDouble() else 999999.0
        catIds.clear()
        if (selectedParentId != 0 && !catIds.contains(selectedParentId)) {
            catIds.add(selectedParentId)
        }

        searchModel?.categoryId = selectedCatId.toString()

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
        if (isWeddingCategory && selectedParentId != 0) {
            searchModel?.categoryId = selectedParentId.toString();
        }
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

        if (catId.isNotEmpty() && catId.length > 0) {
            val cat = catId.split(",")
            cat.forEach { catId -> catIds.add(catId.toInt()) }
        }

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

        searchModel?.size = isSize
        searchModel?.selectedSellerIds = selectedSellerIds.joinToString(",")
        searchModel?.searchNoPickupOnly = searchNoPickupOnly
        searchModel?.searchOneCentShippingOnly = searchOneCentShippingOnly
        searchModel?.searchPickupOnly = searchPickupOnly
        searchModel?.searchBuyNowOnly = searchBuyNowOnly.joinToString(",")
        searchModel?.lowPrice = minPrice
        searchModel?.highPrice = maxPrice
        searchModel?.searchText = filterBinding.etKeyword.text.toString()
        searchModel?.categoryLevel = levelNo
        searchModel?.categoryLevelNo = levelNo
        searchModel?.weddingCatagory = isWeddingCategory
        searchModel?.selectedGroup = selectedGrp
        filterBinding.iChildPrice.etSearchPriceMax.clearFocus()
        filterBinding.iChildPrice.etSearchPriceMin.clearFocus()
        isFilterApplied = true
        resetRVState()
        getProducts()
    }

}

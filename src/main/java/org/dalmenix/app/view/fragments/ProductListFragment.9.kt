package org.dalmenix.app.view.fragments

import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import java.util.ArrayList
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {


    private var searchModel: Search? = null
    private var searchModelOriginal: Search? = null


    private var breadCrumb: String = ""

    private var levelNo = 1
    private var selectedSellerIds: ArrayList<Int> = arrayListOf()
    private var selectedSizeIds: ArrayList<Int> = arrayListOf()
    private var searchBuyNowOnly: ArrayList<Int> = arrayListOf()
    private var catIds: ArrayList<Int> = arrayListOf()
    private var searchPickupOnly: Boolean = false
    private var searchOneCentShippingOnly: Boolean = false
    private var searchNoPickupOnly: Boolean = false
    private var isSize: Boolean = false
    private var is3rdLevelCategory: Boolean = false
    private lateinit var _binding: FragmentProductListingBinding
    private var isFilterApplied: Boolean = false
    private var isWeddingCategory: Boolean = false
    private var clickedFromAllCategory: Boolean = false
    private lateinit var selectedGrp: String
    private var selectedCatId: Int = 0
    private var selectedParentId: Int = 0
    private lateinit var filterBinding: FilterBottomSheetBinding
    private var filterAdapter: FilterAdapter? = null

    private fun clearFilters() {
        breadCrumb = ""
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


        filterBinding.iChildListType.cbStockOnly.isChecked = false
        filterBinding.iChildListType.cbAucItems.isChecked = false
        filterBinding.iChildListType.cbBuyItNowOnly.isChecked = false
        filterBinding.iChildSeller.cgLocation.removeAllViews()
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

        searchModel = searchModelOriginal
        searchModel?.catIds = null
        searchModel?.categoryId = selectedCatId.toString()
        searchModel?.selectedCategoryIds = ""
        searchModel?.selectedGroup=selectedGrp
        searchModel?.size = isSize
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
        searchModel?.weddingCatagory = isWeddingCategory
        searchModel?.selectedGroup=selectedGrp
        is3rdLevelCategory = false
        filterAdapter?.clearAllSelection()
        resetRVState()

        getProducts()
    }
}

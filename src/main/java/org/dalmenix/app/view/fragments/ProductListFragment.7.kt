package org.dalmenix.app.view.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ExpandableListView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var filterDialog: BottomSheetDialog
    private lateinit var filterBinding: FilterBottomSheetBinding
    private var searchModel: Search? = null
    private var searchPickupOnly = false
    private var searchNoPickupOnly = false
    private var searchOneCentShippingOnly = false
    private var searchBuyNowOnly = ArrayList<Int>()
    private var selectedSizeIds = ArrayList<Int>()
    private var searchTerm = ""
    private var filterAdapter: FilterAdapter? = null
    private var selectedParentPos = -1
    private var is3rdLevelCategory = false
    private lateinit var nonZeroChildFilters: ArrayList<Filter>

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = null
    }

    private fun setupFilterUI() {
        @ColorInt val selectedBgColor = ContextCompat.getColor(requireContext(), R.color.white)
        @ColorInt val selectedBKColor = ContextCompat.getColor(requireContext(), R.color.expandableBg)
        filterBinding.etKeyword.setText(if (searchTerm.isEmpty()) "" else searchTerm)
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
        searchPickupOnly = searchModel?.searchPickupOnly == true
        searchNoPickupOnly = searchModel?.searchNoPickupOnly == true
        searchOneCentShippingOnly = searchModel?.searchOneCentShippingOnly == true
        filterBinding.iChildShip.rbPickupOnly.isChecked = searchModel?.searchPickupOnly == true
        filterBinding.iChildShip.rb1cShippingOnly.isChecked = searchModel?.searchOneCentShippingOnly == true
        filterBinding.iChildShip.rbExcludePickupOnly.isChecked = searchModel?.searchNoPickupOnly == true
        filterBinding.iChildShip.rbAllItems.isChecked = searchModel?.let{it ->
            !it.searchNoPickupOnly && !it.searchPickupOnly && !it.searchOneCentShippingOnly
        } == true
        searchBuyNowOnly.clear()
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
        if (searchModel != null && searchModel!!.highPrice != 0.0 && searchModel!!.highPrice != 999999.0) {
            val tempMax: Double = searchModel!!.highPrice.toString().toDouble()
            val df = kotlin.run { DecimalFormat("#0.00") }
            df.format(tempMax)
            filterBinding.iChildPrice.etSearchPriceMax.setText(df.format(tempMax))
        } else {
            filterBinding.iChildPrice.etSearchPriceMax.setText("")
        }
        if (searchModel != null && searchModel!!.lowPrice != 0.0) {
            val tempMin: Double = searchModel!!.lowPrice.toString().toDouble()
            val df = kotlin.run { DecimalFormat("#0.00") }
            df.format(tempMin)
            filterBinding.iChildPrice.etSearchPriceMin.setText(df.format(tempMin))
        } else {
            filterBinding.iChildPrice.etSearchPriceMin.setText("")
        }
        hideShowActionBtns()
        filterBinding.tvFilterTitle.text = getString(R.string.items_filter_by)
        filterBinding.ivClose.setOnClickListener { filterDialog.dismiss() }
        // Parent categories
        val elCategories = filterBinding.elCategories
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
            hideShowActionBtns()
        }
        // Parent category
        val elCategory = filterBinding.elCategory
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
        if (is3rdLevelCategory) {
            if (!elCategory.isVisible) {
                filterBinding.iParentCat.layoutParentCategory.callOnClick()
            }
        } else {
            //Clear
            selectedSizeIds.removeAll(selectedSizeIds)
            //UI related changes in filter popup
            filterBinding.layoutELCategory.visibility = View.GONE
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
            filterBinding.svFilter.post {
                filterBinding.layoutELCategories.visibility = View.GONE
                filterBinding.svFilter.fullScroll(View.FOCUS_DOWN)
                filterBinding.layoutELCategories.visibility = View.VISIBLE
            }
        }
        // Shipping Options [rbPickupOnly, rb1cShippingOnly, rbExcludePickupOnly, rbAllItems]
        filterBinding.iChildShip.rgSearchShipOp.setOnCheckedChangeListener { group, checkId ->
            when (group.checkedRadioButtonId) {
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
            val max = if (filterBinding.iChildPrice.etSearchPriceMax.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMax.text.toString().toDouble() else 999999.0
            val min = if (filterBinding.iChildPrice.etSearchPriceMin.text.toString().isNotEmpty()) filterBinding.iChildPrice.etSearchPriceMin.text.toString().toDouble() else 0.0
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
            filterDialog.dismiss()
            clearFilters()
        }
        // Back
        filterBinding.tvViewMore.setOnClickListener {
            //Clear
            selectedSizeIds.removeAll(selectedSizeIds)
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
        filterBinding.tvViewAll.setOnClickListener {
            if (filterBinding.tvViewAll.text.toString() == getString(R.string.view_all_cats)) {
                filterBinding.tvViewAll.text = getString(R.string.view_top_cats)
                filterAdapter?.appendData(nonZeroChildFilters)
            } else {
                filterBinding.tvViewAll.text = getString(R.string.view_all_cats)
                filterAdapter?.removeData(nonZeroChildFilters)
            }
        }
        filterBinding.iChildPrice.etSearchPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(filterBinding.iChildPrice.etSearchPriceMin.text)) {
                        val max = s.toString().toInt()
                        val min: Int = filterBinding.iChildPrice.etSearchPriceMin.text.toString().toInt()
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
        filterBinding.iChildPrice.etSearchPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val temp = filterBinding.iChildPrice.etSearchPriceMax.text.toString()
                val maxPrice = if (temp.isNotEmpty() && temp != ".") try {
                    temp.toDouble()
                } catch (nfe: NumberFormatException) {
                    999999.0
                } else 999999.0
                if (maxPrice == 0.0 && temp != ".0" && temp != ".00" && temp != ".000")
                    filterBinding.iChildPrice.etSearchPriceMax.setText("999999.0")
            }

            override fun afterTextChanged(s: Editable?) {}

        })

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
}

package org.dalmenix.app.view.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterSizeAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.enum_.ProductSortEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.EndlessRVScrollListener
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.viewmodel.FilterViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = null
    }
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    private lateinit var filterDialog: BottomSheetDialog
    private lateinit var filterBinding: FilterBottomSheetBinding
    private lateinit var filterViewModel: FilterViewModel
    private var activeLocations: List<SellerLocation>? = null
    private var selectedSellerIds = ArrayList<Int>()
    private var selectedSizeIds = ArrayList<Int>()
    private var selectedSortCol = 1
    private var isSize = false
    private var evScrollListener: EndlessRVScrollListener? = null
    private var filterSizeAdapter: FilterSizeAdapter? = null
    private var productsAdapter: ProductsAdapter? = null
    private var searchModel: Search? = null
    private lateinit var _binding: FragmentProductListingBinding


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


    private fun showFilterDialog() {
        filterDialog.show()
        setupFilterUI()
        filterViewModel.getActiveLocations()
        filterViewModel.listActiveLocations.observeOnce(viewLifecycleOwner) { sellerLocations ->
            selectedSellerIds.clear()
            filterBinding.iChildSeller.cgLocation.removeAllViews()
            activeLocations = sellerLocations
            setLocationAdapter(sellerLocations)
            preSelectLocations(sellerLocations)
        }
        filterBinding.iChildSeller.acvSellerLocation.setOnClickListener {
            filterBinding.iChildSeller.acvSellerLocation.showDropDown()
        }
        filterViewModel.listFilterCategory.observe(viewLifecycleOwner) { topLevelCategoryList ->
            setCategory3Level(topLevelCategoryList)
        }
        filterViewModel.listFilterSize.observe(viewLifecycleOwner) { topLevelSizeList ->
            if (topLevelSizeList.isNotEmpty()) {
                filterSizeAdapter = FilterSizeAdapter(topLevelSizeList, searchModel?.selectedCategoryIds!!)
                filterBinding.iChildSize.rvSize.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                filterBinding.iChildSize.rvSize.adapter = filterSizeAdapter
                filterBinding.layoutELSize.visibility = View.VISIBLE
                filterSizeAdapter?.setOnSizeSelected { item, b ->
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

    private fun setLocationAdapter(sellerLocations: List<SellerLocation>) {
        peopleAdapter = PeopleAdapter(sellerLocations, selectedSellerIds) {
            val sellerLocation = activeLocations?.find { location ->
                location.searchFilterName == it
            }
            sellerLocation?.let {
                val cgLocation = filterBinding.iChildSeller.cgLocation
                if (selectedSellerIds.contains(sellerLocation.sellerId)) {
                    selectedSellerIds.remove(sellerLocation.sellerId)
                    val chip = cgLocation.findViewById<Chip>(sellerLocation.sellerId)
                    cgLocation.removeView(chip)
                } else {
                    selectedSellerIds.add(sellerLocation.sellerId)
                    val chip = Chip(cgLocation.context)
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
                peopleAdapter.notifyDataSetChanged()
            }
        }
        filterBinding.iChildSeller.acvSellerLocation.setAdapter(peopleAdapter)
    }
    private fun resetRVState() {
        currentPage = 1
        totalPages = 1
        searchModel?.page = 1
        evScrollListener?.resetState()
        productsAdapter?.removeData()
        productsAdapter = null
        _binding.rvProductList.adapter = null
    }
    private fun getFilterCategories(search: Search) {
        filterViewModel.getFilterCategories(search)
    }
    // Adds a chip for every location whose seller id is already selected in the search model
    private fun preSelectLocations(sellerLocations: List<SellerLocation>) {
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
}

package org.dalmenix.app.view.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(),
    ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var _binding: FragmentProductListingBinding
    private var filterAdapter: FilterAdapter? = null
    private lateinit var filterBinding: FilterBottomSheetBinding
    private var is3rdLevelCategory = false
    private var isHomeItem = false
    private var isMoreFromSeller = false
    private lateinit var layoutManager: GridLayoutManager
    private var productsAdapter: ProductsAdapter? = null
    private lateinit var searchViewModel: SearchViewModel
    private var selectedSellerIds = ArrayList<Int>()
    private var gridSpanCount = 2


    private fun changeGridSelection(currentSelIsGrid: Boolean) {
        if (currentSelIsGrid == (gridSpanCount == 2))
            return

        ensureAdapterInitialized()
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
        _binding.rvProductList.layoutManager = layoutManager
    }



    fun likeUnlikeItem(itemId: Int) {
        if (itemId != -1 && isLikeItem != null) {
            searchViewModel.likeUnlikeItem(itemId, isLikeItem!!)
            isLikeItem = null
        }
    }

    private fun hideShowActionBtns() {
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
            if (filterAdapter?.getFilterList() != null && filterAdapter?.getFilterList()!!.size > 0) {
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

    var previousGroup = -1

    override fun onGroupExpand(groupPosition: Int) {
        if (groupPosition != previousGroup) {
            if (groupPosition != previousGroup) {
                filterBinding.iChildCats.elvCategoryList.collapseGroup(previousGroup)
            }
        }
        filterAdapter?.onGroupSelectionChanged(groupPosition)
        previousGroup = groupPosition
    }


    private var activeLocations: List<SellerLocation>? = null

    override fun onCheckChangeSellerLocation(value: String) {
        if (activeLocations.isNullOrEmpty()) return
        val location = activeLocations?.find { it.getSearchFilterName() == value }
        location?.let {
            val cgLocation = filterBinding.iChildSeller.cgLocation
            if (!selectedSellerIds.contains(it.getSellerId())) {
                selectedSellerIds.add(it.getSellerId())
                val chip = Chip(cgLocation.context)
                chip.id = it.getSellerId()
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
                chip.text = it.getSearchFilterName()
                chip.isCloseIconVisible = true
                chip.isFocusable = true
                chip.setOnCloseIconClickListener { _ ->
                    selectedSellerIds.remove(it.getSellerId())
                    cgLocation.removeView(chip)
                    peopleAdapter.uncheckSellerLocation(it.getSellerId())
                    peopleAdapter.notifyDataSetChanged()
                }
                cgLocation.addView(chip)
            } else {
                selectedSellerIds.remove(it.getSellerId())
                cgLocation.removeView(cgLocation.findViewById(it.getSellerId()))
            }
            peopleAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = null
    }

}

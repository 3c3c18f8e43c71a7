package org.dalmenix.app.view.fragments

import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.FilterChildAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.viewmodel.FilterViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var filterViewModel: FilterViewModel
    private lateinit var filterBinding: FilterBottomSheetBinding
    private var searchModel : Search ?= null
    private var filterAdapter: FilterAdapter?=null
    private var filterChildAdapter: FilterChildAdapter?=null

    private var is3rdLevelCategory = false
    private var levelNo = 1
    private var selectedSortCol = 1
    private lateinit var selectedGrp : String
    private var selectedLevel = 1

    private var isSize = false
    private var selectedCatId = 0
    private var selectedParentId = 0
    private var selectedFilter: String = ""

    private var searchTerm = ""

    private var catIds = ArrayList<Int>()
    private var selectedSizeIds = ArrayList<Int>()
    private var selectedSellerIds = ArrayList<Int>()

    private var isWeddingCategory = false

    private fun setCategory3Level(levels : ArrayList<Filter>) {

        levelNo = 2
        filterChildAdapter = if(searchModel?.isSize!!)FilterChildAdapter(
            levels,
            searchModel?.catIds!!
        ) else FilterChildAdapter(levels,searchModel?.selectedCategoryIds ?: "")
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        filterBinding.iChildCat.rvChildCategory.layoutManager = layoutManager
        filterBinding.iChildCat.rvChildCategory.adapter = filterChildAdapter
        if (filterBinding.elCategory.visibility != View.VISIBLE) filterBinding.iParentCat.layoutParentCategory.callOnClick()

        filterChildAdapter?.setOnChildFilterSelected { level,isChecked ->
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

    private fun show3rdLevel(level : org.dalmenix.app.model.filter.Filter,isClicked: Boolean){

        searchTerm = if(isClicked) filterBinding.etKeyword.text.toString() else searchModel?.searchText ?: ""
        is3rdLevelCategory = true
        levelNo = 2
        selectedLevel = 2

   getFilterCategories(Search(null,null,
       searchTerm,selectedGrp,
       level.categoryId.toString()
       ,selectedSellerIds.joinToString(","),0.0,0.0
       ,daysAgo = TimeUtils.getDaysAgo(0),sortCol = selectedSortCol,levelNo = levelNo
       ,selectedLevel = selectedLevel, isWeddingCategory = isWeddingCategory, parentCatId = level.categoryId.toString()))

        filterBinding.layoutELCategories.visibility = View.GONE
        filterBinding.layoutELCategory.visibility = View.VISIBLE
        filterBinding.tvViewAll.visibility = View.GONE
        filterBinding.iParentCat.tvCategory.text = level.label
    }


}

package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import java.util.Locale
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.model.category.CategoryListModel
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.FilterViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var filterBinding: FilterBottomSheetBinding
    private lateinit var filterViewModel: FilterViewModel

    private var clickedFromAllCategory = false
    private var is3rdLevelCategory = false
    private var isAllCategories = false
    private var isWeddingCategory = false
    private var searchModel: Search? = null
    private var selectedCatId = 0
    private var selectedParentId = 0
    private var levelNo = 1
    private var selectedLevel = 1
    private var totalPages = 1
    private var listSize: Int = 0

    private fun setFilterList(categoryListModel: CategoryListModel) {
        val categoryModel = categoryListModel.categoryModel
        val categoryWithNonZeroChild = categoryListModel.categoryWithNonZeroChild
        categoryModel?.forEach { outerMostCategory ->
            outerMostCategory.hasChild = outerMostCategory.children.size > 0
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
                    middleCategoryModel.hasChild = middleCategoryModel.children.size > 0
                }
            }
        }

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
                                return@forEachIndexed
                            }
                        }
                    }
                }
            }
        } else if (searchModel != null && searchModel?.categoryId != null) {
            if (searchModel?.categoryId != "0" && categoryWithNonZeroChild?.isNotEmpty() == true) {
                run categorySearch@{
                    categoryWithNonZeroChild.forEachIndexed { index, outermostCat ->
                        if (outermostCat.categoryId.toString() == searchModel?.categoryId) {
                            selectedCatId = outermostCat.categoryId
                            selectedParentId = outermostCat.categoryId
                            selectedParentPos = if (outermostCat.children.size > 0) index else -1
                            return@categorySearch
                        }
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

        nonZeroChildFilters = categoryWithNonZeroChild ?: arrayListOf()

        //check if available and show list
        if (categoryModel?.isNotEmpty() == true && categoryWithNonZeroChild != null && categoryModel != categoryWithNonZeroChild && !isWeddingCategory ) {
            if (categoryModel[0].levelNumber == 2) {
                val isSubAvailable = !categoryModel[0].children.isNullOrEmpty()
                if (isSubAvailable) {
                    show3rdLevel(categoryModel[0], false)
                } else is3rdLevelCategory = false
            } else is3rdLevelCategory = false
        } else is3rdLevelCategory = false

        categoryWithNonZeroChild?.let {

            filterAdapter = FilterAdapter(
                categoryList = it,
                catId = selectedCatId.toString(),
                selectedParentId = selectedParentId.toString(),
                size = listSize
            )

            filterAdapter?.setOnFilterSelected { item, selected, isWedding, selectedParentPos, clickedFromParent, level ->
                isWeddingCategory = isWedding

                if (isWeddingCategory) searchModel?.selectedCategoryIds =
                    ""//remove more category ids

                val subChildCat = !item.children.isNullOrEmpty()
                if (subChildCat && selected && !isWeddingCategory) {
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
                    item.name.lowercase(Locale.ROOT)
                        .startsWith("all ") || isWeddingCategory -> 1

                    else -> 2
                }
                selectedLevel = when {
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

            filterAdapter?.setOnDefaultSelected { pos, item ->
                hideShowActionBtns()
            }

            filterAdapter?.setOnParentSelected { item ->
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

    private var filterAdapter: FilterAdapter? = null
    private var selectedParentPos: Int = -1
    private fun redirectToDetail(id: Int) {
        val args = Bundle()
        args.putInt("PRODUCT_ID", id)
        isLikeItem = null
        FragmentUtils.addFragmentExclusive(
            ProductDetailsFragment::class.java, args,
            activity as HomeActivity
        )
    }

    private lateinit var nonZeroChildFilters: ArrayList<Filter>

    private fun setTotalPages(totalRecord: Int) {
        totalPages = totalRecord / Constants.PAGE_SIZE
        val temp = totalRecord.toDouble() / Constants.PAGE_SIZE.toDouble()
        if (temp > totalPages) totalPages++
    }

    companion object {

        var isLikeItem: Boolean? = null

    }
}

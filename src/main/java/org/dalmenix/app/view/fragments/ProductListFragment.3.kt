package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchDataNew
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var searchViewModel: SearchViewModel
    private var lastPage = false
    private var searchModel: Search? = null

    private var isCallNewListAPI = true
    private var catIds = ArrayList<Int>()

    fun getProducts() {
        lastPage = false
        searchModel?.catIds = catIds.joinToString(separator = ",")

        // a lone "0" category id means no category filter
        if (searchModel?.catIds == "0") searchModel?.catIds = searchModel?.catIds?.replace("0", "")!!
        if (searchModel?.isWeddingCatagory == true) searchModel?.categoryLevel = 2

        searchModel?.let {

            if (isCallNewListAPI) {
                isCallNewListAPI = false

                val searchData = SearchDataNew().apply {
                    pn = arguments?.getInt("pn")
                    cl = try {
                        it.categoryLevel.toString()
                    } catch (e: Exception) {
                        ""
                    }
                    cids = catIds.joinToString(separator = ",")
                    scids = if (it.selectedCategoryIds.contains(",") || it.selectedCategoryIds.isEmpty()) it.selectedCategoryIds else it.selectedCategoryIds.toDouble().toInt().toString()
                    p = it.page
                    sc = it.sortColumn
                    sd = it.sortDescending
                    cid = it.categoryId?.toString() ?: "0"
                    sg = if (it.selectedGroup.isNullOrBlank()) Constants.KEYWORD else it.selectedGroup
                    st = it.searchText
                }
                searchViewModel.getSearchItemsData(searchData)
            } else {
                it.catIds = catIds.distinct().joinToString(separator = ",").let { cids ->
                    if (cids == "0") "" else cids
                }

                it.selectedGroup = it.selectedGroup.let { group -> if (group.isNullOrBlank()) Constants.KEYWORD else group }
                searchViewModel.getSearchItems(it)
            }

        }
    }

}

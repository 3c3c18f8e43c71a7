package org.dalmenix.app.view.fragments

import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(),
    ExpandableListView.OnGroupExpandListener, PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var _binding: FragmentProductListingBinding
    private var isFetchingProducts = false

    private var itemCount = 0
    private var searchTerm = ""
    private var searchModel: Search? = null
    private var tempList = listOf<Product>()
    private var listSize = 0
    private var isAllCategories = false
    private var clickedFromAllCategory = false
    private lateinit var searchViewModel: SearchViewModel
    private var productsAdapter: ProductsAdapter? = null
    private var filterAdapter: FilterAdapter? = null
    private var breadCrumb = ""
    private var selectedSellerIds = ArrayList<Int>()

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = false
    }

    private fun setupObservers() {

        searchViewModel.favItemsByUserResponse.observe(viewLifecycleOwner) {
            var like = 0
            tempList.forEach { item ->
                if(it.data?.any {obj -> obj.itemId == item.itemId} == true){
                    tempList[like].favorite = true
                }
                ++like
            }
            productsAdapter?.notifyDataSetChanged()
        }

        searchViewModel.searchResponse.observe(viewLifecycleOwner) {
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                searchViewModel.getFavoriteItemsByUser()
                isFetchingProducts = false
                if(!(isAllCategories && !clickedFromAllCategory))
                    it.categoryListModel?.let {catList -> setFilterList(catList) }
                tempList = it.searchResults?.items ?: emptyList()
                listSize = it.searchResults?.items?.size?:0
                filterAdapter?.setListSize(listSize)
                initCategoryBreadCrumb(it)
                tempList = GsonUtils.treeMapToList<Product>(Gson().toJsonTree(tempList).asJsonArray.toString())
                tempList = tempList as ArrayList<Product>

                val featuredProducts = GsonUtils.treeMapToList<Product>(Gson().toJsonTree(it.featuredItems).asJsonArray.toString()) as ArrayList<Product>

                // Featured items go in front of the search results
                if(featuredProducts.isNotEmpty() && it.searchResults?.items != null){
                    it.searchResults?.items?.let {items ->
                        if(items.isNotEmpty()){
                            for(index in 0 until featuredProducts.size){
                                val product = featuredProducts[index]
                                val sellerIdContains = selectedSellerIds.isEmpty() || selectedSellerIds.contains(product.sellerId)
                                if(!tempList.contains(product) && sellerIdContains){
                                    (tempList as ArrayList<Product>).add(index, product)
                                }
                            }
                        }
                    }
                }

                itemCount = it.searchResults?.itemCount?:0

                setTotalResultCount(it)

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

                if(!it.categoryBreadCrumbs.isNullOrEmpty()){
                    resetBreadCrumb(it.categoryBreadCrumbs)
                }else{
                    if(searchModel?.searchText.isNullOrEmpty()) {
                        _binding.flCrumbs.removeAllViews()
                        breadCrumb = ""
                        searchTerm = ""
                    }
                }

                _binding.tvBreadCrumb.text = breadCrumb
                _binding.tvBreadCrumb.contentDescription = "$breadCrumb heading"

                bindListItems(it)
            }
        }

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
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                if(it.status){
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutProductList, "Search Criteria saved.", false)
                }else{
                    CustomSnackBar.showErrorSnackBar(_binding.layoutProductList, it.message, false)
                }
            }
        }
    }
}

package org.dalmenix.app.view.fragments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.apmem.tools.layouts.FlowLayout
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FilterAdapter
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.FilterViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class ProductListFragment : Fragment(), ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    companion object {
        private var isLikeItem: Boolean? = false
        fun isLikeItem(): Boolean? {
            return isLikeItem
        }

        fun setLikeItem(isLikeItem: Boolean?) {
            Companion.isLikeItem = isLikeItem
        }
    }

    private lateinit var _binding: FragmentProductListingBinding
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var filterViewModel: FilterViewModel
    private var productsAdapter: ProductsAdapter? = null
    private var filterAdapter: FilterAdapter? = null
    private var isGridLayout: Boolean = true
    private var isFilterApplied: Boolean = false
    private var breadCrumb: String = ""
    private var itemCount = 0
    private var selectedSellerIds: ArrayList<Int> = arrayListOf()
    private var searchModel: Search? = null
    private var currentPage = 1
    private var gridSpanCount = 2
    private var searchTerm: String = ""
    private var catIds = arrayListOf<Int>()
    private var listSize: Int = 0
    private var tempList: List<Product> = emptyList()
    private var isRefreshProductList = true
    private fun initCategoryBreadCrumb(searchResponse: SearchResponse) {
        if (!searchResponse.categoryBreadCrumbs.isNullOrEmpty()) {
            searchResponse.categoryBreadCrumbs?.let { crumbs ->
                for (i in crumbs.size - 1 downTo 0) {
                    if (crumbs[i].categoryId != null && !crumbs[i].name.lowercase()
                            .contains("size")
                    ) {
                        crumbs[i].categoryId?.let { filterViewModel.getSizeByCategoryId(it) }
                        break
                    }
                }
            }
        }
    }

    private fun bindListItems(searchResponse: SearchResponse) {
        if (productsAdapter == null) {

            var listIndex: Int
            val productList =
                GsonUtils.treeMapToList<Product>(searchResponse.featuredItems) as ArrayList<Product>

            if (productList.isNotEmpty()) {
                for (i in 0 until productList.size) {
                    val data = productList[i]
                    var isFiltered = true
                    if (selectedSellerIds.isNotEmpty()) {
                        if (!selectedSellerIds.contains(data.sellerId)) {
                            isFiltered = false
                        }
                    }

                    if (!tempList.contains(data) && isFiltered) {
                        listIndex = i
                        (tempList as ArrayList<Product>).add(listIndex, data)
                    }
                }
            }


            listSize = tempList.size
            filterAdapter?.let { adapter ->
                if (isFilterApplied) adapter.setListSize(5) else adapter.setListSize(listSize)
            }
            ensureAdapterInitialized()


            if (tempList.size >= Constants.PAGE_SIZE && searchModel?.getSelectedGroup() != Constants.HOT50) {
                setTotalPages(itemCount)
            }
        } else {
            if (currentPage == 1) {
                productsAdapter?.setData(requireContext(), tempList as ArrayList<Product>)
                productsAdapter?.setItemViewType(gridSpanCount - 1)
                setTotalPages(itemCount)
            } else {
                productsAdapter?.appendData(tempList as ArrayList<Product>)
                productsAdapter?.setItemViewType(gridSpanCount - 1)
            }
        }
        productsAdapter?.setOnShareClicked {
            isRefreshProductList = false
        }
    }

    // Creates the product adapter when there are items and wires up item clicks.
    private fun ensureAdapterInitialized() {
        if (productsAdapter == null && tempList.isNotEmpty()) {
            initProductAdapter()
        }
        productsAdapter?.setOnItemClicked { id ->
            redirectToDetail(id)
        }
    }

    private fun initProductAdapter() {
        productsAdapter = ProductsAdapter(
            ArrayList(tempList), _binding.rvProductList,
            isGridLayout,
            searchModel?.getSelectedGroup() == Constants.HOT50,
            false
        )

        productsAdapter?.setItemViewType(gridSpanCount - 1)
        _binding.rvProductList.adapter = productsAdapter
        productsAdapter?.setLikeUnlikeItem { id, isLiked ->
            dashboardViewModel.likeUnlikeItem(id, isLiked)
        }
    }

    override fun onStop() {
        productsAdapter = null
        removeObservers()
        super.onStop()
    }

    private fun removeObservers() {
        searchViewModel.searchResponse.removeObservers(this)
        searchViewModel.showLoader.removeObservers(this)
    }

    /**
     * Set total result count.
     */
    private fun setTotalResultCount(searchResponse: SearchResponse) {
        val totalResultCount = String.format("%,d", searchResponse.searchResults?.itemCount)

        _binding.tvNoOfResults.text = "$totalResultCount results"
        _binding.tvNoOfResults2.text = "$totalResultCount results"
    }

    /**
     * Rebuild the breadcrumb row shown on the product listing page.
     */
    private fun resetBreadCrumb(breadCrumbList: List<BreadCrumb>) {
        _binding.flCrumbs.removeAllViews()
        val lastCrumb = breadCrumbList[breadCrumbList.size - 1]//retrieve last item of breadcrumb list
        for (crumb in breadCrumbList.let {
            if (searchModel?.getSearchText().isNullOrEmpty())
                it.take(3)
            else
                it.take(4)
        }) {
            if (crumb != lastCrumb) {
                addCrumbs(crumb)
            }
        }
        breadCrumb = lastCrumb.name

        // if last item has no group and search text exists then add a clickable
        // "Search results" item to the breadcrumb.
        if (lastCrumb.group == null && !searchModel?.getSearchText().isNullOrEmpty()) {
            searchTerm = breadCrumb
            val searchString = getString(R.string.search_results)
            val searchKey = " / $searchString"

            val textView = TextView(context)

            val params = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen.h24).toInt()
            )
            params.setMargins(
                resources.getDimension(R.dimen.rad4).toInt(),
                0,
                resources.getDimension(R.dimen.rad4).toInt(),
                0
            )
            params.setGravity(Gravity.CENTER)
            val text = SpannableString("$searchKey")

            val clickableSpanSearch = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    catIds.clear()
                    searchModel?.setCategoryId("0")// make categoryId = 0 to reset all
                    searchModel?.setCategoryLevel(1)// make search level = 1 to get all category
                    searchModel?.setSelectedCategoryIds("")// make selectedCategoryIds = "" to get all category
                    getProducts()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.white)
                    ds.isUnderlineText = false
                }
            }
            text.setSpan(clickableSpanSearch, 0, searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.textSize = resources.getDimension(R.dimen.t4)
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.contentDescription =
                "$searchKey Button".replace("/", "").trim();
            textView.setText(text, TextView.BufferType.SPANNABLE)
            textView.gravity = Gravity.CENTER
            textView.layoutParams = params
            _binding.flCrumbs.addView(textView)
            _binding.tvBreadCrumb.contentDescription =
                "$searchString for $searchTerm heading".replace("/", "")
        }
    }
}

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
import org.dalmenix.app.adapter.PeopleAdapter
import org.dalmenix.app.databinding.FilterBottomSheetBinding
import org.dalmenix.app.databinding.FragmentProductListingBinding
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.viewmodel.FilterViewModel

class ProductListFragment : Fragment(),
    ExpandableListView.OnGroupExpandListener,
    PeopleAdapter.CheckChangeInterfaceSellerLocation {

    private lateinit var _binding: FragmentProductListingBinding
    private lateinit var filterBinding: FilterBottomSheetBinding
    private lateinit var filterViewModel: FilterViewModel
    private var isHomeItem = false
    private var isSize = false
    private var isSpecialCase = false
    private var searchModel: Search? = null
    private var selectedCatId = 0
    private var selectedParentId = 0
    private var levelNo = 1
    private var searchTerm = ""
    private val catIds = ArrayList<Int>()

    // Adds a clickable breadcrumb label; clicking it reloads the products for that crumb's category.
    private fun addCrumbs(crumb: BreadCrumb) {
        val flBtn = TextView(context)
        val lpTV = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.h24).toInt()
        )
        lpTV.setMargins(resources.getDimension(R.dimen.rad4).toInt(), 0, resources.getDimension(R.dimen.rad4).toInt(), 0)
        lpTV.setGravity(Gravity.CENTER)

        val name = " / ${crumb.name}"
        val sp = SpannableString(name)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                catIds.clear()
                crumb.categoryId?.let {
                    CategoryRepo.getCategoryShortName(crumb.categoryId.toString(), true) { shortName ->
                        CategoryRepo.categoryCheck(shortName) { catNow ->
                            filterBinding.etKeyword.setText("")
                            catNow.mainCatId?.let { mainId -> if (mainId != -1) catIds.add(mainId) }
                            catNow.parentCatId?.let { parentId ->
                                if (parentId != -1) {
                                    catIds.add(parentId)
                                    selectedParentId = parentId
                                }
                            }
                            catIds.add(catNow.categoryId.toInt())
                            if (catIds.size > 3) {
                                selectedCatId = catIds[1]
                                levelNo = 2
                                isSize = true
                            } else if (catIds.size < 3) {
                                if (catIds.size == 2) {
                                    selectedCatId = if (isSpecialCase) 0 else catIds[1]
                                    levelNo = if (isSpecialCase) 1 else if (catIds[0] == 0) 1 else 2
                                } else if (catIds.size == 1) {
                                    selectedCatId = catIds[0]
                                    levelNo = 1
                                }
                            } else {
                                selectedCatId = if (isSpecialCase) 0 else catIds[1]
                                levelNo = if (isSpecialCase) 1 else 2
                                isSize = false
                            }
                            searchTerm = ""
                            searchModel?.categoryId = if (searchModel?.isWeddingCatagory == true) selectedParentId.toString() else selectedCatId.toString()
                            searchModel?.categoryLevel = if (searchModel?.isWeddingCatagory == true) 1 else levelNo
                            searchModel?.categoryLevelNo = levelNo
                            searchModel?.searchText = searchTerm
                            searchModel?.selectedCategoryIds = crumb.categoryId.toString()
                            searchModel?.size = false
                            filterViewModel.getSizeByCategoryId(selectedCatId)
                            getProducts()
                        }
                    }
                } ?: run {
                    if (isHomeItem) {
                        searchTerm = ""
                        selectedParentId = 0
                        selectedCatId = 0
                        levelNo = 1
                        searchModel?.categoryId = "0"
                        searchModel?.categoryLevel = levelNo
                        searchModel?.categoryLevelNo = levelNo
                        searchModel?.searchText = searchTerm
                        searchModel?.selectedCategoryIds = ""
                        searchModel?.size = false
                        searchModel?.isWeddingCatagory = false
                        getProducts()
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.white)
                ds.isUnderlineText = false
            }
        }

        sp.setSpan(clickableSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        flBtn.textSize = resources.getDimension(R.dimen.t4)
        flBtn.contentDescription = (("$name Button").replace("/", "")).trim()
        flBtn.highlightColor = Color.TRANSPARENT
        flBtn.movementMethod = LinkMovementMethod.getInstance()
        flBtn.setText(sp, TextView.BufferType.SPANNABLE)
        flBtn.gravity = Gravity.CENTER
        flBtn.layoutParams = lpTV
        _binding.flCrumbs.addView(flBtn)
    }

    companion object {
        @JvmStatic
        var isLikeItem: Boolean? = false
    }
}

/*
 * Makes one breadcrumb in the product details text clickable. A click resolves the crumb's
 * category through two chained asynchronous repository calls and builds its path of ids. It then
 * stores the chosen id and level on the owning fragment and opens that category's product list
 * through the home activity. The span is drawn in the accent color without an underline.
 */
package org.dalmenix.app.view.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import org.dalmenix.app.R
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.view.HomeActivity

class ProductDetailsFragmentAddCrumbsClickableSpanClosure(
    private val crumb: BreadCrumb,
    private val fragment: ProductDetailsFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The category lookup runs inside the short-name callback, so the path is built only after
        // both repository calls have answered.
        CategoryRepo.getCategoryShortName(crumb.categoryId.toString(), true) { shortName ->
            CategoryRepo.categoryCheck(shortName) { category ->
                val categoryPathList = ArrayList<Int>()
                // Null and -1 both mean no such ancestor and are left out, so the path is ordered
                // main, parent, then the category itself.
                if (category.mainCatId != null && category.mainCatId != -1)
                    categoryPathList.add(category.mainCatId!!)
                if (category.parentCatId != null && category.parentCatId != -1)
                    categoryPathList.add(category.parentCatId!!)
                categoryPathList.add(category.categoryId.toInt())
                // Deep paths open the second category of the path at level 2
                if (categoryPathList.size > 3)
                {
                    fragment.categoryId = categoryPathList[1]
                    fragment.categoryLevel = 2

                }
                else if (categoryPathList.size >= 3)
                {
                    fragment.categoryId = categoryPathList[1]
                    fragment.categoryLevel = 2

                }
                else if (categoryPathList.size == 2)
                {
                    fragment.categoryId = categoryPathList[1]
                    // Example: main 0, parent -1 and own 30 give [0, 30], so id 30 at level 1.
                    // Main 20 instead gives level 2.
                    fragment.categoryLevel = if (categoryPathList[0] == 0) 1 else 2
                }
                else if (categoryPathList.size == 1)
                {
                    fragment.categoryId = categoryPathList[0]
                    fragment.categoryLevel = 1
                }

                // The id and level are read back from the fragment and stay set there after the
                // click. The cast requires a HomeActivity host.
                val homeActivity = fragment.activity as HomeActivity
                homeActivity.showProductList(
                    Constants.KEYWORD, "",
                    fragment.categoryId.toString(), fragment.categoryLevel, categoryPathList
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent)
        ds.isUnderlineText = false
    }
}

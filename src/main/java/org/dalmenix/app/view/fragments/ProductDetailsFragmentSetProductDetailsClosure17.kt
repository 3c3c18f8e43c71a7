/*
 * Runnable that chooses how the product profile text is shown. It swaps between two text views and
 * the view-more button according to a shared flag.
 */
package org.dalmenix.app.view.fragments

import android.util.Log
import android.view.View
import android.widget.TextView

import java.util.concurrent.atomic.AtomicReference

import org.dalmenix.app.utils.AppUtils

class ProductDetailsFragmentSetProductDetailsClosure17(
    private val tvItemProfile: TextView,
    private val valueLimitProfile: AtomicReference<Boolean?>,
    private val tvItemProfileLength: TextView,
    private val fragment: ProductDetailsFragment
) :
    Runnable {
    override fun run() {
        // The line count is only meaningful once the text view has been laid out.
        AppUtils.log("=> Line count  ??? ${tvItemProfile.lineCount}")
        // The flag is read when run, not when built. Null counts like false and shows the length
        // view with no view-more button.
        if (valueLimitProfile.get() != true) {
            Log.e("btnDescViewMore", "VISIBLE")
            tvItemProfileLength.visibility = View.VISIBLE
            tvItemProfile.visibility = View.GONE
            fragment._binding.iDetailExp.iChildItem.btnProfileViewMore.visibility = View.GONE

        } else {
            Log.e("btnDescViewMore", "VISIBLE")
            tvItemProfileLength.visibility = View.GONE
            tvItemProfile.visibility = View.VISIBLE
            fragment._binding.iDetailExp.iChildItem.btnProfileViewMore.visibility = View.VISIBLE

        }

    }
}

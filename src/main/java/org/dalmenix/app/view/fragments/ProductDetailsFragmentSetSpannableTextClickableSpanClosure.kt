/*
 * Clickable span that runs the given action on click and draws its text as an underlined link in
 * the accent color.
 */
package org.dalmenix.app.view.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import org.dalmenix.app.R

class ProductDetailsFragmentSetSpannableTextClickableSpanClosure(
    private val onClickAction: () -> Unit,
    private val fragment: ProductDetailsFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The color is resolved from the fragment's context at each draw, so the fragment must
        // still be attached.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent) // Set text color
        ds.isUnderlineText = true // Underline the link
    }
}

/*
 * A link span that closes the place-bid dialog and opens the open-orders screen when tapped. It is
 * drawn in the accent color without an underline.
 */
package org.dalmenix.app.view.dialogfragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import org.dalmenix.app.R

class PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x2(
    private val fragment: PlaceBidDialogFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.dismiss()
        fragment.goToOpenOrders()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent)
        ds.isUnderlineText = false
    }
}

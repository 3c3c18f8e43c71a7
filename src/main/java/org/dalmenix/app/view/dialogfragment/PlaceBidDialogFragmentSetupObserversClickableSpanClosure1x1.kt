/*
 * A link span inside the place-bid dialog's text. A tap closes the dialog, then picks a
 * destination by checking which of two given strings the spanned text contains. The link is drawn
 * in the accent color with no underline.
 */
package org.dalmenix.app.view.dialogfragment

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import org.dalmenix.app.R

class PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x1(
    private val fragment: PlaceBidDialogFragment,
    private val simpleString: Spanned?,
    private val myshopgoodwillString: String,
    private val contactPageString: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.dismiss()
        // The two checks run in order and ignore case. If the text holds both strings, open orders
        // wins; if it holds neither, the tap only dismisses. simpleString must not be null.
        if (simpleString!!.contains(myshopgoodwillString, true)) {
            fragment.goToOpenOrders()
        } else if (simpleString.contains(contactPageString, true)) {
            fragment.goToMyProfile()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent)
        ds.isUnderlineText = false
    }
}

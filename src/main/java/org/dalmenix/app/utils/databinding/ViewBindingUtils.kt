/*
 * Binding adapters that the data-binding layouts use for plain views: show or hide a view, and set
 * a text view's typeface bold or normal.
 */
package org.dalmenix.app.utils.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object ViewBindingUtils {

    @JvmStatic
    @BindingAdapter(value = ["visibleGone"], requireAll = false)
    fun visibleGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["bold"], requireAll = false)
    fun setBold(textView: TextView, bold: Boolean) {
        textView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}

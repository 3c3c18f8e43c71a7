/*
 * Binding adapters that let layout XML set a view's visibility and a TextView's bold style from a
 * boolean; false hides the view without keeping its space, and null views are skipped.
 */
package org.dalmenix.app.utils.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object ViewBindingUtils {

    @JvmStatic
    @BindingAdapter(value = ["visible_gone"], requireAll = false)
    fun visibleGone(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["set_bold"], requireAll = false)
    fun setBold(textView: TextView?, isBold: Boolean) {
        textView?.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}

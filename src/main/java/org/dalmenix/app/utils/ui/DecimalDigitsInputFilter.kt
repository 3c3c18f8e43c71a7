/*
 * An input filter for decimal fields that allows one separator, either comma or dot, and at most
 * decimalDigits characters after it.
 */
package org.dalmenix.app.utils.ui

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val decimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int,
                        dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        val destAsString = dest!!.toString()

        // Once a separator is present, reject a second one and extra fraction digits
        val indexParent = destAsString.indexOfFirst {  it == ',' || it == '.'  }
        if (indexParent >= 0) {
            if(source!! == "." || source == ","){
                return ""
            }
            // Edits that end at or before the separator are accepted unchanged.
            if (dend <= indexParent) return null
            // With decimalDigits = 2, dest "1.2" gives 3 - 1 = 2, so the edit is allowed; dest
            // "1.23" gives 3, so the edit is rejected.
            if (destAsString.length - indexParent > decimalDigits) return ""
        }

        return null
    }

}

/*
 * An autocomplete field that can show its suggestion list before anything is typed: filtering is
 * always allowed, and gaining focus fires a click.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AutoCompleteDropDownTextView : AppCompatAutoCompleteTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Returning true lets filtering run at any text length, including zero characters.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Click listeners run on focus only once an adapter has been set.
        if (focused && adapter != null) {
            performClick()
        }
    }
}

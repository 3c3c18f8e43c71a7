/*
 * ExpandableListView that measures to the full height of all its rows, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

class NoScrollExListView : ExpandableListView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fullHeight = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeight)
    }
}

/*
 * NestedScrollView whose height is capped at scroll_max_height. onMeasure limits the parent's
 * height spec to that value, so content shorter than the cap wraps and taller content
 * scrolls.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import org.dalmenix.app.R

class MaxHeightScrollView : NestedScrollView {

    private var maxHeight = 0
    /**
     * Fallback in pixels when the attribute is absent; getDimensionPixelSize returns it
     * unconverted.
     */
    private val defaultHeight = 200

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            init(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (!isInEditMode) init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = a.getDimensionPixelSize(
            R.styleable.MaxHeightScrollView_scroll_max_height,
            defaultHeight
        )
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // The incoming height spec is limited to maxHeight. When init never ran (code constructor or
        // edit mode), maxHeight stays 0 and the view measures at most 0 pixels tall.
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            if (mode == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight),
            if (mode == MeasureSpec.EXACTLY) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}

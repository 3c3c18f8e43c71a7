/*
 * Inserts a view produced by a caller-supplied builder into the ad view and remembers it and its
 * measured height. remove takes it out and resets that state, so requiredHeight is nonzero only
 * between apply and remove.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalsalin.fuseappsdk.ads.FuseAdView

open class FuseAdViewCustomViewHandler(
    private val viewBuilder: (Context, ViewGroup) -> View,
) : FuseAdViewBehaviourHandler {

    private var view: View? = null
    private var viewHeight: Int = 0

    override fun apply(adView: FuseAdView) {
        val context = adView.context
        val view = viewBuilder(context, adView)
        // The width is capped at the ad view's current width, which is 0 before layout, and the
        // height is left unbounded, so measuredHeight is the view's natural height for that width.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(adView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        viewHeight = view.measuredHeight
        this.view = view
        adView.addView(view)
    }

    override fun remove(adView: FuseAdView) {
        // Only the view from the most recent apply is tracked, so applying twice without a remove
        // leaves the first view attached.
        adView.removeView(view)
        view = null
        viewHeight = 0
    }

    override fun requiredHeight(): Int =
        viewHeight
}

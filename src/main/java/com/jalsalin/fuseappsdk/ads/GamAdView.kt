/*
 * A FrameLayout that hosts one ad view as its centred, full-width child, with open hooks for
 * loading, destroying, dumping and resizing that subclasses override. The event producer is held
 * weakly, so a layout pass logs only while the producer is still reachable. It also supplies a
 * title and key/value info for FuseAdViewInspector, reporting the container size in dp and the
 * last recorded ad size.
 */
package com.jalsalin.fuseappsdk.ads

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.jalsalin.fuseappsdk.utils.debugInfo
import com.jalsalin.fuseappsdk.utils.pxToDp
import com.jalsalin.fuseappsdk.utils.removeSelf
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import java.lang.ref.WeakReference

open class GamAdView(context: Context, private val child: View, eventProducer: FuseEventProducer) :
    FrameLayout(context), FuseAdViewInspector.InfoProvider {

    private var weakEventProducer: WeakReference<FuseEventProducer> = WeakReference(eventProducer)

    init {
        child.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }

        addView(child)
    }

    /**
     * Set through updateSize or by subclasses. While it is null, provideInfo omits the "Ad size"
     * entry.
     */
    var adSize: AdSize? = null
        protected set

    /**
     * No-op by default; only subclasses issue ad requests.
     */
    open fun load(request: AdManagerAdRequest) {}

    @CallSuper
    open fun destroy() {
        child.removeSelf()
    }

    @CallSuper
    open fun dumpInfo(): String = child.debugInfo()

    @CallSuper
    open fun updateSize(adSize: AdSize) {
        this.adSize = adSize
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        weakEventProducer.get()?.emitLogEvent {
            "Changed ad container layout to [$left, $top, $right, $bottom]"
        }
    }

    override fun provideInfo() = buildMap {
        put("View size", "${width.pxToDp()}x${height.pxToDp()}")
        adSize?.toString()?.let {  put("Ad size", it) }
    }

    override fun provideTitle() = "GAM Ad View"
}

/*
 * Drives the ads SDK under Robolectric with a real activity. One test attaches a banner FuseAdView
 * for "dashboard" and waits until its listener has seen Loading and Loaded and an ad view is
 * inside it. The other shows a FuseFullScreenAdView for "interstitial" in the activity's content
 * view, clicks the ad, and expects one dismissal, the ad removed, and a new ad on the next show.
 * findAd recognizes an ad as any TextView reading "Ad" below a view, and each wait goes through
 * idleUntil.
 */
package com.jalsalin.fuseappsdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jalsalin.fuseappsdk.ads.FuseAdView
import com.jalsalin.fuseappsdk.ads.FuseAdViewEvent
import com.jalsalin.fuseappsdk.ads.FuseAdViewListener
import com.jalsalin.fuseappsdk.ads.FuseFullScreenAdView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ads SDK as the app uses it, with the bundled fuseConfig.json and the ad-network stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuseAdViewTest {

    @Before
    fun deviceWithAnAndroidId() {
        val app = RuntimeEnvironment.getApplication()
        // Every device has one (the SDK derives its test-device id from it); Robolectric's starts empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d1e2f3a4b5c6d7e")
    }

    @Test
    fun bannerZoneLoadsItsAdAndReportsLoadingThenLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = CopyOnWriteArrayList<FuseAdViewEvent>()
        val adView = FuseAdView(activity, code = "dashboard")
        // The listener is added before the view enters the layout, so events fired once it is
        // attached are recorded.
        adView.addListener(object : FuseAdViewListener {
            override fun onEvent(adView: FuseAdView, event: FuseAdViewEvent) {
                events.add(event)
            }
        })
        activity.setContentView(FrameLayout(activity).apply {
            addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        })

        // Waits for both the event and the ad view, since either can come first.
        idleUntil { FuseAdViewEvent.Loaded in events && adView.findAd() != null }

        // Other event kinds are filtered out, so this asserts exactly one Loading followed by one
        // Loaded.
        assertEquals(
            listOf(FuseAdViewEvent.Loading, FuseAdViewEvent.Loaded),
            events.filter { it == FuseAdViewEvent.Loading || it == FuseAdViewEvent.Loaded },
        )
        assertNotNull("the loaded ad is shown in the FuseAdView", adView.findAd())
    }

    @Test
    fun fullScreenZoneShowsIsDismissedAndLoadsAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val fullScreenAd = FuseFullScreenAdView(activity, "interstitial")
        var dismissals = 0
        fullScreenAd.listener = object : FuseFullScreenAdView.Listener {
            override fun onAdDismissed() {
                dismissals++
            }
        }

        fullScreenAd.show(activity)
        idleUntil { content.findAd() != null }
        // Clicking the shown ad is what the test expects to dismiss it.
        content.findAd()!!.performClick()
        idleUntil { dismissals > 0 }

        assertEquals(1, dismissals)
        assertNull("the dismissed ad is gone", content.findAd())

        // The same object is shown again and must load a fresh ad.
        fullScreenAd.show(activity)
        idleUntil { content.findAd() != null }
        assertNotNull("a new ad was loaded and shown", content.findAd())
    }

    /**
     * Depth-first in child order; it returns the first matching TextView, or null.
     */
    private fun View.findAd(): View? = when {
        this is TextView && text.toString() == "Ad" -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findAd() }
        else -> null
    }

    /** Runs the main looper (the SDK resolves its config and bids on background threads) until [done], at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        // A timeout returns silently, so the assertions after the wait are what report a failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idleFor advances the clock 100 ms and runs what was posted; the short sleep lets
            // background threads move forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}

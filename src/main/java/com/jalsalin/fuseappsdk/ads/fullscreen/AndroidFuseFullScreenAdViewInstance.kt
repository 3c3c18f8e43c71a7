/*
 * Loads and shows one full-screen ad (interstitial or app-open) for a zone through Google Ad
 * Manager. At construction it picks a loader by ad type and gives it a listener that stores the
 * loaded wrapper in `ad` and reports success or failure to the base class. `requestAd` builds a
 * request and launches the load on the main dispatcher. `display` then shows the stored ad on the
 * activity last passed to `setActivity`. `destroy` releases the ad, loader, pending job and
 * activity reference.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalsalin.fuseappsdk.utils.createRequest
import com.jalsalin.fuseappsdk.utils.dump
import com.jalsalin.fuseappsdk.utils.toException
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.FuseAdViewIdGenerator
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdType
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewInstance
import com.jalsalin.mobile.shared.ui.fullscreen.GamFullScreenRequestParams

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AndroidFuseFullScreenAdViewInstance(
    context: Context,
    zone: FuseZone,
    requestParams: GamFullScreenRequestParams,
    idGenerator: FuseAdViewIdGenerator = FuseAdViewIdGenerator.instance,
    dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : FuseFullScreenAdViewInstance<FuseFullScreenAdWrapper<*>>(zone, requestParams, idGenerator, dispatchers) {
    private var activity: WeakReference<Activity>? = null
    private var requestJob: Job? = null

    /**
     * One listener object serves every wrapper assigned to `ad`, so paid events keep flowing after
     * a reload; each becomes a PaidEvent with value in micros, currency code and precision type.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        emitEvent {
            FuseEvent.PaidEvent(
                it,
                adValue.valueMicros,
                adValue.currencyCode,
                adValue.precisionType,
            )
        }
    }

    /**
     * The setter attaches the paid listener whenever a non-null wrapper is assigned; assigning
     * null attaches nothing.
     */
    override var ad: FuseFullScreenAdWrapper<*>? = null
        set(value) {
            field = value
            value?.setOnPaidEventListener(paidEventListener)
        }

    /**
     * Stays null for unsupported ad types, which makes every later `requestAd` silently do
     * nothing.
     */
    private var adLoader: FuseFullScreenAdLoader<*>?

    init {
        val adUnit = requestParams.realAdUnitId

        // Both branches wire the same callbacks and differ only in the loader class and its ad
        // type; any other type logs a warning and yields no loader.
        adLoader = when (requestParams.adType) {
            FuseFullScreenAdType.INTERSTITIAL -> FuseInterstitialAdLoader(context, adUnit, eventProducer)
                .apply {
                    setListener(object : FuseFullScreenAdLoader.Listener<AdManagerInterstitialAd> {
                        override fun onLoadAdComplete(wrapper: FuseFullScreenAdWrapper<AdManagerInterstitialAd>) {
                            this@AndroidFuseFullScreenAdViewInstance.ad = wrapper
                            this@AndroidFuseFullScreenAdViewInstance.processAdLoaded()
                        }

                        override fun onLoadAdError(error: LoadAdError) {
                            this@AndroidFuseFullScreenAdViewInstance.processAdLoadError(error.toException())
                        }
                    })
                }

            FuseFullScreenAdType.APP_OPEN -> FuseAppOpenAdLoader(context, adUnit, eventProducer)
                .apply {
                    setListener(object : FuseFullScreenAdLoader.Listener<AppOpenAd> {
                        override fun onLoadAdComplete(wrapper: FuseFullScreenAdWrapper<AppOpenAd>) {
                            this@AndroidFuseFullScreenAdViewInstance.ad = wrapper
                            this@AndroidFuseFullScreenAdViewInstance.processAdLoaded()
                        }

                        override fun onLoadAdError(error: LoadAdError) {
                            this@AndroidFuseFullScreenAdViewInstance.processAdLoadError(error.toException())
                        }
                    })
                }

            else -> null.also { emitLogEvent(FuseLogLevel.WARNING) { "Unsupported full screen type [${requestParams.adType}]" } }
        }
    }

    /**
     * Held weakly so this instance never keeps an activity alive; once the activity is collected,
     * `display` only logs a warning.
     */
    fun setActivity(activity: Activity) {
        this.activity = WeakReference<Activity>(activity)
    }

    /**
     * Targeting comes from the zone plus the request's own params, built fresh on each call.
     */
    override fun requestAd() {
        val request = createRequest(zone, requestParams.params)
        loadGamRequest(request)
    }

    /**
     * Needs both a live activity and a loaded ad, each missing case logging its own warning; the
     * dismissal callback passed to `showAd` notifies the base class through `onAdDismissed`.
     */
    override fun display() {
        activity?.get()
            ?.let {
                val localAd = ad
                if (localAd != null) {
                    localAd.showAd(it) { onAdDismissed() }
                } else {
                    emitLogEvent(FuseLogLevel.WARNING) { "Requested to display full screen ad, but ad object is not present" }
                }
            } ?: run {
            emitLogEvent(FuseLogLevel.WARNING) { "Requested to display full screen ad, but activity is not present" }
        }

    }

    /**
     * After this, `adLoader` is null, so a later `requestAd` starts no load.
     */
    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
        adLoader?.destroy()
        adLoader = null
        requestJob?.cancel()
        requestJob = null
        activity = null
    }

    /**
     * Yields an empty string while no ad is loaded.
     */
    override fun adViewDebugInfo(): String = ad?.debugInfo().orEmpty()

    /**
     * Each call overwrites `requestJob` without cancelling the previous job, so `destroy` cancels
     * only the most recent one.
     */
    private fun loadGamRequest(request: AdManagerAdRequest) {
        adLoader
            ?.also { loader ->
                requestJob = CoroutineScope(dispatchers.main)
                    .launch {
                        // The RequestLoading event, tagged "GAM" with a dump of the request, is
                        // emitted before the load starts.
                        emitEvent { FuseEvent.RequestLoading(it, "GAM", request.dump()) }
                        loader.load(request)
                    }
            }
    }
}

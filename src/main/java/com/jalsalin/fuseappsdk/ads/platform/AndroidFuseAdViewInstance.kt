/*
 * Loads one Google Ad Manager ad slot on Android, either as a fixed-size banner or through an
 * AdLoader that accepts native, custom-format and banner responses, with optional Prebid and
 * Amazon header bidding added to the request. requestAd runs the Prebid and Amazon lookups
 * concurrently on the IO dispatcher, merges the Amazon parameters into the request, then loads it
 * on the main dispatcher. Load results arrive through the listener properties, which set the
 * shared ad field and may resize it to the publisher width kept in maxWidth. destroy releases the
 * view and both bidding loaders.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import android.view.View
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdLoader
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.jalsalin.fuseappsdk.ads.GamAdView
import com.jalsalin.fuseappsdk.ads.GamBannerAdView
import com.jalsalin.fuseappsdk.ads.native_.CustomNativeAdDefaultView
import com.jalsalin.fuseappsdk.ads.native_.NativeAdDefaultView
import com.jalsalin.fuseappsdk.ads.native_.NativeTemplateStyle
import com.jalsalin.fuseappsdk.models.maxSize
import com.jalsalin.fuseappsdk.models.toAdSize
import com.jalsalin.fuseappsdk.utils.createRequest
import com.jalsalin.fuseappsdk.utils.debugInfo
import com.jalsalin.fuseappsdk.utils.newBuilder
import com.jalsalin.fuseappsdk.utils.removeSelf
import com.jalsalin.fuseappsdk.utils.toException
import com.jalsalin.mobile.shared.config.models.FuseSize
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.FuseAdViewIdGenerator
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewDimension
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams
import com.jalsalin.mobile.shared.ui.platform.GamSize
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

/**
 * Each native handler list is tried in order when an ad arrives, and the first non-null view is
 * used as the ad content.
 */
internal class AndroidFuseAdViewInstance(
    private val context: Context,
    zone: FuseZone,
    requestParams: GamRequestParams,
    idGenerator: FuseAdViewIdGenerator = FuseAdViewIdGenerator.instance,
    dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
    private val nativeAdHandlers: List<((Context, String, NativeAd) -> View?)>? = null,
    private val customNativeAdHandlers: List<((Context, String, NativeCustomFormatAd) -> View?)>? = null
) : FuseAdViewInstance<GamAdView>(zone, requestParams, idGenerator, dispatchers) {
    /**
     * Set up front by applyBannerRequestParams for banner zones, but for native zones only by a
     * loaded-ad listener, so it stays null until a response arrives.
     */
    override var ad: GamAdView? = null
        protected set

    /** Ad loader(s) */
    private var adLoader : AdLoader? = null // Only populated if using native ad
    /**
     * Non-null only when at least one requested size has an Amazon slot id; loadAmazonRequest
     * returns null while this is unset.
     */
    private var amazonLoader: DTBAdLoader? = null
    private var prebidAdUnit: BannerAdUnit? = null

    /**
     * Both bids start before either is awaited, so awaiting Prebid first does not delay Amazon. A
     * missing Amazon response leaves the request unchanged.
     */
    override fun requestAd() {
        val baseRequest = createRequest(zone, requestParams.params)
        CoroutineScope(dispatchers.io).launch {
            val prebidDeferred = async(block = AndroidFuseAdViewInstanceRequestAdPrebidRequestClosure1x1(this@AndroidFuseAdViewInstance, baseRequest))
            val amazonDeferred = async(block = AndroidFuseAdViewInstanceRequestAdAmazonRequestClosure1x1(this@AndroidFuseAdViewInstance))
            val finalRequest = prebidDeferred.await().let { request ->
                val amazonResponse = amazonDeferred.await()
                amazonResponse?.let {
                    // The copied builder carries the base targeting, so the Amazon keys are added
                    // on top of it.
                    val amazonRequest = request.newBuilder()
                    DTBAdUtil.loadDTBParams(amazonRequest, it)
                    amazonRequest.build()
                } ?: request
            }

            loadGamRequest(finalRequest)
        }
    }

    /**
     * Everything is nulled after it is released, so later calls that go through ?. on these fields
     * do nothing.
     */
    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad?.removeSelf()
        ad = null
        adLoader = null
        prebidAdUnit?.destroy()
        prebidAdUnit = null
        amazonLoader?.stop()
        amazonLoader = null
    }

    override fun applyRequestParams() {
        when {
            zone.isNative -> applyNativeRequestParams()
            else -> applyBannerRequestParams()
        }
    }

    /**
     * All formats are registered on one loader, and the listener that fires depends on which
     * format the server returns.
     */
    private fun applyNativeRequestParams() {
        var builder = AdLoader.Builder(context, requestParams.realAdUnitId)
            .forNativeAd(nativeAdListener)
        zone.customNativeAdFormatId?.let {
            // The elvis keeps the current builder if forCustomFormatAd yields null.
            builder = builder.forCustomFormatAd(it, customNativeAdListener, null) ?: builder
        }

        val validRequestSizes = requestParams.adSizes.filter { it.isValid() }.map { it.toAdSize() }
        // With no valid sizes, no banner format is registered, so only native formats can fill the
        // slot.
        if (validRequestSizes.isNotEmpty()) {
            builder = builder.forAdManagerAdView(
                adManagerAdListener,
                *validRequestSizes.toTypedArray()
            )
        }

        adLoader = builder
            .withAdListener(adListener)
            .withAdManagerAdViewOptions(
                AdManagerAdViewOptions.Builder().build()
            ).build()
    }

    private fun applyBannerRequestParams() {
        // Build banner sizes
        val adSizes = requestParams.adSizes.filter { it.isValid() }
        // Returning here leaves both ad and adLoader null, so loadGamRequest later loads nothing.
        if (adSizes.isEmpty()) {
            emitLogEvent(FuseLogLevel.WARNING) { "No ad sizes provided for [$code]." }
            return
        }

        // Listeners are attached before any load, so the first load's callbacks are not missed.
        ad = GamBannerAdView(
            context,
            AdManagerAdView(context).also { ad ->
                ad.adUnitId = requestParams.realAdUnitId
                ad.setAdSizes(*adSizes.map { it.toAdSize() }.toTypedArray())
                ad.adListener = adListener
                ad.appEventListener = appEventListener
                ad.onPaidEventListener = paidEventListener
            },
            eventProducer
        )
    }

    override fun createPrebidAdUnit() {
        // Only the first size that has a Prebid config id is used. For example, sizes [300x250
        // without id, 320x50 with id] give a 320x50 unit.
        val prebidRequest = requestParams.adSizes.firstOrNull { it.prebidConfigId != null }
        if (prebidRequest != null) {
            prebidRequest.prebidConfigId?.let {
                prebidAdUnit = BannerAdUnit(
                    it,
                    prebidRequest.width.toInt(),
                    prebidRequest.height.toInt()
                )
            }
        }
    }

    override fun createAmazonAdUnit() {
        val adSizes = requestParams.adSizes.filter { it.amazonSlotUuid != null }
        if (adSizes.isNotEmpty()) {
            // Every size that has a slot id goes into one request. Two such sizes give a DTBAdSize
            // array of length two.
            amazonLoader = DTBAdRequest().apply {
                // Set all the sizes the publisher has.
                setSizes(*adSizes.map {
                    DTBAdSize(it.width.toInt(), it.height.toInt(), it.amazonSlotUuid)
                }.toTypedArray())
            }
        }
    }

    override fun adViewDebugInfo(): String = ad?.debugInfo().orEmpty()

    /**
     * Does nothing without a Prebid unit or a loaded view. On success the view takes the
     * creative's measured size, and on failure the current size stays and the error is only
     * logged.
     */
    override fun applyPrebidSize() {
        if (prebidAdUnit != null) {
            ad?.let { ad ->
                AdViewUtils.findPrebidCreativeSize(
                    ad,
                    object : AdViewUtils.PbFindSizeListener {
                        override fun success(width: Int, height: Int) {
                            emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceApplyPrebidSizeSuccessClosure1x1x1(width, height))
                            ad.updateSize(AdSize(width, height))
                        }

                        override fun failure(error: PbFindSizeError) {
                            emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceApplyPrebidSizeFailureClosure1x1x1(this@AndroidFuseAdViewInstance, error))
                        }
                    })
            }
        }
    }

    /** Helpers */
    // Holds the original view width specified by the publisher
    private var maxWidth: FuseAdViewDimension = FuseAdViewDimension.Unrestricted
    /**
     * Takes the larger of the loaded ad's height and the tallest requested height. An ad at 50
     * with a requested max of 250 reports 250. With no ad, only the requested height counts.
     */
    override val adViewHeight: UInt
        get() = listOfNotNull(
            ad?.adSize?.height?.toUInt(),
            requestParams.adSizes.maxSize().height
        ).max()

    override fun setViewWidth(width: FuseAdViewDimension) {
        // Stored before resizing because resizeAdIfNeeded reads the width from this field.
        maxWidth = width
        // Resize banner ads on view width change
        resizeAdIfNeeded()
    }

    /**
     * On duplicate keys the ad's entries replace the base ones, since the right-hand map wins in
     * Map plus.
     */
    override fun provideInfo(): Map<String, String> = super.provideInfo() + ad?.provideInfo().orEmpty()

    /** Ad loading */
    // We are using suspendCoroutine to wait for the ad
    internal suspend fun loadAmazonRequest(): DTBAdResponse? = if (!AdRegistration.isInitialized())
        /**
         * Returns null without waiting when the Amazon SDK is not initialized or no loader exists.
         * Otherwise it suspends until one of the callbacks below fires.
         */
        null else
        amazonLoader?.let { loader ->
            suspendCoroutine { continuation ->
                emitEvent(AndroidFuseAdViewInstanceLoadAmazonRequestClosure2x1x1(loader))
                // suspendCoroutine throws if resumed twice, so this depends on loadAd invoking
                // exactly one callback. A failure resumes with null so the GAM load continues
                // without Amazon keys.
                loader.loadAd(object : DTBAdCallback {
                    override fun onFailure(adError: AdError) {
                        emitEvent(AndroidFuseAdViewInstanceLoadAmazonRequestOnFailureClosure2x1x2x1(adError))
                        continuation.resume(null)
                    }

                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                        emitEvent(AndroidFuseAdViewInstanceLoadAmazonRequestOnSuccessClosure2x1x2x1(dtbAdResponse))
                        continuation.resume(dtbAdResponse)
                    }
                })
            }
        }

    /**
     * Always yields the same request object it was given, whatever the result code, so a Prebid
     * failure or no-bid never blocks the GAM load.
     */
    internal suspend fun loadPrebidRequest(request: AdManagerAdRequest): AdManagerAdRequest =
        prebidAdUnit?.let { unit ->
            emitEvent(AndroidFuseAdViewInstanceLoadPrebidRequestClosure2x1x1(request))
            suspendCoroutine { continuation ->
                unit.fetchDemand(request, object : OnCompleteListener {
                    override fun onComplete(resultCode: ResultCode?) {
                        emitEvent(AndroidFuseAdViewInstanceLoadPrebidRequestClosure2x1x2x1(resultCode))
                        continuation.resume(request)
                    }
                })
            }
        } ?: request

    private fun loadGamRequest(request: AdManagerAdRequest) {
        // Google Mobile Ads loads must run on the main thread, which is why this switches off the
        // IO scope used for bidding.
        CoroutineScope(dispatchers.main).launch {
            emitEvent(AndroidFuseAdViewInstanceLoadGamRequestClosure1x1(request))
            // The loadAd call returns Unit and not null, so the banner view loads only when no
            // AdLoader exists, which means banner zones.
            adLoader?.loadAd(request) ?: ad?.load(request)
        }
    }

    /**
     * True only if the zone lists full-width sizes, a requested size matches one of them exactly,
     * and the loaded ad's height equals a listed size with nonzero width. With full-width [320x50]
     * and a request for 320x50, an ad returned at 320x50 passes, while one at 300x250 fails on
     * height.
     */
    private fun isFullWidthBannerSize(): Boolean {
        val fullWidthBannerSizes = zone.fullWidthBannerSizes ?: return false
        val adSizes = requestParams.adSizes

        val matchingSize = adSizes.any { fusePubSize ->
            fullWidthBannerSizes.contains(
                FuseSize.Fixed(
                    fusePubSize.width,
                    fusePubSize.height
                )
            )
        }
        if (!matchingSize) {
            return false
        }

        val ad = this.ad ?: return false
        val adSize = ad.adSize ?: return false
        return fullWidthBannerSizes.any { fuseBannerSize ->
            fuseBannerSize is FuseSize.Fixed &&
                    fuseBannerSize.height == adSize.height.toUInt() && fuseBannerSize.width > 0u
        }
    }

    private fun resizeAdIfNeeded() {
        // If the current ad response has a full width size
        if (isFullWidthBannerSize()) {
            val ad = ad ?: return
            val width = maxWidth
            // An Unrestricted width leaves the ad at its served size.
            if (width is FuseAdViewDimension.Fixed) {
                // Resize the adview's size based on the updated width.
                val size = AdSize(width.value.toInt(), ad.adSize?.height ?: ad.height)
                emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceResizeAdIfNeededClosure1x1(size))
                ad.updateSize(size)
            }
        }
    }

    /** GAM Ad Listeners */
    private val adListener = object : AdListener() {
        // The same listener serves the banner view and the AdLoader, so load success and failure
        // reach the base class's processing in both paths.
        override fun onAdLoaded() = processAdLoaded()

        override fun onAdFailedToLoad(error: LoadAdError) =
            processAdLoadError(error.toException())

        override fun onAdClicked() = emitEvent(AndroidFuseAdViewInstanceAdListenerOnAdClickedClosure1x1)

        override fun onAdImpression() = emitEvent(AndroidFuseAdViewInstanceAdListenerOnAdImpressionClosure1x1)

        override fun onAdOpened() = emitEvent(AndroidFuseAdViewInstanceAdListenerOnAdOpenedClosure1x1)

        override fun onAdClosed() = emitEvent(AndroidFuseAdViewInstanceAdListenerOnAdClosedClosure1x1)
    }

    /**
     * Forwards the event name and payload unchanged as an instance event.
     */
    private val appEventListener = AppEventListener { name: String, info: String -> emitEvent(AndroidFuseAdViewInstanceAppEventListenerClosure1x1(name, info)) }

    private val paidEventListener = OnPaidEventListener { adValue -> emitEvent(AndroidFuseAdViewInstancePaidEventListenerClosure1x1(adValue)) }

    private val nativeAdListener = NativeAd.OnNativeAdLoadedListener { nativeAd ->
        emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceNativeAdListenerClosure1x1(nativeAd))
        // When the list is null or every handler returns null, the built-in template view with
        // default styling is used.
        val content = nativeAdHandlers?.firstNotNullOfOrNull {
            it(context, code, nativeAd)
        } ?: (NativeAdDefaultView(context)).apply {
            setStyles(NativeTemplateStyle.Builder().build())
            setNativeAd(nativeAd)
        }

        // Wrapping the view with eventProducer lets the wrapped native view share this instance's
        // event producer.
        ad = GamAdView(context, content, eventProducer)
    }

    private val customNativeAdListener = NativeCustomFormatAd.OnCustomFormatAdLoadedListener { nativeAd ->
        emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceCustomNativeAdListenerClosure1x1(nativeAd))
        // Same fallback as the native listener, but the default view takes a custom-format ad and
        // gets no template style.
        val content = customNativeAdHandlers?.firstNotNullOfOrNull {
            it(context, code, nativeAd)
        } ?: CustomNativeAdDefaultView(context).apply { setNativeAd(nativeAd) }

        ad = GamAdView(context, content, eventProducer)
    }

    private val adManagerAdListener = OnAdManagerAdViewLoadedListener { adManagerAdView ->
        emitLogEvent(msgBuilder = AndroidFuseAdViewInstanceAdManagerAdListenerClosure1x1(adManagerAdView))
        // This view is created by the AdLoader, not by applyBannerRequestParams, so app and paid
        // listeners must be attached here. The load listener is already on the loader.
        adManagerAdView.appEventListener = appEventListener
        adManagerAdView.onPaidEventListener = paidEventListener
        val adView = GamBannerAdView(context, adManagerAdView, eventProducer)
        ad = adView
        // Covers the case where setViewWidth ran before any ad existed and had nothing to resize.
        resizeAdIfNeeded()
    }

    /**
     * Kept after every property, since Kotlin runs initializers in textual order. Listeners such
     * as adListener would still be null if doInit ran earlier and reached them.
     */
    init {
        doInit()
    }
}

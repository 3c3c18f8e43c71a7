/*
 * Boots and coordinates the process-wide ad stack. init reads the tenant code and tag ID from
 * manifest metadata, builds device and consent state, and hands both to SharedDI. It then wires
 * the config resolver, pushes consent, starts GAM and registers for process lifecycle events. Each
 * config from the resolver passes through processConfig, which sets up Prebid and Amazon the first
 * time, caches the config for late listeners, and swaps the ad view instance supplier according to
 * the preloading experiment. Most members need init to have run first, because deviceInfo and the
 * consent supplier are lateinit.
 */
package com.jalsalin.fuseappsdk

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.inmobi.sdk.InMobiSdk
import com.jalsalin.fuseappsdk.ads.FuseAdViewBehaviour
import com.jalsalin.fuseappsdk.ads.GamAdView
import com.jalsalin.fuseappsdk.ads.fullscreen.FuseFullScreenAdWrapper
import com.jalsalin.fuseappsdk.user.AndroidUserConsentSupplier
import com.jalsalin.fuseappsdk.utils.isEmulator
import com.jalsalin.fuseappsdk.utils.runOnMain
import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil
import com.jalsalin.fuseappsdk.utils.toAmazonLogLevel
import com.jalsalin.fuseappsdk.utils.toPrebidLogLevel
import com.jalsalin.fuseappsdk.utils.metaData
import com.jalsalin.fuseappsdk.utils.readAsset
import com.jalsalin.fuseappsdk.utils.readPackageInfo
import com.jalsalin.mobile.shared.DeviceInfo
import com.jalsalin.mobile.shared.Telemetry
import com.jalsalin.mobile.shared.config.ConfigFuseZoneFamilySupplier
import com.jalsalin.mobile.shared.config.ConfigListener
import com.jalsalin.mobile.shared.config.FuseConfigSupplier
import com.jalsalin.mobile.shared.config.models.FuseAmazonConfig
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FusePrebidConfig
import com.jalsalin.mobile.shared.di.SharedDI
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.ui.FuseAdViewRequestManager
import com.jalsalin.mobile.shared.ui.FuseScreenIdSupplier
import com.jalsalin.mobile.shared.ui.QueuedAdViewRequestManager
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewInstanceSupplier
import com.jalsalin.mobile.shared.ui.fullscreen.SimpleFuseFullScreenAdViewInstanceSupplier
import com.jalsalin.mobile.shared.ui.preload.FuseAdViewInstanceSupplier
import com.jalsalin.mobile.shared.ui.preload.FusePositionParameterCacheStrategy
import com.jalsalin.mobile.shared.ui.preload.FuseZoneFamilyCacheStrategy
import com.jalsalin.mobile.shared.ui.preload.FuseZonePreloadCacheStrategy
import com.jalsalin.mobile.shared.ui.preload.PreloadAdViewInstanceSupplier
import com.jalsalin.mobile.shared.ui.preload.SimpleFuseAdViewInstanceSupplier
import com.vungle.ads.VunglePrivacySettings
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams

/**
 * As a Kotlin object every field here is process-global. It observes the process lifecycle,
 * supplies config to shared code and answers the current screen ID.
 */
object FuseSDK : LifecycleEventObserver, FuseConfigSupplier, FuseScreenIdSupplier {

    /**
     * Most recent config handled by processConfig. It is null until the first one arrives, and
     * until then addListener has nothing to replay.
     */
    private var lastConfig : FuseConfig? = null
    /**
     * Backed by a WeakHashMap, so registering here does not keep a listener reachable; callers
     * must hold their own reference. Access is guarded by synchronizing on the set itself.
     */
    internal val listeners = Collections.newSetFromMap(WeakHashMap<ConfigListener, Boolean>())
    /**
     * Assigned once in doInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceInfo: DeviceInfo
        private set
    /**
     * Built in doInit from the default shared preferences. allowPersonalizedAds and
     * updateUserConsent both dereference it, so both require init first.
     */
    private lateinit var userConsentSupplier: AndroidUserConsentSupplier

    /**
     * Stays null until setCurrentScreen is first called.
     */
    private var currentScreenId: String? = null

    /**
     * Pure pass-through to the consent supplier, so it cannot be read or written before init.
     */
    var allowPersonalizedAds: Boolean
        get() { return userConsentSupplier.allowPersonalizedAds }
        set(value) { userConsentSupplier.allowPersonalizedAds = value }

    var defaultLoadingBehaviour: FuseAdViewBehaviour = FuseAdViewBehaviour.DoNothing
    var defaultErrorBehaviour: FuseAdViewBehaviour = FuseAdViewBehaviour.DoNothing

    var isZoneInspectorEnabled = false

    internal val telemetry: Telemetry
        get() = SharedDI.telemetry

    /**
     * One request manager is shared by the inline supplier, the full-screen supplier and any
     * preloading supplier swapped in later.
     */
    internal val requestManager: FuseAdViewRequestManager = QueuedAdViewRequestManager(3)
    /**
     * Starts as the simple supplier. applyActiveExperiments replaces it with a preloading
     * supplier, or back again, following the preloading experiment.
     */
    internal var instanceSupplier : FuseAdViewInstanceSupplier<GamAdView> = SimpleFuseAdViewInstanceSupplier(requestManager)
        private set
    internal var fullScreenInstanceSupplier : FuseFullScreenAdViewInstanceSupplier<FuseFullScreenAdWrapper<*>> = SimpleFuseFullScreenAdViewInstanceSupplier(requestManager)
        private set
    /**
     * Handlers are kept in registration order in plain lists with no locking, and
     * removeCustomAdHandlers empties both lists.
     */
    internal val nativeAdHandlers = mutableListOf<(Context, String, NativeAd) -> View?>()
    internal val customNativeAdHandlers = mutableListOf<(Context, String, NativeCustomFormatAd) -> View?>()

    /**
     * Volatile so the unlocked fast-path read in init sees a write made inside the lock on another
     * thread.
     */
    @Volatile
    internal var isInitialized = false

    fun init(application: Application) {
        // Fast path: after a completed init no lock is taken at all.
        if (isInitialized) return
        // double-checked so that concurrent callers initialise only once
        synchronized(this) {
            if (!isInitialized) {
                doInit(application)
            }
        }
    }

    private fun doInit(application: Application) {
        // Start of the timing that is logged at the end of doInit.
        val startTime = System.currentTimeMillis()
        val context: Context = application

        // metadata
        val metaData = context.metaData()
        // Both metadata entries are mandatory. error throws IllegalStateException with a localized
        // message, which aborts init and leaves isInitialized false so a later call retries.
        val tenantCode = metaData.getString(METADATA_TENANT_CODE)
            ?: error(application.getString(R.string.exception_tenant_code_not_found, METADATA_TENANT_CODE))
        // -1 is the "absent" sentinel, so a tag ID actually set to -1 is rejected too; for
        // example, 42 passes and -1 throws.
        val tagId = metaData.getInt(METADATA_TAG_ID, -1).takeUnless { it == -1 }
            ?: error(application.getString(R.string.exception_tag_id_not_found, METADATA_TAG_ID))

        FuseLoggingUtil.i("TenantCode [$tenantCode], TagId [$tagId]")

        // device information
        val packageInfo = context.readPackageInfo()
        deviceInfo = AndroidDeviceInfo(packageInfo, context.metaData())

        // user consent
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // start from the personalization state currently set on GAM
        val allowPersonalizedAds = MobileAds.getRequestConfiguration().publisherPrivacyPersonalizationState !=
            RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED
        userConsentSupplier = AndroidUserConsentSupplier(prefs, allowPersonalizedAds)

        // SDK setup
        SharedDI.setup(application.filesDir.path, deviceInfo, userConsentSupplier)

        // set up the asynchronous parts of the SDK
        initConfigResolver(context)
        // Runs synchronously before initGam launches its coroutine, so the personalization state
        // is already on GAM's request configuration when that job starts.
        updateUserConsent()
        initGam(context)

        // register lifecycle event listeners
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Registered only after the initial consent push above has been made.
        userConsentSupplier.addListener(FuseSDKDoInitDurationClosure1x1())

        // Set before the background job below is launched, so the logged duration excludes that
        // job.
        isInitialized = true

        CoroutineScope(Dispatchers.IO).launch(block = FuseSDKDoInitDurationClosure1x2())

        val ms = System.currentTimeMillis() - startTime
        FuseLoggingUtil.d("FuseSDK initialised in $ms ms")
    }

    override val config: FuseConfig?
        get() = lastConfig

    override fun addListener(listener: ConfigListener) {
        synchronized(listeners) {
            listeners.add(listener)
            // Replaying inside the lock means a listener added after a config arrived still starts
            // from it; if none has arrived yet, it waits for a later one.
            lastConfig?.let { config -> listener.onConfigChanged(config) }
        }
    }

    override fun removeListener(listener: ConfigListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override val screenId: String?
        get() = currentScreenId

    fun setCurrentScreen(screenName: String? = null) {
        // A null name yields a fresh random UUID, so two unnamed calls never share a screen ID.
        currentScreenId = screenName ?: UUID.randomUUID().toString()
        FuseLoggingUtil.d("Changed current screen to [$currentScreenId]")
    }

    fun applyExperiments(values: Map<String, Boolean>) {
        // Does nothing when SharedDI has no config resolver.
        SharedDI.configResolver?.applyExperiments(values)
    }

    fun addNativeAdHandler(handler: (Context, String, NativeAd) -> View?) {
        nativeAdHandlers.add(handler)

        FuseLoggingUtil.i("Registered native ad handler")
    }

    fun addCustomNativeAdHandler(handler: (Context, String, NativeCustomFormatAd) -> View?) {
        customNativeAdHandlers.add(handler)

        FuseLoggingUtil.i("Registered custom native ad handler")
    }

    fun removeCustomAdHandlers() {
        nativeAdHandlers.clear()
        customNativeAdHandlers.clear()

        FuseLoggingUtil.i("Removed native ad handlers")
    }
    
    /**
     * Determines whether the SDK should add the mobile device as a test device or not.
     *
     * If on a simulator or emulator, this will be ignored and test mode will always be enabled.
     * If on a real device, the user opt-in can be read back by retrieving the
     * `testDeviceIDs` array in the shared request configuration instance.
     *
     * @param context Context used to retrieve the device ID.
     * @param enable Enables or disables test mode.
     */
    fun enableTestMode(context: Context, enable: Boolean) {
        // On an emulator the enable flag is ignored for GAM and the resolver, but it is still
        // forwarded to Amazon and Prebid below.
        if (isEmulator()) {
            FuseLoggingUtil.d("Trying to change test mode on Simulator. Simulator always has test mode enabled.")
            SharedDI.configResolver?.setTestMode(true)
        } else {
            val builder = MobileAds.getRequestConfiguration().toBuilder()
            // The hashed Android ID replaces the whole test device list rather than being added to
            // it.
            val testDeviceId = gamDeviceId(context)
            if (testDeviceId != null) {
                if (enable) {
                    builder.setTestDeviceIds(listOf(testDeviceId))
                    FuseLoggingUtil.d("Enabled test mode for device [$testDeviceId]")
                } else {
                    builder.setTestDeviceIds(listOf())
                    FuseLoggingUtil.d("Disabled test mode for device [$testDeviceId]")
                }
            } else {
                // The builder is still rebuilt unchanged and the resolver still receives enable,
                // so the resolver's test mode can differ from GAM's here.
                FuseLoggingUtil.d("Unable to retrieve device ID, test mode will be disabled")
            }

            MobileAds.setRequestConfiguration(builder.build())

            SharedDI.configResolver?.setTestMode(enable)
        }

        // These take effect only once each SDK has been set up from a config; before that,
        // initAmazon and initPrebid apply isTestMode themselves.
        setAmazonTestMode(enable)
        setPrebidTestMode(enable)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Driven by ProcessLifecycleOwner, so these fire when the app as a whole goes to or
            // returns from the background, not for each activity.
            Lifecycle.Event.ON_PAUSE -> SharedDI.pause()
            Lifecycle.Event.ON_RESUME -> SharedDI.resume()
            else -> { /* ignore */ }
        }
    }

    private fun isTestMode(context: Context): Boolean {
        val gamDeviceId = gamDeviceId(context)
        // A null device ID never matches the list, so a real device whose ID cannot be read counts
        // as not in test mode.
        return isEmulator() || MobileAds.getRequestConfiguration().testDeviceIds.contains(gamDeviceId)
    }

    private fun initConfigResolver(context: Context) {
        // Without a resolver nothing is wired here and no config reaches processConfig through
        // this path.
        val resolver = SharedDI.configResolver ?: return

        resolver.addListener(FuseSDKInitConfigResolverClosure1x1(context))

        // The bundled asset is read synchronously on the calling thread, then handed to the
        // background job.
        val defaultConfig = context.readAsset(ASSET_CONFIG_NAME)
        CoroutineScope(Dispatchers.IO).launch(block = FuseSDKInitConfigResolverClosure1x2(resolver, defaultConfig))

        resolver.setTestMode(isTestMode(context))
    }

    internal fun processConfig(context: Context, config: FuseConfig) {
        // Prebid and Amazon are set up before lastConfig is published and before the main-thread
        // step runs.
        config.prebid?.let { prebidConfig -> initPrebid(context, prebidConfig) }
        config.amazon?.let { amazonConfig -> initAmazon(context, amazonConfig) }

        // Must be assigned before applyActiveExperiments, which reads cache settings from
        // lastConfig rather than from its argument.
        lastConfig = config
        runOnMain(FuseSDKProcessConfigClosure3(config))

        applyActiveExperiments(config)
    }

    private fun initGam(context: Context) {
        CoroutineScope(Dispatchers.IO).launch(block = FuseSDKInitGamClosure(context))
    }

    private fun initAmazon(context: Context, config: FuseAmazonConfig) {
        // Only the first config's Amazon app key takes effect; later configs are ignored once
        // AdRegistration is initialised.
        if (AdRegistration.isInitialized()) return
        AdRegistration.getInstance(config.appKey, context)
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        setAmazonTestMode(isTestMode(context))
    }

    private fun initPrebid(context: Context, config: FusePrebidConfig) {
        // As with Amazon, only the first config's account ID and host are applied.
        if (PrebidMobile.isSdkInitialized()) return
        PrebidMobile.setPrebidServerAccountId(config.accountId)
        PrebidMobile.setPrebidServerHost(Host.createCustomHost(config.url))
        PrebidMobile.checkGoogleMobileAdsCompatibility(MobileAds.getVersion().toString())
        setPrebidTestMode(isTestMode(context))

        // The remaining step runs on the main thread, after the server and test settings above.
        CoroutineScope(Dispatchers.Main).launch(block = FuseSDKInitPrebidClosure(context))
    }

    private fun applyActiveExperiments(fuseConfig: FuseConfig) {
        // Only the experiment named "preloading" is consulted, and only the first match if there
        // are several. A null list or no match leaves the current supplier in place.
        fuseConfig.activatedExperiments?.let { experiments ->
            experiments.firstOrNull { it.name == "preloading" }?.let { experiment ->
                if (experiment.isActive) {
                    // This early return stops repeated configs from rebuilding the cache or
                    // registering another zone family supplier.
                    if (FuseSDK.instanceSupplier is PreloadAdViewInstanceSupplier<*>) return

                    val supplier = ConfigFuseZoneFamilySupplier()
                    addListener(supplier)

                    val cacheStrategies = listOf(
                        FuseZoneFamilyCacheStrategy(1),
                        FusePositionParameterCacheStrategy(1, "pos"),
                        FuseZonePreloadCacheStrategy(1)
                    )
                    // Size and expiry are null when the config has no cache section, and they are
                    // passed through as null.
                    FuseSDK.instanceSupplier = PreloadAdViewInstanceSupplier(
                        requestManager, supplier, cacheStrategies,
                        lastConfig?.cache?.size, lastConfig?.cache?.expiryDuration
                    )
                    FuseLoggingUtil.d("Enabled preloading cache (size: ${lastConfig?.cache?.size}, expiry: ${lastConfig?.cache?.expiryDuration})")
                } else {
                    // Switching back installs a new simple supplier that shares the same request
                    // manager.
                    if (FuseSDK.instanceSupplier is SimpleFuseAdViewInstanceSupplier<*>) return
                    FuseSDK.instanceSupplier = SimpleFuseAdViewInstanceSupplier(requestManager)
                    FuseLoggingUtil.d("Disabled preloading")
                }
            }
        }
    }

    /**
     * Pushes the current consent to InMobi and Vungle under GDPR, then to Vungle under CCPA, then
     * to GAM and Prebid. For CCPA, the third character of the US Privacy string is its opt-out
     * flag. So "1YYN" sends false to Vungle, while a null or shorter string sends true.
     */
    internal fun updateUserConsent() {
        FuseLoggingUtil.d("CMP: ${userConsentSupplier.hasCMP}, GDPR: ${userConsentSupplier.isGDPR}, CCPA: ${userConsentSupplier.isCCPA}, Consent: ${userConsentSupplier.hasUserConsent()}, Personalized Ads: ${userConsentSupplier.allowPersonalizedAds}")

        // GDPR
        if (userConsentSupplier.isGDPR) {
            // InMobi
            val consentObject = JSONObject()
            // If a put fails, the error is logged and the partly filled object is still sent to
            // InMobi.
            try {
                consentObject.put("gdpr", "1")
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, userConsentSupplier.hasUserConsent())
            } catch (jsonException: JSONException) {
                FuseLoggingUtil.e("InMobi GDPR consent error: ${jsonException.localizedMessage}")
            }
            InMobiConsent.updateGDPRConsent(consentObject)

            // Vungle
            VunglePrivacySettings.setGDPRStatus(userConsentSupplier.hasUserConsent(), null)
        }

        // CCPA
        if (userConsentSupplier.isCCPA) {
            // Vungle
            VunglePrivacySettings.setCCPAStatus(userConsentSupplier.usPrivacyString?.getOrNull(2) != 'Y')
        }

        // Personalized ads settings (GAM)
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder().setPublisherPrivacyPersonalizationState(
                if(userConsentSupplier.allowPersonalizedAds) RequestConfiguration.PublisherPrivacyPersonalizationState.ENABLED
                else RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED
            ).build()
        )

        // The Prebid access control list is cleared only when personalization is off; turning
        // personalization back on does not restore entries.
        if (!userConsentSupplier.allowPersonalizedAds) {
            TargetingParams.clearAccessControlList()
        }
    }

    private fun gamDeviceId(context: Context): String? {
        // upper-cased MD5 of the Android ID, used as the GAM test device ID
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).md5()?.uppercase(Locale.getDefault())
    }

    /**
     * Returns 32 lowercase hex characters, or null when MD5 or UTF-8 is unavailable.
     */
    private fun String.md5(): String? {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes = messageDigest.digest(this.toByteArray(Charset.forName("UTF-8")))

            val stringBuffer = StringBuffer()
            for (byte in bytes) {
                // OR-ing in 0x100 forces three hex digits and the substring keeps the last two,
                // which keeps leading zeros. For example, byte 0x0A becomes "10a", giving "0a",
                // and byte -1 becomes "1ff", giving "ff".
                val hex = Integer.toHexString(0xFF and byte.toInt() or 0x100).substring(1, 3)
                stringBuffer.append(hex)
            }
            return stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            return null
        } catch (e: UnsupportedEncodingException) { /* ignore */ }
        return null
    }

    private fun setAmazonTestMode(enable: Boolean) {
        // Has no effect before initAmazon has run. When enabled, logging uses the level mapped
        // from FuseLogger.
        if (AdRegistration.isInitialized()) {
            AdRegistration.enableTesting(enable)
            AdRegistration.enableLogging(enable, FuseLogger.logLevel.toAmazonLogLevel())
        }
    }

    private fun setPrebidTestMode(enable: Boolean) {
        if (PrebidMobile.isSdkInitialized()) {
            PrebidMobile.setPbsDebug(enable)
            // Disabling test mode also turns Prebid logging off entirely, whatever FuseLogger's
            // level is.
            PrebidMobile.setLogLevel(if (enable) FuseLogger.logLevel.toPrebidLogLevel() else PrebidMobile.LogLevel.NONE)
        }
    }

    /**
     * Manifest meta-data keys read in doInit; both must be present or init throws.
     */
    private const val METADATA_TENANT_CODE = "com.jalsalin.mobile.TENANT_CODE"
    private const val METADATA_TAG_ID = "com.jalsalin.mobile.TAG_ID"

    /**
     * Default config bundled in the app's assets and handed to the resolver at init.
     */
    private const val ASSET_CONFIG_NAME = "fuseConfig.json"

    private const val FUSE_DOMAIN = "com.jalsalin.mobile"
}

/*
 * Wraps a full-screen ad for one zone code. Construction makes sure the SDK is initialized, then
 * builds a view model wired to the SDK's request manager, its full-screen instance supplier and a
 * show trigger that this class keeps. The view model reports request states through
 * viewModelListener, where a Loaded state caches the ad instance. It reports dismissals through
 * fullScreenListener, which clears that instance and forwards to the public listener. If the SDK
 * cannot be initialized, no view model exists and logging falls back to FuseLoggingUtil.
 */
package com.jalsalin.fuseappsdk.ads

import android.app.Activity
import android.content.Context
import com.jalsalin.fuseappsdk.FuseSDK
import com.jalsalin.fuseappsdk.ads.fullscreen.AndroidFuseFullScreenAdViewInstanceFactory
import com.jalsalin.fuseappsdk.ads.fullscreen.AndroidFuseFullScreenShowAdTrigger
import com.jalsalin.fuseappsdk.ads.fullscreen.FuseFullScreenAdWrapper
import com.jalsalin.fuseappsdk.utils.application
import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil
import com.jalsalin.mobile.shared.config.ConfigFuseZoneSupplier
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import com.jalsalin.mobile.shared.ui.FuseBaseAdViewInstance
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewInstanceListener
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewModel

@Suppress("UNCHECKED_CAST")
class FuseFullScreenAdView(
    context: Context,
    val code: String,
    params: FuseAdViewParams? = null
) {

    interface Listener {
        fun onAdDismissed()
    }

    private var adViewInstance: FuseBaseAdViewInstance<*>? = null
    /**
     * Null when the SDK could not be initialized. Both branches of init assign it, which is why
     * the declaration needs no initializer.
     */
    private var viewModel: FuseFullScreenAdViewModel<FuseFullScreenAdWrapper<*>>?
    private val showTrigger = AndroidFuseFullScreenShowAdTrigger()

    private val viewModelListener = object :
        FuseAdViewInstanceListener<FuseFullScreenAdWrapper<*>>() {
        override fun onStateChanged(state: FuseAdRequestState<FuseFullScreenAdWrapper<*>>) {
            processStateChanged(state)
        }
    }

    private val fullScreenListener = object : FuseFullScreenAdViewInstanceListener {
        override fun onAdDismissed() {
            this@FuseFullScreenAdView.onAdDismissed()
        }
    }

    var listener: Listener? = null

    init {
        // Initialization is attempted only when the Context leads to an Application. Otherwise the
        // second check fails and the view stays inert.
        if (!FuseSDK.isInitialized) {
            context.application?.let(FuseSDK::init)
        }

        if (FuseSDK.isInitialized) {
            val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()

            val zoneSupplier = ConfigFuseZoneSupplier(code)
            // Registering the supplier as an SDK listener lets it receive SDK callbacks for this
            // zone code.
            FuseSDK.addListener(zoneSupplier)

            viewModel = FuseFullScreenAdViewModel(
                zoneSupplier,
                FuseSDK.requestManager,
                AndroidFuseFullScreenAdViewInstanceFactory(context),
                FuseSDK.fullScreenInstanceSupplier,
                showTrigger,
                FuseEventProducer(dispatchers),
                params?.toInternal(),
                dispatchers
            ).also { vm ->
                vm.addListener(viewModelListener)
                vm.setFullScreenListener(fullScreenListener)
                vm.emitLogEvent { "Created full screen fuse ad view" }
            }
        } else {
            viewModel = null
            FuseLoggingUtil.w("FuseSDK is not initialised. Cannot create FuseFullScreenAdView (zone code [$code])")
        }
    }

    /**
     * Checks neither viewModel nor adViewInstance. It logs and hands the activity to the trigger,
     * which the view model received at construction.
     */
    fun show(activity: Activity) {
        emitLogEvent { "Showing full screen fuse ad view" }
        showTrigger.requestShowAd(activity)
    }

    /**
     * Dropping the reference means a closed ad is not held here. A later Loaded state sets it
     * again.
     */
    private fun onAdDismissed() {
        adViewInstance = null
        listener?.onAdDismissed()
    }

    private fun processStateChanged(state: FuseAdRequestState<FuseFullScreenAdWrapper<*>>) {
        // Other states leave the last loaded instance in place.
        if (state is FuseAdRequestState.Loaded) {
            adViewInstance = state.adViewInstance
        }
    }

    private fun emitLogEvent(
        logLevel: FuseLogLevel = FuseLogLevel.DEBUG,
        msgBuilder: () -> String
    ) {
        // Falls back to FuseLoggingUtil when there is no view model. In that case the message is
        // built immediately.
        viewModel?.emitLogEvent(logLevel, msgBuilder)
            ?: FuseLoggingUtil.log(logLevel, msgBuilder())
    }
}

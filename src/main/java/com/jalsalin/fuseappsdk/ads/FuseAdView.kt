/*
 * Hosts one ad zone as an Android FrameLayout that fills its parent's width and sizes itself
 * around the ad. When the SDK is initialised, it builds a FuseAdViewModel<GamAdView> and receives
 * state and height callbacks through two listener objects. State changes switch the loading and
 * error behaviour handlers on or off, and a Loaded state adds the ad view as a child. Height
 * changes resize the layout on the main looper, and FuseEvents are mapped to FuseAdViewEvents for
 * registered listeners. A long press turns on the zone inspector and then opens it, and destroy()
 * releases the event job and the model.
 */
package com.jalsalin.fuseappsdk.ads

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import com.jalsalin.fuseappsdk.FuseSDK
import com.jalsalin.fuseappsdk.R
import com.jalsalin.fuseappsdk.ads.platform.AndroidAdViewDimensionsSupplier
import com.jalsalin.fuseappsdk.ads.platform.AndroidFuseAdViewInstanceFactory
import com.jalsalin.fuseappsdk.ads.platform.AndroidGamSizeTransformerSupplier
import com.jalsalin.fuseappsdk.ads.platform.AndroidViewDidAppearSupplier
import com.jalsalin.fuseappsdk.ads.platform.AndroidWindowDimensionsSupplier
import com.jalsalin.fuseappsdk.ads.platform.FuseAdViewBehaviourHandler
import com.jalsalin.fuseappsdk.ads.platform.createHandler
import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil
import com.jalsalin.fuseappsdk.utils.dpToPx
import com.jalsalin.fuseappsdk.utils.application
import com.jalsalin.fuseappsdk.utils.removeSelf
import com.jalsalin.mobile.shared.config.ConfigFuseZoneSupplier
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.ui.FuseAdRequestState
import com.jalsalin.mobile.shared.ui.FuseAdViewInstanceListener
import com.jalsalin.mobile.shared.ui.FuseBaseAdViewInstance
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewDimension
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstanceHeightListener
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewModel
import com.jalsalin.mobile.shared.ui.events.FuseEvent
import com.jalsalin.mobile.shared.ui.events.FuseEventProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FuseAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    code: String? = null,
    loadingBehaviour: FuseAdViewBehaviour = FuseSDK.defaultLoadingBehaviour,
    errorBehaviour: FuseAdViewBehaviour = FuseSDK.defaultErrorBehaviour,
    params: FuseAdViewParams? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Taken from the constructor argument, or else from the ad_zone_code XML attribute, or else
     * the empty string.
     */
    val code: String
    /**
     * Stays null when the SDK could not be initialised, and is set back to null by destroy().
     * Every use goes through ?. so later calls on such a view do nothing.
     */
    private var viewModel: FuseAdViewModel<GamAdView>?
    private val stateBehaviourHandlers: MutableMap<Class<out FuseAdRequestState<*>>, List<FuseAdViewBehaviourHandler>> =
        mutableMapOf()
    /**
     * Listeners that receive FuseAdViewEvents; registration order decides delivery order.
     */
    private val listeners: MutableList<FuseAdViewListener> = mutableListOf()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The scope runs on
     * Dispatchers.Default, not the main thread.
     */
    private val eventScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var eventJob: Job? = null

    // Minimum height required by the handlers of the current state
    private var minimumStateHeight: Int = 0
    /**
     * Declared above the init block because Kotlin runs initialisers in declaration order; init
     * registers this listener with the model, so it must already exist.
     */
    private val viewModelListener = object : FuseAdViewInstanceListener<GamAdView>() {
        override fun onStateChanged(state: FuseAdRequestState<GamAdView>) {
            processStateChanged(state)
        }
    }
    private val viewModelHeightListener = object : FuseAdViewInstanceHeightListener {
        override fun onAdHeightChanged(height: FuseAdViewDimension) {
            updateHeight(height)
        }
    }
    /**
     * Also initialised before init, which passes it to the model.
     */
    private val adInspector: FuseAdViewInspector = FuseAdViewAdInspectorClosure(context, this)

    init {
        // Reads only the zone code; the typed array must be recycled even if reading it throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FuseAdView, 0, 0)
        try {
            this.code = code ?: (typedArray.getString(R.styleable.FuseAdView_ad_zone_code) ?: "")
        } finally {
            typedArray.recycle()
        }

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Tries to initialise the SDK once with the application from the context. The second check
        // catches the case where no application was found or init still failed.
        if (!FuseSDK.isInitialized) {
            // Initialise the SDK from the application if it has not been initialised yet
            context.application?.let { FuseSDK.init(it) }
        }
        if (!FuseSDK.isInitialized) {
            this.viewModel = null
            FuseLoggingUtil.w("FuseSDK is not initialised. Cannot create FuseFullScreenAdView (zone code [$code])")
        } else {
            // These handlers are registered before the model gets viewModelListener, so any state
            // change already finds them.
            stateBehaviourHandlers[FuseAdRequestState.Loading::class.java] = listOf(
                loadingBehaviour.createHandler()
            )
            stateBehaviourHandlers[FuseAdRequestState.Error::class.java] = listOf(
                errorBehaviour.createHandler()
            )
            val coroutineDispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers()
            val eventProducer = FuseEventProducer(coroutineDispatchers)
            val windowDimensionsSupplier = AndroidWindowDimensionsSupplier(context.applicationContext)
            val adViewDimensionsSupplier = AndroidAdViewDimensionsSupplier(this, eventProducer, trackHeight = false)

            val fuseZoneSupplier = ConfigFuseZoneSupplier(this.code)
            FuseSDK.addListener(fuseZoneSupplier)

            val transformerSupplier = AndroidGamSizeTransformerSupplier(context)
            FuseSDK.addListener(transformerSupplier)

            val viewDidAppearSupplier = AndroidViewDidAppearSupplier(this)
            val model = FuseAdViewModel<GamAdView>(
                adViewDimensionsSupplier,
                windowDimensionsSupplier,
                fuseZoneSupplier,
                FuseSDK,
                transformerSupplier,
                viewDidAppearSupplier,
                FuseSDK.requestManager,
                AndroidFuseAdViewInstanceFactory(context),
                FuseSDK.instanceSupplier,
                adInspector,
                FuseSDK.telemetry,
                eventProducer,
                params?.toInternal(),
                FuseSDK.deviceInfo
            ).apply {
                addListener(viewModelListener)
                addHeightListener(viewModelHeightListener)
            }

            // The event job is launched before the model is published, and destroy() cancels it.
            eventJob = eventScope.launch(block = FuseAdViewClosure2x1(eventProducer, this))

            // Log initialisation event
            model.emitLogEvent(msgBuilder = FuseAdViewClosure2x2)
            viewModel = model
        }

        // Being clickable lets this view consume ACTION_DOWN when no child does. Android then
        // keeps sending it MOVE and UP, which cancel the long-press timer.
        isClickable = true
        clipToOutline = true
    }

    /**
     * Runs only after the delay posted on ACTION_DOWN. It enables the inspector globally, so later
     * long presses need only the shorter timeout.
     */
    private val onLongPress = Runnable {
        if (!FuseSDK.isZoneInspectorEnabled) {
            FuseSDK.isZoneInspectorEnabled = true
            FuseLoggingUtil.d("Zone inspector was enabled")
        }
        viewModel?.showAdInspector() ?: run {
            FuseLoggingUtil.w("Cannot show ad inspector as FuseSDK was not initialised")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Holding for 10 000 ms enables the inspector, or 2 000 ms once it is enabled. Moving
        // outside the visible area, lifting the finger or cancelling removes the pending runnable.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val longPressTimeout = if (FuseSDK.isZoneInspectorEnabled) {
                    SHOW_ZONE_INSPECTOR_DURATION
                } else {
                    ENABLE_ZONE_INSPECTOR_DURATION
                }
                handler.postDelayed(onLongPress, longPressTimeout)
            }

            MotionEvent.ACTION_MOVE -> {
                val viewRect = Rect()
                if (!getLocalVisibleRect(viewRect) || !viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                    handler.removeCallbacks(onLongPress)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(onLongPress)
            }
        }
        // Always passes the event on, so the ad child still gets its touches.
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.attachedToUi(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.attachedToUi(false)
    }

    fun addListener(listener: FuseAdViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FuseAdViewListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners and the SDK listeners added in init are left registered. After this, touch, attach
     * and detach no longer reach a model.
     */
    fun destroy() {
        eventJob?.cancel()
        eventJob = null

        viewModel?.destroy()
        viewModel = null
    }

    private fun setHeight(height: Int) {
        // Skips posting when the current params already match. The check runs before the post, so
        // two quick calls can both post.
        if (layoutParams != null && height == layoutParams.height) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            // Sets minimum height from state (or none for wrap_content height which is the default)
            minimumHeight = when (height) {
                LayoutParams.WRAP_CONTENT -> minimumStateHeight
                else -> 0
            }

            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }

    private fun updateHeight(height: FuseAdViewDimension) {
        when (height) {
            is FuseAdViewDimension.Unrestricted -> setHeight(LayoutParams.WRAP_CONTENT)
            is FuseAdViewDimension.Fixed -> {
                // A fixed height of 0 is ignored and the current height is kept. For example,
                // Fixed(50u) becomes 50.dpToPx() pixels.
                if (height.value != 0u) {
                    setHeight(height.value.toInt().dpToPx())
                }
            }
        }
    }

    private fun showAdInstance(adViewInstance: FuseBaseAdViewInstance<*>, ad: GamAdView) {
        // An Android view can have only one parent, so addView would throw if the ad were still
        // attached elsewhere.
        if (ad.parent != null) {
            FuseLoggingUtil.w("[${this.code}][${adViewInstance.instanceId}] View [$ad] already has parent [${ad.parent}]")
            ad.removeSelf()
        }

        ad.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(ad)
        // onDisplay is called only after the ad has been added to this layout.
        adViewInstance.onDisplay()
    }

    /**
     * Handlers of the matching state are applied and the others removed. For example, if the
     * Loading handler needs 120 and the state is Loading, minimumStateHeight becomes 120. For
     * Loaded, nothing matches, so both handlers are removed and it drops to 0.
     */
    private fun processStateChanged(state: FuseAdRequestState<GamAdView>) {
        var minimumRequiredHeight = 0
        stateBehaviourHandlers.forEach { (stateClass, handlers) ->
            if (state::class.java == stateClass) {
                handlers.forEach { handler ->
                    handler.apply(this)
                    minimumRequiredHeight = minimumRequiredHeight.coerceAtLeast(handler.requiredHeight())
                }
            } else {
                handlers.forEach { handler ->
                    handler.remove(this)
                }
            }
        }

        // Only recorded here; it takes effect the next time setHeight runs with WRAP_CONTENT.
        minimumStateHeight = minimumRequiredHeight

        if (state is FuseAdRequestState.Loaded) {
            showAdInstance(state.adViewInstance, state.ad)
        }
    }

    /**
     * Internal so that FuseAdViewClosure2x1x1 can forward each collected FuseEvent. Event types
     * other than the four mapped here are dropped.
     */
    internal fun processEvent(event: FuseEvent) {
        val adViewEvent: FuseAdViewEvent? = when (event) {
            is FuseEvent.Loading -> FuseAdViewEvent.Loading
            is FuseEvent.Loaded -> FuseAdViewEvent.Loaded
            is FuseEvent.AdImpression -> FuseAdViewEvent.Impression
            is FuseEvent.Error -> FuseAdViewEvent.Error(event.error)
            else -> null
        }

        if (adViewEvent != null) {
            notifyListeners(adViewEvent)
        }
    }

    /**
     * Iterates over a copy, so a listener can add or remove listeners inside its callback without
     * a concurrent-modification error.
     */
    private fun notifyListeners(event: FuseAdViewEvent) = listeners.toList().forEach { listener ->
        listener.onEvent(this, event)
    }

    companion object {
        /**
         * Both values are in milliseconds, as postDelayed expects.
         */
        private const val ENABLE_ZONE_INSPECTOR_DURATION = 10000L
        private const val SHOW_ZONE_INSPECTOR_DURATION = 2000L
    }
}

/*
 * Maps each FuseAdViewBehaviour case to a new handler, passing through the drawable or view
 * builder carried by the Background and CustomView cases. JvmName fixes the Java class name for
 * this top-level function.
 */
@file:JvmName("FuseAdViewBehaviourHandlerKt")

package com.jalsalin.fuseappsdk.ads.platform

import com.jalsalin.fuseappsdk.ads.FuseAdViewBehaviour

/**
 * Each call builds a fresh handler, which matters because the hide and custom-view handlers keep
 * per-view state between apply and remove.
 */
internal fun FuseAdViewBehaviour.createHandler(): FuseAdViewBehaviourHandler =
    when (this) {
        FuseAdViewBehaviour.DoNothing -> FuseAdViewDoNothingHandler()

        FuseAdViewBehaviour.Hide -> FuseAdViewHideHandler()

        FuseAdViewBehaviour.ProgressBar -> FuseAdViewProgressBarHandler()

        is FuseAdViewBehaviour.Background -> FuseAdViewBackgroundHandler(drawable)

        is FuseAdViewBehaviour.CustomView -> FuseAdViewCustomViewHandler(viewBuilder)
    }

/*
 * Sealed set of behaviour choices: three objects carry no data, one carries a nullable drawable,
 * and one carries a builder that receives a Context and a ViewGroup and returns a View.
 */
package com.jalsalin.fuseappsdk.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

sealed class FuseAdViewBehaviour {
    data object DoNothing : FuseAdViewBehaviour()

    data object Hide : FuseAdViewBehaviour()

    data object ProgressBar : FuseAdViewBehaviour()

    data class Background(val drawable: Drawable?) : FuseAdViewBehaviour()

    data class CustomView(val viewBuilder: (Context, ViewGroup) -> View) : FuseAdViewBehaviour()
}

/*
 * Shows a drawable in the ad view by reusing the custom-view handler with an ImageView builder.
 * CENTER_INSIDE shrinks a larger drawable to fit and never enlarges it.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.graphics.drawable.Drawable
import android.widget.ImageView

class FuseAdViewBackgroundHandler(
    drawable: Drawable?,
) : FuseAdViewCustomViewHandler(
    viewBuilder = { ctx, _ ->
        ImageView(ctx).apply {
            setImageDrawable(drawable)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
)

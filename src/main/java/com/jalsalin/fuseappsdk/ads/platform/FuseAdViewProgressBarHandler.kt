/*
 * Gives the base handler a factory that builds an indeterminate spinner for the passed context;
 * the factory ignores its second argument.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.jalsalin.fuseappsdk.utils.dpToPx

/** [FuseAdViewCustomViewHandler] that hosts a centered indeterminate spinner. */
internal class FuseAdViewProgressBarHandler :
    FuseAdViewCustomViewHandler({ ctx: Context, _ ->
        ProgressBar(ctx, null, android.R.attr.progressBarStyle).apply {
            // Equal padding on every side, taken from 16 through dpToPx, leaves room around the
            // spinner.
            val pad = 16.dpToPx()
            setPadding(pad, pad, pad, pad)
            // Gravity.CENTER centers the wrap-sized spinner only when its parent is a FrameLayout.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
            visibility = View.VISIBLE
            isIndeterminate = true
        }
    })

/*
 * Callback that FuseFullScreenAdViewInstance.onAdDismissed forwards to while set as its
 * fullScreenListener.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

interface FuseFullScreenAdViewInstanceListener {
    fun onAdDismissed()
}

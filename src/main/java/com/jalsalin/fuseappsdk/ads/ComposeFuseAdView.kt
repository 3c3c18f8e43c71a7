/*
 * Embeds a FuseAdView in Compose through AndroidView, and the key block rebuilds it whenever code,
 * the behaviours or params change. The factory builds the view, wraps the optional onEvent lambda
 * in a FuseAdViewListener and records the view in adView. The update callback also writes adView.
 * A DisposableEffect reads adView to destroy the view when the effect leaves composition.
 */
package com.jalsalin.fuseappsdk.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.jalsalin.fuseappsdk.FuseSDK

@Composable
fun ComposeFuseAdView(
    code: String,
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    loadingBehaviour: FuseAdViewBehaviour = FuseSDK.defaultLoadingBehaviour,
    errorBehaviour: FuseAdViewBehaviour = FuseSDK.defaultErrorBehaviour,
    params: FuseAdViewParams? = null,
    onEvent: ((adView: FuseAdView, event: FuseAdViewEvent) -> Unit)? = null
) {
    // Recreate the ad view whenever the ad configuration changes
    key(code, loadingBehaviour, errorBehaviour, params) {
        var adView: FuseAdView? = null

        // Keyed on lifecycleOwner, so passing a new owner disposes this effect and destroys the
        // view, as does leaving the key block.
        DisposableEffect(lifecycleOwner) {
            onDispose {
                adView?.destroy()
            }
        }

        AndroidView(factory = {
            FuseAdView(it,
                code = code,
                loadingBehaviour = loadingBehaviour,
                errorBehaviour = errorBehaviour,
                params = params,
            ).also { fuseAdView: FuseAdView ->
                onEvent?.let { callback ->
                    fuseAdView.addListener(object : FuseAdViewListener {
                        // Forwards each event to onEvent unchanged; when onEvent is null, no
                        // listener is added.
                        override fun onEvent(adView: FuseAdView, event: FuseAdViewEvent) {
                            callback(adView, event)
                        }
                    })
                }

                adView = fuseAdView
            }
        }, modifier = modifier, update = {
            adView = it
        })
    }
}

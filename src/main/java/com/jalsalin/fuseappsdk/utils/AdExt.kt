/*
 * Builds Google Ad Manager banner sizes and ad requests from zone and view parameters, and turns
 * requests and ad views into short text for logs. createRequest merges zone targeting with caller
 * parameters into a new request. newBuilder copies a built request's main fields into a fresh
 * builder so the request can be changed and built again. dump and debugInfo join only the fields
 * that are present, with ", " between entries. Platform ad errors are wrapped as
 * FuseAdViewPlatformException, carrying the error's message.
 */
package com.jalsalin.fuseappsdk.utils

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jalsalin.mobile.shared.config.models.FuseZone
import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal
import com.jalsalin.mobile.shared.ui.error.FuseAdViewPlatformException

internal fun AdError.toException(): FuseAdViewPlatformException {
    return FuseAdViewPlatformException(this, message)
}

/**
 * Uses the given width, or else screenWidth of the system Resources. With a maxHeight, that value
 * caps the inline size; without one, the SDK picks the height for the current orientation.
 */
internal fun Context.getAdInlineSize(width: Int? = null, maxHeight: Int? = null): AdSize {
    val widthDp = width ?: Resources.getSystem().screenWidth
    return maxHeight?.let {
        AdSize.getInlineAdaptiveBannerAdSize(widthDp, it)
    } ?: AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, widthDp)
}

/**
 * Uses the same width fallback as getAdInlineSize, but returns an anchored adaptive size for the
 * current orientation.
 */
internal fun Context.getAdAnchorSize(width: Int? = null): AdSize {
    val widthDp = width ?: Resources.getSystem().screenWidth
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp)
}

internal fun createRequest(
    zone: FuseZone?,
    params: FuseAdViewParamsInternal?,
): AdManagerAdRequest {
    // Zone targeting is added first and the params' targeting second, so for a shared key the
    // params call comes last.
    return AdManagerAdRequest.Builder().also { builder ->
        zone?.targeting?.forEach { (key, values) ->
            builder.addCustomTargeting(key, values)
        }

        params?.also { params ->
            params.customTargeting?.forEach { (key, values) ->
                builder.addCustomTargeting(key, values)
            }
            params.publisherProvidedId?.let {
                builder.setPublisherProvidedId(it)
            }

            // A single URL is the content URL; several become neighboring URLs (at most 4)
            params.contentUrls?.also { url ->
                when (url.size) {
                    // An empty list reaches the else branch and sets nothing; with 6 URLs only the
                    // first 4 are sent.
                    1 -> builder.setContentUrl(url.first())
                    in 2..Int.MAX_VALUE -> builder.setNeighboringContentUrls(url.take(4))
                    else -> {}
                }
            }

            // The correlator is sent as an AdMob network extra under the key "correlator".
            params.gamCorrelatorId?.let {
                val bundle = Bundle()
                bundle.putString("correlator", it)
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            }
        }
    }.build()
}

/**
 * Copies the content URL, neighboring URLs, publisher id, ad string, request agent and custom
 * targeting; keywords and network extras are not carried over.
 */
internal fun AdManagerAdRequest.newBuilder(): AdManagerAdRequest.Builder {
    val builder = AdManagerAdRequest.Builder()
    contentUrl?.also { builder.setContentUrl(it) }
    neighboringContentUrls.takeIf { it.isNotEmpty() }?.also { builder.setNeighboringContentUrls(neighboringContentUrls) }
    builder.setPublisherProvidedId(publisherProvidedId)
    adString?.also { builder.setAdString(it) }
    builder.setRequestAgent(requestAgent)
    // Only values that read back as a String are copied; getString yields null for other types,
    // and those keys are skipped.
    customTargeting.keySet().forEach { key ->
        customTargeting.getString(key)?.also {
            builder.addCustomTargeting(key, it)
        }
    }
    return builder
}

/**
 * A request with only a URL and an agent gives "URL: u, agent: a"; an empty request gives an empty
 * string.
 */
internal fun AdManagerAdRequest.dump(): String {
    val entries = StringBuilder()
    if (!customTargeting.isEmpty())
        entries.append("Targeting: ").append(customTargeting)
    contentUrl?.also { url ->
        if (entries.isNotEmpty()) entries.append(", ")
        entries.append("URL: ").append(url)
    }
    adString?.also { ad ->
        if (entries.isNotEmpty()) entries.append(", ")
        entries.append("AD: ").append(ad)
    }
    requestAgent?.also { agent ->
        if (entries.isNotEmpty()) entries.append(", ")
        entries.append("agent: ").append(agent)
    }
    if (keywords.isNotEmpty()) {
        if (entries.isNotEmpty()) entries.append(", ")
        entries.append("keywords: ").append(keywords)
    }
    return entries.toString()
}

internal fun AdManagerAdView.debugInfo(): String {
    val entries = StringBuilder()
    entries.append(debugHash())
    adUnitId?.also { id ->
        if (entries.isNotEmpty()) entries.append(", ")
        entries.append("ID: ").append(id)
    }
    // Size and response details are only read on the main thread
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        adSize?.also { size ->
            if (entries.isNotEmpty()) entries.append(", ")
            entries.append("size: ").append(size)
        }
        adSizes?.also { sizes ->
            if (entries.isNotEmpty()) entries.append(", ")
            entries.append("sizes: ").append(sizes.joinToString(","))
        }
        responseInfo?.also { info ->
            if (entries.isNotEmpty()) entries.append(", ")
            entries.append("info: ").append(info.responseId)
        }
    }
    // Called off the main thread, the result holds only debugHash() and the ad unit ID.
    return entries.toString()
}

/*
 * Holds optional ad request parameters, and all four of them default to null. The Builder gathers
 * them through chainable setters, where each call replaces the earlier value. build returns null
 * when nothing was set, so callers get either null or params with at least one non-null field.
 * toInternal copies the four values into the shared internal type.
 */
package com.jalsalin.fuseappsdk.ads

import com.jalsalin.mobile.shared.ui.FuseAdViewParamsInternal

data class FuseAdViewParams(
    val customTargeting: Map<String, List<String>>? = null,
    val contentUrls: List<String>? = null,
    val publisherProvidedId: String? = null,
    val gamCorrelatorId: String? = null,
) {
    class Builder {
        private var customTargeting: Map<String, List<String>>? = null
        private var contentUrls: List<String>? = null
        private var publisherProvidedId: String? = null
        private var gamCorrelatorId: String? = null

        fun setContentUrl(contentUrl: String): Builder {
            // Wraps one URL in a one-element list and overwrites any list from setContentUrls, so
            // the last call wins.
            this.contentUrls = listOf(contentUrl)
            return this
        }

        fun setContentUrls(contentUrls: List<String>?): Builder {
            this.contentUrls = contentUrls
            return this
        }

        fun setCustomTargeting(customTargeting: Map<String, List<String>>?): Builder {
            this.customTargeting = customTargeting
            return this
        }

        fun setPublisherProvidedId(publisherProvidedId: String?): Builder {
            this.publisherProvidedId = publisherProvidedId
            return this
        }

        fun setGamCorrelatorId(gamCorrelatorId: String?): Builder {
            this.gamCorrelatorId = gamCorrelatorId
            return this
        }

        fun build(): FuseAdViewParams? {
            // Only null counts as unset, so an empty list or map passed to a setter still yields
            // an object.
            if (customTargeting == null &&
                contentUrls == null &&
                publisherProvidedId == null &&
                gamCorrelatorId == null
            ) {
                return null
            }

            return FuseAdViewParams(
                customTargeting = customTargeting,
                contentUrls = contentUrls,
                publisherProvidedId = publisherProvidedId,
                gamCorrelatorId = gamCorrelatorId,
            )
        }
    }

    /**
     * The arguments are positional, so their order must match the parameter order of the internal
     * constructor.
     */
    internal fun toInternal(): FuseAdViewParamsInternal =
        FuseAdViewParamsInternal(customTargeting, contentUrls, publisherProvidedId, gamCorrelatorId)
}

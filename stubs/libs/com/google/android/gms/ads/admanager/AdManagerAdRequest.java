// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (com.google.android.gms.ads.admanager): an ad request's
// targeting. Several values of one key are kept comma-joined.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands alone here, whereas the SDK's class extends AdRequest, so code typed against AdRequest
 * won't accept it.
 */
public final class AdManagerAdRequest {
    private final Bundle customTargeting;
    private final String contentUrl;
    private final List<String> neighboringContentUrls;
    private final String publisherProvidedId;
    private final String adString;
    private final String requestAgent;
    private final Set<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
        contentUrl = builder.contentUrl;
        neighboringContentUrls = Collections.unmodifiableList(new ArrayList<>(builder.neighboringContentUrls));
        publisherProvidedId = builder.publisherProvidedId;
        adString = builder.adString;
        requestAgent = builder.requestAgent;
        keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Bundle getCustomTargeting() { return customTargeting; }

    public String getContentUrl() { return contentUrl; }

    public List<String> getNeighboringContentUrls() { return neighboringContentUrls; }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public String getAdString() { return adString; }

    public String getRequestAgent() { return requestAgent; }

    public Set<String> getKeywords() { return keywords; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private String contentUrl;
        private final List<String> neighboringContentUrls = new ArrayList<>();
        private String publisherProvidedId;
        private String adString;
        private String requestAgent;
        private final Set<String> keywords = new LinkedHashSet<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putString(key, String.join(",", values));
            return this;
        }

        /**
         * Unlike the SDK, which rejects a null, empty or over-long content URL, this stub stores
         * any value.
         */
        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> urls) {
            neighboringContentUrls.clear();
            if (urls != null) neighboringContentUrls.addAll(urls);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}

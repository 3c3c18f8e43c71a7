// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (com.google.android.gms.ads): settings for every request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only test device IDs and the personalization state; the SDK's class also carries
 * child-directed, under-age and max ad content rating settings, which this stub lacks.
 */
public final class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState { DEFAULT, ENABLED, DISABLED }

    private final List<String> testDeviceIds;
    private final PublisherPrivacyPersonalizationState personalizationState;

    private RequestConfiguration(List<String> testDeviceIds, PublisherPrivacyPersonalizationState personalizationState) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
        this.personalizationState = personalizationState;
    }

    public List<String> getTestDeviceIds() { return testDeviceIds; }

    public PublisherPrivacyPersonalizationState getPublisherPrivacyPersonalizationState() { return personalizationState; }

    public Builder toBuilder() {
        return new Builder().setTestDeviceIds(testDeviceIds).setPublisherPrivacyPersonalizationState(personalizationState);
    }

    public static final class Builder {
        private List<String> testDeviceIds = new ArrayList<>();
        private PublisherPrivacyPersonalizationState personalizationState = PublisherPrivacyPersonalizationState.DEFAULT;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : new ArrayList<>(testDeviceIds);
            return this;
        }

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            this.personalizationState = state;
            return this;
        }

        public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds, personalizationState); }
    }
}

// Stand-in for Prebid Mobile's InitializationStatus (org.prebid.mobile.api.data): how the SDK start-up ended.
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED("Prebid SDK initialized"),
    SERVER_STATUS_WARNING("Prebid Server status check failed"),
    FAILED("Prebid SDK failed to initialize");

    private String description;

    InitializationStatus(String description) { this.description = description; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}

// Stand-in for Prebid Mobile's Host (org.prebid.mobile): the Prebid Server address.
package org.prebid.mobile;

public final class Host {
    private final String hostUrl;

    private Host(String hostUrl) { this.hostUrl = hostUrl; }

    public static Host createCustomHost(String url) { return new Host(url); }

    public String getHostUrl() { return hostUrl; }
}

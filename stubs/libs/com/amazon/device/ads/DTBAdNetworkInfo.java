// Stand-in for Amazon Publisher Services' DTBAdNetworkInfo (com.amazon.device.ads).
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork adNetwork;

    public DTBAdNetworkInfo(DTBAdNetwork adNetwork) { this.adNetwork = adNetwork; }

    public DTBAdNetwork getAdNetwork() { return adNetwork; }
}

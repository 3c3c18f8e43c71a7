// Stand-in for Amazon Publisher Services' DTBAdResponse (com.amazon.device.ads): a bid, as custom targeting.
package com.amazon.device.ads;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DTBAdResponse {
    private final Map<String, List<String>> customTargeting;

    public DTBAdResponse(Map<String, List<String>> customTargeting) {
        this.customTargeting = new LinkedHashMap<>(customTargeting);
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() { return customTargeting; }
}

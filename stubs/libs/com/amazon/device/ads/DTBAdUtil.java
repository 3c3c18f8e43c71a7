// Stand-in for Amazon Publisher Services' DTBAdUtil (com.amazon.device.ads): puts a bid into a GAM request.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import java.util.List;
import java.util.Map;

public final class DTBAdUtil {
    private DTBAdUtil() {}

    public static AdManagerAdRequest.Builder loadDTBParams(AdManagerAdRequest.Builder builder, DTBAdResponse response) {
        for (Map.Entry<String, List<String>> entry : response.getDefaultDisplayAdsRequestCustomParams().entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}

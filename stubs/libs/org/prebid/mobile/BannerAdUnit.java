// Stand-in for Prebid Mobile's BannerAdUnit (org.prebid.mobile): asks Prebid Server for bids on one banner slot.
// No network: checks the request and answers on the main thread with a result code (NO_BIDS when it is valid).
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public class BannerAdUnit {
    private final String configId;
    private final int width;
    private final int height;
    private boolean destroyed;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public String getConfigId() { return configId; }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        ResultCode result;
        if (PrebidMobile.getPrebidServerAccountId() == null || PrebidMobile.getPrebidServerAccountId().isEmpty()) {
            result = ResultCode.INVALID_ACCOUNT_ID;
        } else if (configId == null || configId.isEmpty()) {
            result = ResultCode.INVALID_CONFIG_ID;
        } else if (width <= 0 || height <= 0) {
            result = ResultCode.INVALID_SIZE;
        } else {
            result = ResultCode.NO_BIDS;
        }
        if (destroyed || listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result));
    }

    public void destroy() { destroyed = true; }
}

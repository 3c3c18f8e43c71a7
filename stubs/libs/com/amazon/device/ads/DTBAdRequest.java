// Stand-in for Amazon Publisher Services' DTBAdRequest (com.amazon.device.ads): asks APS for bids on some slots.
// No network: answers on the main thread, a request error when no slot is set, else no fill.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest implements DTBAdLoader {
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private boolean stopped;

    @Override
    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    @Override
    public void loadAd(DTBAdCallback callback) {
        stopped = false;
        AdError error = !AdRegistration.isInitialized()
            ? new AdError(AdError.ErrorCode.INTERNAL_ERROR, "AdRegistration is not initialized")
            : sizes.isEmpty()
                ? new AdError(AdError.ErrorCode.REQUEST_ERROR, "No slot sizes set")
                : new AdError(AdError.ErrorCode.NO_FILL, "No bid for " + sizes.size() + " slot(s)");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!stopped) callback.onFailure(error);
        });
    }

    @Override
    public void stop() { stopped = true; }

    @Override
    public String toString() { return "DTBAdRequest(" + sizes.size() + " slot(s))"; }
}

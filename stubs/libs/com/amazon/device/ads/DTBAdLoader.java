// Stand-in for Amazon Publisher Services' DTBAdLoader (com.amazon.device.ads): a bid request that can be started and stopped.
package com.amazon.device.ads;

public interface DTBAdLoader {
    void setSizes(DTBAdSize... sizes);

    void loadAd(DTBAdCallback callback);

    void stop();
}

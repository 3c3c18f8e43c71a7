// Stand-in for Amazon Publisher Services' AdRegistration (com.amazon.device.ads): the APS SDK's start and settings.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;

    private final String appKey;
    private DTBAdNetworkInfo adNetworkInfo;
    private String[] mraidSupportedVersions = new String[0];
    private MRAIDPolicy mraidPolicy = MRAIDPolicy.NONE;
    private boolean testing;
    private boolean logging;
    private DTBLogLevel logLevel = DTBLogLevel.Error;

    private AdRegistration(String appKey) { this.appKey = appKey; }

    /**
     * The context is ignored and nothing is started: only the first call's app key is kept, unlike
     * the APS SDK, which uses the context to set itself up.
     */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) instance = new AdRegistration(appKey);
        return instance;
    }

    public static synchronized boolean isInitialized() { return instance != null; }

    public String getAppKey() { return appKey; }

    public static synchronized void setAdNetworkInfo(DTBAdNetworkInfo info) { requireInstance().adNetworkInfo = info; }

    public static synchronized void setMRAIDSupportedVersions(String[] versions) { requireInstance().mraidSupportedVersions = versions; }

    public static synchronized void setMRAIDPolicy(MRAIDPolicy policy) { requireInstance().mraidPolicy = policy; }

    public static synchronized void enableTesting(boolean enable) { requireInstance().testing = enable; }

    public static synchronized void enableLogging(boolean enable, DTBLogLevel level) {
        requireInstance().logging = enable;
        requireInstance().logLevel = level;
    }

    public static synchronized boolean isTestMode() { return instance != null && instance.testing; }

    private static AdRegistration requireInstance() {
        if (instance == null) throw new IllegalStateException("AdRegistration.getInstance must be called first");
        return instance;
    }
}

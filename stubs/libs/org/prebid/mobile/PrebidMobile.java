// Stand-in for Prebid Mobile's PrebidMobile (org.prebid.mobile): the header-bidding SDK's settings and start.
// No network: start-up completes at once; bids are answered by BannerAdUnit.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.prebid.mobile.api.data.InitializationStatus;

public final class PrebidMobile {
    public enum LogLevel { NONE, DEBUG, WARN, ERROR }

    private static boolean sdkInitialized;
    private static String prebidServerAccountId = "";
    private static Host prebidServerHost;
    private static boolean pbsDebug;
    private static LogLevel logLevel = LogLevel.NONE;

    private PrebidMobile() {}

    public static synchronized boolean isSdkInitialized() { return sdkInitialized; }

    public static synchronized void setPrebidServerAccountId(String accountId) { prebidServerAccountId = accountId; }

    public static synchronized String getPrebidServerAccountId() { return prebidServerAccountId; }

    public static synchronized void setPrebidServerHost(Host host) { prebidServerHost = host; }

    public static synchronized Host getPrebidServerHost() { return prebidServerHost; }

    public static void checkGoogleMobileAdsCompatibility(String googleAdsVersion) {}

    public static synchronized void setPbsDebug(boolean debug) { pbsDebug = debug; }

    public static synchronized boolean getPbsDebug() { return pbsDebug; }

    public static synchronized void setLogLevel(LogLevel level) { logLevel = level; }

    public static synchronized LogLevel getLogLevel() { return logLevel; }

    /**
     * Reports SUCCEEDED whatever the settings; the real SDK checks the Prebid Server status first
     * and can report SERVER_STATUS_WARNING or FAILED.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        synchronized (PrebidMobile.class) {
            sdkInitialized = true;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(InitializationStatus.SUCCEEDED));
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads): SDK start and shared settings.
// No network: initialisation completes at once, with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // No mediation adapters are reported, unlike the SDK.
        InitializationStatus status = () -> Collections.<String, AdapterStatus>emptyMap();
        StandInAds.onMain(() -> listener.onInitializationComplete(status));
    }

    public static synchronized RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static String getVersion() { return "0.0.0-stand-in"; }

    /**
     * Only logs, unlike the SDK, which opens its debug menu for the ad unit.
     */
    public static void openDebugMenu(Context context, String adUnitId) {
        Log.i("MobileAds", "Debug menu for " + adUnitId + " (not available in the stand-in)");
    }
}

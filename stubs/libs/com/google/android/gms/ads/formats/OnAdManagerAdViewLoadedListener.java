// Stand-in for the Google Mobile Ads SDK's OnAdManagerAdViewLoadedListener (com.google.android.gms.ads.formats).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adView);
}

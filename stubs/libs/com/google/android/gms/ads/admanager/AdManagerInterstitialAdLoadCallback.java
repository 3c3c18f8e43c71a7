// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAdLoadCallback (com.google.android.gms.ads.admanager).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}

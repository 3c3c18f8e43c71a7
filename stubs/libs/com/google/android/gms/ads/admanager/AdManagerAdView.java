// Stand-in for the Google Mobile Ads SDK's AdManagerAdView (com.google.android.gms.ads.admanager): a banner ad view.
// No network: a load answers on the main thread with a solid coloured box labelled "Ad", of the first size asked
// (a fluid size takes the view's width and 50 dp).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

/**
 * The SDK's class extends BaseAdView, a ViewGroup, not FrameLayout.
 */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdSize adSize;
    private AdListener adListener;
    private AppEventListener appEventListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize[] getAdSizes() { return adSizes; }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }

    /** The size of the loaded ad; null before a load. */
    public AdSize getAdSize() { return adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AppEventListener getAppEventListener() { return appEventListener; }

    public void setAppEventListener(AppEventListener appEventListener) { this.appEventListener = appEventListener; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void loadAd(AdManagerAdRequest request) {
        StandInAds.onMain(() -> {
            if (destroyed) return;
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty() || adSizes == null || adSizes.length == 0) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit ID or ad sizes missing"));
                return;
            }
            // The SDK uses whichever of the sizes the served creative has; this stub always takes
            // the first and ignores the request.
            AdSize size = adSizes[0];
            removeAllViews();
            int width = size.isFluid() ? ViewGroup.LayoutParams.MATCH_PARENT : size.getWidthInPixels(getContext());
            int height = size.isFluid() ? new AdSize(0, 50).getHeightInPixels(getContext()) : size.getHeightInPixels(getContext());
            addView(StandInAds.label(getContext(), Color.rgb(0x15, 0x65, 0xC0)), new LayoutParams(width, height, android.view.Gravity.CENTER));
            adSize = size;
            responseInfo = new ResponseInfo();
            if (listener != null) {
                listener.onAdLoaded();
                // Impression is reported at once after the load, unlike the SDK, which reports it
                // when the ad is seen; no paid or app events ever fire.
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
    }
}

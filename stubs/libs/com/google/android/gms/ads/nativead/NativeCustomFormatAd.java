// Stand-in for the Google Mobile Ads SDK's NativeCustomFormatAd (com.google.android.gms.ads.nativead): a custom-format
// native ad's named assets. The stand-in ad has the text asset "Headline" = "Ad" and a solid coloured "MainImage".
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAds;

public class NativeCustomFormatAd {
    private final String customFormatId;
    private final OnCustomClickListener clickListener;
    private final NativeAd.Image mainImage = new NativeAd.Image(new ColorDrawable(Color.rgb(0x6A, 0x1B, 0x9A)));
    private boolean destroyed;

    public NativeCustomFormatAd(String customFormatId, OnCustomClickListener clickListener) {
        this.customFormatId = customFormatId;
        this.clickListener = clickListener;
    }

    public String getCustomFormatId() { return customFormatId; }

    /**
     * Only "Headline" here and "MainImage" in getImage give a value. Any other name gives null,
     * and getMediaContent always gives null.
     */
    public CharSequence getText(String assetName) {
        return "Headline".equals(assetName) ? StandInAds.LABEL : null;
    }

    public NativeAd.Image getImage(String assetName) {
        return "MainImage".equals(assetName) ? mainImage : null;
    }

    public MediaContent getMediaContent() { return null; }

    /**
     * This only calls the constructor's listener; the SDK also records the click.
     */
    public void performClick(String assetName) {
        if (clickListener != null) clickListener.onCustomClick(this, assetName);
    }

    public boolean isDestroyed() { return destroyed; }

    public void destroy() { destroyed = true; }

    public interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}

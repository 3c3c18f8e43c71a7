// Stand-in for the Google Mobile Ads SDK's NativeAd (com.google.android.gms.ads.nativead): a native ad's assets.
// The stand-in ad has the headline "Ad", a call to action, and solid coloured icon and main image.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.StandInAds;

public class NativeAd {
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0xEF, 0x6C, 0x00)));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.rgb(0x6A, 0x1B, 0x9A)), 16f / 9f);
    private boolean destroyed;

    public String getHeadline() { return StandInAds.LABEL; }

    public String getBody() { return "Sponsored"; }

    public String getCallToAction() { return "Open"; }

    public String getStore() { return null; }

    public String getAdvertiser() { return "Advertiser"; }

    public Double getStarRating() { return null; }

    public Image getIcon() { return icon; }

    public MediaContent getMediaContent() { return mediaContent; }

    public boolean isDestroyed() { return destroyed; }

    public void destroy() { destroyed = true; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) { this.drawable = drawable; }

        public Drawable getDrawable() { return drawable; }
    }
}

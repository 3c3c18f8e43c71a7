// Stand-in for the Google Mobile Ads SDK's MediaContent (com.google.android.gms.ads): a native ad's main image or video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    private final Drawable mainImage;
    private final float aspectRatio;
    private final VideoController videoController = new VideoController();

    public MediaContent(Drawable mainImage, float aspectRatio) {
        this.mainImage = mainImage;
        this.aspectRatio = aspectRatio;
    }

    public boolean hasVideoContent() { return false; }

    public VideoController getVideoController() { return videoController; }

    public float getAspectRatio() { return aspectRatio; }

    public Drawable getMainImage() { return mainImage; }
}

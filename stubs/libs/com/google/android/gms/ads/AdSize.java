// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms.ads): an ad's size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    /** Width follows the container, height follows the creative. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean isFluid() { return width == -3 && height == -4; }

    public int getWidthInPixels(Context context) { return toPixels(context, width); }

    public int getHeightInPixels(Context context) { return toPixels(context, height); }

    private static int toPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Inline adaptive banner: the given width, at most maxHeight tall. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.min(maxHeight, adaptiveHeight(width)));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, adaptiveHeight(width));
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, adaptiveHeight(width));
    }

    /** A banner height that grows with the width: 50 to 90 dp. */
    private static int adaptiveHeight(int width) {
        return Math.max(50, Math.min(90, Math.round(width * 0.15f)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() { return 31 * width + height; }

    @Override
    public String toString() { return isFluid() ? "FLUID" : width + "x" + height; }
}

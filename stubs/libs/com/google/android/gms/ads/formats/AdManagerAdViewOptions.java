// Stand-in for the Google Mobile Ads SDK's AdManagerAdViewOptions (com.google.android.gms.ads.formats).
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
    private AdManagerAdViewOptions() {}

    public static final class Builder {
        public AdManagerAdViewOptions build() { return new AdManagerAdViewOptions(); }
    }
}

// Stand-in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms.ads): loads native, custom-format native
// or banner ads for one ad unit. No network: a load answers on the main thread with the first kind registered of
// custom format, native, banner (a stand-in AdManagerAdView), then calls the AdListener's onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() { return loading; }

    public void loadAd(AdManagerAdRequest request) {
        loading = true;
        // Unlike the SDK, no request goes out: native and custom-format loads ignore the request
        // and always fill when the ad unit ID is not empty.
        StandInAds.onMain(() -> {
            AdListener adListener = builder.adListener != null ? builder.adListener : new AdListener() {};
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                loading = false;
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit ID missing"));
            } else if (builder.customFormatListener != null) {
                loading = false;
                builder.customFormatListener.onCustomFormatAdLoaded(new NativeCustomFormatAd(builder.customFormatId, builder.customClickListener));
                adListener.onAdLoaded();
            } else if (builder.nativeAdListener != null) {
                loading = false;
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
                adListener.onAdLoaded();
            } else if (builder.bannerListener != null) {
                AdManagerAdView adView = new AdManagerAdView(builder.context);
                adView.setAdUnitId(builder.adUnitId);
                adView.setAdSizes(builder.bannerSizes);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        loading = false;
                        builder.bannerListener.onAdManagerAdViewLoaded(adView);
                        adListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        adListener.onAdFailedToLoad(error);
                    }
                });
                adView.loadAd(request);
            } else {
                loading = false;
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "No ad format registered"));
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private String customFormatId;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatListener;
        private NativeCustomFormatAd.OnCustomClickListener customClickListener;
        private OnAdManagerAdViewLoadedListener bannerListener;
        private AdSize[] bannerSizes;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The SDK allows several custom formats per loader; this stub keeps only the last one
         * registered.
         */
        public Builder forCustomFormatAd(String customFormatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener listener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.customFormatId = customFormatId;
            customFormatListener = listener;
            customClickListener = clickListener;
            return this;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            bannerListener = listener;
            bannerSizes = adSizes;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are ignored here, unlike the SDK, which applies them to the banner views it
         * loads.
         */
        public Builder withAdManagerAdViewOptions(AdManagerAdViewOptions options) {
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}

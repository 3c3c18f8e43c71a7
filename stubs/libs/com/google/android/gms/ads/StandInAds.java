// Part of the Google Mobile Ads SDK stand-in (com.google.android.gms.ads): what the stand-in ads show and the main-thread
// hand-off of their callbacks. A stand-in ad is a solid coloured box labelled "Ad".
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StandInAds {
    public static final String LABEL = "Ad";

    private StandInAds() {}

    public static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** A box labelled "Ad", in a colour of its own, white text on it. */
    public static TextView label(Context context, int color) {
        TextView view = new TextView(context);
        view.setText(LABEL);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Shows a full-screen ad over the activity's content; a tap on it closes it. Calls the content callbacks.
     */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (activity.isFinishing() || content == null) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "Activity can't show the ad", AdError.DOMAIN));
            return;
        }
        TextView ad = label(activity, Color.rgb(0x2E, 0x7D, 0x32));
        ad.setClickable(true);
        ad.setOnClickListener(view -> {
            content.removeView(view);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        content.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

}

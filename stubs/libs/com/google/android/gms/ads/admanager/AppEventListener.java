// Stand-in for the Google Mobile Ads SDK's AppEventListener (com.google.android.gms.ads.admanager).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}

// Stand-in for the Google Mobile Ads SDK's AdapterStatus (com.google.android.gms.ads.initialization).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}

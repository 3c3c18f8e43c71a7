// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob): only its class names a request's
// network-extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}

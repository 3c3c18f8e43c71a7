// Stand-in for the Vungle SDK's VunglePrivacySettings (com.vungle.ads): holds the GDPR and CCPA status passed on to Vungle.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprConsent;
    private static String gdprConsentMessageVersion;
    private static Boolean ccpaStatus;

    private VunglePrivacySettings() {}

    public static synchronized void setGDPRStatus(boolean optedIn, String consentMessageVersion) {
        gdprConsent = optedIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }

    public static synchronized void setCCPAStatus(boolean optedIn) { ccpaStatus = optedIn; }

    public static synchronized Boolean getGDPRStatus() { return gdprConsent; }

    public static synchronized Boolean getCCPAStatus() { return ccpaStatus; }
}

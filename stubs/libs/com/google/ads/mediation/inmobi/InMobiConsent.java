// Stand-in for the InMobi mediation adapter's InMobiConsent (com.google.ads.mediation.inmobi): holds the GDPR consent
// passed on to InMobi.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private static JSONObject consent = new JSONObject();

    private InMobiConsent() {}

    public static synchronized void updateGDPRConsent(JSONObject consentObject) { consent = consentObject; }

    public static synchronized JSONObject getConsentObj() { return consent; }
}

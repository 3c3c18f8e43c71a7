// Stand-in for the InMobi SDK's InMobiSdk (com.inmobi.sdk): the key of the GDPR consent flag.
package com.inmobi.sdk;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private InMobiSdk() {}
}

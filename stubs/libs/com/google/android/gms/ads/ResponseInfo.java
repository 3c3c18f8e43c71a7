// Stand-in for the Google Mobile Ads SDK's ResponseInfo (com.google.android.gms.ads): which response filled an ad.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() { return responseId; }

    @Override
    public String toString() { return "ResponseInfo(" + responseId + ")"; }
}

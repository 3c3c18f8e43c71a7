// Stand-in for Prebid Mobile's PbFindSizeError (org.prebid.mobile.addendum): why no Prebid creative size was found.
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    public static final int NO_PREBID_AD = 1;

    private final int code;
    private final String description;

    public PbFindSizeError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }

    @Override
    public String toString() { return "PbFindSizeError(" + code + ", " + description + ")"; }
}

// Stand-in for Prebid Mobile's AdViewUtils (org.prebid.mobile.addendum): finds the size of a Prebid creative in an
// ad view. The stand-in never places Prebid creatives (its bids answer NO_BIDS), so the search always fails.
package org.prebid.mobile.addendum;

import android.view.View;

public final class AdViewUtils {
    private AdViewUtils() {}

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError(PbFindSizeError.NO_PREBID_AD, "No Prebid creative in " + adView));
    }

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }
}

// Stand-in for Prebid Mobile's TargetingParams (org.prebid.mobile): the bidders allowed to see user data.
package org.prebid.mobile;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TargetingParams {
    private static final Set<String> accessControlList = new LinkedHashSet<>();

    private TargetingParams() {}

    public static synchronized void addBidderToAccessControlList(String bidderName) { accessControlList.add(bidderName); }

    public static synchronized void clearAccessControlList() { accessControlList.clear(); }

    public static synchronized Set<String> getAccessControlList() { return new LinkedHashSet<>(accessControlList); }
}

// Stand-in for Prebid Mobile's SDK start-up listener.
package org.prebid.mobile;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}

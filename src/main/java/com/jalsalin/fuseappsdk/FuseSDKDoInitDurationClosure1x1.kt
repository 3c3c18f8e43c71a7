/*
 * Reacts to a user consent change by logging it and then asking FuseSDK to update its consent
 * state.
 */
package com.jalsalin.fuseappsdk

import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil
import com.jalsalin.mobile.shared.user.UserConsentSupplier

class FuseSDKDoInitDurationClosure1x1 internal constructor() : UserConsentSupplier.Listener {
    override fun onUserConsentDidChange() {
        FuseLoggingUtil.i("User consent updated")
        FuseSDK.updateUserConsent()
    }
}

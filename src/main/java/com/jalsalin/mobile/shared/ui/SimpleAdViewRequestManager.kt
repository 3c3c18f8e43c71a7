package com.jalsalin.mobile.shared.ui

/**
 * Basic request manager implementation, does nothing, just load ads directly.
 */
class SimpleAdViewRequestManager : FuseAdViewRequestManager {

    override fun load(adViewInstance: FuseBaseAdViewInstance<*>) {
        adViewInstance.requestAd()
    }

    override fun cancel(adViewInstance: FuseBaseAdViewInstance<*>) {
        // empty impl.
    }

}

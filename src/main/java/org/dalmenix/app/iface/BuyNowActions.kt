/*
 * Callback that reports a buy-now failure as an error string.
 */
package org.dalmenix.app.iface

interface BuyNowActions {
    fun onBuyNowError(error: String)
}

/*
 * Runs the buy-now info request through the shared network request handler and publishes the
 * product detail into the repo's observable buy-now field.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

internal class BuyNowInfoLoader(private val itemId: Int, private val repo: ProductRepo) {
    suspend fun load() {
        NetworkRequestHandler.makeNetworkRequest(
            BuyNowInfoRequest(itemId)::invoke,
            {
                // The loader flag is cleared in both callbacks, so the progress indicator is
                // turned off whether the result is stored or the error logged.
                repo.showLoader.value = false
                repo.buyNowInfo.value = it

            }, {
                repo.showLoader.value = false
                AppUtils.log(it, true)
            })
    }

}

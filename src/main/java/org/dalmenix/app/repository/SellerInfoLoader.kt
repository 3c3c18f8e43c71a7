/*
 * Loads seller info by seller id through the network request handler and writes the result into
 * the repo's seller info field for observers.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

internal class SellerInfoLoader(private val sellerId: Int, private val repo: ProductRepo) {
    suspend fun load() {
        NetworkRequestHandler.makeNetworkRequest(
            SellerInfoRequest(sellerId)::invoke,
            {
                repo.showLoader.value = false
                repo.sellerInfo.value = it

            }, {
                repo.showLoader.value = false
                // The error is only logged, so the seller info value stays unchanged after a
                // failed call.
                AppUtils.log(it, true)
            })
    }

}

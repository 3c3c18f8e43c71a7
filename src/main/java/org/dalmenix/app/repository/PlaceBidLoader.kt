/*
 * Places a bid through the network request handler, publishes the server's bid response to the
 * repo and then records an analytics event.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.utils.AppUtils

internal class PlaceBidLoader(private val bid: Bid, private val repo: ProductRepo) {
    suspend fun load() {
        NetworkRequestHandler.makeNetworkRequest(
            BidRequest(bid)::invoke,
            {
                repo.showLoader.value = false
                repo.placeBidResponse.value = it
                // The analytics event uses the Bid given to the constructor and runs only in the
                // result callback, after the response is published.
                repo.loadAnalyticEventForBid(bid)

            }, {
                repo.showLoader.value = false
                AppUtils.log(it, true)
            })
    }

}

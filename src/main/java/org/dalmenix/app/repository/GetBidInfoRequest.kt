/*
 * Loads bid information for one item and exposes it on the repository's bidInfo state. The loader
 * is hidden on both paths, and failures are only logged.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun ProductRepo.getBidInfoRequest(
    itemId : Int,
){
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.productService.getBidInfo(itemId) },
        { bid : Bid ->
            showLoader.value = false
            // On failure bidInfo keeps its previous value.
            bidInfo.value = bid
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        },
    )
}

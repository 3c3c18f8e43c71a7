/*
 * Sends shipping details to the product service and publishes the result on the repository's
 * observable state, hiding the loader whether the call succeeds or fails.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.product.ShipCalc
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun ProductRepo.calculateShippingRequest(
    shipCalc : ShipCalc,
){
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.productService.calculateShipping(shipCalc) },
        { msg ->
            showLoader.value = false
            // Observers of shipCalcResponse get the computed shipping; on failure it keeps its
            // previous value and the error is only logged.
            shipCalcResponse.value = msg
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        },
    )
}

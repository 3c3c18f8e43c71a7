/*
 * Sends a Buyer to the buyer service's register endpoint, returning the raw Retrofit response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun registerBuyerRequest(buyer: Buyer): Response<BaseResponse> {
    return RetrofitBuilder.buyerService.registerBuyer(buyer)
}

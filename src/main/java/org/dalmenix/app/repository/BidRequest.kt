/*
 * Sends one Bid to the product service's place-bid endpoint as a suspend callable, returning the
 * raw Retrofit response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.bid.BidResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal class BidRequest(private val bid: Bid) {
    suspend operator fun invoke(): Response<BidResponse> {
        return RetrofitBuilder.productService.placeBid(bid)
    }

}

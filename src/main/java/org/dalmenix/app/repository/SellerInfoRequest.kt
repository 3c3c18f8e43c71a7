/*
 * Wraps the seller info fetch for one seller id as a suspend callable returning the Retrofit
 * response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.seller.Seller
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal class SellerInfoRequest(private val sellerId: Int) {
    suspend operator fun invoke(): Response<Seller> {
        return RetrofitBuilder.productService.getSellerInfo(sellerId)
    }

}

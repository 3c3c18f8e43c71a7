/*
 * Wraps the buy-now info fetch for one item id as a suspend callable whose invoke reference a
 * loader can hand over.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal class BuyNowInfoRequest(private val itemId: Int) {
    suspend operator fun invoke(): Response<ProductDetail> {
        return RetrofitBuilder.productService.getBuyNowInfo(itemId)
    }

}

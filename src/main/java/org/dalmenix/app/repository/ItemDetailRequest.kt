/*
 * Wraps the item detail fetch for one item id as a suspend callable that returns the raw Retrofit
 * response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal class ItemDetailRequest(private val itemId: Int) {
    suspend operator fun invoke(): Response<ProductDetail> {
        return RetrofitBuilder.productService.getItemDetail(itemId)
    }

}

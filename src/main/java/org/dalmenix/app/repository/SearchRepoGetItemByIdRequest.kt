package org.dalmenix.app.repository

import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoGetItemByIdRequest {
    suspend fun getItemByIdRequest(productId: Int): Response<ProductDetail?> {
        return RetrofitBuilder.searchService.getItemById(productId)
    }
}

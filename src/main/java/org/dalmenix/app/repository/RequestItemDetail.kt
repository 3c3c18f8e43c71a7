/*
 * Returns the raw Retrofit Response carrying an item's ProductDetail; loadItemDetail uses it as
 * its call.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

internal suspend fun requestItemDetail(itemId: Int): Response<ProductDetail> {
    return RetrofitBuilder.productService.getItemDetail(itemId)
}

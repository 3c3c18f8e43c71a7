/*
 * Sends the batch favorite-removal request through the shared Retrofit product service and returns
 * its suspended result.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.register.RemoveMultiItemsRequest
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun removeMultiItemsFromFavoriteRequest(itemList: RemoveMultiItemsRequest) = RetrofitBuilder.productService.removeMultiItemsFromFavorite(itemList)

/*
 * Sends one favorite item through the shared Retrofit product service, suspending for the result.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun saveFavoriteRequest(item: FavoriteItem) = RetrofitBuilder.productService.saveFavorite(item)

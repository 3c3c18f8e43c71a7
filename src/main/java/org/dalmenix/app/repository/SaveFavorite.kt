/*
 * Saves a single favorite through the shared network handler, with the same callbacks as batch
 * removal: both outcomes re-enable the favorites listener and hide the loader.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.utils.AppUtils

internal suspend fun ProductRepo.fetchSaveFavorite(favoriteItem: FavoriteItem) = NetworkRequestHandler.makeNetworkRequest(
    { saveFavoriteRequest(favoriteItem) }, {
        ProductRepo.fireFavListner = true
        showLoader.value = false
        favoriteSaved.value = it
    }, {
        ProductRepo.fireFavListner = true
        showLoader.value = false
        // Errors become a BaseResponse that carries the error value, so favoriteSaved is still
        // updated.
        favoriteSaved.value =
            BaseResponse(
                null, false, it, null, false, null,
                false, false, null
            )
        AppUtils.log(it, true)
    })

/*
 * Runs the batch favorite-removal call through the shared network handler; success and failure
 * callbacks both re-enable the favorites listener and hide the loader.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.register.RemoveMultiItemsRequest
import org.dalmenix.app.utils.AppUtils

internal suspend fun ProductRepo.fetchRemoveMultiItems(itemList: RemoveMultiItemsRequest) = NetworkRequestHandler.makeNetworkRequest(
    { removeMultiItemsFromFavoriteRequest(itemList) }, {
        ProductRepo.fireFavListner = true
        showLoader.value = false
        favoriteSaved.value = it
    }, {
        ProductRepo.fireFavListner = true
        showLoader.value = false
        // Failure still publishes to favoriteSaved, wrapping the error value in a BaseResponse as
        // its third argument.
        favoriteSaved.value =
            BaseResponse(
                null, false, it, null, false, null,
                false, false, null
            )
        AppUtils.log(it, true)
    })

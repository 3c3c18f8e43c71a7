/*
 * Asks the product service to remove one item from favorites and reports the outcome only through
 * the callback, as a status flag plus a message string.
 */
package org.dalmenix.app.repository

import kotlinx.coroutines.CoroutineScope
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun CoroutineScope.removeFromFavoriteRequest(
    itemId : Int,
    callback : (status : Boolean, msg : String) -> Unit,
){
    // On success the server's status and message are passed on; on failure the callback gets false
    // and the error message.
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.productService.removeFromFavorite(itemId) },
        { response ->
            callback.invoke(response?.status as Boolean, response?.message.toString())
        },
        { msg ->
            callback.invoke(false, msg)
        },
    )
}

/*
 * Asks the personal-shopper service to remove the item with this id, returning the raw response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun removePSItemRequest(personalShopperId: Int): Response<BaseResponse> {
    return RetrofitBuilder.personalShopperService.removePSItem(personalShopperId)
}

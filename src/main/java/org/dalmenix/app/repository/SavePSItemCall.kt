/*
 * Posts a personal shopper entry to the shared Retrofit personal shopper service and returns the
 * raw response without checking it.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.PersonalShopper
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun savePSItemCall(shopper: PersonalShopper): Response<BaseResponse> {
    return RetrofitBuilder.personalShopperService.savePSItem(shopper)
}

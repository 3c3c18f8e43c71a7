/*
 * Returns the raw Retrofit Response of display messages for an id; loadDisplayMessages passes it
 * as its call.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

internal suspend fun requestDisplayMessages(id: Int): Response<BaseResponse> {
    return RetrofitBuilder.customerService.getDisplayMessages(id)
}

/*
 * Returns the raw Retrofit Response of service tickets, forwarding showClosed; loadServiceTickets
 * uses it as its call.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

internal suspend fun requestServiceTickets(showClosed: Boolean): Response<BaseResponse> {
    return RetrofitBuilder.customerService.getServiceTickets(showClosed)
}

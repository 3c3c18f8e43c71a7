/*
 * Forwards a resend-email request to the shared Retrofit buyer service and returns the raw
 * response without checking it.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun resendEmailCall(request: ResendEmailRequest): Response<BaseResponse> {
    return RetrofitBuilder.buyerService.resendEmail(request)
}

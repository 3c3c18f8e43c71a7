/*
 * Requests the application setting for a policy, returning the raw Retrofit string response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun applicationSettingRequest(policy: String): Response<String> {
    return RetrofitBuilder.buyerService.getApplicationSetting(policy)
}

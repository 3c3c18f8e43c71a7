/*
 * Fetches whether the mobile app is allowed for an OS type, stores the answer in the repository's
 * isAllowMobileApp and only logs failures.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun checkMobileAppAllowed(
    osType: String,
    repo: DashboardRepo
){
    NetworkRequestHandler.makeNetworkRequest(
        call = { RetrofitBuilder.dashboardService.isAllowMobileApp(osType) },
        onSuccess = { repo.isAllowMobileApp.value = it },
        onError = { AppUtils.log(it, true) }
    )
}

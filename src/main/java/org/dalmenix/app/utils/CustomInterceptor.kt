/*
 * Wraps each HTTP call passing through the OkHttp chain. It adds a bearer header when the cached
 * login flag is set and records the request path and the response code as crash events. It then
 * drives the current activity's screens from the status. A failed response triggers a logout, a
 * toast, a maintenance view or an API error view. A successful one hides the error views the
 * activity is showing. The activity is read when the response arrives, so if it is null only the
 * 500 toast still appears.
 */
package org.dalmenix.app.utils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.dalmenix.app.DalmeNix

/**
 * Adds the bearer token for logged-in users and reacts to failed responses
 * by showing the matching error view on the current activity.
 */
class CustomInterceptor : Interceptor {

    private val listOfCodes = arrayListOf(
        200 /*ok*/,
        401 /*Unauthorized*/,
        408 /*Request Timeout*/,
        500 /*Internal Server Error*/,
        503 /*ServiceUnavailable*/
    )

    private val tokenExpiredMsg = "Your session has expired. Please re-login"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = if (GoodWillCache.isUserLoggedIn) {
            val token = "Bearer ${GoodWillCache.accessToken}"
            chain.request()
                .newBuilder()
                .addHeader("Authorization", token)
                .build()
        } else {
            // The request is rebuilt unchanged, so both branches yield a Request and the anonymous
            // call goes out without an Authorization header.
            chain.request().newBuilder().build()
        }
        AppUtils.logCrashEvent(request.url.encodedPathSegments.toString())

        val response = chain.proceed(request)

        AppUtils.logCrashEvent(response.code.toString())

        if (!response.isSuccessful) {
            val activity = DalmeNix.currentActivity
            when (response.code) {
                // A request timeout (408) logs the user out just as a 401 does.
                401, 408 -> {
                    if (activity!= null) {
                        activity.doLogout(true)
                    }
                }
                500 -> {
                    AppUtils.toastError("An error occurred while processing your request. Please contact to your administrator")
                }
                503, 502 -> {
                    if (activity != null)
                        activity.showMaintenanceView()
                }
                404 -> {
                    activity?.showAPIErrorNotFoundView()
                }
                else -> {
                    activity?.showAPIErrorView()
                }
            }
        } else {
            DalmeNix.currentActivity?.let { activity ->
                if (request.url.pathSegments.last() != "IsAllowAccessMobileApplication") {
                    if (activity.isInAPIError)
                        activity.hideAPIErrorView()
                    if (activity.isInNotFoundAPIError)
                        activity.hideAPINotFoundErrorView()
                }
                // The maintenance view is hidden only after the app-wide
                // DalmeNix.isUnderMaintenance flag has become false.
                if (activity.isInMaintenance && !DalmeNix.isUnderMaintenance)
                    activity.hideMaintenanceView()
            }
        }
        return response
    }
}

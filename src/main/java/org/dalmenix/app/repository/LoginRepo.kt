/*
 * Runs the login-related network calls and exposes their progress and results through LiveData.
 * Each public call sets its loader flag to true, then starts a request on an IO coroutine through
 * NetworkRequestHandler.makeNetworkRequest. That request's success callback clears the flag and
 * publishes the response, and its failure callback clears the flag and logs the tag. Login and
 * token revocation hand their work to separate closure classes. The companion refreshToken updates
 * the cached tokens in GoodWillCache or makes the activity log out.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.model.login.LoginResponse
import org.dalmenix.app.model.login.RevokeTokenRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.RetrofitBuilder
import org.dalmenix.app.view.HomeActivity

class LoginRepo(val application: Application) {

    /**
     * Loader flags stay null until first set; changeState turns null into false.
     */
    val showLoginLoader = MutableLiveData<Boolean>()
    val showForgotUsernameLoader = MutableLiveData<Boolean>()
    val showForgotPasswordLoader = MutableLiveData<Boolean>()

    val loginResponse = MutableLiveData<LoginResponse>()
    /**
     * On failure the forgot-username and forgot-password results keep their earlier value, because
     * the failure callbacks only clear the loader.
     */
    val forgotPasswordResponse = MutableLiveData<BaseResponse>()
    val forgotUsernameResponse = MutableLiveData<BaseResponse>()

    private var secretkeyBytearray: ByteArray? = null


    // Re-posts each loader state, turning an unset state into false
    fun changeState() {
        // For example, null becomes false and true stays true; the null check runs first, so the
        // !! cannot throw.
        showLoginLoader.value = showLoginLoader.value != null && showLoginLoader.value!!
        showForgotUsernameLoader.value =
            showForgotUsernameLoader.value != null && showForgotUsernameLoader.value!!
        showForgotPasswordLoader.value =
            showForgotPasswordLoader.value != null && showForgotPasswordLoader.value!!
    }

    fun login(loginRequest: LoginRequest) {
        // LiveData values are set directly here, so this must be called on the main thread; the
        // request itself runs in LoginRepoLoginClosure, which receives this repo.
        showLoginLoader.value = true
        CoroutineScope(Dispatchers.IO).launch(block = LoginRepoLoginClosure(loginRequest, this))

    }

    fun forgotUsername(registeredEmail: String) {
        showForgotUsernameLoader.value = true
        val hashMap = HashMap<String, String>()
        // The email is passed through AppUtils.encryptEncode before it goes into the request map
        // under "email".
        hashMap["email"] = AppUtils.encryptEncode(registeredEmail)
        // Each call builds a fresh CoroutineScope, and nothing here keeps or cancels the launched
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.loginService.sendForgotUsernameEmail(
                    hashMap
                )
            }, fun(response: BaseResponse) {
                this@LoginRepo.showForgotUsernameLoader.value = false
                forgotUsernameResponse.value = response
            }, fun(tag: String) {
                // Failure clears the loader and logs the tag, but publishes nothing to
                // forgotUsernameResponse.
                this@LoginRepo.showForgotUsernameLoader.value = false
                AppUtils.log(tag, true)
            })
        }
    }

    fun forgotPassword(registeredEmailUsername: String) {
        showForgotPasswordLoader.value = true
        val hashMap = HashMap<String, String>()
        // This follows the same flow as forgotUsername, but the encoded value goes under
        // "usernameoremail".
        hashMap["usernameoremail"] = AppUtils.encryptEncode(registeredEmailUsername)
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.loginService.sendForgotPasswordEmail(
                    hashMap
                )
            }, fun(response: BaseResponse) {
                this@LoginRepo.showForgotPasswordLoader.value = false
                forgotPasswordResponse.value = response
            }, fun(tag: String) {
                this@LoginRepo.showForgotPasswordLoader.value = false
                AppUtils.log(tag, true)
            })
        }
    }

    fun revokeToken(revokeTokenRequest: RevokeTokenRequest) {
        // Revocation has no loader or LiveData, so its outcome is not exposed by this class.
        CoroutineScope(Dispatchers.IO).launch(block = LoginRepoRevokeTokenClosure(revokeTokenRequest))
    }
    companion object {
        /**
         * If no refresh token is cached, callback(false) runs at once, and callback(true) only
         * runs after a successful refresh. On a refused response or a failure, the activity logs
         * out and the callback is never called.
         */
        fun refreshToken(activity: HomeActivity, callback: (Boolean) -> Unit) {
            if (GoodWillCache.refreshToken != null) {
                val loginRequest = LoginRequest(
                    refreshToken = GoodWillCache.refreshToken!!,
                    mobRegistrationToken = GoodWillCache.deviceToken!!,
                    mobAppVersion = AppUtils.appVersion,
                    mobAppPlatform = AppUtils.getOSInfo()
                )
                CoroutineScope(Dispatchers.IO).launch {
                    NetworkRequestHandler.makeNetworkRequest(
                        { RetrofitBuilder.loginService.refreshToken(loginRequest) },
                        fun(response: LoginResponse) {
                            if (response.status) {
                                GoodWillCache.accessToken = response.accessToken
                                // Both tokens are replaced, so the next refresh sends the newly
                                // returned refresh token.
                                GoodWillCache.refreshToken = response.refreshToken.token
                                callback(true)
                            } else {
                                activity.doLogout()
                            }
                        },
                        fun(tag: String) {
                            activity.doLogout()
                            AppUtils.log(tag, true)
                        }
                    )

                }


            } else {
                callback(false)
            }
        }
    }
}

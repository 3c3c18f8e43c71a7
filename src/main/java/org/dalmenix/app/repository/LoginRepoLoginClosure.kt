/*
 * Runs a login call as a suspend function object: the stored request goes to NetworkRequestHandler
 * with three lambdas, which are the call, a success handler and a failure handler. A response
 * whose status is true is published to repo.loginResponse, and its buyer and token fields are
 * copied into GoodWillCache. A response with a false status is also published, but the repo's
 * loader flag is cleared and the message is logged. A request failure clears the loader and logs.
 */
package org.dalmenix.app.repository

import com.emarsys.Emarsys

import kotlinx.coroutines.CoroutineScope

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.RetrofitBuilder

internal class LoginRepoLoginClosure(private val loginRequest: LoginRequest,private val repo: LoginRepo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NetworkRequestHandler.makeNetworkRequest(
            {
                RetrofitBuilder.loginService.userLogin(loginRequest)
            },
            { loginResponse ->
                if (loginResponse.status) {
                    // Unlike the other two branches, this branch leaves showLoginLoader unchanged.
                    repo.loginResponse.value = loginResponse
                    GoodWillCache.apply {
                        val buyer = loginResponse.buyer
                        // The login is passed through decryptDecode before it is cached, but
                        // buyerId is cached as received and is decoded only for the Emarsys
                        // contact.
                        login = AppUtils.decryptDecode(buyer.login)
                        buyerId = buyer.buyerId
                        buyerFirstName = buyer.firstName
                        buyerLastName = buyer.lastName
                        accessToken = loginResponse.accessToken
                        refreshToken =  loginResponse.refreshToken.token
                        tokenExpiry = loginResponse.refreshToken.expires
                        // Set to true on every successful login.
                        isFirstTimeLogin = true

                        Emarsys.setContact(Constants.EMARSYS_CONTACT_FIELD_ID, AppUtils.decryptDecode(buyer.buyerId))
                    }
                } else {
                    repo.loginResponse.value = loginResponse
                    repo.showLoginLoader.value = false
                    AppUtils.log(loginResponse.message)
                }
            },
            { message ->
                repo.showLoginLoader.value = false
                AppUtils.log(message, true)
            }
        )
    }
}

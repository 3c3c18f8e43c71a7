/*
 * Sends a token-revocation request through NetworkRequestHandler as a suspend function object.
 */
package org.dalmenix.app.repository

import kotlinx.coroutines.CoroutineScope

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.login.RevokeTokenRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal class LoginRepoRevokeTokenClosure(private val revokeTokenRequest: RevokeTokenRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NetworkRequestHandler.makeNetworkRequest(
            {
                RetrofitBuilder.loginService.revokeToken(revokeTokenRequest)
            },
            { },
            { message ->
                AppUtils.log(message, true)
            }
        )
    }
}

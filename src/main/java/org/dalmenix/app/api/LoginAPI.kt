/*
 * Declares the Retrofit sign-in endpoints: login, token refresh, forgotten-password and
 * forgotten-username emails, and token revocation.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.model.login.LoginResponse
import org.dalmenix.app.model.login.RevokeTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginAPI {

    @POST("SignIn/Login")
    suspend fun userLogin(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * Refresh posts the same LoginRequest model as login and returns the same LoginResponse.
     */
    @POST("SignIn/RefreshToken")
    suspend fun refreshToken(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * The body is a plain string map, so its keys are whatever the caller puts in. The configured
     * converter serializes them as the request body.
     */
    @POST("SignIn/SendForgotPasswordEmail?")
    suspend fun sendForgotPasswordEmail(@Body usernameoremail: Map<String, String>): Response<BaseResponse>

    @POST("SignIn/SendForgotUsernameEmail?")
    suspend fun sendForgotUsernameEmail(@Body email: Map<String, String>): Response<BaseResponse>

    @POST("SignIn/RevokeToken")
    suspend fun revokeToken(@Body revokeTokenRequest: RevokeTokenRequest): Response<BaseResponse>

}

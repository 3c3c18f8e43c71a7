/*
 * Gives login screens a lifecycle-aware entry point for sign-in, username and password recovery,
 * and token revocation. All of this work is done by one LoginRepo that this view model owns. Each
 * action method only forwards its argument and returns nothing. Callers learn the outcome by
 * observing the LiveData fields, which hold the repo's own objects.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.model.login.LoginResponse
import org.dalmenix.app.model.login.RevokeTokenRequest
import org.dalmenix.app.repository.LoginRepo

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This must stay above the LiveData fields below. Properties are initialized in declaration
     * order, so reading loginRepo any earlier would find it not yet set.
     */
    private val loginRepo = LoginRepo(application)

    val loginResponse: LiveData<LoginResponse> = loginRepo.loginResponse
    val showLoginLoader: LiveData<Boolean> = loginRepo.showLoginLoader
    val showForgotUsernameLoader: LiveData<Boolean> = loginRepo.showForgotUsernameLoader
    val showForgotPasswordLoader: LiveData<Boolean> = loginRepo.showForgotPasswordLoader
    val forgotPasswordResponse: LiveData<BaseResponse> = loginRepo.forgotPasswordResponse
    val forgotUsernameResponse: LiveData<BaseResponse> = loginRepo.forgotUsernameResponse

    fun changeState() {
        loginRepo.changeState()
    }

    fun login(loginRequest: LoginRequest) {
        loginRepo.login(loginRequest)
    }

    fun forgotUsername(registeredEmail: String) {
        loginRepo.forgotUsername(registeredEmail)
    }

    fun forgotPassword(registeredEmailUsername: String) {
        loginRepo.forgotPassword(registeredEmailUsername)
    }

    fun revokeToken(revokeTokenRequest: RevokeTokenRequest) {
        loginRepo.revokeToken(revokeTokenRequest)
    }
}

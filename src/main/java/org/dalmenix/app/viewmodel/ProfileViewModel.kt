/*
 * Serves profile screens by forwarding calls to a ProfileRepo owned by this view model. These
 * calls cover profile fetch and update, password and email changes, account deletion, and two
 * buyer-status checks. The methods take no part in the result. Each outcome is posted to one of
 * the LiveData fields, which are the repo's objects fixed at construction.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.login.DeleteAccountRequest
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.repository.ProfileRepo

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val profileRepo = ProfileRepo(application)

    val showLoader: LiveData<Boolean> = profileRepo.showLoader
    val buyerResponse: LiveData<Buyer> = profileRepo.buyerResponse
    val updateProfileResponse: LiveData<BaseResponse> = profileRepo.updateProfileResponse
    val changePasswordResponse: LiveData<BaseResponse> = profileRepo.changePasswordResponse
    val changeEmailResponse: LiveData<BaseResponse> = profileRepo.changeEmailResponse
    val deleteAccountResponse: LiveData<BaseResponse> = profileRepo.deleteAccountResponse
    /**
     * Unlike the other results, this one is typed as a plain String, so observers receive text
     * rather than a BaseResponse.
     */
    val isBuyerHasAnyPendingPickupResponse: LiveData<String> = profileRepo.isBuyerHasAnyPendingPickupResponse
    val checkBuyerPastDueCountResponse: LiveData<BaseResponse> = profileRepo.checkBuyerPastDueCountResponse

    fun getProfile(){
        profileRepo.getProfile()
    }
    fun updateProfile(buyer: Buyer){
        profileRepo.updateProfile(buyer)
    }

    /**
     * Password and email changes both reuse LoginRequest as their payload.
     */
    fun changePassword(loginRequest: LoginRequest){
        profileRepo.changePassword(loginRequest)
    }

    fun changeEmail(loginRequest: LoginRequest){
        profileRepo.changeEmail(loginRequest)
    }

    fun deleteAccount(deleteAccountRequest: DeleteAccountRequest){
        profileRepo.deleteAccount(deleteAccountRequest)
    }

    fun isBuyerHasAnyPendingPickup(){
        profileRepo.isBuyerHasAnyPendingPickup()
    }

    fun checkBuyerPastDueCount(){
        profileRepo.checkBuyerPastDueCount()
    }
}

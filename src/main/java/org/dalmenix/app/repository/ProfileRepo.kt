/*
 * Runs the buyer-profile network calls and hands each result to observers through LiveData fields.
 * Each request method sets the shared showLoader flag to true and then starts a coroutine on the
 * IO dispatcher. That coroutine passes a buyerService call to NetworkRequestHandler with two
 * callbacks. On success, the callback clears showLoader and stores the result in that call's own
 * LiveData field. On failure, it clears showLoader and only logs the error, so the result field
 * keeps its earlier value.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.login.DeleteAccountRequest
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

class ProfileRepo(val application: Application) {

    /**
     * Sets the loader to false if it was never set; otherwise it assigns the current value again,
     * so observers are notified again (true stays true, null becomes false).
     */
    fun changeState() {
        showLoader.value = showLoader.value ?: false
    }

    /**
     * All request methods share this one flag, so when calls overlap, whichever finishes first
     * sets it to false while the others are still running.
     */
    val showLoader = MutableLiveData<Boolean>()

    /**
     * Filled only when getProfile succeeds; a failed fetch leaves the last buyer here, or nothing
     * if none has arrived yet.
     */
    val buyerResponse = MutableLiveData<Buyer>()

    val updateProfileResponse = MutableLiveData<BaseResponse>()

    val changePasswordResponse = MutableLiveData<BaseResponse>()

    val changeEmailResponse = MutableLiveData<BaseResponse>()

    val deleteAccountResponse = MutableLiveData<BaseResponse>()

    /**
     * Unlike the other result fields, this one holds the raw String the service returns, not a
     * BaseResponse.
     */
    val isBuyerHasAnyPendingPickupResponse = MutableLiveData<String>()

    val checkBuyerPastDueCountResponse = MutableLiveData<BaseResponse>()

    /**
     * The loader flag is set before the coroutine starts, on the calling thread, so callers must
     * call this on the main thread, as LiveData's value setter requires.
     */
    fun getProfile() {
        showLoader.value = true
        // Each call makes a new scope that is not tied to any lifecycle, so nothing cancels the
        // request if the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.getProfile() },
                onSuccess = {
                    showLoader.value = false
                    buyerResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Sends the given Buyer as it is; the server's reply, not the edited buyer, is placed in
     * updateProfileResponse.
     */
    fun updateProfile(buyer: Buyer) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.updateProfile(buyer) },
                onSuccess = {
                    showLoader.value = false
                    updateProfileResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Uses the same LoginRequest type as changeEmail; each method sends it to its own service call
     * and writes to its own result field.
     */
    fun changePassword(loginRequest: LoginRequest) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.changePassword(loginRequest) },
                onSuccess = {
                    showLoader.value = false
                    changePasswordResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    fun changeEmail(loginRequest: LoginRequest) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.changeEmail(loginRequest) },
                onSuccess = {
                    showLoader.value = false
                    changeEmailResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * The result reaches observers only through deleteAccountResponse; nothing in this class
     * clears the buyer data afterwards.
     */
    fun deleteAccount(deleteAccountRequest: DeleteAccountRequest) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.deleteAccount(deleteAccountRequest) },
                onSuccess = {
                    showLoader.value = false
                    deleteAccountResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Takes no arguments, so the service call alone decides which buyer is checked.
     */
    fun isBuyerHasAnyPendingPickup() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.isBuyerHasAnyPendingPickup() },
                onSuccess = {
                    showLoader.value = false
                    isBuyerHasAnyPendingPickupResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Same pattern as the other calls: on failure the error is only logged, and
     * checkBuyerPastDueCountResponse gets no new value.
     */
    fun checkBuyerPastDueCount() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.checkBuyerPastDueCount() },
                onSuccess = {
                    showLoader.value = false
                    checkBuyerPastDueCountResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }
}

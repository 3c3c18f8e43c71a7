/*
 * Connects buyer screens to BuyerRepo for country and state lookups, buyer registration, address
 * validation, email resending, application settings and the personal shopper item list. Every
 * method passes its arguments straight to the repo method of the same name and returns nothing.
 * Results and loader flags arrive through the LiveData fields. Each field holds the repo's own
 * object, read once when the view model is built, so the repo must keep posting to that same
 * object.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.buyer.PersonalShopper
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.model.register.Location
import org.dalmenix.app.repository.BuyerRepo

class BuyerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once from the application, so it lives as long as this view model. It must exist
     * before the fields below read from it, because Kotlin runs property initialisers top to
     * bottom.
     */
    private val buyerRepo = BuyerRepo(application)

    //region "Livedata"

    val showSelectionLoader: LiveData<Boolean> = buyerRepo.showSelectionLoader

    val showLoader: LiveData<Boolean> = buyerRepo.showLoader

    val showResendLoader: LiveData<Boolean> = buyerRepo.showResendLoader

    val listLocations: LiveData<List<Location>> = buyerRepo.listLocations

    val listLocationsStates: LiveData<List<Location>> = buyerRepo.listLocationsStates

    val listPersonalShopper: LiveData<List<PersonalShopper>> = buyerRepo.listPersonalShopper

    val buyerResponse: LiveData<BaseResponse> = buyerRepo.buyerResponse

    val resendEmailResponse: LiveData<BaseResponse> = buyerRepo.resendEmailResponse

    val addressResponse: LiveData<AddressResponse> = buyerRepo.addressResponse

    val shopperResponse: LiveData<BaseResponse> = buyerRepo.shopperResponse

    val appSetting: LiveData<String> = buyerRepo.appSetting

    //endregion

    //region "Call Repo Methods"

    fun getAllCountry(showLoader: Boolean) {
        buyerRepo.getAllCountry(showLoader)
    }

    /**
     * Same lookup as getAllCountry, plus an itemShippingOption value handed to the repo unchanged.
     * What that value alters is decided there.
     */
    fun getAllCountryForCheckout(showLoader: Boolean, itemShippingOption: Int) {
        buyerRepo.getAllCountryForCheckout(showLoader, itemShippingOption)
    }

    fun getStatesByCountry(countryCode: String) {
        buyerRepo.getStatesByCountry(countryCode)
    }

    fun registerBuyer(buyer: Buyer) {
        buyerRepo.registerBuyer(buyer)
    }

    fun validateAddress(address: Address) {
        buyerRepo.validateAddress(address)
    }

    fun resendEmail(email: ResendEmailRequest) {
        buyerRepo.resendEmail(email)
    }

    fun getApplicationSetting(policy: String) {
        buyerRepo.getApplicationSetting(policy)
    }

    fun getAllPSItems() {
        buyerRepo.getAllPSItems()
    }

    fun savePSItem(personalShopper: PersonalShopper) {
        buyerRepo.savePSItem(personalShopper)
    }

    /**
     * Takes only the id, while savePSItem takes a whole PersonalShopper object.
     */
    fun removePSItem(personalShopperId: Int) {
        buyerRepo.removePSItem(personalShopperId)
    }

    //endregion

}

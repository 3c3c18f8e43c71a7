/*
 * Keeps LiveData for buyer screens: loading flags, location and personal-shopper lists, and server
 * responses. Each public method turns on a loading flag, starts a coroutine on Dispatchers.IO and
 * makes one network request. The request either writes its results into these fields here or hands
 * the repo itself to a separate call function. The three loader flags are split by screen area:
 * list pickers, general actions and email resend. Calling changeState first gives every flag a
 * defined value before anything observes it.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.buyer.PersonalShopper
import org.dalmenix.app.model.buyer.ShopperResponse
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.model.register.Location
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

class BuyerRepo(val application: Application) {
    /**
     * Used by the country and state pickers, so a list fetch can show its own spinner apart from
     * the general loader.
     */
    val showSelectionLoader = MutableLiveData<Boolean>()
    val showLoader = MutableLiveData<Boolean>()
    val showResendLoader = MutableLiveData<Boolean>()
    /**
     * Both country fetches write here, so if both run the one that finishes last sets the list.
     */
    val listLocations = MutableLiveData<List<Location>>()
    val listLocationsStates = MutableLiveData<List<Location>>()
    val listPersonalShopper = MutableLiveData<List<PersonalShopper>>()
    val resendEmailResponse = MutableLiveData<BaseResponse>()
    val buyerResponse = MutableLiveData<BaseResponse>()
    val addressResponse = MutableLiveData<AddressResponse>()
    val shopperResponse = MutableLiveData<BaseResponse>()
    val appSetting = MutableLiveData<String>()

    /**
     * Initialize
     */
    fun changeState() {
        // The elvis keeps a flag that is already set and only turns null into false, so calling
        // this again never hides a loader that is still showing.
        showSelectionLoader.value = showSelectionLoader.value ?: false
        showLoader.value = showLoader.value ?: false
        showResendLoader.value = showResendLoader.value ?: false
    }

    /**
     * Get All Countries
     */
    fun getAllCountry(showLoader: Boolean) {
        // With showLoader false the spinner is never turned on, so success leaves it alone. The
        // error branch always sets it to false.
        if (showLoader) {
            showSelectionLoader.value = true
        }
        // Each call makes a new CoroutineScope that nothing keeps, so the request is not cancelled
        // when the screen goes away.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ RetrofitBuilder.buyerService.getAllCountry() },
                onSuccess = { results: List<Location> ->
                    if (showLoader) {
                        // This mirrors the check at the start, so a silent refresh never hides a
                        // spinner that another request turned on.
                        showSelectionLoader.value = false
                    }
                    listLocations.value = results
                }, onError = {
                    showSelectionLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Get Countries For Checkout
     */
    fun getAllCountryForCheckout(showLoader: Boolean, itemShippingOption: Int) {
        if (showLoader) {
            showSelectionLoader.value = true
        }
        CoroutineScope(Dispatchers.IO).launch {
            // This works the same way as getAllCountry, except the server filters countries by
            // itemShippingOption. The results replace the same listLocations.
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.buyerService.getAllCountryForCheckout(
                    itemShippingOption
                )
            },
                onSuccess = { results: List<Location> ->
                    if (showLoader) {
                        showSelectionLoader.value = false
                    }
                    listLocations.value = results
                }, onError = {
                    showSelectionLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Get States By Country
     */
    fun getStatesByCountry(countryCode: String) {
        showSelectionLoader.value = true
        // loadStatesByCountry is a BuyerRepo extension, so it can reach these fields. Nothing in
        // this method turns showSelectionLoader off again.
        CoroutineScope(Dispatchers.IO).launch { loadStatesByCountry(countryCode) }
    }

    /**
     * Validate Address
     */
    fun validateAddress(address: Address) {
        showLoader.value = true
        // Validation, registration, settings and personal-shopper calls all share showLoader. If
        // two overlap, the first to finish hides the spinner for both.
        CoroutineScope(Dispatchers.IO).launch { validateAddressTask(this@BuyerRepo, address) }
    }

    /**
     * Register Buyer
     */
    fun registerBuyer(buyer: Buyer) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { registerBuyerCall(buyer) }
    }

    /**
     * Resend Email
     */
    fun resendEmail(email: ResendEmailRequest) {
        showResendLoader.value = true
        // This uses its own loader flag, so a resend spinner can run while showLoader is showing.
        CoroutineScope(Dispatchers.IO).launch { resendEmailTask(this@BuyerRepo, email) }
    }

    /**
     * Get Application Setting
     */
    fun getApplicationSetting(policy: String) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { loadApplicationSetting(policy) }
    }

    /**
     * Get All Personal_Shopper_Items
     */
    fun getAllPSItems() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            // allPSItemsRequest returns a response whose data field is untyped, so it is
            // converted in steps below.
            NetworkRequestHandler.makeNetworkRequest({ allPSItemsRequest() },
                onSuccess = { response ->
                    showLoader.value = false
                    response?.data?.let {
                        // The loader is already cleared. If the response or its data is null,
                        // listPersonalShopper keeps its old value.
                        val results: ShopperResponse =
                            GsonUtils.treeMapToClass(it, ShopperResponse::class.java)
                        // Round-trip through JSON to get plain maps, then convert each to PersonalShopper
                        val json = Gson().toJsonTree(results.savedSearches).asJsonArray.toString()
                        // Each saved search becomes a plain string-keyed map before it is
                        // converted to PersonalShopper.
                        val maps: ArrayList<Map<String, Any>>? = Gson().fromJson(
                            json,
                            object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                        )
                        // mapNotNull drops entries that do not convert. A null map list gives an
                        // empty list, so observers get a list instead of null.
                        listPersonalShopper.value = maps?.mapNotNull { map ->
                            GsonUtils.treeMapToClass(map, PersonalShopper::class.java)
                        } ?: emptyList()
                    }
                }, onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    /**
     * Save Personal_Shopper_Item
     */
    fun savePSItem(personalShopper: PersonalShopper) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { savePSItemTask(this@BuyerRepo, personalShopper) }
    }

    /**
     * Remove Personal_Shopper_Item
     */
    fun removePSItem(personalShopperId: Int) {
        showLoader.value = true
        // Only the id goes to removePSItemCall. Any change to listPersonalShopper is left to that
        // call or to a later getAllPSItems.
        CoroutineScope(Dispatchers.IO).launch { removePSItemCall(personalShopperId) }
    }
}

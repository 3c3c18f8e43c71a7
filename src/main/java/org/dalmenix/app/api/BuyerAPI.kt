/*
 * Declares the Retrofit endpoints for a shopper's account: registration, address validation,
 * country and state lookups, and profile, email, password and deletion changes. Each call is a
 * suspend function that returns a Retrofit Response. An HTTP error status therefore arrives as a
 * Response the caller must check, not as a thrown exception.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.login.DeleteAccountRequest
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.model.register.Location
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BuyerAPI {

    @POST("Shopper/Registration")
    suspend fun registerBuyer(@Body buyer: Buyer): Response<BaseResponse>

    @POST("Shopper/ValidateAddress")
    suspend fun validateAddress(@Body address: Address): Response<AddressResponse>

    @GET("Common/GetAllCountry")
    suspend fun getAllCountry(): Response<List<Location>>

    /**
     * This is the checkout version of the country list. It sends the item's shipping option as an
     * integer query value.
     */
    @GET("Common/GetAllCountryForCheckout")
    suspend fun getAllCountryForCheckout(@Query("itemShippingOption") itemShippingOption: Int): Response<List<Location>>

    /**
     * States come back in the same Location type as countries and are looked up by a country's
     * countryCode string.
     */
    @GET("Common/V2/GetStateByCountryCode")
    suspend fun getStateByCountryCode(@Query("countryCode") countryCode: String): Response<List<Location>>

    @GET("ManageProfile/Get")
    suspend fun getProfile(): Response<Buyer>

    @POST("ManageProfile/Update")
    suspend fun updateProfile(@Body buyer: Buyer): Response<BaseResponse>

    /**
     * Email and password changes both post a LoginRequest body, so that one model carries the
     * fields for either change.
     */
    @POST("ManageProfile/ChangeEmail")
    suspend fun changeEmail(@Body loginRequest: LoginRequest): Response<BaseResponse>

    @POST("ManageProfile/ChangePassword")
    suspend fun changePassword(@Body loginRequest: LoginRequest): Response<BaseResponse>

    @POST("Shopper/ResendEmail")
    suspend fun resendEmail(@Body resendEmailRequest: ResendEmailRequest): Response<BaseResponse>

    @POST("ManageProfile/DeleteMyAccount")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Response<BaseResponse>

    @GET("ManageProfile/CheckBuyerPastDueCount")
    suspend fun checkBuyerPastDueCount(): Response<BaseResponse>

    /**
     * The answer arrives as raw String text, not a Boolean, so the caller has to interpret it.
     */
    @GET("ManageProfile/IsBuyerHasAnyPendingPickup")
    suspend fun isBuyerHasAnyPendingPickup(): Response<String>

    @GET("Shopper/GetApplicationSetting")
    suspend fun getApplicationSetting(@Query("policy") policy: String): Response<String>
}

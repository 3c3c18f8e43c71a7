/*
 * Sends an address to the shared Retrofit buyer service for validation and returns the raw
 * response without checking it.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun validateAddressCall(address: Address): Response<AddressResponse> {
    return RetrofitBuilder.buyerService.validateAddress(address)
}

/*
 * Loads a country's states into listLocationsStates through the shared network handler, using
 * showSelectionLoader rather than showLoader.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

suspend fun BuyerRepo.loadStatesByCountry(countryCode: String) {
    // Both callbacks clear the loader; a failure is only logged and leaves listLocationsStates
    // unchanged.
    NetworkRequestHandler.makeNetworkRequest(
        call = { statesByCountryRequest(countryCode) },
        onSuccess = {
            showSelectionLoader.value = false
            listLocationsStates.value = it
        },
        onError = {
            showSelectionLoader.value = false
            AppUtils.log(it, true)
        }
    )
}

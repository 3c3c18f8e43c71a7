/*
 * Takes no arguments and calls the service's remove-close-favorites endpoint, returning the
 * Retrofit response with a base response body.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal class RemoveCloseFavoritesRequest() {
    suspend operator fun invoke(): Response<BaseResponse> {
        return RetrofitBuilder.productService.removeCloseFavorites()
    }

}

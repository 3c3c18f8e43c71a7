/*
 * Fetches the all-category page from RetrofitBuilder's category service and returns the raw
 * Retrofit Response.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun requestAllCategoryPage(): Response<BaseResponse> {
    return RetrofitBuilder.categoryService.getAllCategoryPage()
}

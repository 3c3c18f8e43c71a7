/*
 * Fetches categories for one page type through RetrofitBuilder's category service, and
 * loadCategories uses it as its network call.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun requestCategories(pageType: Int): Response<BaseResponse> {
    return RetrofitBuilder.categoryService.getCategories(pageType)
}

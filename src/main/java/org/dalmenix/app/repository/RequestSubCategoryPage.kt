/*
 * Fetches a subcategory page by short name through the category service, and loadSubCategoryPage
 * uses it as its network call.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun requestSubCategoryPage(shortName: String): Response<BaseResponse> {
    return RetrofitBuilder.categoryService.getSubCategoryPage(shortName)
}

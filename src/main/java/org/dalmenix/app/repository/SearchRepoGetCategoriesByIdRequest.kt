package org.dalmenix.app.repository

import org.dalmenix.app.model.category.Category
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoGetCategoriesByIdRequest {
    suspend fun getCategoriesByIdRequest(categoryId: Int): Response<List<Category>> {
        return RetrofitBuilder.searchService.getCategoriesById(categoryId)
    }
}

/*
 * Feeds category screens from CategoryRepo. The four fetch methods pass their arguments on
 * unchanged and return nothing. Results surface through the five LiveData fields, which are read
 * from the repo once when the view model is built.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.category.CategoryResponse
import org.dalmenix.app.repository.CategoryRepo

class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val categoryRepo = CategoryRepo(application)

    //region "Livedta"

    val showLoader: LiveData<Boolean> = categoryRepo.showLoader

    val listShopTopCategories: LiveData<List<Category>> = categoryRepo.listShopTopCategories

    /**
     * Exposed as read-only LiveData, so observers here can read the ArrayList but cannot post a
     * new one through this reference.
     */
    val listCategories: LiveData<ArrayList<Category>> = categoryRepo.listCategories

    val listAllCategories: LiveData<ArrayList<Category>> = categoryRepo.listAllCategories

    val categoryResponse: LiveData<CategoryResponse> = categoryRepo.categoryResponse

    //endregion

    //region "Call Repo Methods"

    fun getCategories(pageType: Int) {
        categoryRepo.getCategories(pageType)
    }

    fun getAllCategories() {
        categoryRepo.getAllCategories()
    }

    fun getAllCategoryPage() {
        categoryRepo.getAllCategoryPage()
    }

    fun getSubCategoryPage(shortName: String) {
        categoryRepo.getSubCategoryPage(shortName)
    }

    //endregion

}

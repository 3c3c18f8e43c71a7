/*
 * Gives filter screens their category filters, sizes and active seller locations by passing each
 * call to FilterRepo unchanged. Results come back only through the three LiveData fields, read
 * from the repo when the view model is built.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.repository.FilterRepo

class FilterViewModel(application: Application) : AndroidViewModel(application) {

    private val filterRepo = FilterRepo(application)

    //region "Livedata"

    val listFilterCategory: LiveData<ArrayList<Filter>> = filterRepo.listFilterCategory

    val listFilterSize: LiveData<List<Category>> = filterRepo.listFilterSize

    val listActiveLocations: LiveData<List<SellerLocation>> = filterRepo.listActiveLocations

    //endregion

    //region "Call Repo Methods"

    fun getFilterCategories(search: Search) {
        // The whole Search object is passed, not a category id; the repo reads whatever parts it
        // needs.
        filterRepo.getFilterCategories(search)
    }

    fun getSizeByCategoryId(parentCategoryId: Int) {
        filterRepo.getSizeByCategoryId(parentCategoryId)
    }

    fun getActiveLocations() {
        filterRepo.getActiveLocations()
    }

    //endregion

}

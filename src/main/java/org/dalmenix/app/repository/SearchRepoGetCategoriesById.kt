package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.utils.AppUtils

object SearchRepoGetCategoriesById {
    suspend fun SearchRepo.categoriesByIdTask(categoryId: Int, type: Int) {
        NetworkRequestHandler.makeNetworkRequest(
            { SearchRepoGetCategoriesByIdRequest.getCategoriesByIdRequest(categoryId) },
            {
                showLoader.postValue(false)
                val list = it as ArrayList<Category>
                // Any other type value stores nothing, though the loader is already cleared.
                when (type) {
                    1 -> listCategoriesById.value = list
                    2 -> listCategoriesById1.value = list
                    3 -> {
                        // The sizes list leaves out the category with id "0"
                        val itr: MutableIterator<Category> = list.iterator()
                        // Removal goes through the iterator so the loop can keep going, so ids
                        // "0", "5", "7" leave "5", "7".
                        while (itr.hasNext()) {
                            val category = itr.next()
                            if (category.categoryId == "0") itr.remove()
                        }
                        listCategorySizes.value = list
                    }
                }
            },
            {
                showLoader.value = false
                AppUtils.log(it, true)
            }
        )
    }
}

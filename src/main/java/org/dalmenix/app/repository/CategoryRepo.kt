/*
 * Extends CategoryRepo with two loaders that run a request through NetworkRequestHandler and
 * publish the parsed result into the repo's holders. loadCategories picks its parsing by page
 * type: shop-top data yields the first category's children, while menu data yields the whole
 * category list. loadSubCategoryPage turns the response data into one CategoryResponse. On error,
 * both hide the loader and log the failure.
 *
 * Fetches category data through RetrofitBuilder.categoryService and publishes the results into
 * MutableLiveData fields that observers watch. Each instance method starts a new IO coroutine and
 * passes the service call to NetworkRequestHandler.makeNetworkRequest. On success, the callback
 * either converts a raw list payload into Category objects or maps a tree payload into a
 * CategoryResponse. Failures are only logged. The page methods raise showLoader before the request
 * and lower it on either outcome, while the companion functions need no instance and return one
 * value through a callback.
 */
package org.dalmenix.app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.TreeMap

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.enum_.CategoryEnum
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.model.category.CategoryResponse
import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CategoryRepo.loadCategories(pageType: Int) = NetworkRequestHandler.makeNetworkRequest(
    call = { requestCategories(pageType) },
    onSuccess = { response ->
        response?.data?.let {
            // Only the SHOP_TOP and MENU page types are handled, so any other pageType leaves
            // every holder unchanged.
            when (pageType) {
                CategoryEnum.SHOP_TOP.pageType -> {
                    (it as List<*>)
                    if (it.isNotEmpty()) {
                        // Round-trip through JSON to get plain tree maps that can be mapped to Category
                        val treeJson = Gson().toJsonTree(it).asJsonArray
                        val treeMapArrayList: ArrayList<TreeMap<String, Any?>>? =
                            Gson().fromJson(
                                treeJson.toString(),
                                object : TypeToken<ArrayList<TreeMap<String, Any?>>>() {}.type
                            )
                        // mapNotNull drops any map that treeMapToClass turns into null, so the
                        // list can be shorter than the array.
                        val categories = treeMapArrayList?.mapNotNull {
                            GsonUtils.treeMapToClass(it, Category::class.java)
                        }
                        // Only the first parsed category is used: its childCategories, or an empty
                        // list when it has none, become the shop-top list.
                        this.listShopTopCategories.value =
                            categories?.firstOrNull()?.childCategories ?: emptyList()
                    }
                }
                CategoryEnum.MENU.pageType -> {
                    // Unlike the shop-top branch, this branch has no empty check, so an empty
                    // array maps to an empty list and listCategories is set to it.
                    it as List<*>
                    val treeJson = Gson().toJsonTree(it).asJsonArray
                    val treeMapArrayList: ArrayList<TreeMap<String, Any?>>? =
                        Gson().fromJson(
                            treeJson.toString(),
                            object : TypeToken<ArrayList<TreeMap<String, Any?>>>() {}.type
                        )
                    val categories = treeMapArrayList?.mapNotNull {
                        GsonUtils.treeMapToClass(it, Category::class.java)
                    } ?: emptyList()
                    listCategories.value = ArrayList(categories)
                }

            }
        }
    },
    onError = { it ->
        showLoader.value = false
        AppUtils.log(it, true)
    }
)

suspend fun CategoryRepo.loadSubCategoryPage(shortName: String) =
    NetworkRequestHandler.makeNetworkRequest(
        call = { requestSubCategoryPage(shortName) },
        onSuccess = { response ->
            showLoader.value = false
            response?.data?.let {
                val categoryResponse = GsonUtils.treeMapToClass(it, CategoryResponse::class.java)
                this.categoryResponse.value = categoryResponse
            }
        },
        onError = { it ->
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )

/**
 * Keeps the application, though the shown methods never read it; all results leave through the
 * LiveData fields below.
 */
class CategoryRepo(val application: Application) {

    /**
     * Set true when a page request starts and false on its success or error; getCategories never
     * changes it.
     */
    val showLoader            = MutableLiveData<Boolean>()
    val listShopTopCategories = MutableLiveData<List<Category>>()
    /**
     * Written only by getCategories, while listAllCategories is written only by getAllCategories;
     * each success replaces the whole list, which is empty if no entry converts.
     */
    val listCategories        = MutableLiveData<ArrayList<Category>>()
    val listAllCategories     = MutableLiveData<ArrayList<Category>>()
    /**
     * Shared by getAllCategoryPage and getSubCategoryPage, so whichever response arrives last
     * wins.
     */
    val categoryResponse      = MutableLiveData<CategoryResponse>()

    /**
     * The payload is serialized back to a JSON array and re-parsed as a list of string-keyed maps,
     * then each map becomes a Category via GsonUtils.treeMapToClass, dropping entries that come
     * back null. A null data field returns early and leaves the previous list in place.
     */
    fun getCategories(pageType: Int) {
        // The scope is created per call and never stored, so nothing here cancels the request.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.categoryService.getCategories(pageType) },
                onSuccess = {
                    val categoryData = it?.data ?: return@makeNetworkRequest
                    val jsonData = Gson().toJsonTree(categoryData as List<*>).asJsonArray
                    val categoryList = Gson().fromJson<ArrayList<Map<String, Any>>>(
                        jsonData.toString(), object : TypeToken<ArrayList<Map<String, Any>>>() {}.type)
                    val categories = (categoryList
                        ?.mapNotNull { GsonUtils.treeMapToClass(it, Category::class.java) }
                        ?: emptyList())
                        .toMutableList() as ArrayList<Category>
                    // The shop-top tiles are the children of the first category, as in loadCategories.
                    if (pageType == CategoryEnum.SHOP_TOP.pageType) {
                        if (categories.isNotEmpty()) listShopTopCategories.value = categories[0].childCategories ?: emptyList()
                    } else listCategories.value = categories
                },
                onError = {
                    AppUtils.log(it, true)
                }
            )
        }
    }

    /**
     * Same conversion as getCategories, but against the all-categories endpoint and writing
     * listAllCategories.
     */
    fun getAllCategories() {
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.categoryService.getAllCategories() },
                onSuccess = {
                    val categoryData = it?.data ?: return@makeNetworkRequest
                    // Gson yields tree maps here, so convert each entry to a Category
                    val jsonData = Gson().toJsonTree(categoryData as List<*>).asJsonArray
                    val categoryList = Gson().fromJson<ArrayList<Map<String, Any>>>(
                        jsonData.toString(), object : TypeToken<ArrayList<Map<String, Any>>>() {}.type)
                    listAllCategories.value = (categoryList
                        ?.mapNotNull { GsonUtils.treeMapToClass(it, Category::class.java) }
                        ?: emptyList())
                        .toMutableList() as ArrayList<Category>
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                }
            )
        }
    }

    /**
     * Maps the payload straight into a CategoryResponse; a null data field still clears the
     * loader, because showLoader is lowered before the early return.
     */
    fun getAllCategoryPage() {
        // Uses the LiveData value setter, which must run on the main thread, so callers invoke
        // this from the main thread.
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.categoryService.getAllCategoryPage() },
                onSuccess = {
                    showLoader.value = false
                    val category = it?.data ?: return@makeNetworkRequest
                    categoryResponse.value = GsonUtils.treeMapToClass(category, CategoryResponse::class.java)
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                }
            )
        }
    }

    /**
     * Same flow as getAllCategoryPage, with shortName passed to the service to pick the
     * sub-category page.
     */
    fun getSubCategoryPage(shortName: String) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.categoryService.getSubCategoryPage(shortName) },
                onSuccess = {
                    showLoader.value = false
                    val category = it?.data ?: return@makeNetworkRequest
                    categoryResponse.value = GsonUtils.treeMapToClass(category, CategoryResponse::class.java)
                },
                onError = {
                    showLoader.value = false
                    AppUtils.log(it, true)
                }
            )
        }
    }

    companion object {
        /**
         * The response itself is handed over as a Category, and only when non-null, so a null
         * response or an error never reaches the callback.
         */
        fun categoryCheck(shortName: String, callback: (category: Category)-> Unit) {

            CoroutineScope(Dispatchers.IO).launch {
                NetworkRequestHandler.makeNetworkRequest(
                    call = { RetrofitBuilder.categoryService.categoryCheck(shortName) },
                    onSuccess = {
                        if (it != null) {
                            callback.invoke(it)
                        }
                    },
                    onError = { AppUtils.log(it, true) }
                )
            }
        }

        /**
         * The replace call removes every occurrence of ".0", not just a trailing one; for example,
         * "12.0" becomes "12" before the request.
         */
        fun getCategoryShortName(id: String, fromcat: Boolean, callback: (shortName: String)-> Unit) {

            // ids may arrive formatted as doubles, e.g. "12.0"
            val categoryId          = id.replace(".0","")

            CoroutineScope(Dispatchers.IO).launch {
                NetworkRequestHandler.makeNetworkRequest(
                    call = { RetrofitBuilder.categoryService.getCategoryShortName(categoryId, fromcat) },
                    onSuccess = {
                        val shortName = it?.shortName
                        if (shortName != null) {
                            // Fires only for a non-null shortName; a null body, a missing
                            // shortName or an error leaves the callback uncalled.
                            callback.invoke(shortName)
                        }
                    },
                    onError = { AppUtils.log(it, true) }
                )
            }
        }

    }

}

/*
 * Extends CategoryRepo with two loaders that run a request through NetworkRequestHandler and
 * publish the parsed result into the repo's holders. loadCategories picks its parsing by page
 * type: shop-top data yields the first category's children, while menu data yields the whole
 * category list. loadSubCategoryPage turns the response data into one CategoryResponse. On error,
 * both hide the loader and log the failure.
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

suspend fun CategoryRepo.loadCategories(pageType: Int) = NetworkRequestHandler.makeNetworkRequest(
    networkCall = { requestCategories(pageType) },
    doOnSuccess = { response ->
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
                            (categories ?: emptyList())[0].childCategories ?: emptyList()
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
    doOnError = { it ->
        showLoader.value = false
        AppUtils.log(it, true)
    }
)

suspend fun CategoryRepo.loadSubCategoryPage(shortName: String) =
    NetworkRequestHandler.makeNetworkRequest(
        networkCall = { requestSubCategoryPage(shortName) },
        doOnSuccess = { response ->
            showLoader.value = false
            response?.data?.let {
                val categoryResponse = GsonUtils.treeMapToClass(it, CategoryResponse::class.java)
                this.categoryResponse.value = categoryResponse
            }
        },
        doOnError = { it ->
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )

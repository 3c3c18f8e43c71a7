/*
 * Fetches the user's favorites of one type and publishes them as Product objects on
 * listFavoritesByType, hiding the loader on either outcome. Null data yields an empty list, and
 * failures are only logged and leave the list unchanged.
 */
package org.dalmenix.app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun ProductRepo.getAllFavoritesByTypeRequest(
    type : String,
){
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.productService.getAllFavoritesByType(type) },
        { response ->
            showLoader.value = false
            listFavoritesByType.value = if (response?.data != null){
                val temp : List<Product> = response?.data as List<Product>
                // Round-trip through JSON so each entry becomes a generic map
                val jsonObj: String = Gson().toJsonTree(temp).asJsonArray.toString()
                // The TypeToken subclass keeps the generic ArrayList<Map<String, Any>> type at
                // runtime, so Gson builds maps for each entry.
                val tempList : ArrayList<Map<String, Any>>? =
                    Gson().fromJson(jsonObj, object : TypeToken<ArrayList<Map<String, Any>>>() {}.type)
                // Entries that treeMapToClass turns into null are dropped, and a null parse result
                // becomes an empty list.
                tempList?.mapNotNull { map ->
                    GsonUtils.treeMapToClass(map, Product::class.java)
                } ?: emptyList()
            }else arrayListOf()
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        },
    )
}

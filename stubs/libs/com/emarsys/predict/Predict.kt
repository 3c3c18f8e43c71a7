// Stand-in for Emarsys Predict (com.emarsys:emarsys-sdk, not on Maven Central). Recommendations come from the
// app's own backend: its item search (POST <Constants.BASE_URL>api/Search/ItemListing), the items mapped to
// Products. RELATED leaves out the item it is related to. The answer, or the error, reaches the listener on the
// main thread.
package com.emarsys.predict

import android.os.Handler
import android.os.Looper
import com.emarsys.core.api.result.ResultListener
import com.emarsys.core.api.result.Try
import com.emarsys.predict.api.model.Logic
import com.emarsys.predict.api.model.Product
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.dalmenix.app.strings.Constants

class Predict {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The logic's variants are ignored, so HOME and PERSONAL return the same first page of the
     * search. The Emarsys SDK asks its own recommendation service, which picks results for each
     * logic and variant.
     */
    fun recommendProducts(logic: Logic, limit: Int, resultListener: ResultListener<Try<List<Product>>>) {
        executor.execute {
            val answer = try {
                Try.success(fetch(logic, limit))
            } catch (e: Exception) {
                Try.failure(e)
            }
            Handler(Looper.getMainLooper()).post { resultListener.onResult(answer) }
        }
    }

    private fun fetch(logic: Logic, limit: Int): List<Product> {
        val excluded = if (logic.logicName == RecommendationLogic.RELATED) logic.data[RecommendationLogic.ITEM_ID] else null
        val search = JsonObject().apply {
            addProperty("searchText", "")
            addProperty("page", 1)
            addProperty("pageSize", if (excluded != null) limit + 1 else limit)
        }
        val request = Request.Builder()
            .url(Constants.BASE_URL + "api/Search/ItemListing")
            .post(search.toString().toRequestBody("application/json; charset=UTF-8".toMediaType()))
            .build()
        val body = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Search/ItemListing answered HTTP ${response.code}")
            response.body.string()
        }
        val items = JsonParser.parseString(body).asJsonObject
            .getAsJsonObject("searchResults")?.getAsJsonArray("items") ?: return ArrayList()
        val products = ArrayList<Product>()
        for (element in items) {
            val item = element.asJsonObject
            val id = item.get("itemId").asString
            if (id == excluded || products.size == limit) continue
            products.add(
                Product(
                    productId = id,
                    title = item.get("title")?.takeUnless { it.isJsonNull }?.asString ?: "",
                    imageUrl = item.get("imageURL")?.takeUnless { it.isJsonNull }?.asString,
                    price = item.get("currentPrice")?.takeUnless { it.isJsonNull }?.asDouble,
                )
            )
        }
        return products
    }
}

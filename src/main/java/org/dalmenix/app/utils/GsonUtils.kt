/*
 * Converts between JSON text, Gson trees and typed objects, building a new Gson for each call;
 * treeMapToList converts each array element through treeMapToClass.
 */
package org.dalmenix.app.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class GsonUtils {
    companion object {
        inline fun <reified T> fromJson(json: String): T {
            val gson = Gson()
            // The anonymous TypeToken subclass with a reified T keeps generic arguments such as
            // List<Item> that type erasure would otherwise drop.
            val type = object : TypeToken<T>() {}.type
            return gson.fromJson(json, type)
        }

        fun <T> treeMapToClass(any: Any, type: Class<T>): T {
            // asJsonObject throws when any serializes to something other than a JSON object, such
            // as a list or a primitive.
            val jsonString: JsonObject = Gson().toJsonTree(any).asJsonObject
            return Gson().fromJson(jsonString, type)
        }


        inline fun <reified T : Any> treeMapToList(any: Any): List<T> {
            val jsonArray = Gson().toJsonTree(any).asJsonArray.toString()

            val list: ArrayList<Map<String, Any>>? = Gson().fromJson(
                jsonArray,
                object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
            )

            return list?.mapNotNull {
                treeMapToClass(it, T::class.java)
            } ?: emptyList()
        }
    }
}

package org.dalmenix.app.utils

import java.util.concurrent.ConcurrentHashMap
import org.dalmenix.app.model.search.Search

object SearchModelCache {
    // Thread-safe map to hold Search models with unique keys
    private val searchModelCache = ConcurrentHashMap<String, Search>()
    private var counter = 0

    // Method to put a model in cache with an auto-generated key
    fun putSearchModel(search: Search): String {
        val key = "search_${++counter}_${System.currentTimeMillis()}"
        searchModelCache[key] = search
        
        // Clean up old entries if cache is getting too large
        if (searchModelCache.size > 20) {
            val oldestKey = searchModelCache.keys.minByOrNull { it.split("_")[1].toInt() }
            oldestKey?.let { searchModelCache.remove(it) }
        }
        
        return key
    }

    // Method to get a model from cache using its key
    fun getSearchModel(key: String): Search? {
        return searchModelCache[key]
    }
}

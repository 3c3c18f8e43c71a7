/*
 * Fills a path template whose placeholders are written as ${key}. A key is the text between an
 * opening brace and the next closing brace.
 */
package com.jalsalin.mobile.shared.ui.platform

class GamPathTemplate(private val path: String) {
	private val keys by lazy {
		path.split("{").drop(1).map { it.substringBefore("}") }
	}
	fun matches(keys: List<String>) = keys.containsAll(this.keys)
	fun replace(map: Map<String, List<String>>): String? {
		// Replacement only works when the map has every template key; otherwise null.
		if (!matches(map.keys.toList())) return null
		var path = path
		keys.forEach { key ->
			val list = map[key]?.joinToString(",") ?: ""
			// For a/${s}/b with s mapped to [x, y], the result is a/x,y/b.
			path = path.replace("\${$key}", list)
		}
		return path
	}
	override fun toString() = "[$path]"
}

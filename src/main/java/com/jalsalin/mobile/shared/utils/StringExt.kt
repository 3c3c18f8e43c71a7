/*
 * String helpers for splitting text after each delimiter match and for filling ad unit id
 * placeholders from custom targeting.
 */
package com.jalsalin.mobile.shared.utils

import kotlin.text.Regex

/**
 * The pattern text is matched literally, not as a regex.
 */
fun String.splitWithDelimiters(pattern: String) =
    splitWithDelimiters(Regex.fromLiteral(pattern))

/**
 * Splits a given [String] into parts that end with a matching string.
 */
fun String.splitWithDelimiters(pattern: Regex): List<String> {
    val result = mutableListOf<String>()
    var startIndex = 0
    generateSequence { pattern.find(this, startIndex) }
        .forEach {
            val endIndex = it.range.last
            // Each piece keeps its trailing match: "a,b,c" split on "," gives "a,", "b," and then
            // "c" from the tail.
            result.add(substring(startIndex, endIndex + 1))
            startIndex = endIndex + 1
        }
    if (startIndex < this.length) {
        result.add(substring(startIndex))
    }
    return result
}

/**
 * Each key replaces every "$key" in the id with its values joined by commas, so "$section" with
 * [news, top] becomes "news,top"; a null map returns the string unchanged.
 */
internal fun String.applyTargetingToAdUnitId(customTargeting: Map<String, List<String>>?): String =
    customTargeting?.entries?.fold(this) { acc, (key, vals) ->
        acc.replace("$$key", vals.joinToString(","))
    } ?: this

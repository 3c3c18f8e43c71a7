package com.jalsalin.mobile.shared.utils

public inline fun <T> List<T>?.equalsIgnoreOrder(other: List<T>?): Boolean = when {
    this == null && other == null -> true
    this == null || other == null -> false
    size != other.size -> false
    else -> groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
}

/**
 * Used for checking if a map of key-values is the same regardless of order for the keys or values
 */

public inline fun Map<String, List<String>>?.equalsIgnoreOrder(other: Map<String, List<String>>?): Boolean =
    when {
        this == null && other == null -> true
        this == null || other == null -> false
        size != other.size -> false
        else -> entries.all { it.value.equalsIgnoreOrder(other[it.key]) }
    }

/**
 * Clones a collection prior to calling [forEach] on it, preventing
 * ConcurrentModificationException if the collection was modified by
 * another thread during the iteration.
 */
public inline fun <T> Collection<T>.safeForEach(action: (T) -> Unit) {
    if (this is MutableCollection<T>){
        this.toList().forEach(action)
    } else {
        this.forEach(action)
    }
}

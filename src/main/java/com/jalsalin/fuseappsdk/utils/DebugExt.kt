/*
 * Prints a view tree as indented text, one line per view, with each line showing its class,
 * position, measured size and layout params.
 */
package com.jalsalin.fuseappsdk.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Each level of depth adds two spaces. For example, a ViewGroup at index 0 holding two views
 * prints "0 => ... (2 children)", then "  0 => ..." and "  1 => ...".
 */
internal fun View.traverseChildren(
    index: Int,
    depth: Int = 0,
): String {
    return buildString {
        if (this@traverseChildren is ViewGroup) {
            val indent = "  ".repeat(depth)
            val desc = debugInfo()
            append("$indent$index => $desc (${childCount} children)\n")
            children.forEachIndexed { i, child -> append(child.traverseChildren(i, depth + 1)) }
        } else {
            val indent = "  ".repeat(depth)
            val desc = debugInfo()
            append("$indent$index => $desc\n")
        }
    }
}

internal fun View.debugInfo(): String {
    return buildString {
        append(this@debugInfo.javaClass.simpleName)
        append(" [${left},${top}]")
        append(" (W:$measuredWidth,H:$measuredHeight)")
        layoutParams?.also { params ->
            append(" ${params.javaClass.name}(${params.width},${params.height})")
        }
    }
}

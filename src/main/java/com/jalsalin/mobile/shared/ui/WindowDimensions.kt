/*
 * Window width and height as unsigned ints; prettyPrint gives e.g. 1080x1920.
 */
package com.jalsalin.mobile.shared.ui

data class WindowDimensions(val width: UInt, val height: UInt) {

    fun prettyPrint(): String {
        return "${width}x${height}"
    }

}

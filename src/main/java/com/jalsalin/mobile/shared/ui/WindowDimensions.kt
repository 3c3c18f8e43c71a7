package com.jalsalin.mobile.shared.ui

data class WindowDimensions private constructor(val width: UInt, val height: UInt) {

    fun prettyPrint(): String {
        return "${width}x${height}"
    }

}

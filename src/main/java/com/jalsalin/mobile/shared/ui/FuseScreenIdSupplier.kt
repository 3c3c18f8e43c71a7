package com.jalsalin.mobile.shared.ui

/** Supplies the current screen identifier. */
public fun interface FuseScreenIdSupplier {
    public fun getScreenId(): String
}

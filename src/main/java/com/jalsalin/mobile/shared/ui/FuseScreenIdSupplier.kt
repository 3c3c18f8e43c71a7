package com.jalsalin.mobile.shared.ui

/** Supplies the current screen identifier. */
public interface FuseScreenIdSupplier {
    public val screenId: String?
}

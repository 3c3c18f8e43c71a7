/*
 * Exposes the current window dimensions through one read-only property.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.ui.WindowDimensions

interface WindowDimensionsSupplier {
    val dimensions: WindowDimensions
}

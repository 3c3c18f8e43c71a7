/*
 * Renders a supplier's size as WIDTHxHEIGHT, e.g. 320xUnrestricted or nullxnull.
 */
@file:JvmName("FuseAdViewDimensionsSupplierKt")

package com.jalsalin.mobile.shared.ui.banner

internal fun FuseAdViewDimensionsSupplier.prettyPrint() = "${width}x${height}"

/*
 * Describes one sort option with its display text, value, group and flags.
 */
package org.dalmenix.app.model.product

data class SortColumn(
    val disabled: Boolean,
    val group: String,
    val selected: Boolean,
    val text: String,
    val value: String
)

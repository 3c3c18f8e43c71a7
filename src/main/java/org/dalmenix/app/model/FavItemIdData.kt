/*
 * Wraps a single item id for favourite-item data.
 */
package org.dalmenix.app.model

data class FavItemIdData(
    val itemId: Int,
)

/*
 * Holds a watchlist entry's id along with its date and notes as text.
 */
package org.dalmenix.app.model.product

data class FavoriteItem(
    val date: String,
    val notes: String,
    val watchlistId: Int
)

/*
 * Sort choices for closed favorites, each pairing a lookup index with a sort id and a direction;
 * valueOf(index) throws for an index that is not listed.
 */
package org.dalmenix.app.enum_

enum class CloseFavoriteSortEnum (val index: Int, val id: Int, val sortDesc: Boolean, val text: String) {
    ENDING_SOON(1, 1, false, "Title"),
    PRICE_LOWEST_FIRST(2, 4, false, "Seller"),
    PRICE_HIGHEST_FIRST(3, 4, true, "# of Bids");

    companion object {
        fun valueOf(index: Int): CloseFavoriteSortEnum {
            return values().firstOrNull { it.index == index }!!
        }
    }
}

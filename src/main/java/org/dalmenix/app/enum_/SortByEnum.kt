/*
 * Names the sort fields by id and turns an id back into its display label.
 */
package org.dalmenix.app.enum_

enum class SortByEnum(val id: Int, val text: String) {
    ENDING_DATE(
        id = 1,
        text = "Ending Date"
    ),
    TITLE(
        id = 2,
        text = "Title"
    ),
    NO_OF_BIDS(
        id = 3,
        text = "Number of Bids"
    ),
    BID_PRICE(
        id = 4,
        text = "Bid Price"
    );

    companion object {
        fun valueOf(id: Int): String {
            // Ids run from 1 to 4, and any other id throws NullPointerException through !!.
            return SortByEnum.values().firstOrNull { it.id == id }!!.text
        }
    }
}

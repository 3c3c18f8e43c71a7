/*
 * Lists product sort choices: index selects a choice, id names a sort field that two entries
 * share, and sortDesc sets the direction.
 */
package org.dalmenix.app.enum_

enum class ProductSortEnum(
    val index: Int,
    val id: Int,
    val sortDesc: Boolean,
    val text: String,
){
    ENDING_SOON(
        index = 1,
        id = 1,
        sortDesc = false,
        text = "Time: Ending Soonest"
    ),
    /**
     * Shares id 1 with ENDING_SOON, so the two differ only in sortDesc and text.
     */
    NEWLY_LISTED(
        index = 2,
        id = 1,
        sortDesc = true,
        text = "Time: Newly Listed"
    ),
    BIDS_MOST_FIRST(
        index = 3,
        id = 3,
        sortDesc = true,
        text = "Bids: Most First"
    ),
    BID_LEAST_FIRST(
        index = 4,
        id = 3,
        sortDesc = false,
        text = "Bids: Least First"
    ),
    PRICE_LOWEST_FIRST(
        index = 5,
        id = 4,
        sortDesc = false,
        text = "Price: Lowest First"
    ),
    PRICE_HIGHEST_FIRST(
        index = 6,
        id = 4,
        sortDesc = true,
        text = "Price: Highest First"
    );

    companion object{
        fun valueOf(index: Int): ProductSortEnum{
            // Only indexes 1 to 6 match, so 5 returns PRICE_LOWEST_FIRST while 0 or 7 throws
            // NullPointerException through !!.
            return ProductSortEnum.values().firstOrNull{ it.index == index}!!
        }
    }
}

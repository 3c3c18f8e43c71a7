/*
 * Describes sort choices for open favorites: index picks the choice, while id and sortDesc give a
 * sort field and a direction.
 */
package org.dalmenix.app.enum_

enum class OpenFavoriteSortEnum(
    val index: Int,
    val id: Int,
    val sortDesc: Boolean,
    val text: String,
) {
    ENDING_SOON(
        index = 1,
        id = 1,
        sortDesc = false,
        text = "Time: Ending Soonest"
    ),
    /**
     * This and every later entry share id 4, so id does not identify an entry and only index tells
     * them apart.
     */
    PRICE_LOWEST_FIRST(
        index = 2,
        id = 4,
        sortDesc = false,
        text = "Price: Lowest First"
    ),
    PRICE_HIGHEST_FIRST(
        index = 3,
        id = 4,
        sortDesc = true,
        text = "Price: Highest First"
    ),
    SELLER_NAME_ASC(
        index = 4,
        id = 4,
        sortDesc = false,
        text = "Seller Name: Ascending"
    ),
    SELLER_NAME_DESC(
        index = 5,
        id = 4,
        sortDesc = true,
        text = "Seller Name: Descending"
    );

    companion object {
        /**
         * Only indexes 1 to 5 match, so 3 returns PRICE_HIGHEST_FIRST while 0 or 6 throws
         * NullPointerException through !!.
         */
        fun valueOf(index: Int): OpenFavoriteSortEnum {
            return OpenFavoriteSortEnum.values().firstOrNull { it.index == index }!!
        }
    }
}

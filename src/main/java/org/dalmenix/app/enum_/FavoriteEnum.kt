/*
 * Pairs favorite filter ids with their labels and converts between them in both directions.
 */
package org.dalmenix.app.enum_

enum class FavoriteEnum(val id: Int, val text: String) {
    OPEN(
        id = 0,
        text = "Open"
    ),
    CLOSE(
        id = 1,
        text = "Close"
    ),
    ALL(
        id = 2,
        text = "All"
    );

    companion object {
        fun valueOf(id: Int): String {
            return FavoriteEnum.values().firstOrNull { it.id == id }!!.text
        }

        /**
         * The text must match exactly, case included; unknown text, like an unknown id in valueOf,
         * throws NullPointerException through !!.
         */
        fun idOf(text: String): Int {
            return FavoriteEnum.values().firstOrNull { it.text == text }!!.id
        }
    }
}

/*
 * Checkout countries, each with a 1-based index, a two-letter code and a display name.
 */
package org.dalmenix.app.enum_

enum class CheckoutCountryEnum(val index: Int, val code: String, val text: String) {
    PUERTO_RICO(1, "PR", "Puerto Rico"),
    US(2, "US", "United States"),
    CANADA (3, "CA", "Canada");

    companion object {
        /**
         * Throws NullPointerException for any index outside 1 to 3.
         */
        fun valueOf(index: Int): CheckoutCountryEnum {
            return values().firstOrNull { it.index == index }!!
        }

        /**
         * An unknown code gives an empty string, and "CA" gives "Canada".
         */
        fun valueOfCode(code: String): String {
            return values().firstOrNull { it.code == code }?.text ?: ""
        }
    }
}

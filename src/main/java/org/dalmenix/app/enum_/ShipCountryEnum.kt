/*
 * Holds shipping countries with an index, a code and a name, and looks them up by index or by
 * code.
 */
package org.dalmenix.app.enum_

enum class ShipCountryEnum( val index: Int,  val code: String, val text: String){
        USA(1, "US", "United States"),
        PUERTO_RICO(2, "PR", "Puerto Rico");

    companion object{
        /**
         * Returns true only for indexes 1 and 2, the same ones valueOf accepts without throwing.
         */
        fun hasValue(index: Int): Boolean{
            ShipCountryEnum.values().forEach {
                if(it.index == index){
                    return true
                }
            }
            return false
        }
        fun valueOf(index: Int): ShipCountryEnum{
            return ShipCountryEnum.values().firstOrNull {it.index == index}!!
        }

        /**
         * An unknown code gives null rather than an exception, while "PR" gives "Puerto Rico".
         */
        fun valueOfCode(code: String): String?{
            return ShipCountryEnum.values().firstOrNull { it.code == code }?.text
        }
    }
}

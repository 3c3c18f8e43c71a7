/*
 * Two category page types, told apart by the Int code 0 or 1.
 */
package org.dalmenix.app.enum_

enum class CategoryEnum(val pageType: Int) {
    MENU(0),
    SHOP_TOP(1)
}

/*
 * Selectable dialog entry; only isSelected is mutable, so selection changes in place.
 */
package org.dalmenix.app.model

data class DialogItem(val itemName: String = "", val itemId: Int = 0, var isSelected: Boolean = false)

/*
 * Sorts dialog items by itemName in ascending natural order; compareValues puts null names first.
 */
package org.dalmenix.app.view.fragments

import org.dalmenix.app.model.DialogItem

class ProductDetailsFragmentShowCountryDialogInlinedSortByClosure<T> : Comparator<DialogItem> {
    override fun compare(o1: DialogItem, o2: DialogItem): Int {
        return compareValues(o1.itemName, o2.itemName)
    }
}

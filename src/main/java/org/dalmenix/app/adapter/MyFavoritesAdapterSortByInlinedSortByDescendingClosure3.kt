/*
 * Swapped arguments order products by numBids, most first, with null values placed last.
 */
package org.dalmenix.app.adapter

import org.dalmenix.app.model.product.Product

class MyFavoritesAdapterSortByInlinedSortByDescendingClosure3:Comparator<Product>{
    override fun compare(a:Product, b:Product)=compareValues(b.numBids,a.numBids)
}

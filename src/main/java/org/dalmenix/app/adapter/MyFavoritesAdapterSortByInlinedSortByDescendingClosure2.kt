/*
 * Swapped arguments order products by sellerName, descending, with null names placed last.
 */
package org.dalmenix.app.adapter

import org.dalmenix.app.model.product.Product

class MyFavoritesAdapterSortByInlinedSortByDescendingClosure2:Comparator<Product>{
    override fun compare(a:Product, b:Product)=compareValues(b.sellerName,a.sellerName)
}

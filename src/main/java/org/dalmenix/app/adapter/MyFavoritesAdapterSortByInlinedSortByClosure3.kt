/*
 * Orders products by sellerName, ascending, with null names placed first.
 */
package org.dalmenix.app.adapter

import org.dalmenix.app.model.product.Product

class MyFavoritesAdapterSortByInlinedSortByClosure3:Comparator<Product>{
    override fun compare(a:Product, b:Product)=compareValues(a.sellerName,b.sellerName)
}

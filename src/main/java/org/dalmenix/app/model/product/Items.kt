/*
 * Holds a given item count beside a product list that defaults to empty.
 */
package org.dalmenix.app.model.product

data class Items(val itemCount: Int, val items: List<Product> = arrayListOf())

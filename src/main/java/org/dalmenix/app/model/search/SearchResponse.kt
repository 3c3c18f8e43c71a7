/*
 * Bundles search results, featured products, criteria and category data; the emarsys strings
 * default to empty and breadcrumbs start null.
 */
package org.dalmenix.app.model.search

import org.dalmenix.app.model.category.CategoryListModel
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.model.product.Items
import org.dalmenix.app.model.product.Product

data class SearchResponse(
    val categories: Any?,
    var categoryListModel: CategoryListModel? = null,
    var categoryBreadCrumbs: List<BreadCrumb>? = null,
    val emarsysCategory: String = "",
    val emarsysSearchTerm: String = "",
    val featuredItems: List<Product>,
    val searchCriteria: Search,
    val searchResults: Items?,
    val sellers: Any?
)

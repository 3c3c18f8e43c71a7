package org.dalmenix.app.model.filter

import java.util.ArrayList

/**
 * Filter model class/data class
 *
 * @property allowMultiselectInSearch - allowMultiselectInSearch or not
 * @property categoryId - category id of given model
 * @property fullName - full name
 * @property levelNumber - level number
 * @property name - name of category
 * @property openItemCount - open item count
 * @property parentId - parent category id
 * @property parentList - parent category list
 * @property subCount - sub count
 * @property taxProductCategory - tax category product
 * @property childCategories - child categories
 * @property label - label
 * @property shortName - short name
 * @property children - category child item
 * @property hasChild - has child category or not
 * @property state - state
 * @property clickedFromAllCategory - clicked from all categories or not
 * @property showDivider - show a divider for this item or not
 */
data class Filter(
    val allowMultiselectInSearch: Boolean,
    val categoryId: Int,
    val fullName: String,
    val levelNumber: Int,
    val name: String,
    val openItemCount: Int,
    val parentId: Int,
    val parentList: String,
    val subCount: Int,
    val taxProductCategory: String,
    var childCategories: ArrayList<Filter>? = null,
    val label: String,
    val shortName: String,
    val children: ArrayList<Filter>,
    var hasChild: Boolean = false,
    var state: Boolean = false,
    var clickedFromAllCategory: Boolean = false,
    var showDivider: Boolean = false
)

/*
 * Data holder for two nullable Filter lists and a nullable Boolean flag, each defaulting to null.
 */
package org.dalmenix.app.model.category

import java.util.ArrayList

import org.dalmenix.app.model.filter.Filter

data class CategoryListModel(
    var categoryModel: ArrayList<Filter?>? = null,
    val categoryWithNonZeroChild: ArrayList<Filter?>? = null,
    val isFromLandingPage: Boolean? = null
)

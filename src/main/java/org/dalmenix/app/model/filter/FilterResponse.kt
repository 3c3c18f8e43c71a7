package org.dalmenix.app.model.filter

import java.util.ArrayList

/**
 * Filter response model class/data class
 *
 * @property categoryModel - this contains all categories
 */
data class FilterResponse(
    val categoryModel: ArrayList<Filter>
)

/*
 * Read-only holder for parent-category fields and a Category list, all nullable with null
 * defaults; @Keep stops code shrinking from removing it.
 */
package org.dalmenix.app.model.category

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class CategoryResponse(
    val parentCategoryName: String?= null,
    val parentCategoryShortName: String? = null,
    val parentCategoryTarget: Int? = null,
    val parentCategoryMappedCatId: Int? = null,
    val categories: ArrayList<Category?>? = null,
    val h1Tag: String? = null
)

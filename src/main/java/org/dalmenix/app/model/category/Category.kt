/*
 * Models a category that nests child categories of the same type and is parsed by Gson, with
 * several fields also accepting alternate JSON keys.
 */
package org.dalmenix.app.model.category

import com.google.gson.annotations.SerializedName

/**
 * Gson reads categoryId from value, categoryName from name or label, and parentCatId from
 * parentId; isSelected is transient, so Gson skips it.
 */
data class Category(
    @SerializedName(alternate = ["value"], value="categoryId")
    var categoryId: String,
    @SerializedName(alternate = ["name", "label"], value="categoryName")
    val categoryName: String = "",
    val childCategories: ArrayList<Category>? = arrayListOf(),
    val categoryDisplayMapId: Int? = null,
    val image: String? = null,
    @SerializedName(alternate = ["parentId"], value="parentCatId")
    val parentCatId: Int? = null,
    val shortName: String? = null,
    val targetPage: Int? = null,
    val imageType: Int? = null,
    val itemsCount: Int? = null,
    var mappedCatId :String? = null,
    val fullName :String,
    val mainCatId: Int?= null,
    val isWedding:Boolean? = null,
    val isFromLandingPage:Boolean? = null,
    @Transient var isSelected :Boolean = false
)

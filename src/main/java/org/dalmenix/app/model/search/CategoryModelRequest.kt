/*
 * Pairs a category ID with its level number as one request.
 */
package org.dalmenix.app.model.search

data class CategoryModelRequest(
    val categoryID: Int,
    val levelNumber: Int
)

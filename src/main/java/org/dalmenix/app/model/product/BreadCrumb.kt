/*
 * Describes one breadcrumb step with its level, names and an untyped path.
 */
package org.dalmenix.app.model.product

data class BreadCrumb(
    val categoryId: Int? = null,
    val group: String? = null,
    val level: Int,
    val name: String,
    val shortName: String,
    val path: Any
)

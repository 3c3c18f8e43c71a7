/*
 * Reply holding a nullable FavItemIdData list with status, message and unauthorized flags.
 */
package org.dalmenix.app.model

data class GetFavItemsByUserResponse(
    val data: List<FavItemIdData>?,
    val isUnauthorized: Boolean,
    val message: String,
    val primaryKey: Any,
    val status: Boolean,
    val type: Any
)

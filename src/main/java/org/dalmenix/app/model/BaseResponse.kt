/*
 * Generic response envelope; every field has a default, and data and primaryKey stay untyped as
 * Any.
 */
package org.dalmenix.app.model

data class BaseResponse(
    val data: Any? = null,
    val isUnauthorized: Boolean = false,
    val message: String? = null,
    val primaryKey: Any? = null,
    val status: Boolean = false,
    val type: String? = null,
    val isEmailExist: Boolean = false,
    val isUserExist: Boolean = false,
    val isTokenExpired: Boolean? = null,
)

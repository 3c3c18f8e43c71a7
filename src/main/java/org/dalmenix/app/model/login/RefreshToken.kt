/*
 * Refresh token with expiry, creation time and origin IP, all held as strings.
 */
package org.dalmenix.app.model.login

data class RefreshToken(
	val token: String,
	val expires: String,
	val created: String,
	val createdByIp: String
)

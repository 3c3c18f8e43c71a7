/*
 * Names the refresh token to revoke along with browser, IP and app details; every field is
 * required.
 */
package org.dalmenix.app.model.login

data class RevokeTokenRequest(
	val browser: String,
	val clientIpAddress: String,
	val mobAppPlatform: String,
	val mobAppVersion: String,
	val mobRegistrationToken: String,
	val refreshToken: String
)

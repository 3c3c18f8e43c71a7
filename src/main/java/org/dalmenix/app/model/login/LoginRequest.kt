/*
 * Gathers credential, password-change and mobile device fields into one request; unset text fields
 * default to empty strings.
 */
package org.dalmenix.app.model.login

class LoginRequest(
	val currentPassword: String = "",
	val newPassword: String = "",
	val newEmail: String = "",
	val confirmPassword: String = "",
	val password: String = "",
	val userName: String = "",
	val refreshToken: String? = null,
	val mobRegistrationToken: String,
	val mobAppPlatform: String,
	val mobAppVersion: String,
	var mobBrand: String? = null,
	var mobModel: String? = null,
)

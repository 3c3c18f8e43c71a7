/*
 * Wraps a single optional email address, null when not given.
 */
package org.dalmenix.app.model.login

data class ResendEmailRequest(
	val email: String? = null
)

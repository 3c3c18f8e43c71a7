/*
 * Holds an optional password and reason, each defaulting to null.
 */
package org.dalmenix.app.model.login

data class DeleteAccountRequest(
	val Password: String? = null,
	val Reason: String? = null
)

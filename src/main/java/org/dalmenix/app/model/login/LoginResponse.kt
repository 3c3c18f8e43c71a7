/*
 * Holds a login result: access token, buyer, confirmation flag, status message and refresh token.
 */
package org.dalmenix.app.model.login

import org.dalmenix.app.model.buyer.Buyer

data class LoginResponse(
	val accessToken: String,
	val buyer: Buyer,
	val buyerEmail: String,
	val isUnconfirmedBuyer: Boolean,
	val message: String,
	val refreshToken: RefreshToken,
	val status: Boolean
)

/*
 * Result of an address request: message, status flag, key and Address.
 */
package org.dalmenix.app.model.register

import org.dalmenix.app.model.buyer.Address

data class AddressResponse(
    val message: String,
    val primaryKey: String,
    val status: Boolean,
    val validateAddressResponseViewModel: Address
)

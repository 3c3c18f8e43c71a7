/*
 * Describes a seller's store address, with a label and value pair; coordinates default to null, so
 * location may be absent.
 */
package org.dalmenix.app.model.seller

data class Store(
    val city: String,
    val label: String,
    val sellerId: Int,
    val state: String,
    val storeAddress: String,
    val storeLat: Double? = null,
    val storeLng: Double? = null,
    val street1: String,
    val street2: String,
    val value: Int,
    val zip: String,
)

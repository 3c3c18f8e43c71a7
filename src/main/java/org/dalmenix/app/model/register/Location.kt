package org.dalmenix.app.model.register

/** A country (id = ISO code) or a state (code = 2-letter state code), as Common/GetAllCountry and
 * Common/V2/GetStateByCountryCode send them. */
data class Location(
    val id: String,
    val code: String,
    val name: String
)

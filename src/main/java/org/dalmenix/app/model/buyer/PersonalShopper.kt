/*
 * Holds one saved search with keywords, category, price bounds and email settings.
 */
package org.dalmenix.app.model.buyer

/**
 * hPrice is the only mutable field; lPrice defaults to 0.0 and hPrice to 999999.0.
 */
data class PersonalShopper(
    val categoryId: Int,
    val emailDuration: Int,
    val emailFrequency: Int,
    var hPrice: Double = 999999.0,
    val keywords: String,
    val lPrice: Double = 0.0,
    val personalShopperId: Int = 0,
    val searchDescription: Boolean,
    val date: String = "",
    val endDate: String= "",
    val lastSend: String= "",
    val buyerId: Int = 0,
    val buyerToken: String = "",
    val categoryName: String?=null
)

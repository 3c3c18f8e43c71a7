/*
 * Immutable customer service category record; its order-support-ticket flag defaults to false when
 * omitted.
 */
package org.dalmenix.app.model.service

data class CustomerServiceCategory(
    val active: Boolean,
    val createdAt: String,
    val customerServiceCategoryId: Int,
    val name: String,
    val isItemInquiry: Boolean,
    val isOrderSupportTicketType: Boolean = false
)

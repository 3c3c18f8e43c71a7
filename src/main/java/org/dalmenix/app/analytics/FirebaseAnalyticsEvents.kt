/*
 * Holds the event names and parameter key strings used when logging purchases and bids to Firebase
 * Analytics.
 */
package org.dalmenix.app.analytics

object FirebaseAnalyticsEvents {
    /**
     * These names follow the standard Firebase purchase event, so each entry under items is keyed
     * by item_id, price and quantity.
     */
    object PurchaseEvent {
        const val PURCHASE_EVENT = "purchase"

        const val PURCHASE_CURRENCY = "currency"
        const val PURCHASE_TRANSACTION_ID = "transaction_id"
        const val PURCHASE_AMOUNT = "value"
        const val PURCHASE_TAX = "tax"
        const val PURCHASE_SHIPPING = "shipping"

        const val PURCHASE_ITEMS = "items"
        const val PURCHASE_ITEM_ID = "item_id"
        const val PURCHASE_ITEM_PRICE = "price"
        const val PURCHASE_ITEM_QUANTITY = "quantity"
    }

    object BidEvent {
        const val BID_EVENT = "bid_event"
        const val BID_ITEM_ID = "bid_item_id"
        const val BID_AMOUNT = "bid_amount"
    }
}

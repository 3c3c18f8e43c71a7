/*
 * Holds one order line parsed by Gson, with each property bound to the JSON key in its
 * SerializedName rather than to its Kotlin name. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor that Gson can call; keys missing from the payload then keep
 * their defaults, which is null everywhere except endTime, where it is an empty string.
 */
package org.dalmenix.app.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("Authorized") val authorized: Int? = null,
    @SerializedName("Donation") val donation: Double? = null,
    @SerializedName("EndDate") val endTime: String = "",
    @SerializedName("ItemImage") val galleryURL: String? = null,
    @SerializedName("Handling") val handlingPrice: Double? = null,
    @SerializedName("AdditionalPictures") val imageServer: String? = null,
    @SerializedName("ImageUrl") val imageURL: String? = null,
    @SerializedName("Index") val index: Int? = null,
    @SerializedName("IsBuyNow") val isBuyNowItem: Boolean? = null,
    @SerializedName("IsCombinable") val isCombinable: Boolean? = null,
    @SerializedName("IsStock") val isStock: Boolean? = null,
    @SerializedName("ItemDescription") val itemDescription: String? = null,
    @SerializedName("ItemId") val itemId: Int? = null,
    @SerializedName("imgUrl") val itemImage: String? = null,
    @SerializedName("ItemTitle") val itemTitle: String? = null,
    @SerializedName("NoCombineShipping") val noCombineShipping: Boolean? = null,
    @SerializedName("OrderCount") val orderCount: Int? = null,
    @SerializedName("OrderDate") val orderDate: String? = null,
    @SerializedName("OrderId") val orderId: Int? = null,
    @SerializedName("PastDue") val pastDue: Boolean? = null,
    @SerializedName("PastDueEndDate") val pastDueEndDate: String? = null,
    @SerializedName("PickupOnly") val pickupOnly: Boolean? = null,
    @SerializedName("Price") val price: Double? = null,
    @SerializedName("Quantity") val quantity: Int? = null,
    @SerializedName("SellerID") val sellerId: Int? = null,
    @SerializedName("SellerName") val sellerName: String? = null,
    @SerializedName("ShippedDate") val shippedDate: String? = null,
    @SerializedName("Shipper") val shipper: Int? = null,
    @SerializedName("ShipperName") val shipperName: String? = null,
    @SerializedName("ShippingPrice") val shippingPrice: Double? = null,
    @SerializedName("Tax") val tax: Double? = null,
    @SerializedName("TrackingNumber") val trackingNumber: String? = null,
    @SerializedName("Weight") val weight: Double? = null,

    // UI selection state, never serialized
    @Expose(serialize = false, deserialize = false)
    @Transient
    var isChecked: Boolean = false,

    @SerializedName("qty") val qty: Int? = null,
    @SerializedName("EventType") val eventType: String? = null,
    @SerializedName("Details") val details: String? = null

)

/*
 * Holds one bid together with the item, seller, pickup and banner details that travel with it, as
 * a single data record. Gson maps it to and from JSON, and because it is Serializable it can also
 * be passed as a whole object.
 */
package org.dalmenix.app.model.bid

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most fields are nullable and default to null, so a JSON payload may leave them out. Only
 * mobRegistrationToken, mobAppPlatform and mobAppVersion must be passed to the constructor. When
 * Gson reads JSON, bidAmount also accepts the key "amount" and bidTime also accepts "time", but it
 * always writes them back as "bidAmount" and "bidTime". The referer field always uses the JSON key
 * "refferer".
 */
data class Bid(
    val absoluteUri: String? = null,
    val azureFilePath: String? = null,
    val azureServerPath: String? = null,
    val adCode: String? = null,
    @SerializedName(value = "bidAmount", alternate = ["amount"])
    val bidAmount: Double? = null,
    val bidHistoryId: Int? = null,
    val bidIPAddress: String? = null,
    val bidLogId: Int? = null,
    @SerializedName(value = "bidTime", alternate = ["time"])
    val bidTime: String? = null,
    val bidderName: String? = null,
    val buyNow: Boolean? = null,
    val currentPrice: Double? = null,
    val highBidderName: String? = null,
    val itemId: Int? = null,
    val itemPrice: Double? = null,
    val minimumBid: Double? = null,
    val missionImpactBannerData1: Int? = null,
    val missionImpactBannerData2: Int? = null,
    val missionImpactBannerData3: Int? = null,
    val missionImpactBannerData4: Int? = null,
    val missionImpactBannerLabel1: String? = null,
    val missionImpactBannerLabel2: String? = null,
    val missionImpactBannerLabel3: String? = null,
    val missionImpactBannerLabel4: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
    val quantityWon: Int? = null,
    @SerializedName("refferer")
    val referer: String? = null,
    val retracted: Boolean? = null,
    val sellerId: Int? = null,
    val sellerReturnPolicy: String? = null,
    val serverIP: String? = null,
    val title: String? = null,
    val thumbFilePath: String? = null,
    val isLoggedInBuyer: Boolean = false,
    val isBuyerHighBidder: Boolean = false,
    val mobRegistrationToken: String,
    val mobAppPlatform: String,
    val mobAppVersion: String,
    val pickupOnly: Boolean? = false,
    val pickupCity: String? = null,
    val pickupState: String? = null
) : Serializable

/*
 * Holds one banner record for Gson to read from or write to JSON, with each property bound to the
 * JSON key named in its SerializedName annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can use, and a key absent from the JSON leaves its property null. Because each
 * annotation states the key, renaming a property does not change the JSON key it maps to. Equality
 * and copy cover every property.
 */
data class BannerImage(

    @SerializedName("bannerImageId")
    var bannerImageId: Int? = null,
    @SerializedName("azureFilePath")
    var azureFilePath: String? = null,
    @SerializedName("bannerSpace")
    var bannerSpace: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("cmsPageTitle")
    var cmsPageTitle: String? = null,
    @SerializedName("imageAltText")
    var imageAltText: String? = null,
    @SerializedName("headerText")
    var headerText: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("buttonText")
    var buttonText: String? = null,
    @SerializedName("buttonURL")
    var buttonURL: String? = null,
    @SerializedName("buttonColor")
    var buttonColor: String? = null,
    @SerializedName("button1Text")
    var button1Text: String? = null,
    @SerializedName("button1URL")
    var button1URL: String? = null,
    @SerializedName("button1Color")
    var button1Color: String? = null,
    @SerializedName("ovalShapeColor")
    var ovalShapeColor: String? = null,
    @SerializedName("webImageURL")
    var webImageURL: String? = null,
    @SerializedName("mobileImageURL")
    var mobileImageURL: String? = null,
    @SerializedName("mobileImageResURL")
    var mobileImageResURL: String? = null,
    @SerializedName("ipadImageURL")
    var ipadImageURL: String? = null,
    @SerializedName("iconImage")
    var iconImage: String? = null,
    @SerializedName("currentDate")
    var currentDate: String? = null,
)

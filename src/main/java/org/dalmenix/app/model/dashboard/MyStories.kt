package org.dalmenix.app.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Story entry shown on the dashboard; every field is optional
 * @constructor default constructor
 * @param id - id of object
 * @param bannerImageId - id of image
 * @param url  - url
 * @param sequence - sequence of item
 * @param imageTitle - image title
 * @param myStoryText - story text
 * @param webImageURL - web image url
 * @param mobileImageURL - mobile image url
 * @param imageAltText - image alt text
 */
data class MyStories(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("bannerImageId") var bannerImageId: Int? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("sequence") var sequence: Int? = null,
    @SerializedName("imageTitle") var imageTitle: String? = null,
    @SerializedName("myStoryText") var myStoryText: String? = null,
    @SerializedName("webImageURL") var webImageURL: String? = null,
    @SerializedName("mobileImageURL") var mobileImageURL: String? = null,
    @SerializedName("imageAltText") var imageAltText: String? = null,
)

/*
 * Holds one story image entry for Gson, with each JSON key mapped through @SerializedName to the
 * field of the same name; every field is nullable and defaults to null, so a key absent from the
 * payload leaves its field null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and all
 * fields are var so they can be set later.
 */
data class MyStories( @SerializedName("id")
                      var id: Int? = null,

                      @SerializedName("bannerImageId")
                      var bannerImageId: Int? = null,

                      @SerializedName("url")
                      var url: String?= null,

                      @SerializedName("sequence")
                      var sequence: Int? = null,

                      @SerializedName("imageTitle")
                      var imageTitle: String? = null,

                      @SerializedName("myStoryText")
                      var myStoryText: String? = null,

                      @SerializedName("webImageURL")
                      var webImageURL: String? = null,

                      @SerializedName("mobileImageURL")
                      var mobileImageURL: String? = null,

                      @SerializedName("imageAltText")
                      var imageAltText: String? = null)

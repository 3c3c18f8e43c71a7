/*
 * Pairs the dashboard's story list, which is empty by default, with one optional banner, read by
 * Gson under the annotated keys.
 */
package org.dalmenix.app.model.dashboard

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BannerData(

    @SerializedName("myStories")
    var myStories: ArrayList<MyStories> = ArrayList(),

    @SerializedName("bannerImage")
    var bannerImage: Banner? = null

)

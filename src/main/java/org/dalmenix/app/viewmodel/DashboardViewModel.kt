/*
 * Supplies dashboard data (the mobile-app flag, featured products, story banners and banner
 * images) by forwarding each call to DashboardRepo. Like and unlike actions pass through
 * unchanged. Results arrive only on the LiveData fields.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.model.dashboard.BannerData
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.DashboardRepo

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Not private, so callers can reach the repo directly as well as through the methods here.
     */
    val dashboardRepo = DashboardRepo(application)

    //region "Livedata"

    val isAllowMobileApp: LiveData<Boolean> = dashboardRepo.isAllowMobileApp

    val listFeaturedProducts: LiveData<List<Product>> = dashboardRepo.listFeaturedProducts

    val listMyStories: LiveData<BannerData> = dashboardRepo.listMyStories

    val bannerImageURLs: LiveData<List<Banner>> = dashboardRepo.bannerImageURLs

    //endregion

    //region "Repo Methods"

    fun isAllowMobileApp(osType: String) {
        dashboardRepo.isAllowMobileApp(osType)
    }

    fun getFeaturedData() {
        dashboardRepo.getFeaturedData()
    }

    fun getBannerImageURL() {
        dashboardRepo.getBannerImageURL()
    }

    fun getMyStoryData() {
        dashboardRepo.getMyStoryData()
    }

    /**
     * Leaving itemIdList out gives a fresh empty list on each call, because Kotlin evaluates a
     * default argument per call.
     */
    fun likeUnlikeItem(itemId: Int, isLiked: Boolean, itemIdList: ArrayList<String> = arrayListOf()) {
        dashboardRepo.likeUnlikeItem(itemId, isLiked, itemIdList)
    }
    //endregion

}

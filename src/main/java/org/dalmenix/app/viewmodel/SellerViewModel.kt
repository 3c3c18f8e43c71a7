/*
 * Exposes SellerRepo's loader flag, seller item list and seller landing response as read-only
 * LiveData, and forwards each call to the repository. The functions return nothing, so screens
 * observe these fields to get results.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.seller.SellerResponse
import org.dalmenix.app.repository.SellerRepo

class SellerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holding one repository for the ViewModel's lifetime keeps these LiveData references stable
     * across configuration changes.
     */
    private val sellerRepo = SellerRepo(application)
    val showLoader: LiveData<Boolean> = sellerRepo.showLoader
    val sellerItems: LiveData<List<Product>> = sellerRepo.sellerItems
    val sellerResponse: LiveData<SellerResponse> = sellerRepo.sellerResponse

    fun getSellerLanding(sellerName: String){
        sellerRepo.getSellerLanding(sellerName)
    }

    fun getSellerItems(sellerId: Int, categoryId: Int) {
        sellerRepo.getSellerItems(sellerId, categoryId)
    }

    fun likeUnlikeItem(itemId: Int, isLiked: Boolean) {
        sellerRepo.likeUnlikeItem(itemId, isLiked)
    }
}

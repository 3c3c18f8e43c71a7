/*
 * Gives auction screens lists of closed and open auctions. Each fetch call is passed unchanged to
 * a repo and returns nothing, so results are read back only through the LiveData fields.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.repository.AuctionRepo

class AuctionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared before the LiveData fields because their initialisers read from it during
     * construction.
     */
    private val auctionRepo = AuctionRepo(application)

    //region "Livedata"

    val showLoader: LiveData<Boolean> = auctionRepo.showLoader
    val listClosedAuctions: LiveData<List<ProductDetail>> = auctionRepo.listClosedAuctions
    val listOpenAuctions: LiveData<List<ProductDetail>> = auctionRepo.listOpenAuctions

    //endregion

    fun getClosedAuctions(daysBack: Int) {
        auctionRepo.getClosedAuctions(daysBack)
    }

    fun getOpenAuctions(daysBack: Int) {
        auctionRepo.getOpenAuctions(daysBack)
    }

}

package org.dalmenix.app.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.like.LikeButton
import com.like.OnLikeListener
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.adapter.BidHistoryAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.bid.BidHistory
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.product.ShipCalc
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SellerViewModel

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {
    private var productId = 0
    internal lateinit var _binding: FragmentProductDetailsBinding
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var productViewModel: ProductViewModel
    private var sellerViewModel: SellerViewModel? = null
    private var productDetail: ProductDetail? = null
    private var bidHistoryAdapter: BidHistoryAdapter? = null
    private var selectedCountry = "US"
    private var qtyShipSelected = 1
    internal var categoryId = 0
    private var sellerId = 0
    private var sellerLandingPageName: String? = null

    private fun getShippingCalculation() {
        val state = _binding.iDetailExp.iChildShip.etShipState.text.toString()
        val zip = _binding.iDetailExp.iChildShip.etShipZip.text.toString()
        if (zip.isEmpty()) {
            _binding.iDetailExp.iChildShip.tilShipZip.error = getString(R.string.error_zip)
            return
        }
        _binding.iDetailExp.iChildShip.tilShipZip.error = null
        val country: String = selectedCountry
        val sc = ShipCalc(
            country,
            productId,
            if (country == "US") "" else state,
            qtyShipSelected,
            zip,
            GoodWillCache.getDeviceToken()
        )
        productViewModel.calculateShipping(sc)
    }

    private fun goToSellerLanding() {
        val bundle = Bundle()
        bundle.putString("SELLER_NAME", sellerLandingPageName)
        bundle.putInt("SELLER_ID", sellerId)
        bundle.putInt("CATEGORY_ID", categoryId)
        (activity as HomeActivity).replaceFragment(SellerLandingFragment::class.java, bundle, false)
    }

    private fun setBidHistory(bidHistory: BidHistory) {
        if (!bidHistory.auctionClosed) {
            if (bidHistory.itemReservePrice > 0) {
                _binding.iDetailExp.iChildBid.tvReserve.visibility = View.VISIBLE
                if (bidHistory.itemCurrentPrice >= bidHistory.itemReservePrice) {
                    _binding.iDetailExp.iChildBid.tvReserve.text =
                        getString(R.string.reserve_met_)
                } else if (bidHistory.itemCurrentPrice < bidHistory.itemReservePrice) {
                    _binding.iDetailExp.iChildBid.tvReserve.text =
                        getString(R.string.reserve_not_met_)
                }
            } else {
                _binding.iDetailExp.iChildBid.tvReserve.visibility = View.GONE
            }
        }

        if (bidHistory.bidSummary.isNotEmpty()) {
            productDetail?.run {
                bidHistoryAdapter = BidHistoryAdapter(
                    bidHistory.bidSummary, bidHistory.auctionClosed, currentPrice
                )
                _binding.iDetailExp.iChildBid.rvBidHistory.adapter = bidHistoryAdapter
            }
        } else {
            _binding.iDetailExp.iChildBid.layoutBid.visibility = View.GONE
            _binding.iDetailExp.iChildBid.tvNoBidsMessage.visibility = View.VISIBLE
        }
    }

    private fun getProductDetailsData() {
        if (AppUtils.isNetworkAvailable()) {
            productViewModel.getItemDetail(productId)
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)
        }
    }

    private fun redirectToLogin() {
        val toLogin = Intent(activity, LoginActivity::class.java)
        toLogin.putExtra("FROM", 2)
        (activity as HomeActivity).startActivity(toLogin)
    }

    override fun liked(likeButton: LikeButton?) {
        if (GoodWillCache.isUserLoggedIn()) {
            productDetail?.inWatchlist = true
            productDetail?.run {
                ProductRepo.addToFavorite(itemId) { success, msg ->
                    if (success) {
                        dashboardViewModel.likeUnlikeItem(productId, true)
                        sellerViewModel?.likeUnlikeItem(productId, true)
                        ProductListFragment.setLikeItem(true)
                        // Keep the seller list of the previous details screen in sync
                        arguments?.run {
                            if (getString("BUNDLE_PRODUCT_DETAILS_FROM")
                                    ?.let { it == "FROM_SCREEN_DETAILS" } == true
                            ) {
                                activity?.run {
                                    val fm = supportFragmentManager
                                    fm.fragments?.run {
                                        if (size < 3) return@run
                                        val landFrag = (
                                                this[size - 2] as? ProductDetailsFragment
                                                ) ?: return@run
                                        landFrag.sellerViewModel?.likeUnlikeItem(productId, true)
                                    }
                                }
                            }
                        }
                        CustomSnackBar.showSuccessSnackBar(_binding.layoutProdDetails, msg, false)
                        _binding.btnAddToWishList.contentDescription =
                            DalmeNix.context.getString(R.string.remove_from_favorite) + " " +
                                    title
                    } else {
                        inWatchlist = false
                        likeButton?.isLiked = false
                    }
                }
            }
        } else {
            likeButton?.isLiked = false
            CustomSnackBar.showSnackBar(
                _binding.layoutProdDetails,
                DalmeNix.context.getString(R.string.login_for_wishlist),
                DalmeNix.context.getString(R.string.sign_in)
            ) {
                redirectToLogin()
            }
        }
    }

    override fun unLiked(likeButton: LikeButton?) {
        productDetail?.inWatchlist = false
        productDetail?.run {
            ProductRepo.removeFromFavorite(itemId) { success, msg ->
                if (success) {
                    dashboardViewModel.likeUnlikeItem(productId, false)
                    sellerViewModel?.likeUnlikeItem(productId, false)
                    ProductListFragment.setLikeItem(false)
                    arguments?.run {
                        if (getString("BUNDLE_PRODUCT_DETAILS_FROM")
                                ?.let { it == "FROM_SCREEN_DETAILS" } == true
                        ) {
                            activity?.run {
                                val fm = supportFragmentManager
                                fm.fragments?.run {
                                    if (size < 3) return@run
                                    val landFrag =
                                        (this[size - 2] as? ProductDetailsFragment) ?: return@run
                                    landFrag.sellerViewModel?.likeUnlikeItem(productId, false)
                                }
                            }
                        }
                    }
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutProdDetails, msg, false)
                    _binding.btnAddToWishList.contentDescription =
                        activity?.getString(org.dalmenix.app.R.string.add_to_wishlist) +
                                " " + title
                } else {
                    inWatchlist = true
                    likeButton?.isLiked = true
                }
            }
        }
    }

}

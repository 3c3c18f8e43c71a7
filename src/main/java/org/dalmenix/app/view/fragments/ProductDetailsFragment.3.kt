package org.dalmenix.app.view.fragments

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.like.OnLikeListener
import java.util.ArrayList
import java.util.Timer
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.dialogfragment.BuyNowDialogFragment
import org.dalmenix.app.view.dialogfragment.CreateTicketDialogFragment
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SellerViewModel

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    private lateinit var productViewModel: ProductViewModel
    private var sellerId = 0
    private var categoryId = 0
    private var sellerViewModel: SellerViewModel? = null
    private var productId = 0
    private var qtySelected = 1
    private lateinit var _binding: FragmentProductDetailsBinding
    private var moreItemList: ArrayList<Product> = ArrayList()
    private var moreFromThisAdapter: FeaturedAdapter? = null
    private var productDetail: ProductDetail? = null
    private var isProductListApiCalled: Boolean = false
    private var sellerLandingPageName: String? = null
    private var timer: Timer? = null
    private var customerService: String = ""
    private var callback: BuyNowActions? = null
    private lateinit var customerServiceViewModel: CustomerServiceViewModel

    companion object {
        private const val BUNDLE_PRODUCT_DETAILS_FROM = "BUNDLE_PRODUCT_DETAILS_FROM"
        private const val FROM_SCREEN_DETAILS = "FROM_SCREEN_DETAILS"
    }

    private fun setupObservers() {
        productViewModel.startTimer.observe(
            viewLifecycleOwner
        ) {
            if (!it) {
                timer?.cancel()
                timer = null
            }
        }

        productViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }
        productViewModel.productDetail.observe(viewLifecycleOwner) {
            Log.d("ProductDetailsFragment", "productDetail observer fired, value is null: ${it == null}, lifecycle state: ${viewLifecycleOwner.lifecycle.currentState}")
            it?.let {
                if (it.sellerCustomerService != null) customerService = it.sellerCustomerService
                this.productDetail = it
                this.categoryId = it.categoryId
                this.sellerId = it.sellerId

                sellerLandingPageName = it.sellerLandingPageName


                if (!isProductListApiCalled) {
                    isProductListApiCalled = true
                    sellerViewModel?.getSellerItems(sellerId, categoryId)
                    productViewModel.getSellerInfo(sellerId)
                }

                getRecommendedProducts(it.itemId)
                setProductDetails(it)


            }
        }

        productViewModel.shareEmailToFriend.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it != null && it.status) {
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutProdDetails, it.message, false)
                }
            }
        }

        productViewModel.sellerInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                setSellerInfo(it)
            }
        }

        productViewModel.buyNowInfo.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it == null) return@observe
                if (callback != null) {
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        BuyNowDialogFragment.newInstance(it, true, qtySelected)
                            .show(fragmentManager, "BuyNowDialogFragment")
                        productViewModel.clearBuyNowInfo()
                    }
                }

            }
        }

        productViewModel.shipCalcResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                _binding.iDetailExp.iChildShip.btnSubmit.clearFocus()
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.visibility = View.VISIBLE
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.text =
                    AppUtils.Companion.toHTML(it!!)
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.accessibilityFocus()
            }
        }

        sellerViewModel?.sellerItems?.observe(viewLifecycleOwner) {
            moreItemList = if (it?.isNotEmpty() == true) {
                it as ArrayList
            } else {
                ArrayList()
            }
            if (moreItemList.isNotEmpty()) {
                moreFromThisAdapter = FeaturedAdapter(moreItemList, true, _binding.iMoreItems.rvMoreItems)
                _binding.iMoreItems.rvMoreItems.adapter = moreFromThisAdapter
            }
            moreFromThisAdapter?.setOnItemClicked { productItemId ->

                if (productDetail?.itemId == productItemId) {
                    activity?.let { _activity ->
                        _activity.supportFragmentManager.popBackStack()
                    }
                }
                gotoProductDetail(productItemId)
            }

            moreFromThisAdapter?.setLikeUnlikeItem { productItemId, isLiked ->
                // Keep the local product details in sync with the liked state
                if (productDetail != null && productItemId == productDetail?.itemId) {
                    productDetail?.setInWatchlist(isLiked)
                    _binding.btnAddToWishList.setLiked(isLiked)
                }

                // Check if the bundle is valid and has the expected value
                if (arguments?.get(BUNDLE_PRODUCT_DETAILS_FROM) != null && arguments?.get(
                        BUNDLE_PRODUCT_DETAILS_FROM
                    ) == FROM_SCREEN_DETAILS
                ) {
                    // Get the FragmentManager
                    activity?.let { _activity ->
                        val fragmentManager = _activity.supportFragmentManager
                        // Get the second-to-last fragment if it exists
                        val fragmentList = fragmentManager.fragments

                        if (fragmentList.size >= 3) {
                            val prodDetailFragment = fragmentList[fragmentList.size - 2]
                            if (prodDetailFragment is ProductDetailsFragment) {
                                prodDetailFragment.sellerViewModel?.likeUnlikeItem(
                                    productId, isLiked
                                )
                            }
                        }
                    }
                }
            }
        }

        customerServiceViewModel.listServiceCategory.observe(viewLifecycleOwner) {

            val tempList = mutableListOf<CustomerServiceCategory>()
            tempList.addAll(it!!)

            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                productDetail?.let { _productDetail ->
                    val ticketTitle = "${productId.toString()} - ${_productDetail.title}"

                    activity?.let { _activity ->
                        CreateTicketDialogFragment(
                            tempList, ticketTitle,
                            CreateTicketDetails(
                                _productDetail.imageUrlString,
                                _productDetail.itemId,
                                0,
                                _productDetail.title,
                                0.0,
                                _productDetail.sellerId,
                                sellerName = _productDetail.sellerCompanyName,
                                sellerCustomerService = customerService,
                            )
                        ).show(
                            _activity.supportFragmentManager,
                            "CreateTicketDialogFragment"
                        )
                    }
                }
            }
        }

    }
}

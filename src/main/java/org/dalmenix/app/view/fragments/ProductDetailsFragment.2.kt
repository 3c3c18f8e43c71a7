package org.dalmenix.app.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.like.OnLikeListener
import org.dalmenix.app.R
import org.dalmenix.app.adapter.BidHistoryAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.enum_.ShipCountryEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.LocationBottomSheet
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.ProductViewModel

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    lateinit var _binding: FragmentProductDetailsBinding

    private lateinit var productViewModel: ProductViewModel
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private var productId: Int = 0
    private var sellerId: Int = 0

    private var selectedCountry = "US"

    private var productDetail: ProductDetail? = null
    private var qtySelected: Int = 1
    private var qtyShipSelected: Int = 1

    private var buyNowError: String? = null
    private var bidHistoryAdapter: BidHistoryAdapter? = null

    private var whiteColor = 0
    private var expandableBGColor = 0

    private fun setupUI() {

        _binding.iDetailExp.iChildShip.etShipZip.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        if (activity?.isScreenReaderOn() == true)
            _binding.iDetailExp.iChildShip.etShipCountry.setHint(R.string.select_country_req)
        else
            _binding.iDetailExp.iChildShip.etShipCountry.setHint(R.string.select_country)
        if (selectedCountry.isNotEmpty()) {
            ShipCountryEnum.valueOfCode(selectedCountry)?.let { countryName ->
                _binding.iDetailExp.iChildShip.etShipCountry.setText(countryName)
            }
        }

        _binding.btnAddToWishList.setOnLikeListener(this)

        buyNowError?.let { onBuyNowError(it) }

        _binding.iDetailExp.iParentItem.layoutParentItemInfo.setOnClickListener {
            when {
                _binding.iDetailExp.elItemInfo.isExpanded -> {
                    _binding.iDetailExp.iParentItem.layoutParentItemInfo.contentDescription =
                        getString(R.string.item_info_collapsed)
                    _binding.iDetailExp.iParentItem.layoutParentItemInfo.setBackgroundColor(whiteColor)
                    _binding.iDetailExp.iParentItem.tvParentItemInfo.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down,
                        0
                    )
                    _binding.iDetailExp.elItemInfo.collapse()
                }
                else -> {
                    _binding.iDetailExp.iParentItem.layoutParentItemInfo.contentDescription =
                        getString(R.string.item_info_expanded)
                    _binding.iDetailExp.iParentItem.layoutParentItemInfo.setBackgroundColor(
                        expandableBGColor
                    )
                    _binding.iDetailExp.iParentItem.tvParentItemInfo.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up,
                        0
                    )
                    _binding.iDetailExp.elItemInfo.expand()
                }
            }
        }

        _binding.iDetailExp.iParentShip.layoutParentShipping.setOnClickListener {
            when {
                _binding.iDetailExp.elShipping.isExpanded -> {
                    _binding.iDetailExp.iParentShip.layoutParentShipping.contentDescription =
                        getString(R.string.shipping_collapsed)
                    _binding.iDetailExp.iParentShip.layoutParentShipping.setBackgroundColor(whiteColor)
                    _binding.iDetailExp.iParentShip.tvParentShipping.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down,
                        0
                    )
                    _binding.iDetailExp.elShipping.collapse()
                }
                else -> {
                    expandShippingInfo()
                }
            }
        }

        _binding.iDetailExp.iParentSeller.layoutParentSellerInfo.setOnClickListener {
            when {
                _binding.iDetailExp.elSellerInfo.isExpanded -> {
                    _binding.iDetailExp.iParentSeller.layoutParentSellerInfo.contentDescription =
                        getString(R.string.seller_info_collapsed)
                    _binding.iDetailExp.iParentSeller.layoutParentSellerInfo.setBackgroundColor(
                        whiteColor
                    )
                    _binding.iDetailExp.iParentSeller.tvParentSellerInfo.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down,
                        0
                    )
                    _binding.iDetailExp.elSellerInfo.collapse()
                }
                else -> {
                    _binding.iDetailExp.iParentSeller.layoutParentSellerInfo.contentDescription =
                        getString(R.string.seller_info_expanded)
                    _binding.iDetailExp.iParentSeller.layoutParentSellerInfo.setBackgroundColor(
                        expandableBGColor
                    )
                    _binding.iDetailExp.iParentSeller.tvParentSellerInfo.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up,
                        0
                    )
                    _binding.iDetailExp.elSellerInfo.expand()
                }
            }
        }

        _binding.iDetailExp.iParentBid.layoutParentBidHistory.setOnClickListener {
            when {
                _binding.iDetailExp.elBidHistory.isExpanded -> {
                    _binding.iDetailExp.iParentBid.layoutParentBidHistory.contentDescription =
                        getString(R.string.bid_history_collapsed)
                    _binding.iDetailExp.iParentBid.layoutParentBidHistory.setBackgroundColor(
                        whiteColor
                    )
                    _binding.iDetailExp.iParentBid.tvParentBidHist.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down,
                        0
                    )
                    _binding.iDetailExp.elBidHistory.collapse()
                }
                else -> {
                    _binding.iDetailExp.iParentBid.layoutParentBidHistory.contentDescription =
                        getString(R.string.bid_history_expanded)
                    _binding.iDetailExp.iParentBid.layoutParentBidHistory.setBackgroundColor(
                        expandableBGColor
                    )
                    _binding.iDetailExp.iParentBid.tvParentBidHist.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up,
                        0
                    )
                    _binding.iDetailExp.elBidHistory.expand()
                }
            }
        }

        _binding.tvTimeUpdate.setOnClickListener {
            getProductDetailsData()
        }
        _binding.btnBuyItNow.setOnClickListener {
            if (GoodWillCache.isUserLoggedIn())
                productViewModel.getBuyNowInfo(productId = productId)
            else {
                val appCompatActivity = view?.context as AppCompatActivity
                val intent = Intent(appCompatActivity, LoginActivity::class.java).apply {
                    putExtra("FROM", 2)
                }
                (appCompatActivity as HomeActivity).startActivity(intent)
            }
        }

        _binding.rvAlsoLike.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _binding.iMoreItems.rvMoreItems.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _binding.iDetailExp.iChildBid.rvBidHistory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        _binding.iDetailExp.iChildBid.btnBidHistory.setOnClickListener {
            bidHistoryAdapter?.toggleSummary()
            if (bidHistoryAdapter?.isSummary == true) {
                _binding.iDetailExp.iChildBid.btnBidHistory.text = getString(R.string.show_complete_bid)
                bidHistoryAdapter?.setData(productDetail?.bidHistory?.bidSummary ?: emptyList())
            } else {
                _binding.iDetailExp.iChildBid.btnBidHistory.text = getString(R.string.show_bid_history)
                productDetail?.let { productDetail ->
                    val sortedCompleteBidHistory =
                        productDetail.bidHistory.bidComplete.sortedByDescending { it.date }
                    bidHistoryAdapter?.setData(sortedCompleteBidHistory)
                }
            }
        }

        _binding.iDetailExp.iChildItem.btnProfileViewMore.setOnClickListener {
            val viewMoreBtnText =
                _binding.iDetailExp.iChildItem.btnProfileViewMore.text.trim()
            val tvItemProfile = _binding.iDetailExp.iChildItem.tvItemProfile
            val tvItemProfileLength = _binding.iDetailExp.iChildItem.tvItemProfileLength
            if (viewMoreBtnText == getString(R.string.view_more)) {
                tvItemProfileLength.visibility = View.VISIBLE
                tvItemProfile.visibility = View.GONE
                _binding.iDetailExp.iChildItem.btnProfileViewMore.text = getString(R.string.view_less)
            } else {
                tvItemProfile.visibility = View.VISIBLE
                tvItemProfileLength.visibility = View.GONE
                _binding.iDetailExp.iChildItem.btnProfileViewMore.text = getString(R.string.view_more)
                _binding.iDetailExp.iChildItem.tvItemProfileTitle.parent.requestChildFocus(
                    _binding.iDetailExp.iChildItem.tvItemProfileTitle,
                    _binding.iDetailExp.iChildItem.tvItemProfileTitle
                )
            }
        }

        _binding.iDetailExp.iChildItem.btnDescViewMore.setOnClickListener {
            val tvItemDesc = _binding.iDetailExp.iChildItem.tvItemDesc
            val tvItemDescLength = _binding.iDetailExp.iChildItem.tvItemDescLength
            if (_binding.iDetailExp.iChildItem.btnDescViewMore.text == getString(R.string.view_more)) {
                tvItemDescLength.visibility = View.VISIBLE
                tvItemDesc.visibility = View.GONE

                _binding.iDetailExp.iChildItem.btnDescViewMore.text = getString(R.string.view_less)
            } else {
                tvItemDesc.visibility = View.VISIBLE
                tvItemDescLength.visibility = View.GONE

                _binding.iDetailExp.iChildItem.btnDescViewMore.text = getString(R.string.view_more)
                _binding.iDetailExp.iChildItem.tvItemDescTitle.parent.requestChildFocus(
                    _binding.iDetailExp.iChildItem.tvItemDescTitle,
                    _binding.iDetailExp.iChildItem.tvItemDescTitle
                )
            }
        }

        _binding.btnContactSeller.setOnClickListener { v ->
            v?.apply {
                isEnabled = false
                postDelayed({ isEnabled = true }, 1500)
            }
            if (GoodWillCache.isUserLoggedIn()) {
                customerServiceViewModel.contactSeller(ticket = Ticket(productId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        _binding.iDetailExp.iChildSeller.btnContactUs.setOnClickListener { v ->
            v?.apply {
                isEnabled = false
                postDelayed({ isEnabled = true }, 1000)
            }

            if (GoodWillCache.isUserLoggedIn()) {
                customerServiceViewModel.contactSeller(ticket = Ticket(productId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        _binding.etQty.setText(qtySelected.toString())
        _binding.etQty.contentDescription = "${qtySelected}${getString(R.string._qty)}"

        _binding.etQty.setOnClickListener {
            showQtyDialog()
        }

        _binding.iDetailExp.iChildShip.etQty.setText(qtyShipSelected.toString())
        _binding.iDetailExp.iChildShip.etQty.contentDescription =
            "${qtyShipSelected}${getString(R.string._qty)}"
        _binding.iDetailExp.iChildShip.etQty.setOnClickListener {
            showShipQtyDialog()
        }

        _binding.iDetailExp.iChildShip.tvContactSupport.setOnClickListener {
            _binding.iDetailExp.elShipping.collapse()
            (activity as HomeActivity).openWebView(FooterLinks.CONTACT_SUPPORT_URL)
        }
        _binding.iDetailExp.iChildShip.tvContactSeller.setOnClickListener {
            if (GoodWillCache.isUserLoggedIn()) {
                customerServiceViewModel.contactSeller(ticket = Ticket(productId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        _binding.iDetailExp.iChildShip.btnSubmit.setOnClickListener {
            getShippingCalculation()
        }
        _binding.iDetailExp.iChildShip.etShipCountry.setOnClickListener {
            productDetail?.let { productDetail ->
                if (productDetail.shipping == 1) {
                    LocationBottomSheet(
                        getString(R.string.select_country),
                        false,
                        selectedCountry,
                        null,
                        { item ->
                            selectedCountry = item.id
                            _binding.iDetailExp.iChildShip.etShipCountry.setText(item.name)
                            if (selectedCountry == ShipCountryEnum.USA.code) {
                                _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.GONE
                            } else {
                                _binding.iDetailExp.iChildShip.layoutShipState.visibility =
                                    View.VISIBLE
                            }
                        }
                    ).show(requireActivity().supportFragmentManager, "LocationBottomSheet")
                } else {
                    showCountryDialog(productDetail.shipping)
                }
            }
        }
        _binding.iDetailExp.iChildShip.etShipAddresses.setOnClickListener {
            showAddressDialog()
        }

        _binding.ivPath.setOnClickListener { (activity as HomeActivity).goToHome() }
        _binding.iMoreItems.tvMoreViewAll.setOnClickListener {
            val bundle = Bundle()

            val search = Search(
                closed = TimeUtils.getDaysAgo(0),
                sellerIds = sellerId.toString(),
                searchText = "",
                selectedGroup = "",
                selectedCategoryIds = "",
                page = 1,
                sortField = "",
                categoryLevel = 1,
                catIds = "0"
            )
            bundle.putSerializable("SEARCH_MODEL", search)
            bundle.putSerializable("IS_MORE_FROM_SELLER", true)
            bundle.putSerializable("IS_CALL_NEW_LIST_API", false)
            (activity as HomeActivity).replaceFragmentNew(
                ProductListFragment::class.java,
                bundle
            )
        }
    }

}

package org.dalmenix.app.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.like.OnLikeListener
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.utils.ui.smoothScrollTo
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import java.util.concurrent.atomic.AtomicReference

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    /** Product Id*/
    private var productId: Int = 0

    /** CallbackManager for FB Share*/
    private var callbackManager: CallbackManager? = null

    /** Maximum product quantity*/
    private var maxQuantity: Int = 0
    private var showBid = false
    private var showBuyNow = false

    lateinit var _binding: FragmentProductDetailsBinding
    private var charLimitProfile: Int = 0

    private fun setProductDetails(productDetail: ProductDetail) {
        _binding.apply {
            layoutProdDetails.visibility = View.VISIBLE

            if (GoodWillCache.getBannerImageFromDb().isNullOrEmpty()) {
                imgBottomBanner.visibility = View.GONE
            } else {
                imgBottomBanner.visibility = View.VISIBLE
                GlideApp.with(this@ProductDetailsFragment)
                    .load(GoodWillCache.getBannerImageFromDb())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(imgBottomBanner)
            }


            productDetail.apply {
                ivShareFB.contentDescription = "Share $title on Facebook"
                ivShareTweet.contentDescription = "Share $title on Twitter"
                ivShareInsta.contentDescription = "Share $title on Instagram"
                ivShareEmail.contentDescription = "Share $title on Email"
                btnBuyItNow.contentDescription = "${title} ${getString(R.string.buy_it_now)}"
                //set share on email or other apps
                ivShareEmail.setOnClickListener { openShareEmailPopup() }

                imgShareProduct.setOnClickListener {
                    AppUtils.openSharingIntent(
                        "${DalmeNix.context.getString(R.string.share_item)} $title",
                        "$title\n\n${Constants.SHARE_ITEM_BASE_URL}${itemId}",
                        "${Constants.SHARE_ITEM_BASE_URL}${itemId}"
                    )
                }
                //initializing object for CallbackManager
                callbackManager = CallbackManager.Factory.create()
                //set share on FB
                ivShareFB.setOnClickListener {
                    @Suppress("DEPRECATION") val shareDialog =
                        AtomicReference<ShareDialog?>(ShareDialog(requireActivity()))
                    val linkContent =
                        ShareLinkContent.Builder()
                            .setQuote("goodwill dev")
                            .setContentUrl(Uri.parse(FooterLinks.WEBBASED_URL + productId))
                            .build()

                    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                        @Suppress("DEPRECATION") shareDialog.get()!!.show(linkContent)
                    }
                    shareDialog.get()!!.registerCallback(
                        callbackManager!!,
                        ProductDetailsFragmentSetProductDetailsClosure3x1(
                            this@ProductDetailsFragment,
                            shareDialog,
                            linkContent
                        )
                    )
                }
                val startingPrice = this.startingPrice
                if (isStock) {
                    ProductRepo.getItemQuantity(this.itemId) {
                        maxQuantity = it.toInt()
                    }
                }
                if (startTime > serverTime) {
                    val text =
                        "This item cannot be purchased until ${TimeUtils.getFormattedDateTime(startTime)}"
                    tvItemPurchase.text = text
                    tvItemPurchase.visibility = View.VISIBLE
                }
                if (startingPrice > 0 && buyNowPrice >= 0 && !isStock && startingPrice != buyNowPrice) {
                    showBid = true
                }
                if (showBid) {
                    layoutPlaceBid.visibility = View.VISIBLE

                    if (isItemEndTimeExpire) {
                        layoutMinBid.visibility = View.GONE
                        layoutMaxBid.visibility = View.GONE
                        btnPlaceMyBid.visibility = View.GONE
                    } else {
                        layoutMinBid.visibility = View.VISIBLE
                        layoutMaxBid.visibility = View.VISIBLE
                        btnPlaceMyBid.visibility = View.VISIBLE
                    }
                } else layoutPlaceBid.visibility = View.GONE

                btnAddToWishList.isLiked = inWatchlist

                if (inWatchlist) {
                    btnAddToWishList.contentDescription =
                        "${getString(R.string.remove_from_favorite)} - $title"
                } else {
                    btnAddToWishList.contentDescription =
                        "${getString(R.string.add_to_wishlist)} - $title"
                }
                if (startingPrice == buyNowPrice
                    || (startingPrice > 0 && buyNowPrice > 0 && currentPrice < buyNowPrice)
                ) showBuyNow = true
                if (isStock && quantity == 0) {
                    showBuyNow = false
                }
                if (showBuyNow && startTime <= serverTime) {
                    layoutBuyNow.visibility = View.VISIBLE
                    var buyNow= AppUtils.formatItemPriceToUSPriceFormat(buyNowPrice)
                    val discountedBuyNow= AppUtils.formatItemPriceToUSPriceFormat(discountedBuyNowPrice)
                    if (discount!=0.0){
                        buyNow="<s>$buyNow</s><br>$discountedBuyNow"
                    }
                    tvBuyNowPrice.text = AppUtils.toHTML(buyNow)


                    if (isItemEndTimeExpire) {
                        btnBuyItNow.visibility = View.GONE
                    } else {
                        if (isStock) {
                            layoutQty.visibility = View.VISIBLE
                        }
                        btnBuyItNow.visibility = View.VISIBLE
                    }
                } else layoutBuyNow.visibility = View.GONE

                //tvStockInfo shows two different things
                //1. stock item info and 2. pure buy now item info (these can not be show together on same product)
                tvStockInfo.movementMethod = LinkMovementMethod.getInstance()
                if (isStock) {
                    val stockString = getString(R.string.stock_item_info)
                    setSpannableText(
                        textView = tvStockInfo,
                        text = stockString,
                        clickableString = "For more information on Stock Items, click here."
                    ) {
                        (activity as HomeActivity).openWebView(FooterLinks.STOCK_ITEM_URL)
                    }
                    iDetailExp.iChildItem.layoutEndsOn.visibility = View.GONE
                } else {
                    if (TimeUtils.getDateDiffDays(endTime, this.serverTime) < 14 || isAuction) {
                        iDetailExp.iChildItem.layoutEndsOn.visibility = View.VISIBLE
                        iDetailExp.iChildItem.tvEndsOn.text =
                            TimeUtils.getFormattedDateTime(endTime).uppercase() + " PT"
                    } else {
                        iDetailExp.iChildItem.layoutEndsOn.visibility = View.GONE
                    }
                    if (!isStock && !isAuction && (startingPrice ==
                                buyNowPrice || (startingPrice > 0 && buyNowPrice > 0 && currentPrice < buyNowPrice))) {

                        val stockString = getString(R.string.purebuynow_info)

                        setSpannableText(
                            textView = tvStockInfo,
                            text = stockString,
                            clickableString = "For more information on Pure Buy Now Items, click here."
                        ) {
                            (activity as HomeActivity).openWebView(FooterLinks.PURE_BUY_NOW_ITEM_URL)
                        }
                    } else {
                        layoutQty.visibility = View.GONE
                    }
                }
                if (isStock) {
                    tvStockInfo.setOnClickListener {
                        (activity as HomeActivity).openWebView(FooterLinks.STOCK_ITEM_URL)
                    }
                } else {
                    tvStockInfo.setOnClickListener {
                        (activity as HomeActivity).openWebView(FooterLinks.PURE_BUY_NOW_ITEM_URL)
                    }
                }
                //To set handling prices
                if (handlingPrice > 0) {
                    iDetailExp.iChildItem.tvHandlingPrice.text =
                        AppUtils.formatItemPriceToUSPriceFormat(handlingPrice)
                } else {
                    iDetailExp.iChildItem.layoutHandlingPrice.visibility = View.GONE
                }
                //Setup image carousel
                val images = ArrayList<String>()
                if (imageUrlString != null) {
                    images.addAll(imageUrlString.split(";"))
                    if (images.size > 1) {
                        initCarousel(images, this)
                    } else if (images.size == 1) {
                        indicatroProductDetails.visibility = View.GONE
                        viewPagerCarousel.visibility = View.GONE
                        imgMain.visibility = View.VISIBLE
                        GlideApp.with(this@ProductDetailsFragment)
                            .load(imageServer + images[0])
                            .placeholder(R.drawable.ic_error)
                            .error(R.drawable.ic_error)
                            .fitCenter()
                            .into(imgMain)
                        imgMain.setOnClickListener {
                            gotoImagePreviewer(this, images, 0)
                        }
                    }
                }

                if (isItemResearve) {
                    tvReserve.visibility = View.VISIBLE
                    if (isReserveMet) {
                        tvReserve.text =
                            getString(R.string.reserve_met)
                    } else {
                        tvReserve.text =
                            getString(R.string.reserve_not_met)
                    }
                } else {
                    tvReserve.visibility = View.GONE
                }
                //setting Categort type
                flCrumbs.removeAllViews()
                if (categoryBreadCrumbs.isNotEmpty()) {
                    for (crumb in categoryBreadCrumbs.take(3)) {
                        addCrumbs(crumb)
                    }
                }

                tvNoBids.text = AppUtils.toHTML("<u>${numberOfBids}</u>")
                tvNoBids.contentDescription = "${numberOfBids} Button"
                tvProductName.text = title
                tvProductName.contentDescription = "$title - Heading"
                iDetailExp.iChildItem.tvProductID.text = itemId.toString()
                iDetailExp.iChildItem.tvBidIncrement.text =
                    AppUtils.formatItemPriceToUSPriceFormat(bidIncrement)
                if (!pickupOnly) {
                    if (shippingPrice == 0.0) {
                        iDetailExp.iChildItem.tvShippingPrice.visibility = View.GONE
                        iDetailExp.iChildItem.tvEstShipping.visibility = View.VISIBLE
                        iDetailExp.iChildItem.tvEstShipping.contentDescription =
                            getString(R.string.estimate_shipping) + " button"
                    } else {
                        iDetailExp.iChildItem.tvShippingPrice.text =
                            AppUtils.formatItemPriceToUSPriceFormat(shippingPrice)
                    }
                    tvPickupOnlyMsg.visibility = View.GONE
                } else {
                    iDetailExp.iChildItem.tvShippingPrice.visibility = View.GONE
                    iDetailExp.iChildItem.tvEstShipping.visibility = View.VISIBLE
                    iDetailExp.iChildItem.tvEstShipping.text = getString(R.string.pickup_only_)
                    iDetailExp.iChildItem.tvEstShipping.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )

                    val pickUpString =
                        getString(R.string.pick_only_msg_detail, pickupCity, pickupState)

                    setSpannableText(
                        textView = tvPickupOnlyMsg,
                        text = pickUpString,
                        clickableString = "click here."
                    ) {
                        expandShippingInfo()
                        nsvDetail.smoothScrollTo(iDetailExp.iParentShip.layoutParentShipping as View)
                    }
                }
                iDetailExp.iChildItem.tvEstShipping.setOnClickListener {
                    if (!pickupOnly) {
                        if (!iDetailExp.elShipping.isExpanded()) {
                            iDetailExp.iParentShip.layoutParentShipping.callOnClick()
                            nsvDetail.smoothScrollTo(iDetailExp.iParentShip.layoutParentShipping as View)
                        }
                    }
                }
                tvNoBids.setOnClickListener {
                    iDetailExp.iParentBid.layoutParentBidHistory.callOnClick()
                    nsvDetail.smoothScrollTo(iDetailExp.iParentBid.layoutParentBidHistory as View)
                }
                iDetailExp.iChildItem.tvSeller.text =
                    AppUtils.toHTML("<u>${sellerCompanyName}</u>")
                iDetailExp.iChildItem.tvSeller.contentDescription = "$sellerCompanyName button"
                iDetailExp.iChildItem.tvSeller.setOnClickListener {
                    if (sellerLandingPageName != null) {
                        iDetailExp.elItemInfo.collapse()
                        goToSellerLanding()
                    }
                }
                tvCurrentPrice.text = AppUtils.formatItemPriceToUSPriceFormat(currentPrice)
                if (isStock && quantity == 0) {
                    tvSoldOut.visibility = View.VISIBLE
                } else tvSoldOut.visibility = View.GONE

                //Hide time left if bid completed and auction is not stock and auction
                if (remainingTime == "Auction Ended" && listingType != null && listingType == 1 && !isStock && !isAuction) {
                    linrRemainingTime.visibility = View.GONE
                    tvSoldOut2.visibility = View.VISIBLE
                    grayLine1.visibility = View.VISIBLE
                    iDetailExp.iChildItem.lytNoBids.visibility = View.GONE
                } else {
                    linrRemainingTime.visibility = View.VISIBLE
                    tvSoldOut2.visibility = View.GONE
                    grayLine1.visibility = View.GONE
                    iDetailExp.iChildItem.lytNoBids.visibility = View.VISIBLE

                    if (!isStock) {
                        if (!remainingTime.isNullOrEmpty()) {
                            val time = remainingTime.replace(" remaining", "")
                            val isNeedToHide =
                                (time.indexOf("h") < 0 && time.indexOf("d") < 0)
                            tvTimeLeftHead.visibility = View.VISIBLE
                            tvTimeLeft.visibility = View.VISIBLE

                            if (time != "Auction Ended" && !isNeedToHide) {
                                tvTimeLeft.setTextColor(resources.getColor(R.color.black))
                                tvSoldOut2.visibility = View.GONE
                            } else {
                                tvTimeLeft.setTextColor(resources.getColor(R.color.brandError))
                            }
                            tvTimeUpdate.visibility =
                                if (time != "Auction Ended") View.VISIBLE else View.GONE
                            tvTimeLeft.text = time
                            tvTimeLeft.contentDescription = "Time Left " + time
                                .replace("d ", "days")
                                .replace("h ", "hours")
                                .replace("m ", "minutes")
                                .replace("s ", "seconds")
                                .replace("m ", "months")
                            tvStockItem.visibility = View.GONE
                        }
                    }
                    tvStockItem.visibility = if (isStock) View.VISIBLE else View.GONE

                    //Show/Hide No Bids only if there is time left
                    layoutNoBids.visibility =
                        if (showBid && !remainingTime.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                val minBid = AppUtils.formatItemPriceToUSPriceFormat(minimumBid)
                tvMinBid.text = minBid

                //Minimum bid and bid format and error handling
                etBid.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        if (s != null) {
                            if (s.contains(".")) {
                                etBid.filters = arrayOf(InputFilter.LengthFilter(13))
                            } else {
                                etBid.filters = arrayOf(InputFilter.LengthFilter(10))
                            }
                            if (s.contains(".")) {
                                if (s.subSequence(
                                        s.indexOf(".") + 1, s.length
                                    ).toString().length > 2
                                ) {
                                    etBid.setText(s.subSequence(0, s.length - 1).toString())
                                    etBid.setSelection(etBid.text.length)
                                }
                            }
                            if (s.isNotEmpty() && !s.startsWith(".")) {
                                val actualBid = s.toString().trim().toFloatOrNull()
                                if (actualBid != null) {
                                if (actualBid < minimumBid) {
                                    val errorMessage =
                                        "Error: Your Bid is less than the minimum acceptable bid. The minimum bid is $minBid"
                                    tvBidError.text = errorMessage
                                } else {
                                    tvBidError.text = ""
                                }
                                }else{
                                    tvBidError.text = ""
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
                etBid.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().isEmpty()) return
                        if (s.toString().matches(Regex("^\\.$"))) {
                            etBid.setText("")
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                })

                btnPlaceMyBid.setOnClickListener {
                    when (GoodWillCache.isUserLoggedIn()) {
                        true -> {
                            val bid = etBid.text.toString()
                            etBid.text.clear()
                            var filterBid = 0.0
                            try {
                                if (bid.isNotEmpty()) {
                                    val s = bid.replace("[^0-9.]".toRegex(), "")
                                    if (s.isNotEmpty()) filterBid = s.toDouble()
                                }
                            } catch (ex: NumberFormatException) {
                            }

                            if (bid.isEmpty()) {
                                tvBidError.text = getString(R.string.error_max_bid)
                                tvBidError.accessibilityFocus()
                            } else if (filterBid < minimumBid) {
                                val errorMessage =
                                    "Error: Your Bid is less than the minimum acceptable bid. The minimum bid is $minBid"
                                tvBidError.text = errorMessage
                                tvBidError.accessibilityFocus()
                            } else {
                                tvBidError.text = ""
                                (activity as HomeActivity).showQuickBidDialog(
                                    productId,
                                    filterBid
                                )
                            }
                        }
                        else -> {
                            (view?.context as AppCompatActivity).apply {
                                startActivity(
                                    Intent(
                                        this,
                                        LoginActivity::class.java
                                    )
                                        .putExtra("FROM", 2)
                                )
                            }
                        }
                    }
                }
                //Setting Mission details
                iMission.apply {
                    tvSupports.text = sellerCompanyName
                    tvNoEmployee.text = missionImpactBannerData4
                    tvNoJobs.text = missionImpactBannerData1
                    tvNoNeighbourhood.text = missionImpactBannerData2
                    tvNoStudents.text = missionImpactBannerData3

                    tvNeighbourhoodTitle.text = missionImpactBannerLabel2
                    tvStudentTitle.text = missionImpactBannerLabel3
                    tvJobsTitle.text = missionImpactBannerLabel1
                    tvEmployeeTitle.text = missionImpactBannerLabel4

                    GlideApp.with(this@ProductDetailsFragment)
                        .load(missionImpactBannerLogo)
                        .placeholder(R.drawable.ic_error)
                        .error(R.drawable.ic_error)
                        .fitCenter()
                        .into(ivMission)
                }

                //Item Description
                setItemDescription(this)
                AppUtils.log("=> it.sellerItemProfile checking ??? " + this.sellerItemProfile)
                val tvItemProfile = iDetailExp.iChildItem.tvItemProfile
                val tvItemProfileLength = iDetailExp.iChildItem.tvItemProfileLength
                tvItemProfile.visibility = View.VISIBLE
                tvItemProfileLength.visibility = View.GONE
                sellerItemProfile?.apply {
                    val html = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                    val charTrimProfile = CharArray(html.length)
                    TextUtils.getChars(html, 0, html.length, charTrimProfile, 0)
                    val set = findcharAndReturnProfile1(this, charLimitProfile)

                    val firstValue = set.first
                    val isMoreThanThreeplus = AtomicReference<Boolean?>(set.second)
                    tvItemProfile.text =
                        AppUtils.toHTML(firstValue)?.trim()
                    tvItemProfileLength.text =
                        AppUtils.toHTML(this.trim().toString())?.trim()
                    tvItemProfile.post(
                        ProductDetailsFragmentSetProductDetailsClosure17(
                            tvItemProfile,
                            isMoreThanThreeplus,
                            tvItemProfileLength,
                            this@ProductDetailsFragment
                        )
                    )
                } ?: kotlin.run {
                    iDetailExp.iChildItem.btnProfileViewMore.visibility = View.GONE
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tvItemProfile.justificationMode = JUSTIFICATION_MODE_INTER_WORD
                    tvItemProfileLength.justificationMode = JUSTIFICATION_MODE_INTER_WORD
                }

                //Bid history
                if (!isStock && showBid) {
                    setBidHistory(bidHistory)
                } else iDetailExp.layoutBidHistoryMain.visibility = View.GONE

                //to show high bidder and user & guest user behavior
                // * If High bidder & user is looged in then it show username
                // * Otherwise it shows the bidder name
                if (iDetailExp.layoutBidHistoryMain.visibility == View.VISIBLE) {
                    val bidList = bidHistory.bidSummary
                    if (bidHistory.bidComplete.isNotEmpty() && bidList != null && bidList.isNotEmpty()) {
                        val winnerBid = bidList.findLast { it.quantityWon == 1 }
                        winnerBid?.apply {
                            val highBidder = when {
                                isLoggedInBuyer && bidHistory.isHighBidderLogIn -> GoodWillCache.getLogin() ?: ""
                                else -> this.bidderName ?: ""
                            }
                            val isBuyNowUsed = when {
                                isBuyNowUsed == true -> "<html>\n  <b><i>Buy Now Used</i></b></html>"
                                else -> ""
                            }
                            iDetailExp.iChildItem.tvNoBidsInner.text =
                                Html.fromHtml("$numberOfBids (High Bidder: $highBidder) $isBuyNowUsed")
                        } ?: kotlin.run {
                            iDetailExp.iChildItem.tvNoBidsInner.text = "$numberOfBids"
                        }
                    } else {
                        iDetailExp.iChildItem.tvNoBidsInner.text = "$numberOfBids"
                    }
                } else {
                    iDetailExp.iChildItem.tvNoBidsInner.text = "$numberOfBids"
                }

                //Shipping Fees and Destination
                setShippingInfo(this)

            }

        }


    }

}

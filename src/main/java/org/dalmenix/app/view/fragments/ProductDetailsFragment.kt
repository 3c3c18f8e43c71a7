/*
 * Shows one product's detail screen and handles what a user can do there: bid, buy now, add to the
 * watchlist, share, estimate shipping, contact the seller and browse related items. onViewCreated
 * runs initData, which gets the view models, reads the arguments, wires the static listeners and
 * registers the LiveData observers. It then asks ProductViewModel for the item. Each productDetail
 * emission is cached in fields (productDetail, sellerId, categoryId, customerService) and rendered
 * by setProductDetails, which hands off to helpers for seller info, bid history, description
 * cutting and shipping. Later handlers read those cached fields, as do the quantity and country
 * state and the carousel timer, which onDestroy or the startTimer observer must cancel.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.like.OnLikeListener
import java.util.Timer
import org.dalmenix.app.R
import org.dalmenix.app.adapter.BidHistoryAdapter
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.adapter.RecommendYouMayLikeAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SellerViewModel
import android.content.Intent
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.dalmenix.app.enum_.ShipCountryEnum
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.LocationBottomSheet
import android.util.Log
import androidx.lifecycle.Lifecycle
import java.util.ArrayList
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.view.dialogfragment.BuyNowDialogFragment
import org.dalmenix.app.view.dialogfragment.CreateTicketDialogFragment
import android.os.Build
import android.text.Layout
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.RecommendationLogic
import org.dalmenix.app.GlideApp
import org.dalmenix.app.model.seller.Seller
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.ui.smoothScrollTo
import java.util.concurrent.atomic.AtomicReference
import android.text.SpannableString
import android.text.Spanned
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import java.util.TimerTask
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.adapter.ProductImagesPagerAdapter
import android.app.AlertDialog
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.text.DecimalFormat
import org.dalmenix.app.model.shareProduct.ShareEmailRequest
import com.like.LikeButton
import org.dalmenix.app.model.bid.BidHistory
import org.dalmenix.app.model.product.ShipCalc
import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.widget.LinearLayout
import org.apmem.tools.layouts.FlowLayout
import org.dalmenix.app.enum_.CheckoutCountryEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.product.BreadCrumb
import org.dalmenix.app.utils.ui.CustomAlerts

/**
 * The fragment is its own LikeButton listener, so the wishlist heart calls liked and unLiked here.
 * It also passes itself as the BuyNowActions callback, which is how onBuyNowError can be called
 * from the arguments at start-up.
 */
class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {
    /**
     * Resolved from resources in initData. It is the background of a collapsed section header and
     * stays 0 until initData runs.
     */
    var whiteColor: Int = 0
    /**
     * Copied from every productDetail emission. It is used for seller items, seller info, the
     * "view all" search and the seller landing bundle, and is 0 until the first item loads.
     */
    private var sellerId: Int = 0
    /**
     * Assigned in onCreateView and never reset. Any read before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _binding: FragmentProductDetailsBinding
    /** Product Id*/
    var productId: Int = 0

    /**
     * Filled from the "BUY_NOW_ERROR" argument. When it is set, setupUI shows it through
     * onBuyNowError as soon as the view is built.
     */
    private var buyNowError: String? = null
    /**
     * Scoped to the activity through requireActivity, so other screens of the same activity share
     * its LiveData. The seller and customer-service view models below are scoped to this fragment
     * instead.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * Scoped to the fragment. Other ProductDetailsFragment instances reach into this field
     * directly to replay like changes on the seller list.
     */
    private var sellerViewModel: SellerViewModel? = null
    /**
     * A new adapter replaces this one every time the recommendation callback returns.
     */
    private var recommendedAdapter: RecommendYouMayLikeAdapter? = null
    /** Maximum product quantity*/
    private var maxQuantity = 0
    /**
     * Created only when the seller-items emission is non-empty. Its click and like callbacks are
     * reattached on every emission.
     */
    private var moreFromThisAdapter: FeaturedAdapter? = null
    /**
     * Exists only after setBidHistory found a non-empty bid summary. Until then the history toggle
     * button calls it through safe calls and does nothing.
     */
    private var bidHistoryAdapter: BidHistoryAdapter? = null
    /**
     * contactSeller results come back through listServiceCategory, whose observer opens the ticket
     * dialog.
     */
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    /**
     * The latest item emitted by productViewModel, or null before the first load. Handlers that
     * run before that (country field, bid toggle, ticket dialog) check it first.
     */
    private var productDetail: ProductDetail? = null
    internal var categoryLevel = 1

    /** CallbackManager for FB Share*/
    var callbackManager: CallbackManager? = null
    /**
     * Background of an expanded section header, paired with the up arrow icon.
     */
    var expandableBGColor: Int = 0
    /**
     * Scoped to the activity. Told about watchlist changes so the dashboard lists stay in step.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Quantity sent with a shipping estimate. It is kept apart from qtySelected, which feeds the
     * buy-now dialog.
     */
    private var qtyShipSelected = 1
    /**
     * Copied from each productDetail emission. It is passed to getSellerItems and to the seller
     * landing bundle.
     */
    internal var categoryId: Int = 0
    /**
     * When this is null, tapping a seller name does nothing.
     */
    private var sellerLandingPageName: String? = null

    /**
     * Index into buyerShippingAddresses that is pre-ticked in the address picker.
     * showAddressDialog updates it.
     */
    private var selectedAddress: Int = 0
    /**
     * Country code for the shipping estimate, "US" to begin with. The country pickers and
     * setShipAddress change it. It decides whether the state field is shown and whether the state
     * is sent in ShipCalc.
     */
    private var selectedCountry: String = "US"

    /**
     * Buy-now quantity chosen in showQtyDialog and passed to BuyNowDialogFragment.
     */
    private var qtySelected: Int = 1

    /**
     * Recomputed in setProductDetails for each emission. It decides whether the buy-now block is
     * laid out.
     */
    private var showBuyNow: Boolean = false
    /**
     * Recomputed in setProductDetails. It decides the bid block, the bid history section and the
     * no-bids row.
     */
    private var showBid: Boolean = false

    /**
     * Keeps the carousel timer from being scheduled more than once per view. onViewCreated resets
     * it so a recreated view can start a new one.
     */
    var isStartTimer: Boolean = false
    /**
     * Created in initCarousel on the thread running the observer, the main thread, so the posted
     * runnable may touch views.
     */
    private var handler: Handler? = null
    /**
     * Background java.util.Timer driving the carousel. A cancelled Timer cannot schedule again, so
     * it is always set to null after cancel, and startTimer then builds a fresh one.
     */
    var timer: Timer? = null
    /**
     * Runnable that moves the carousel one page forward. initCarousel sets it and the timer task
     * posts it.
     */
    private var update: Runnable? = null
    /**
     * Index of the next carousel page. It wraps back to 0 after the last image.
     */
    var currentPage: Int = 0
    var moreItemList = arrayListOf<Product>()
    /**
     * Seller customer-service text from the item. It is kept until a non-null value replaces it
     * and is passed into the ticket dialog.
     */
    private var customerService: String = ""
    /**
     * Makes the seller items and seller info load only on the first productDetail emission, not on
     * every pull-to-refresh.
     */
    var isProductListApiCalled: Boolean = false

    /**
     * The carousel's first automatic page turn comes 500 ms after scheduling, then one every 2000
     * ms.
     */
    val DELAY_MS: Long = 500L
    val PERIOD_MS: Long = 2000L
    private var categoryViewModel: CategoryViewModel? = null

    /**
     * Number of visible characters of the item description shown before "view more" is needed.
     * charLimitProfile is the same budget for the seller item profile.
     */
    private var charLimit = 550
    private var charLimitProfile = 900
    /**
     * Set to this in initData. The buy-now observer opens the dialog only while it is non-null.
     */
    private var callback: BuyNowActions? = null

    /**
     * Inflates the binding without attaching it, since the fragment manager adds the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * The product id comes back from saved state first. initData then reads the arguments and
     * overwrites it whenever arguments exist, using 0 if the key is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("PRODUCT_ID"))
                productId = it.getInt("PRODUCT_ID")
        }
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_DETAILS_START)
        // Pull-to-refresh drops any typed bid and its error, then fetches again. The spinner stops
        // at once instead of waiting for the response, because the view model's own loader covers
        // the wait.
        _binding.pullToRefresh.setOnRefreshListener {
            _binding.etBid.text.clear()
            _binding.tvBidError.text = ""
            if (AppUtils.isNetworkAvailable()) {
                getProductDetailsData()
            } else
                CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)

            _binding.pullToRefresh.isRefreshing = false
        }
        // Reset so that a view built again after a back navigation can start its own carousel
        // timer.
        isStartTimer = false
        // Must come before the first fetch: it gets the view models the fetch uses and registers
        // the observers that render the answer.
        initData()
        if (AppUtils.isNetworkAvailable()) {
            getProductDetailsData()
        } else
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)
    }

    /**
     * Only the product id is saved. Everything else is fetched again when the view comes back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("PRODUCT_ID", productId)
    }

    /**
     * Tells the host activity checkAllowMobile(false) and stops the carousel timer. Any exception
     * from cancelling is swallowed so super.onDestroy still runs.
     */
    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_DETAILS_STOP)
        (activity as HomeActivity).checkAllowMobile(false)
        try {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Order matters. buyNowError is read from the arguments before setupUI, because setupUI shows
     * it. Colors are resolved before any header click can use them. The observers are registered
     * last, after the view models they read exist.
     */
    private fun initData() {
        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        expandableBGColor = ContextCompat.getColor(requireContext(), R.color.expandableBg)
        customerServiceViewModel =
            ViewModelProvider(this).get(CustomerServiceViewModel::class.java)
        productViewModel =
            ViewModelProvider(requireActivity()).get(ProductViewModel::class.java)

        sellerViewModel = ViewModelProvider(this)
            .get(SellerViewModel::class.java)

        // Throws when the fragment has no activity. The activity-scoped view models cannot be
        // created without one.
        dashboardViewModel = activity?.let {
            ViewModelProvider(it).get(DashboardViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        categoryViewModel = activity?.let {
            ViewModelProvider(it).get(CategoryViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // getInt returns 0 when "PRODUCT_ID" is absent, so a missing argument fetches item 0.
        arguments?.let {
            productId = it.getInt("PRODUCT_ID")
            if (it.containsKey("BUY_NOW_ERROR"))
                buyNowError = it.getString("BUY_NOW_ERROR")
        }
        callback = this
        setupUI()
        setupObservers()
        // The email-share icon depends on login state and is checked once per view creation.
        if (GoodWillCache.isUserLoggedIn) {
            _binding.ivShareEmail.visibility = View.VISIBLE
        } else {
            _binding.ivShareEmail.visibility = View.GONE
        }
    }


    /**
     * Wires listeners that do not need a loaded item. Handlers that do need one read productDetail
     * and stop while it is null.
     */
    private fun setupUI() {

        // The visible-password variation gives a plain keyboard with letters and digits and no
        // suggestions, so postal codes such as "SW1A 1AA" can be typed as well as digits.
        _binding.iDetailExp.iChildShip.etShipZip.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // A screen reader gets the hint that says the field is required, while sighted users get
        // the short hint.
        if (activity?.isScreenReaderOn() == true)
            _binding.iDetailExp.iChildShip.etShipCountry.setHint(R.string.select_country_req)
        else
            _binding.iDetailExp.iChildShip.etShipCountry.setHint(R.string.select_country)
        // With the "US" default this writes the matching country name into the field. If
        // valueOfCode finds no match, the field stays empty.
        if (selectedCountry.isNotEmpty()) {
            ShipCountryEnum.valueOfCode(selectedCountry)?.let { countryName ->
                _binding.iDetailExp.iChildShip.etShipCountry.setText(countryName)
            }
        }

        _binding.btnAddToWishList.setOnLikeListener(this)

        // Shows an error handed over in the arguments, for example when a buy-now attempt on
        // another screen failed.
        buyNowError?.let { onBuyNowError(it) }

        // Each of the four section headers toggles on its current state. Collapsing sets a white
        // background, the down arrow and the "collapsed" description; expanding sets
        // expandableBGColor, the up arrow and the "expanded" description, so TalkBack always
        // announces the state after the change.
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

        // The expand branch goes through expandShippingInfo, because the pickup-only link and the
        // estimate-shipping label must open this section the same way.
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

        // Same collapse and expand pattern for the seller information section.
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

        // Same pattern for bid history. tvNoBids opens this section by calling this listener
        // through callOnClick.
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

        // Tapping the time text refreshes the whole item, because the remaining time only comes
        // with the item detail response.
        _binding.tvTimeUpdate.setOnClickListener {
            getProductDetailsData()
        }
        // A logged-in user triggers getBuyNowInfo, and the buyNowInfo observer opens the dialog
        // when the answer arrives. A guest is sent to LoginActivity with FROM=2, the same extra
        // used for bidding and the wishlist.
        _binding.btnBuyItNow.setOnClickListener {
            if (GoodWillCache.isUserLoggedIn)
                productViewModel.getBuyNowInfo(itemId = productId)
            else {
                // The view's context is cast to AppCompatActivity to start the login screen.
                val appCompatActivity = view?.context as AppCompatActivity
                val intent = Intent(appCompatActivity, LoginActivity::class.java).apply {
                    putExtra("FROM", 2)
                }
                appCompatActivity.startActivity(intent)
            }
        }

        // Recommendations and seller items scroll horizontally, and the bid history is a vertical
        // list.
        _binding.rvAlsoLike.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _binding.iMoreItems.rvMoreItems.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _binding.iDetailExp.iChildBid.rvBidHistory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // toggleSummary flips the adapter's mode first, so the label then names the other mode. In
        // summary mode the label offers the complete history and the adapter gets bidSummary, or
        // an empty list without an item. In complete mode it gets bidComplete sorted newest first
        // by bidTime.
        _binding.iDetailExp.iChildBid.btnBidHistory.setOnClickListener {
            bidHistoryAdapter?.toggleSummary()
            if (bidHistoryAdapter?.isSummary == true) {
                _binding.iDetailExp.iChildBid.btnBidHistory.text = getString(R.string.show_complete_bid)
                bidHistoryAdapter?.setData(productDetail?.bidHistory?.bidSummary ?: emptyList())
            } else {
                _binding.iDetailExp.iChildBid.btnBidHistory.text = getString(R.string.show_bid_history)
                productDetail?.let { productDetail ->
                    val sortedCompleteBidHistory =
                        productDetail.bidHistory.bidComplete.sortedByDescending { it.bidTime }
                    bidHistoryAdapter?.setData(sortedCompleteBidHistory)
                }
            }
        }

        // The state is read from the trimmed button label. "View more" shows the full profile
        // TextView and hides the cut one. The other branch goes back to the cut text and asks the
        // parent to focus the section title, so a long expanded text does not leave the reader far
        // below the section.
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

        // Same swap for the description, but the label is compared without trimming, so it must
        // match the string resource exactly.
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

        // The button is disabled for 1500 ms so repeated taps cannot send several contactSeller
        // requests. A logged-in user's request ends in the listServiceCategory observer, which
        // opens the ticket dialog. A guest goes to login without the FROM extra.
        _binding.btnContactSeller.setOnClickListener { v ->
            v?.apply {
                isEnabled = false
                postDelayed({ isEnabled = true }, 1500)
            }
            if (GoodWillCache.isUserLoggedIn) {
                customerServiceViewModel.contactSeller(ticket = Ticket(itemId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        // Same flow as the main contact button, with a 1000 ms lockout.
        _binding.iDetailExp.iChildSeller.btnContactUs.setOnClickListener { v ->
            v?.apply {
                isEnabled = false
                postDelayed({ isEnabled = true }, 1000)
            }

            if (GoodWillCache.isUserLoggedIn) {
                customerServiceViewModel.contactSeller(ticket = Ticket(itemId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        // The content description puts the number before the quantity suffix, e.g. "1" plus the
        // _qty string, so the value is read first.
        _binding.etQty.setText(qtySelected.toString())
        _binding.etQty.contentDescription = "${qtySelected}${getString(R.string._qty)}"

        // The quantity field opens a picker on tap. Choices come from maxQuantity.
        _binding.etQty.setOnClickListener {
            showQtyDialog()
        }

        _binding.iDetailExp.iChildShip.etQty.setText(qtyShipSelected.toString())
        _binding.iDetailExp.iChildShip.etQty.contentDescription =
            "${qtyShipSelected}${getString(R.string._qty)}"
        // The shipping quantity has its own picker and field, kept apart from the buy-now
        // quantity.
        _binding.iDetailExp.iChildShip.etQty.setOnClickListener {
            showShipQtyDialog()
        }

        // Collapses the shipping section before opening the support web view.
        _binding.iDetailExp.iChildShip.tvContactSupport.setOnClickListener {
            _binding.iDetailExp.elShipping.collapse()
            (activity as HomeActivity).openWebView(FooterLinks.CONTACT_SUPPORT_URL)
        }
        // Same contact-seller flow as the buttons above, but without the tap lockout.
        _binding.iDetailExp.iChildShip.tvContactSeller.setOnClickListener {
            if (GoodWillCache.isUserLoggedIn) {
                customerServiceViewModel.contactSeller(ticket = Ticket(itemId = productId))
            } else {
                (activity as HomeActivity).startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        // Validates the zip field and requests an estimate. The result is shown by the
        // shipCalcResponse observer.
        _binding.iDetailExp.iChildShip.btnSubmit.setOnClickListener {
            getShippingCalculation()
        }
        // Does nothing until an item is loaded. When shipping is 1, a LocationBottomSheet picks
        // the country and its callback stores the item id as the country code. Any other value
        // uses showCountryDialog, where 2 selects the checkout country list. In both paths the
        // state field is hidden only for the US code.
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
        // Lists the buyer's saved addresses. Choosing one fills the country, state and zip fields.
        _binding.iDetailExp.iChildShip.etShipAddresses.setOnClickListener {
            showAddressDialog()
        }

        // The leading breadcrumb icon goes back to the home screen.
        _binding.ivPath.setOnClickListener { (activity as HomeActivity).goToHome() }
        // Builds a search limited to this seller: page 1, category level 1, catIds "0", no text,
        // sort or group, and a closed-auction ending date of getDaysAgo(0). The flags tell
        // ProductListFragment to show a "more from seller" list and not to call the new-list API.
        _binding.iMoreItems.tvMoreViewAll.setOnClickListener {
            val bundle = Bundle()

            val search = Search(
                closedAuctionEndingDate = TimeUtils.getDaysAgo(0),
                selectedSellerIds = sellerId.toString(),
                searchText = "",
                selectedGroup = "",
                selectedCategoryIds = "",
                page = 1,
                sort = "",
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


    /**
     * Argument key and value that mark a details screen opened from another details screen.
     * gotoProductDetail writes the same two literals, and the like handlers check them.
     */
    companion object {
        private const val BUNDLE_PRODUCT_DETAILS_FROM = "BUNDLE_PRODUCT_DETAILS_FROM"
        private const val FROM_SCREEN_DETAILS = "FROM_SCREEN_DETAILS"
    }

    /**
     * Every observer is bound to viewLifecycleOwner. Several act only while RESUMED, so a value
     * delivered again while paused, or when this screen shows again, does not reopen a dialog or a
     * snackbar.
     */
    private fun setupObservers() {
        // A false value cancels the carousel timer and clears the reference, so a later startTimer
        // builds a new Timer instead of scheduling on a cancelled one.
        productViewModel.startTimer.observe(
            viewLifecycleOwner
        ) {
            if (!it) {
                timer?.cancel()
                timer = null
            }
        }

        // Shows or hides the host activity's loading overlay, following the view model's loading
        // flag.
        productViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }
        // A null value is ignored. Each item updates the cached ids and is rendered in full, and
        // the recommendations are requested again. The seller items and seller info are loaded
        // only the first time.
        productViewModel.productDetail.observe(viewLifecycleOwner) {
            Log.d("ProductDetailsFragment", "productDetail observer fired, value is null: ${it == null}, lifecycle state: ${viewLifecycleOwner.lifecycle.currentState}")
            it?.let {
                // A null seller customer-service value leaves the earlier text in place.
                if (it.sellerCustomerService != null) customerService = it.sellerCustomerService
                this.productDetail = it
                this.categoryId = it.categoryId
                this.sellerId = it.sellerId

                sellerLandingPageName = it.sellerLandingPageName


                // Set before the calls, so a quick second emission cannot start the seller
                // requests twice.
                if (!isProductListApiCalled) {
                    isProductListApiCalled = true
                    sellerViewModel?.getSellerItems(sellerId, categoryId)
                    productViewModel.getSellerInfo(sellerId)
                }

                getRecommendedProducts(it.itemId)
                setProductDetails(it)


            }
        }

        // Shows the server's message only for a successful share. Failures show nothing here.
        productViewModel.shareEmailToFriend.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it != null && it.status) {
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutProdDetails, it.message, false)
                }
            }
        }

        // Renders the seller block once seller info arrives. A null value is skipped.
        productViewModel.sellerInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                setSellerInfo(it)
            }
        }

        // Shows the buy-now dialog with the chosen quantity, then clears the LiveData so the same
        // answer does not open a second dialog when the screen is resumed. Without an activity
        // nothing is shown and the value is not cleared.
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

        // The estimate message is rendered as HTML, made visible and given accessibility focus, so
        // a screen reader announces the result right after submit.
        productViewModel.shipCalcResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                _binding.iDetailExp.iChildShip.btnSubmit.clearFocus()
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.visibility = View.VISIBLE
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.text =
                    AppUtils.Companion.toHTML(it!!)
                _binding.iDetailExp.iChildShip.tvShipCalcMsg.accessibilityFocus()
            }
        }

        // The list is cast to ArrayList when non-empty and replaced by a new empty list otherwise.
        // The adapter is rebuilt only for a non-empty list, and the callbacks below attach to
        // whatever adapter exists.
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
            // Tapping the item already shown pops this screen first, so the new details screen
            // replaces it instead of stacking a copy.
            moreFromThisAdapter?.onItemClicked = { productItemId ->

                if (productDetail?.itemId == productItemId) {
                    activity?.let { _activity ->
                        _activity.supportFragmentManager.popBackStack()
                    }
                }
                gotoProductDetail(productItemId)
            }

            // Also forwards the like to a details screen opened underneath, so its seller list
            // shows the same heart state when the user goes back.
            moreFromThisAdapter?.likeUnlikeItem = { productItemId, isLiked ->
                // Keep the local product details in sync with the liked state
                if (productDetail != null && productItemId == productDetail?.itemId) {
                    productDetail?.inWatchlist = isLiked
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

                        // With the fragment list [Home, Details A, Details B], index size-2 is
                        // Details A. A list with fewer than 3 entries cannot hold an earlier
                        // details screen above a base screen.
                        if (fragmentList.size >= 3) {
                            val prodDetailFragment = fragmentList[fragmentList.size - 2]
                            if (prodDetailFragment is ProductDetailsFragment) {
                                prodDetailFragment.sellerViewModel?.likeUnlikeItem(
                                    productItemId, isLiked
                                )
                            }
                        }
                    }
                }
            }
        }

        // Opens the ticket dialog only while resumed and only once an item is loaded. The title is
        // "<productId> - <title>", for example "12345 - Desk Lamp". The ticket details carry the
        // image string, ids and seller data with 0 for the quantity field and 0.0 for the price.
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
                                sellerCompanyName = _productDetail.sellerCompanyName,
                                customerService = customerService,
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

    /**
     * Asks the Emarsys Predict SDK for products related to this item, limited to 3. The callback
     * hides the "you may also like" heading and list when the result is empty, rebuilds the
     * adapter, and opens a tapped product by turning its id string into an Int.
     */
    private fun getRecommendedProducts(itemID: Int) {
        Emarsys.predict.recommendProducts(

            RecommendationLogic.related(itemID.toString()), 3
        ) { result ->
            result.result?.let {

                Log.e("products----", "" + it.size)

                if (it.isEmpty()) {
                    _binding.tvYouMayAlsoLike.visibility = View.GONE
                    _binding.rvAlsoLike.visibility = View.GONE
                } else {
                    _binding.tvYouMayAlsoLike.visibility = View.VISIBLE
                    _binding.rvAlsoLike.visibility = View.VISIBLE
                }

                recommendedAdapter = RecommendYouMayLikeAdapter(
                    it as ArrayList<com.emarsys.predict.api.model.Product>,
                    _binding.rvAlsoLike
                )
                _binding.rvAlsoLike.adapter = recommendedAdapter
                recommendedAdapter?.onItemClicked = { product ->
                    gotoProductDetail(product.toInt())

                }
            }


            // A failed recommendation is only logged. The section keeps whatever it showed before.
            result.errorCause?.let {
                Log.e("Home", "Error happened: ${it.message}")
            }
        }


    }

    /**
     * Adds a new details fragment on top instead of replacing this one. The marker argument lets
     * the new screen forward like changes back to this one.
     */
    fun gotoProductDetail(itemID: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemID)
        bundle.putString("BUNDLE_PRODUCT_DETAILS_FROM", "FROM_SCREEN_DETAILS")

        (activity as HomeActivity).addNewFragment(
            ProductDetailsFragment::class.java, bundle
        )

    }

    /**
     * Fills the seller section. Every text is optional and a missing value leaves that view
     * unchanged.
     */
    private fun setSellerInfo(seller: Seller?) {
        _binding.iDetailExp.iChildSeller.tvSellerName.text =
            AppUtils.toHTML("<u>${seller?.companyName}</u>")
        _binding.iDetailExp.iChildSeller.tvSellerName.contentDescription =
            "${seller?.companyName} button"
        // Collapses the item info section before opening the seller landing page. Nothing happens
        // while the landing page name is unknown.
        _binding.iDetailExp.iChildSeller.tvSellerName.setOnClickListener {
            if (sellerLandingPageName != null) {
                _binding.iDetailExp.elItemInfo.collapse()
                goToSellerLanding()
            }
        }
        _binding.iDetailExp.iChildSeller.tvLocation.text = "${seller?.city}, ${seller?.state}"
        _binding.iDetailExp.iChildSeller.tvContactInfo.text =
            "${seller?.companyName}\n${seller?.street}\n${seller?.city}, ${seller?.state} ${seller?.zip}"

        // justificationMode exists only from API 26 (Android O), so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _binding.iDetailExp.iChildSeller.tvRetPolicy.justificationMode =
                Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        // Each seller text is parsed as HTML twice so escaped markup gets rendered
        seller?.returnPolicy?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvRetPolicy.text = spanned
        }

        seller?.covid19Update?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvEmergencyUpdate.text =
                spanned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvEmergencyUpdate.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }
        seller?.customerService?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvCustService.text =
                spanned

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvCustService.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }
        seller?.missionStatement?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvMissionStat.text =
                spanned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvMissionStat.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }

        // Glide first shows a half-size thumbnail, then the full banner, with placeholder and
        // error drawables. A null or empty banner hides the image.
        if (seller?.bannerSpaceMobile != null && seller.bannerSpaceMobile.isNotEmpty()) {
            GlideApp.with(this).load(seller.bannerSpaceMobile).thumbnail(0.5f)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_error).fitCenter()
                .into(_binding.imgDetailBanner)
        } else {
            _binding.imgDetailBanner.visibility = View.GONE
        }
    }


    /**
     * Runs for every productDetail emission, including refreshes, so every listener and visibility
     * set here is applied again each time.
     */
    private fun setProductDetails(productDetail: ProductDetail) {
        _binding.apply {
            layoutProdDetails.visibility = View.VISIBLE

            // The bottom banner URL comes from GoodWillCache, not from the item, and the banner is
            // hidden when none is cached.
            if (GoodWillCache.bannerImageFromDb.isNullOrEmpty()) {
                imgBottomBanner.visibility = View.GONE
            } else {
                imgBottomBanner.visibility = View.VISIBLE
                GlideApp.with(this@ProductDetailsFragment)
                    .load(GoodWillCache.bannerImageFromDb)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(imgBottomBanner)
            }


            // Inside this apply, names like title, itemId and isStock resolve to ProductDetail
            // first and to the binding views second.
            productDetail.apply {
                ivShareFB.contentDescription = "Share $title on Facebook"
                ivShareTweet.contentDescription = "Share $title on Twitter"
                ivShareInsta.contentDescription = "Share $title on Instagram"
                ivShareEmail.contentDescription = "Share $title on Email"
                btnBuyItNow.contentDescription = "${title} ${getString(R.string.buy_it_now)}"
                //set share on email or other apps
                ivShareEmail.setOnClickListener { openShareEmailPopup() }

                // The share-sheet text is the title, a blank line and the item link, and the link
                // is also passed on its own. All three use itemId from the response.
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
                    // Inside the click, the deprecated ShareDialog is held in an AtomicReference
                    // so the result callback object can reach it. The dialog opens only when the
                    // SDK reports it can show link content, but the callback is registered either
                    // way. The link is built from productId.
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
                // Copied into a local so the bid and buy-now rules below read the same value.
                val startingPrice = this.startingPrice
                if (isStock) {
                    // The stock quantity arrives later through a callback. A quantity picker
                    // opened before then still sees the old maxQuantity.
                    ProductRepo.getItemQuantity(this.itemId) {
                        this@ProductDetailsFragment.maxQuantity = it.toInt()
                    }
                }
                // A start time after the server time means the item is not on sale yet, so a
                // message with the formatted start time is shown.
                if (startTime > serverTime) {
                    val text =
                        "This item cannot be purchased until ${TimeUtils.getFormattedDateTime(startTime)}"
                    tvItemPurchase.text = text
                    tvItemPurchase.visibility = View.VISIBLE
                }
                showBid = false
                // Bidding needs a positive starting price, a buy-now price of 0 or more, a
                // non-stock item and two different prices. Starting 10 with buy-now 25 shows the
                // bid block; 25 and 25 is a pure buy-now item and hides it.
                if (startingPrice > 0 && buyNowPrice >= 0 && !isStock && startingPrice != buyNowPrice) {
                    showBid = true
                }
                if (showBid) {
                    layoutPlaceBid.visibility = View.VISIBLE

                    // An ended item keeps the bid block but drops the min bid, max bid and
                    // place-bid controls.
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

                // The heart shows the server's watchlist flag on every render, which also undoes
                // an optimistic toggle whose request failed.
                btnAddToWishList.isLiked = inWatchlist

                if (inWatchlist) {
                    btnAddToWishList.contentDescription =
                        "${getString(R.string.remove_from_favorite)} - $title"
                } else {
                    btnAddToWishList.contentDescription =
                        "${getString(R.string.add_to_wishlist)} - $title"
                }
                // Buy now applies when both prices are equal, or when both are positive and the
                // current bid is still below buy-now. Starting 10, buy-now 25 and current 18
                // qualifies; current 30 does not. A stock item with quantity 0 never qualifies.
                showBuyNow = false
                if (startingPrice == buyNowPrice
                    || (startingPrice > 0 && buyNowPrice > 0 && currentPrice < buyNowPrice)
                ) showBuyNow = true
                if (isStock && quantity == 0) {
                    showBuyNow = false
                }
                // The buy-now block also waits for the start time. A non-zero discount shows the
                // buy-now price struck through, with the discounted price on the next line as
                // "<s>A</s><br>B".
                if (showBuyNow && startTime <= serverTime) {
                    layoutBuyNow.visibility = View.VISIBLE
                    var buyNow= AppUtils.formatItemPriceToUSPriceFormat(buyNowPrice)
                    val discountedBuyNow= AppUtils.formatItemPriceToUSPriceFormat(discountedBuyNowPrice)
                    if (discount!=0.0){
                        buyNow="<s>$buyNow</s><br>$discountedBuyNow"
                    }
                    tvBuyNowPrice.text = AppUtils.toHTML(buyNow)


                    // An ended item hides the button but keeps the price. A stock item that is
                    // still open also shows the quantity selector.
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
                // A stock item shows the stock help text with its link sentence made clickable,
                // and hides the end date, since stock items have none.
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
                    // The end date is shown when it is less than 14 days away, or always for an
                    // auction. It is upper-cased with " PT" added after it.
                    if (TimeUtils.getDateDiffDays(endTime, this.serverTime) < 14 || isAuction) {
                        iDetailExp.iChildItem.layoutEndsOn.visibility = View.VISIBLE
                        iDetailExp.iChildItem.tvEndsOn.text =
                            TimeUtils.getFormattedDateTime(endTime).uppercase() + " PT"
                    } else {
                        iDetailExp.iChildItem.layoutEndsOn.visibility = View.GONE
                    }
                    // Repeats the buy-now test for a non-auction, non-stock item to show the pure
                    // buy-now help text. Any other non-stock item hides the quantity selector.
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
                // A tap anywhere on the text also opens the help page, in case the tap lands
                // outside the link span.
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
                // imageUrlString holds paths separated by ";" that are relative to imageServer.
                // "a.jpg;b.jpg" gives two paths and the carousel; a single path gives a static
                // image that opens the previewer at position 0. A null string leaves the image
                // views as they were.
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

                // The reserve label is shown only for a reserve item and says whether the reserve
                // was met.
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
                // The breadcrumb row is cleared first, because this runs on every refresh. At most
                // the first three crumbs are added.
                if (categoryBreadCrumbs.isNotEmpty()) {
                    for (crumb in categoryBreadCrumbs.take(3)) {
                        addCrumbs(crumb)
                    }
                }

                // The underlined bid count works as a link. Its click handler below opens and
                // scrolls to the bid history section.
                tvNoBids.text = AppUtils.toHTML("<u>${numberOfBids}</u>")
                tvNoBids.contentDescription = "${numberOfBids} Button"
                tvProductName.text = title
                tvProductName.contentDescription = "$title - Heading"
                iDetailExp.iChildItem.tvProductID.text = itemId.toString()
                iDetailExp.iChildItem.tvBidIncrement.text =
                    AppUtils.formatItemPriceToUSPriceFormat(bidIncrement)
                // For a shipped item, a shipping price of 0 is replaced by the estimate-shipping
                // link. A pickup-only item reuses that label as black "pickup only" text and shows
                // a message with the pickup city and state, whose "click here." part opens the
                // shipping section and scrolls to it.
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
                // Acts only for shipped items whose shipping section is collapsed. It clicks the
                // header to expand it, then scrolls the header into view.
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
                // Same seller-landing navigation as the seller name in the seller section.
                iDetailExp.iChildItem.tvSeller.setOnClickListener {
                    if (sellerLandingPageName != null) {
                        iDetailExp.elItemInfo.collapse()
                        goToSellerLanding()
                    }
                }
                // A stock item with quantity 0 shows the sold-out label.
                tvCurrentPrice.text = AppUtils.formatItemPriceToUSPriceFormat(currentPrice)
                if (isStock && quantity == 0) {
                    tvSoldOut.visibility = View.VISIBLE
                } else tvSoldOut.visibility = View.GONE

                //Hide time left if bid completed and auction is not stock and auction
                if (remainingTime == "Auction Ended" && listingType != null && listingType == 1 && !isStock && !isAuction) {
                    // This branch replaces the time-left row with the second sold-out label and a
                    // separator, and hides the inner bid count.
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
                            // " remaining" is stripped from the server text. A value without 'h'
                            // or 'd' means less than an hour is left: "2d 5h remaining" becomes
                            // "2d 5h" in black, while "45m 10s" or "Auction Ended" is shown in
                            // brandError, and the refresh link is hidden once the auction has
                            // ended.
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
                            // The content description replaces the unit letters with words so a
                            // screen reader does not read them as single letters.
                            tvTimeLeft.contentDescription = "Time Left " + time
                                .replace("d ", "days")
                                .replace("h ", "hours")
                                .replace("m ", "minutes")
                                .replace("s ", "seconds")
                                .replace("m ", "months")
                            tvStockItem.visibility = View.GONE
                        }
                    }
                    // The stock label depends only on isStock.
                    tvStockItem.visibility = if (isStock) View.VISIBLE else View.GONE

                    //Show/Hide No Bids only if there is time left
                    layoutNoBids.visibility =
                        if (showBid && !remainingTime.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                // The formatted minimum bid is reused in both error messages below.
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

                    // A decimal point allows 13 characters and none allows 10. A third decimal
                    // digit is removed at once, so "12.345" becomes "12.34". The value is then
                    // compared with minimumBid to show or clear the error; text starting with "."
                    // is skipped, and text that does not parse clears the error.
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
                                    // setText runs this watcher again, but the shortened text has
                                    // at most two decimals, so it stops there.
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
                // A second watcher clears a lone ".", which the first one skips.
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

                // For a logged-in user the field is cleared before validation, and the number is
                // taken from the text with everything except digits and "." removed. "$1,250.50"
                // becomes 1250.5. "1.2.3" fails to parse, filterBid stays 0.0 and the
                // below-minimum error is shown. A valid amount goes to
                // HomeActivity.showQuickBidDialog together with productId.
                btnPlaceMyBid.setOnClickListener {
                    when (GoodWillCache.isUserLoggedIn) {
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

                            // The empty check uses the raw text, so input that loses every
                            // character to the filter is treated as 0.0 instead of as empty.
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
                                // Guests are sent to login with FROM=2, the same extra used for
                                // buy now.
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
                    // The impact banner pairs label 1 with jobs, 2 with neighbourhoods, 3 with
                    // students and 4 with employees, and each number goes next to its label.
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
                // The seller profile is cut to charLimitProfile visible characters. The cut text
                // goes into tvItemProfile and the full text into tvItemProfileLength, and the cut
                // flag travels in an AtomicReference to a runnable posted to run after layout.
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
                    // Without a profile there is nothing to expand, so the view-more button is
                    // hidden.
                    iDetailExp.iChildItem.btnProfileViewMore.visibility = View.GONE
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tvItemProfile.justificationMode = JUSTIFICATION_MODE_INTER_WORD
                    tvItemProfileLength.justificationMode = JUSTIFICATION_MODE_INTER_WORD
                }

                //Bid history
                if (!isStock && showBid) {
                    // The bid history section exists only for non-stock items that allow bidding.
                    setBidHistory(bidHistory)
                } else iDetailExp.layoutBidHistoryMain.visibility = View.GONE

                //to show high bidder and user & guest user behavior
                // * If High bidder & user is looged in then it show username
                // * Otherwise it shows the bidder name
                if (iDetailExp.layoutBidHistoryMain.visibility == View.VISIBLE) {
                    // The high bidder is the last summary entry with quantityWon == 1, and it is
                    // used only when both the complete list and the summary have entries.
                    // Otherwise the inner label shows just the bid count.
                    val bidList = bidHistory.bidSummary
                    if (bidHistory.bidComplete.isNotEmpty() && bidList != null && bidList.isNotEmpty()) {
                        val winnerBid = bidList.findLast { it.quantityWon == 1 }
                        winnerBid?.apply {
                            val highBidder = when {
                                isLoggedInBuyer && bidHistory.isHighBidderLogIn -> GoodWillCache.login ?: ""
                                else -> this.bidderName ?: ""
                            }
                            // The local val is not in scope inside its own initializer, so
                            // isBuyNowUsed in the condition reads the winning bid's field.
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


    /**
     * Opens the shipping section with the expanded background, up arrow and description. The
     * header click and the pickup-only link both call it.
     */
    private fun expandShippingInfo() {
        _binding.iDetailExp.iParentShip.layoutParentShipping.contentDescription =
            getString(R.string.shipping_expanded)
        _binding.iDetailExp.iParentShip.layoutParentShipping.setBackgroundColor(expandableBGColor)
        _binding.iDetailExp.iParentShip.tvParentShipping.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_up,
            0
        )
        _binding.iDetailExp.elShipping.expand()
    }


    /**
     * Makes one phrase inside the text clickable. The phrase is found without regard to case. The
     * span runs from its first occurrence to the end of its last, so with one occurrence it covers
     * exactly the phrase. The phrase must occur in text, because setSpan rejects a start of -1.
     */
    private fun setSpannableText(
        textView: AppCompatTextView,
        text: String,
        clickableString: String,
        onClick: () -> Unit,
    ) {
        val spannableString = SpannableString(text)

        // 1. สร้าง ClickableSpan
        val clickableSpan = ProductDetailsFragmentSetSpannableTextClickableSpanClosure(onClick, this)

        // 2. หาตำแหน่งของ clickableString
        val startIndex = text.lowercase().indexOf(clickableString.lowercase())
        val endIndex = (text.lowercase().lastIndexOf(clickableString.lowercase())) + clickableString.length

        // 3. ตั้งค่า Span
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.visibility = VISIBLE

    }

    /**
     * Feeds the pager adapter the relative image paths plus imageServer and attaches the page
     * indicator. Tapping a page opens the previewer at that position and sets
     * ProductRepo.startTimer to false.
     */
    private fun initCarousel(imageList: ArrayList<String>, productDetail: ProductDetail) {
        val list = mutableListOf<CarouselItem>()
        for (item in imageList.indices) {
            list.add(
                CarouselItem(
                    imageUrl = "${productDetail.imageServer}${imageList[item]}",
                    caption = getString(R.string.open_image_viewer)
                )
            )
        }

        // Without a context the adapter is null and the pager stays empty.
        _binding.viewPagerCarousel.adapter = context?.let { ctx ->
            ProductImagesPagerAdapter(ctx, imageList, productDetail.imageServer,
                object : ProductImagesPagerAdapter.OnClick {
                    override fun onItemClick(position: Int) {
                        gotoImagePreviewer(productDetail, imageList, position)
                        ProductRepo.startTimer.value = false
                    }
                })
        }
        _binding.indicatroProductDetails.setViewPager(_binding.viewPagerCarousel)

        // The runnable moves to currentPage and then increments it. With 3 images it shows pages
        // 0, 1, 2, then the check resets to 0. Exceptions, for example after the view is gone, are
        // swallowed.
        handler = Handler()
        update = Runnable {
            try {
                if (currentPage == imageList.size) {
                    currentPage = 0
                }
                _binding.viewPagerCarousel.setCurrentItem(currentPage++, true)
            } catch (_: Exception) {
            }
        }
        // Only the first carousel of a view schedules the timer. A refresh rebuilds the adapter
        // and the runnable but reuses the running schedule.
        if (!isStartTimer) {
            isStartTimer = true
            startTimer()
        }
    }

    /**
     * TimerTask runs on the Timer's own thread, so it only posts the page update to the handler,
     * and views are touched on the main thread. The first tick comes after DELAY_MS, then one
     * every PERIOD_MS.
     */
    private fun startTimer() {
        if (timer == null) timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    if (update != null && handler != null) handler?.post(update!!)
                } catch (e: Exception) {
                    Log.e("err", e.message.toString())
                }
            }
        }, DELAY_MS, PERIOD_MS)
    }

    /**
     * Replaces this screen with the image viewer and passes the image server, the relative paths
     * and the starting position.
     */
    private fun gotoImagePreviewer(
        productDetail: ProductDetail,
        imageList: ArrayList<String>,
        position: Int,
    ) {
        val bundle = Bundle()
        bundle.putString("IMAGE_SERVER", productDetail.imageServer)
        bundle.putStringArrayList("IMAGES", imageList)
        bundle.putInt("BUNDLE_IMAGE_POSITION", position)
        (activity as HomeActivity).replaceFragment(ImageViewerFragment::class.java, bundle, false)
    }

    /**
     * Cuts the description to charLimit visible characters, putting the cut version in tvItemDesc
     * and the full one in tvItemDescLength. After layout, a description that was not cut shows the
     * full text and hides "view more"; a cut one shows the short text and the button.
     */
    private fun setItemDescription(productDetail: ProductDetail) {
        val tvItemDesc = _binding.iDetailExp.iChildItem.tvItemDesc
        val tvItemDescLength = _binding.iDetailExp.iChildItem.tvItemDescLength
        tvItemDesc.visibility = VISIBLE
        tvItemDescLength.visibility = GONE

        // Yields the text to show and whether anything was removed.
        val (description, isCut) = findcharAndReturn1(productDetail.description, charLimit)

        tvItemDesc.text = AppUtils.toHTML(description)?.trim()
        tvItemDescLength.text = AppUtils.toHTML(productDetail.description)?.trim()
        tvItemDesc.post {
            if (!isCut) {
                Log.e("btnDescViewMore", "VISIBLE")
                tvItemDescLength.visibility = VISIBLE
                tvItemDesc.visibility = GONE
                _binding.iDetailExp.iChildItem.btnDescViewMore.visibility = GONE
            } else {
                Log.e("btnDescViewMore", "VISIBLE")
                tvItemDescLength.visibility = GONE
                tvItemDesc.visibility = VISIBLE
                _binding.iDetailExp.iChildItem.btnDescViewMore.visibility = VISIBLE
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvItemDesc.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            tvItemDescLength.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    /**
     * The HTML is converted to text and split on single spaces, and the visible characters of each
     * word are added to a running total. Reaching the limit exactly on the last word returns the
     * whole text as not cut. Reaching it earlier, at word indexNo, asks joinAndReturnProfile1 for
     * the raw prefix and the number of characters to drop. Limit 10 with "alpha beta gamma" counts
     * 5, 9, 14 and cuts at "gamma".
     */
    private fun findcharAndReturnProfile1(
        description: String,
        limitChar: Int,
    ): Pair<String, Boolean> {
        val descriptionString = AppUtils.toHTML(description)
        val list: List<String> = descriptionString?.trim().toString().split(" ")
        var countChar = 0
        var joinString = ""

        for (indexNo in list.indices) {
            countChar += filterHTMLAndSpaceLengthProfile(list[indexNo])
            if (indexNo == list.size - 1 && countChar == limitChar) {
                return Pair(description, false)
            } else if (countChar >= limitChar) {
                val joinArrayAndStringCount =
                    joinAndReturnProfile1(description, description, list, indexNo, limitChar)
                joinString = joinArrayAndStringCount.first
                val sparecount = joinArrayAndStringCount.second

                // Takes the last space-separated token of the joined raw text. If that token is
                // longer raw than once converted, its raw characters beyond the converted length
                // are also dropped: a token of 8 raw characters that converts to 4 loses its last
                // 4.
                val join = joinString.substring(
                    joinString.lastIndexOf(" ") + 1,
                    joinString.length
                )
                var space = ""
                if (join.length > AppUtils.toHTML(join).toString().length) {
                    space = join.substring(
                        AppUtils.toHTML(join).toString().length,
                        join.length
                    )
                }

                // The end index removes both the overflow from the join step and that trailing raw
                // part.
                return Pair(
                    joinString.substring(
                        startIndex = 0,
                        endIndex = joinString.toString().length - sparecount - space.length
                    ), true
                )
            }
        }
        // Text that never reaches the limit is returned whole and marked as not cut.
        return Pair(description, false)
    }

    // Cuts the description after about limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturn1(description: String, limitChar: Int): Pair<String, Boolean> {
        // Same algorithm as findcharAndReturn1Profile1, but it uses joinAndReturn1 and falls back
        // to an empty string when the conversion yields null.
        val descriptionString = AppUtils.toHTML(description)
        val list = (descriptionString?.trim() ?: "").split(" ")
        var countChar = 0
        var joinString = ""

        for (indexNo in list.indices) {
            countChar += filterHTMLAndSpaceLength(list[indexNo])
            if (indexNo == list.size - 1 && countChar == limitChar) {
                return Pair(description, false)
            } else if (countChar >= limitChar) {
                val joinArrayAndStringCount =
                    joinAndReturn1(description, description, list, indexNo, limitChar)
                joinString = joinArrayAndStringCount.first
                val sparecount = joinArrayAndStringCount.second

                val join = joinString.substring(
                    joinString.lastIndexOf(" ") + 1,
                    joinString.length
                )
                var space = ""

                if (join.length > AppUtils.toHTML(join).toString().length) {
                    space = join.substring(
                        AppUtils.toHTML(join).toString().length,
                        join.length
                    )
                }
                return Pair(
                    joinString.substring(
                        startIndex = 0,
                        endIndex = joinString.toString().length - sparecount - space.length
                    ), true
                )
            }
        }
        return Pair(description, false)
    }

    /**
     * Counts the characters of a token once spaces, newlines and tabs are removed. "ab\tc" counts
     * as 3.
     */
    private fun filterHTMLAndSpaceLengthProfile(string: String): Int {
        return string
            .replace(" ", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace("^\\s*", "")
            .length
    }

    /**
     * Same count as the profile variant, used for descriptions and inside both join helpers.
     */
    private fun filterHTMLAndSpaceLength(string: String): Int {
        return string
            .replace(" ", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace("^\\s*", "")
            .length
    }

    // Rejoins the description pieces up to the word where the limit is reached and
    // returns the joined text together with the number of trailing characters to drop.
    private fun joinAndReturn1(
        description: String,
        descriptionString: String,
        arr: List<String>,
        indexNo: Int,
        limitChar: Int,
    ): Pair<String, Int> {

        // join1 collects raw pieces from description, join collects pieces from descriptionString
        // (the same text here), and countBreak counts how many pieces fit.
        var join1 = ""
        var countBreak = 1
        var arr2: MutableList<String> = mutableListOf()
        var arr1: MutableList<String> = mutableListOf()
        var arrCountBreak: MutableList<String> = mutableListOf()
        var removeWord = ""
        // When the cut word is not the last one, the text is split around " nextWord ". If that
        // word occurs more than once, the word after the current one is recorded, so the right
        // separator can be put back when the pieces are joined again.
        if (indexNo != arr.size - 1) {
            arr2 = description.split(" ${arr[indexNo + 1]} ").toMutableList()
            arr1 = descriptionString.split(" ${arr[indexNo + 1]} ").toMutableList()
            if (arr2.size > 2) {
                arrCountBreak = description.split(" ${arr[indexNo]} ").toMutableList()
                removeWord =
                    if (arrCountBreak.size >= 2) arrCountBreak[1].split(" ")[0] else ""
            }
            // Pieces are added while the converted length stays under the limit. Reaching the
            // limit, or going past it by less than the current word's length, stops the loop. A
            // larger overshoot first steps back one piece.
            for (x in arr1.indices) {
                join1 += arr1[x]
                if (filterHTMLAndSpaceLength(AppUtils.toHTML(join1)?.trim().toString()) < limitChar) {
                    countBreak++
                } else if (filterHTMLAndSpaceLength(
                        AppUtils.toHTML(join1)?.trim().toString()
                    ) == limitChar ||
                    filterHTMLAndSpaceLength(
                        AppUtils.toHTML(join1)?.trim().toString()
                    ) < limitChar + arr[indexNo].length
                ) {
                    break
                } else {
                    if (countBreak > 1) {
                        countBreak--
                        break
                    }
                }
            }
        } else {
            // With the limit reached on the last word there is no next word to split on, so the
            // whole text is a single piece.
            arr2.add(description)
            arr1.add(descriptionString)
        }
        // Keeps the count within the number of pieces actually available.
        if (countBreak > arr2.size) countBreak = arr2.size

        join1 = ""
        var join = ""

        // Splitting removed the separators, so " word " is put back between the pieces it rejoins.
        for (n in 0 until countBreak) {
            if (n > 0) {
                if (AppUtils.toHTML(removeWord)?.trim().toString() == arr[indexNo + 1]) {
                    join1 = "$join1 $removeWord "
                    join = "$join $removeWord "
                } else {
                    join1 = "$join1 ${arr[indexNo + 1]} "
                    join = "$join ${arr[indexNo + 1]} "
                }
            }
            join1 += arr2[n]
            join += arr1[n]
        }
        val ahtml = AppUtils.toHTML(join)?.trim().toString()

        // Overflow is the number of visible characters past the limit, never below 0.
        var space: Int = filterHTMLAndSpaceLength(
            ahtml
        ) -
                limitChar
        if (space < 0) space = 0
        // Widens the drop count by up to 10 raw characters until the converted tail of the joined
        // text has exactly overflow visible characters, so markup inside the tail is dropped along
        // with the visible text.
        for (i in 0..10) {
            if (AppUtils.toHTML(
                    join.substring(
                        join.length - space - i,
                        join.length
                    )
                )?.trim().toString().replace(" ", "").length == space
            ) {
                space += i
                break
            }

        }
        // Returns the raw joined text with the number of trailing characters to remove.
        return Pair(join1, space)
    }

    // Joins the pieces of the description that fit into limitChar and returns the joined text
    // together with the number of trailing characters that go past the limit.
    private fun joinAndReturnProfile1(
        description: String,
        descriptionString: String,
        arr: List<String>,
        indexNo: Int,
        limitChar: Int
    ): Pair<String, Int> {
        // Same piece-joining as joinAndReturn1. index counts the pieces that fit, and check holds
        // the recorded separator word.
        var finalString = ""
        var finalString2 = ""
        var showList: MutableList<String> = ArrayList()
        var showList2: MutableList<String> = ArrayList()
        var index: Int
        var check: String = ""

        if (indexNo == arr.size - 1) {
            showList.add(description)
            showList2.add(descriptionString)
            index = 1
        } else {
            // Splits around " nextWord ". When that word occurs more than once, the word after the
            // current one is kept as the separator to put back.
            showList = description.split(" " + arr[indexNo + 1] + " ") as MutableList<String>
            showList2 = descriptionString.split(" " + arr[indexNo + 1] + " ") as MutableList<String>
            if (showList.size > 2) {
                val a = description.split(" " + arr[indexNo] + " ") as MutableList<String>
                if (a.size >= 2)
                    check = a[1].split(" ")[0]
            }
            index = 1
            // Adds pieces to finalString2 until the limit is reached or passed, using the same
            // three stop rules as joinAndReturn1, and then clears it for the rebuild.
            for (i in showList2) {
                finalString2 = finalString2 + i
                val len = filterHTMLAndSpaceLengthProfile(AppUtils.toHTML(finalString2).toString().trim())
                if (len < limitChar) {
                    index++
                } else if (len == limitChar) {
                    break
                } else if (len < limitChar + arr[indexNo].length) {
                    break
                } else {
                    if (index > 1) {
                        index--
                        break
                    }
                }
            }
            finalString2 = ""
        }

        if (index > showList.size) index = showList.size
        var j = 0
        // Rebuilds both strings from the first index pieces, putting the separator back between
        // them.
        while (j < index) {
            if (j > 0) {
                if (AppUtils.toHTML(check).toString().trim().equals(arr[indexNo + 1])) {
                    finalString += " " + check + " "
                    finalString2 += " " + check + " "
                } else {
                    finalString += " " + arr[indexNo + 1] + " "
                    finalString2 += " " + arr[indexNo + 1] + " "
                }
            }
            finalString += showList[j]
            finalString2 += showList2[j]
            j++
        }

        // Overflow past the limit, never below 0, then widened by up to 10 raw characters so the
        // dropped tail matches that many visible characters.
        var stringLength = filterHTMLAndSpaceLength(AppUtils.toHTML(finalString2).toString().trim()) - limitChar
        if (stringLength < 0)
            stringLength = 0

        for (strLength in 0..10) {

            AppUtils.toHTML(finalString2).toString().trim()

            if (AppUtils.toHTML(finalString2.substring(finalString2.length - stringLength - strLength, finalString2.length)).toString().trim().replace(" ", "").length == stringLength) {
                stringLength += strLength
                break
            }
        }
        return Pair(finalString, stringLength)
    }

    /**
     * Same word scan with the extension counter. On reaching the limit it cuts the joinAndReturn1
     * result by the returned drop count and does not adjust for markup in the last token.
     */
    private fun findcharAndReturn2(description: String, limitChar: Int): Pair<String, Boolean> {
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {
            count += showList[i].filterHTMLAndSpaceLength2()
            if (i == showList.size - 1 && count == limitChar) {
                return Pair(description, found)
            } else if (count >= limitChar) {
                val (a, ind) = joinAndReturn1(description, description, showList, i, limitChar)
                found = true
                return Pair<String, Boolean>(a.substring(0, a.toString().length - (ind)), found)
            }
        }
        return Pair(description, found)
    }

    /**
     * Extension form of the same count: characters left after removing spaces, newlines and tabs.
     */
    private fun String.filterHTMLAndSpaceLength2() = this.replace(" ", "").replace("\n", "").replace("\t", "").replace("^\\s*", "").length

    // Cuts the description to limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturnProfile(description: String, limitChar: Int): Pair<String, Boolean> {
        // Tokens that are exactly "\n" or "&nbsp" add nothing to the count. Once the count reaches
        // the limit, the joined text is shortened by the overflow plus 5 when the cut is at the
        // last word, or plus 1 otherwise.
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {

            if (showList[i] != "\n" && showList[i] != "&nbsp") {
                count += (showList[i].replace(" ", "").replace("\n", "").length)
            }

            if (count == limitChar && i == showList.size - 1) {
                return Pair(description, found)
            } else if (count >= limitChar) {

                val remainCharCount = count - limitChar
                var a = joinAndReturnProfile(description, showList, i, limitChar)
                if (i == showList.size - 1) {
                    a = a.substring(0, a.toString().length - remainCharCount - 5)
                } else {
                    a = a.substring(0, a.toString().length - remainCharCount - 1)
                }
                found = true
                return Pair(a, found)
            }
        }
        return Pair(description, found)
    }

    /**
     * Splits the text on the first line of the next word and keeps adding pieces until their
     * converted length reaches the limit. Only finalString, built from description, is returned.
     */
    private fun joinAndReturnProfile(description: String, arr: List<String>, indexNo: Int, limitChar: Int): String {
        var finalString = ""
        var finalString2 = ""
        var showList: MutableList<String> = ArrayList()
        var showList2 = ArrayList<String>()
        var index = 0
        var index2 = 0
        if (indexNo == arr.size - 1) {
            showList.add(description)
            showList2.add(description)

        } else {
            val check = arr[indexNo + 1].split("\n")

            // The split uses the next word without surrounding spaces, so it also splits inside
            // longer words that contain it.
            showList = description.split(check[0]) as MutableList<String>

            for (k in 0..indexNo) {
                showList2.add(arr[k])
            }
        }

        index = 1
        for (i in showList) {
            finalString = finalString + i
            val len = AppUtils.toHTML(finalString).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index > 1) {
                    index--
                    break
                }
            }
        }
        if (index > showList.size) index = showList.size
        finalString = ""
        var j = 0
        while (j < index) {
            finalString += showList[j]
            j++
        }

        // Runs the same fit count over the first indexNo+1 words, joined without spaces. The
        // result is only logged.
        index2 = 1
        for (i in showList2) {
            finalString2 = finalString2 + i
            val len = AppUtils.toHTML(finalString2).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index2++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index2 > 1) {
                    index2--
                    break
                }
            }
        }

        if (index2 > showList2.size) index2 = showList2.size
        finalString2 = ""
        var i = 0
        while (i < index2) {
            finalString2 += showList2[i]
            i++
        }

        Log.e("finalString_1", "$finalString")
        Log.e("finalString_2", "$finalString2")

        return finalString.toString()
    }


    // Cuts the description to limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturn(description: String, limitChar: Int): Pair<String, Boolean> {
        // Same as findcharAndReturnProfile but joins through joinAndReturn, which splits on the
        // next word with spaces around it.
        var found = false
        var count = 0
        val showList = AppUtils.toHTML(description).toString().trim().split(" ")
        for (i in showList.indices) {

            if (showList[i] != "\n" && showList[i] != "&nbsp") {
                count += (showList[i].replace(" ", "").replace("\n", "").length)
            }

            if (count == limitChar && i == showList.size - 1) {
                return Pair(description, found)
            } else if (count >= limitChar) {

                val remainCharCount = count - limitChar
                var a = joinAndReturn(description, showList, i, limitChar)
                if (i == showList.size - 1) {
                    a = a.substring(0, a.toString().length - remainCharCount - 5)
                } else {
                    a = a.substring(0, a.toString().length - remainCharCount - 1)
                }
                found = true
                return Pair(a, found)
            }
        }
        return Pair(description, found)
    }

    /**
     * Splits the raw text around " nextWord ", using the next word's first line, and returns as
     * many leading pieces as fit under limitChar by the same stop rules.
     */
    private fun joinAndReturn(description: String, arr: List<String>, indexNo: Int, limitChar: Int): String {
        val descriptionText = AppUtils.toHTML(description).toString().trim()
        val finalList = emptyList<String>()

        var finalString = ""

        var index = 1

        var showList: MutableList<String> = arrayListOf()
        var showList2 = arrayListOf<String>()

        if (indexNo == arr.size - 1) {

            val semiColoneCheck = arr[indexNo].split("\n")

            showList.add(description)

        } else {

            val check = arr[indexNo + 1].split("\n")
            showList = description.split(" " + check[0] + " ") as MutableList<String>
            for (k in 0..indexNo) {
                showList2.add(arr[k])
            }
        }
        Log.e("final", finalList.toString())

        finalString = ""
        index = 1
        for (i in showList) {
            finalString = finalString + i
            val len = AppUtils.toHTML(finalString).toString().trim().replace(" ", "").replace("\n", "").length
            if (len < limitChar) {
                index++
            } else if (len == limitChar) {
                break
            } else if (len < limitChar + arr[indexNo].length) {
                break
            } else {
                if (index > 1) {
                    index--
                    break
                }
            }
        }
        if (index > showList.size) index = showList.size
        finalString = ""
        var j = 0
        while (j < index) {
            finalString += showList[j]
            j++
        }

        return finalString.toString()
    }

    private fun openShareEmailPopup() {
        lateinit var friendEmail1: EditText
        lateinit var friendEmail2: EditText
        lateinit var friendEmail3: EditText
        lateinit var closeButton: ImageView
        lateinit var btnSendEmail: TextView
        lateinit var btnClose: TextView

        val layoutInflater: LayoutInflater = requireActivity().layoutInflater
        val customView: View = layoutInflater.inflate(R.layout.email_share_product_dialog, null)

        closeButton = customView.findViewById(R.id.ivClose)
        friendEmail1 = customView.findViewById(R.id.etFriendEmail1)
        friendEmail2 = customView.findViewById(R.id.etFriendEmail2)
        friendEmail3 = customView.findViewById(R.id.etFriendEmail3)
        btnSendEmail = customView.findViewById(R.id.btnSendEmail)
        btnClose = customView.findViewById(R.id.btnClose)
        // The dialog is built from the hosting activity, and the inflated custom view is its whole
        // content.
        val dialog = AlertDialog.Builder(this.activity).create()
        dialog.setView(customView)

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        btnSendEmail.setOnClickListener {
                    val friendEmailStr1 = friendEmail1.text.toString()
                    val friendEmailStr2 = friendEmail2.text.toString()
                    val friendEmailStr3 = friendEmail3.text.toString()

                    if (!(friendEmailStr1.isEmpty() || AppUtils.validateEmail(friendEmailStr1))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (!(friendEmailStr2.isEmpty() || AppUtils.validateEmail(friendEmailStr2))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (!(friendEmailStr3.isEmpty() || AppUtils.validateEmail(friendEmailStr3))) {
                        AppUtils.showSnackbar(customView, getString(R.string.valid_email_msg))
                        return@setOnClickListener
                    }

                    if (friendEmailStr1.isEmpty() && friendEmailStr2.isEmpty() && friendEmailStr3.isEmpty()) {
                        AppUtils.showSnackbar(customView, getString(R.string.atleast_one_email_msg))
                    } else {
                        emailShareProduct(friendEmailStr1, friendEmailStr2, friendEmailStr3)
                        dialog.dismiss()
                    }

        }
        // Back and outside taps do not close it, so only the two close controls or a successful
        // send dismiss it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Blank fields are sent as empty strings. The result comes back through the shareEmailToFriend
     * observer.
     */
    private fun emailShareProduct(email1: String, email2: String, email3: String) {
        productViewModel.shareProductViaEmail(ShareEmailRequest(productId.toString(), email1, email2, email3))
    }

    // Validates the friend emails entered in the share dialog and sends the share request.
    private fun onShareEmailConfirmed(
        etFriendEmail1: EditText,
        etFriendEmail2: EditText,
        etFriendEmail3: EditText,
        view: View,
        shareEmailDialog: AlertDialog,
        dialogTriggeredViewObj : View
    ){
         val etFriendEmail1 = etFriendEmail1.text.toString()
                val etFriendEmail2 = etFriendEmail2.text.toString()
                val etFriendEmail3 = etFriendEmail3.text.toString()

                val shareEmailRequest: ShareEmailRequest?

                if (TextUtils.isEmpty(etFriendEmail1) && TextUtils.isEmpty(etFriendEmail2) && TextUtils.isEmpty(etFriendEmail3)) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail1) && !etFriendEmail1.matches(
                        Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail2) && !etFriendEmail2.matches(
                        Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                } else if (!TextUtils.isEmpty(etFriendEmail3) && !etFriendEmail3.matches(
                        Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+\$")
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(view, getString(R.string.str_enter_valid_email), false)
                    return
                }

                shareEmailRequest = (ShareEmailRequest(
                    productId.toString(),
                    etFriendEmail1,
                    etFriendEmail2,
                    etFriendEmail3
                ))
                // The dialog closes before the request is sent. The result is reported by the
                // shareEmailToFriend observer.
                shareEmailDialog.dismiss()
                productViewModel.shareProductViaEmail(shareEmailRequest)

    }

    /**
     * Sets up the shipping section from the item's flags. Most branches only show or only hide
     * views.
     */
    private fun setShippingInfo(itemDetail: ProductDetail) {
        val showCalc = itemDetail.allowShippingCalculation
        // The estimator form appears only when calculation is allowed and the item has no fixed
        // shipping price.
        if (showCalc && itemDetail.shippingPrice == 0.0) {
            _binding.iDetailExp.iChildShip.layoutShipCalc.visibility = View.VISIBLE
        }

        if (!itemDetail.isStock) {
            _binding.iDetailExp.iChildShip.layoutQty.visibility = View.GONE
        }

        // The first saved address fills the estimator through setShipAddress, which also replaces
        // selectedCountry when that address has a country code.
        if (GoodWillCache.isUserLoggedIn && !itemDetail.buyerShippingAddresses.isNullOrEmpty()) {
            _binding.iDetailExp.iChildShip.layoutUserAddress.visibility = View.VISIBLE
            itemDetail.buyerShippingAddresses?.let { addresses ->
                if (addresses.isNotEmpty()) {
                    setShipAddress(addresses[0])
                }
            }
        }
        if (itemDetail.allowShippingCalculation) {
            // "0.##" drops zero decimals and rounds to two places: 2.5 becomes "2.5 lbs.", 3.0
            // becomes "3 lbs." and 1.256 becomes "1.26 lbs.".
            _binding.iDetailExp.iChildShip.tvShipWeight.text =
                DecimalFormat("0.##").format(itemDetail.weight) + " lbs."
            _binding.iDetailExp.iChildShip.tvHandlingPrice.text = AppUtils.formatItemPriceToUSPriceFormat(itemDetail.handlingPrice)
            if (itemDetail.shippingPrice > 0.0) {
                _binding.iDetailExp.iChildShip.tvShippingPrice.text = AppUtils.formatItemPriceToUSPriceFormat(itemDetail.shippingPrice)
                _binding.iDetailExp.iChildShip.layoutShippingPrice.visibility = View.VISIBLE
            } else {
                _binding.iDetailExp.iChildShip.layoutShippingPrice.visibility = View.GONE
            }
        } else {
            _binding.iDetailExp.iChildShip.layoutShipWeight.visibility = View.GONE
            _binding.iDetailExp.iChildShip.layoutHandlingPrice.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation && itemDetail.sellerShipperName.isNotEmpty()) {
            _binding.iDetailExp.iChildShip.tvShipperName.text =
                "This item ships via " + itemDetail.sellerShipperName
        } else {
            _binding.iDetailExp.iChildShip.lytShipName.visibility = View.GONE
            _binding.iDetailExp.iChildShip.tvShipperName.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation && itemDetail.insurance) {
            _binding.iDetailExp.iChildShip.tvInsurance.visibility = View.VISIBLE
        }
        // The no-combine text wins over the overweight text. A 25 lb item without the flag shows
        // the overweight shipment message.
        if (itemDetail.noCombineShipping || itemDetail.weight >= 20) {
            _binding.iDetailExp.iChildShip.tvNoCombine.visibility = View.VISIBLE
            if (itemDetail.noCombineShipping) {
                _binding.iDetailExp.iChildShip.tvNoCombine.text =
                    getString(R.string.str_cannot_combine)
            } else if (itemDetail.weight >= 20) {
                _binding.iDetailExp.iChildShip.tvNoCombine.text =
                    getString(R.string.str_overweight_shipment)
            }
        } else {
            _binding.iDetailExp.iChildShip.tvNoCombine.visibility = View.GONE
        }
        if (itemDetail.allowShippingCalculation) {
            // The actual weight row appears only when displayWeight is non-zero and differs from
            // weight.
            if (itemDetail.displayWeight != 0.0 && itemDetail.weight != itemDetail.displayWeight) {
                _binding.iDetailExp.iChildShip.tvActualWeight.text =
                    DecimalFormat("0.##").format(itemDetail.displayWeight) + " lbs."
                _binding.iDetailExp.iChildShip.layoutActWeight.visibility = View.VISIBLE
            }
        }
        // A pickup-only item shows just the pickup block and hides the shipping-related blocks.
        if (itemDetail.pickupOnly) {
            _binding.iDetailExp.iChildShip.layoutNotPickup.visibility = View.GONE
            _binding.iDetailExp.iChildShip.layoutPickup.visibility = View.VISIBLE
            _binding.iDetailExp.iChildShip.layoutPickupWhenShip.visibility = View.GONE
            _binding.iDetailExp.iChildShip.llShipNPickup.visibility = View.GONE
        } else {
            // With a shipper set, pickup is shown next to shipping when the seller allows it. The
            // shipping policy is rendered unless it is null or the literal text "null" in any
            // case.
            if (itemDetail.sellerShipperName.isNotEmpty()) {
                if (itemDetail.sellerAllowPickup == true) {
                    _binding.iDetailExp.iChildShip.layoutPickupWhenShip.visibility = View.VISIBLE
                    _binding.iDetailExp.iChildShip.layoutPickup.visibility = View.GONE
                }
                if (itemDetail.shippingPolicy != null && !itemDetail.shippingPolicy.equals(
                        "null",
                        true
                    )
                ) {
                    _binding.iDetailExp.iChildShip.llShipNPickup.visibility = View.VISIBLE
                    _binding.iDetailExp.iChildShip.tvShipNPickup.text =
                        AppUtils.toHTML(itemDetail.shippingPolicy ?: "")
                }
            }
        }
        if (itemDetail.noInternationalShippingMessage.isNotEmpty()) {
            _binding.iDetailExp.iChildShip.tvIntShipMessage.text =
                itemDetail.noInternationalShippingMessage
        } else {
            _binding.iDetailExp.iChildShip.tvIntShipMessage.visibility = View.GONE
        }
        _binding.iDetailExp.iChildShip.tvWhen.text = itemDetail.pickupHours
        _binding.iDetailExp.iChildShip.tvWhenPickupWithShip.text = itemDetail.pickupHours
        // Both pickup address labels use the format "street, city, state zip".
        _binding.iDetailExp.iChildShip.tvAddress.text =
            itemDetail.pickupStreet.toString() + ", " + itemDetail.pickupCity + ", " + itemDetail.pickupState + " " + itemDetail.pickupZip
        _binding.iDetailExp.iChildShip.tvAddressWhenPickupWithShip.text =
            itemDetail.pickupStreet.toString() + ", " + itemDetail.pickupCity + ", " + itemDetail.pickupState + " " + itemDetail.pickupZip

        itemDetail.pickupPolicy?.let {
            _binding.iDetailExp.iChildShip.tvPickupInfo.text =
                AppUtils.toHTML(it)
            _binding.iDetailExp.iChildShip.tvPickupInfoWhenPickupWithShip.text =
                AppUtils.toHTML(it)

        }
        // The zip field shows its error while it is empty and clears it once text is typed.
        _binding.iDetailExp.iChildShip.etShipZip.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                _binding.iDetailExp.iChildShip.tilShipZip.error =
                    if (text?.isEmpty() == true) getString(R.string.error_zip) else null
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }


    /**
     * Zip is required. State is sent only for a country other than "US". Quantity comes from the
     * shipping picker and the device token from GoodWillCache, and the answer comes back through
     * shipCalcResponse.
     */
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
            GoodWillCache.deviceToken
        )
        productViewModel.calculateShipping(sc)
    }

    /**
     * Replaces this screen with the seller landing page for the cached seller name, seller id and
     * category.
     */
    private fun goToSellerLanding() {
        val bundle = Bundle()
        bundle.putString("SELLER_NAME", sellerLandingPageName)
        bundle.putInt("SELLER_ID", sellerId)
        bundle.putInt("CATEGORY_ID", categoryId)
        (activity as HomeActivity).replaceFragment(SellerLandingFragment::class.java, bundle, false)
    }

    /**
     * The reserve line is shown only while the auction is open and the reserve is above 0. Reserve
     * 100 with current 120 reads as met; with current 80 it reads as not met. A non-empty summary
     * builds the adapter in summary mode with the item's current price, and an empty one shows the
     * no-bids message instead.
     */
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

    /**
     * The network check is repeated here because the time-refresh link calls this directly. The
     * answer arrives through the productDetail observer.
     */
    private fun getProductDetailsData() {
        if (AppUtils.isNetworkAvailable()) {
            productViewModel.getItemDetail(productId)
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)
        }
    }

    /**
     * Uses the same FROM=2 extra as the other login redirects on this screen.
     */
    private fun redirectToLogin() {
        val toLogin = Intent(activity, LoginActivity::class.java)
        toLogin.putExtra("FROM", 2)
        (activity as HomeActivity).startActivity(toLogin)
    }

    /**
     * The watchlist flag is set to true before the request. On success the change is passed to the
     * dashboard and seller view models, to ProductListFragment and to an earlier details screen,
     * and a snackbar confirms it. On failure the flag and the heart go back to false. A guest's
     * tap is undone at once and a snackbar offers sign-in.
     */
    override fun liked(likeButton: LikeButton?) {
        if (GoodWillCache.isUserLoggedIn) {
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
                                        // With fewer than three fragments there is no earlier
                                        // details screen to update.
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

    /**
     * Mirrors liked for removal, but without a login check. A failed request puts the flag and the
     * heart back to liked.
     */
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


    /**
     * Shows the error as HTML. When it has an anchor around the account-area phrase, the anchor
     * markup is removed: the text before "<a href" is kept, then the phrase up to "</a>", then the
     * rest. Only the phrase is made clickable, opening open orders, so 'X <a href=…>phrase</a> Y'
     * becomes 'X phrase Y'.
     */
    override fun onBuyNowError(error: String) {
        _binding.tvBuyError.visibility = View.VISIBLE
        _binding.tvBuyError.text = AppUtils.toHTML(error)
        if (error.contains("<a href", true) && error.contains("My dalmenix area", true)) {
            val before = error.substring(0, error.indexOf("<a href"))
            // The phrase is searched without regard to case, while "<a href" and "</a>" must match
            // exactly.
            val middle = error.substring(error.lowercase().indexOf("My dalmenix area".lowercase()), error.indexOf("</a>"))
            val after = error.substring(error.indexOf("</a>") + 4, error.length)
            val combined = before + middle + after
            val stringHTML = AppUtils.toHTML(combined)
            val builder = SpannableString(stringHTML)
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Navigate to open orders
                    goToOpenOrders()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }
            // The span runs from the first to the end of the last occurrence of the phrase in the
            // converted text.
            val from = stringHTML.toString().lowercase().indexOf("My dalmenix area".lowercase())
            val to = stringHTML.toString().lowercase().lastIndexOf("My dalmenix area".lowercase())
            builder.setSpan(clickableSpan1, from, to + "My dalmenix area".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A transparent highlight stops the link from flashing a colored box when tapped.
            _binding.tvBuyError.setHighlightColor(Color.TRANSPARENT)
            _binding.tvBuyError.movementMethod = LinkMovementMethod.getInstance()
            _binding.tvBuyError.text = builder
        }
    }

    /**
     * Offers 1 to maxQuantity with the current choice ticked. While maxQuantity is 0 the range is
     * empty and the list has no choices.
     */
    private fun showQtyDialog() {
        val dialogItems = ArrayList<DialogItem>()
        for (i in 1..maxQuantity) {
            if (i == qtySelected) {
                dialogItems.add(DialogItem(i.toString(), i, true))
            } else {
                dialogItems.add(DialogItem(i.toString(), i, false))
            }
        }
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_qty) { i ->
            qtySelected = i
            _binding.etQty.setText(i.toString())
            _binding.etQty.contentDescription = i.toString() + getString(R.string._qty)
        }
    }

    /**
     * Falls back to a single ticked "1" while the stock quantity is unknown or 0.
     */
    private fun showShipQtyDialog() {
        val dialogItems = ArrayList<DialogItem>()
        if (maxQuantity > 0) {
            for (i in 1..maxQuantity) {
                if (i == qtyShipSelected) {
                    dialogItems.add(DialogItem(i.toString(), i, true))
                } else {
                    dialogItems.add(DialogItem(i.toString(), i, false))
                }
            }
        } else {
            dialogItems.add(DialogItem(1.toString(), 1, true))
        }
        CustomAlerts.showSingleChoiceDialog(requireContext(), dialogItems, R.string.select_qty) { i ->
            qtyShipSelected = i
            _binding.iDetailExp.iChildShip.etQty.setText(i.toString())
            _binding.iDetailExp.iChildShip.etQty.contentDescription = i.toString() + getString(R.string._qty)
        }
    }

    /**
     * shipping 2 lists CheckoutCountryEnum, any other value lists ShipCountryEnum, and the current
     * code is ticked. Each choice carries the enum's index as its id, which valueOf turns back
     * into a country. An index with no ShipCountryEnum match sets the code to an empty string.
     */
    private fun showCountryDialog(shipping: Int) {
        val dialogItems = ArrayList<DialogItem>()
        if (shipping == 2) {
            for (countryCode in CheckoutCountryEnum.values()) {
                if (countryCode.code == selectedCountry)
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            true
                        )
                    )
                else
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            false
                        )
                    )
            }
        } else {
            for (countryCode in ShipCountryEnum.values()) {
                if (countryCode.code == selectedCountry)
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            true
                        )
                    )
                else
                    dialogItems.add(
                        DialogItem(
                            countryCode.text,
                            countryCode.index,
                            false
                        )
                    )
            }
        }
        if (dialogItems.size > 1) dialogItems.sortWith(ProductDetailsFragmentShowCountryDialogInlinedSortByClosure<DialogItem>())
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_country) { i ->
            if (shipping == 2) {
                val c = CheckoutCountryEnum.valueOf(i)
                selectedCountry = c.code
                _binding.iDetailExp.iChildShip.etShipCountry.setText(c.text)
            } else {
                val c = ShipCountryEnum.valueOf(i)
                selectedCountry = c?.code ?: ""
                _binding.iDetailExp.iChildShip.etShipCountry.setText(c?.text)
            }
            // Only the US hides the state field, and getShippingCalculation leaves the state out
            // for "US".
            if (selectedCountry == ShipCountryEnum.USA.code)
                _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.GONE
            else
                _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.VISIBLE
        }
    }

    /**
     * Each choice reads "address, state, zip, country" with its list index as id, and
     * selectedAddress is ticked. The choice is looked up again in the current list before it is
     * applied.
     */
    private fun showAddressDialog() {
        val dialogItems = ArrayList<DialogItem>()
        productDetail?.buyerShippingAddresses?.let { states ->
            for ((i, item) in states.withIndex()) {
                val title = item.address?.trim().toString() + ", " + item.state?.trim().toString() + ", " + item.zip.trim().toString() + ", " + item.country.trim().toString()
                if (i == selectedAddress) dialogItems.add(DialogItem(title, i, true))
                else dialogItems.add(DialogItem(title, i, false))
            }
        }
        CustomAlerts.showSingleChoiceDialog(requireActivity(), dialogItems, R.string.select_address_) { i ->
            productDetail?.buyerShippingAddresses?.get(i)?.let {
                selectedAddress = i
                setShipAddress(it)

            }
        }
    }

    /**
     * Fills the address, country, state and zip fields. The country code changes only when the
     * address has one. The cursor goes to the end of the zip.
     */
    private fun setShipAddress(item: Address) {
        val address = item.address?.trim().toString() + ", " + item.state?.trim().toString() + ", " + item.zip.trim().toString() + ", " + item.country.trim().toString()
        _binding.iDetailExp.iChildShip.etShipAddresses.setText(address.trim())

        item.countryCode?.let { selectedCountry = it }
        _binding.iDetailExp.iChildShip.etShipCountry.setText(item.country.trim().toString())
        if (selectedCountry == ShipCountryEnum.USA.code)
            _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.GONE
        else
            _binding.iDetailExp.iChildShip.layoutShipState.visibility = View.VISIBLE
        _binding.iDetailExp.iChildShip.etShipState.setText(item.state?.trim())
        _binding.iDetailExp.iChildShip.etShipZip.setText(item.zip.trim().toString())
        _binding.iDetailExp.iChildShip.etShipZip.setSelection(item.zip.trim().toString().length)
    }

    /**
     * Each crumb becomes a TextView whose whole text " / name" is clickable. The slash is removed
     * from the spoken label: " / Tools Button" becomes "Tools Button".
     */
    private fun addCrumbs(crumb: BreadCrumb) {
        val crumbTV = TextView(context)
        // Flow-layout cell with wrapping width, a fixed h24 height and rad4 margins on both sides.
        val layout = FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.h24).toInt())
        layout.setMargins(resources.getDimension(R.dimen.rad4).toInt(), 0, resources.getDimension(R.dimen.rad4).toInt(), 0)
        layout.gravity = Gravity.CENTER
        val crumbText = " / " + crumb.name
        val builder = SpannableString(crumbText)
        val clickableSpan1: ClickableSpan = ProductDetailsFragmentAddCrumbsClickableSpanClosure(crumb, this)
        builder.setSpan(clickableSpan1, 0, crumbText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        crumbTV.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.t4))
        crumbTV.contentDescription = "$crumbText Button".replace("/", "").trim()
        crumbTV.setHighlightColor(Color.TRANSPARENT)
        crumbTV.movementMethod = LinkMovementMethod.getInstance()
        crumbTV.setText(builder, TextView.BufferType.SPANNABLE)
        crumbTV.gravity = Gravity.CENTER
        crumbTV.layoutParams = layout
        _binding.flCrumbs.addView(crumbTV)
    }

    /**
     * When a product list is on top of the stack, it is told this item's like state and reloads
     * its products. Otherwise the host refreshes the dashboard data.
     */
    override fun onDetach() {
        super.onDetach()
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.fragments?.let {
            if (it.size > 0 && it[it.size - 1] is ProductListFragment) {
                val listFragment = it[it.size - 1] as ProductListFragment
                listFragment.likeUnlikeItem(productId)
                listFragment.getProducts()
            } else {
                (activity as HomeActivity?)?.getDashboardData(false)
            }
        }
    }

    /**
     * Opens the open-orders screen with no arguments. It is the target of the link in a buy-now
     * error.
     */
    private fun goToOpenOrders() {
        val activity = (activity as HomeActivity)
        activity.replaceFragment(OpenOrdersFragment::class.java, null, false)
    }
}

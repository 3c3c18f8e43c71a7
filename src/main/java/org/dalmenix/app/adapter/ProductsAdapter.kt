/*
 * Shows a list of products in a RecyclerView, either as a two-column grid or a single-column list,
 * with optional banner ad rows placed between blocks of products. The adapter keeps a virtual
 * position space. When ads are on, getItemViewType marks every ad slot and
 * getActualProductPosition maps the other positions back to product indexes, while getItemCount
 * counts both kinds of row. Ad views are created once per adapter position, cached in adViews, and
 * moved in and out of recycled AdViewHolder containers. ProductHolder fills each product row and
 * sends clicks, shares and favorite changes to callbacks, HomeActivity dialogs, or ProductRepo.
 */
package org.dalmenix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.like.OnLikeListener
import com.jalsalin.fuseappsdk.ads.FuseAdView
import kotlin.math.abs
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.GridProductItemBinding
import org.dalmenix.app.databinding.ListProductItemBinding
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity

/**
 * The products list is stored by reference, so setData, removeData and appendData work on the
 * caller's own ArrayList. The rv parameter is needed because the adapter swaps its layout manager
 * and anchors snackbars on it.
 */
class ProductsAdapter(
    private var products: ArrayList<Product>,
    private val rv: RecyclerView,
    var isGridLayout: Boolean,
    private val showViewIcon: Boolean,
    private val showAds: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the item id and true after a favorite is added, or false after one is removed,
     * only once ProductRepo reports success.
     */
    var likeUnlikeItem: ((itemId: Int, resultType: Boolean) -> Unit)? = null
    /**
     * Called with the product's itemId when a row, or the grid card, is tapped.
     */
    var onItemClicked: ((itemId: Int) -> Unit)? = null
    /**
     * Called with the itemId after the share intent has been launched.
     */
    var onShareClicked: ((itemId: Int) -> Unit)? = null

    /**
     * The view type returned for every position when ads are off. It defaults to 0, which is
     * VIEW_TYPE_PRODUCT_LIST.
     */
    private var viewType = 0

    /**
     * Returns null when the view's context is not a HomeActivity. The Buy Now, Quick Bid and
     * login-redirect handlers then do nothing.
     */
    private fun homeActivityOrNull(view: View): HomeActivity? {
        val ctx = view.context
        return ctx as? HomeActivity
    }

    // Ad management; adapter-level cache for stable reuse across rebinds/scrolls
    private val adViews = mutableMapOf<Int, FuseAdView>()
    /**
     * Number of grid products in each block between ad slots. An ad sits at every multiple of 9 (8
     * + 1).
     */
    private val gridAdFrequency = 8
    /**
     * Number of list products in each block between ad slots. An ad sits at every multiple of 10
     * (9 + 1).
     */
    private val listAdFrequency = 9

    /**
     * RecyclerView only accepts this call before observers are registered, so it is made here at
     * construction. Ids come from getItemId, which returns the position.
     */
    init {
        setHasStableIds(true) // enable stable ids for ad views
    }

    /**
     * Returns the cached ad view for this adapter position, or creates and caches a new one on
     * first request.
     */
    private fun getAdView(context: Context, position: Int): FuseAdView {
        return adViews[position] ?: createAdView(context, position)
    }

    /**
     * Each new ad view is stored under its position, so later binds of that slot reuse the same
     * instance and do not build another ad.
     */
    private fun createAdView(context: Context, position: Int): FuseAdView {
        val adView = FuseAdView(
            context,
            null,
            0,
            0,
            context.getString(R.string.category_page)
        ).apply {
            // Makes the ad fill its ConstraintLayout container. The layout params are set only if
            // the view has none yet.
            setConstraintLayoutFillParent(this)
        }
        adViews[position] = adView
        return adView
    }

    /**
     * Any view type other than the ad or grid constants falls through to the list layout. Each
     * ProductHolder therefore carries exactly one of the two bindings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ad_banner_item, parent, false)
                AdViewHolder(view)
            }

            VIEW_TYPE_PRODUCT_GRID -> {
                val binding = GridProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductHolder(binding.root, binding)
            }

            else -> {
                val binding = ListProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The grid binding is left null here, so bindGridProduct on this holder changes
                // nothing.
                ProductHolder(binding.root, null, binding)
            }
        }
    }

    /**
     * An ad holder detaches its cached ad view when recycled, so the view has no parent and can be
     * attached again when its slot is bound later.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdViewHolder) {
            holder.unbind()
        }
    }

    /**
     * In ad mode the holder's class decides the branch. Without ads, only ProductHolder rows exist
     * and the position indexes products directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showAds) {
            when (holder) {
                is AdViewHolder -> {
                    // Uses the container's context so the ad view is created with the same context
                    // as the inflated row.
                    val context = holder.adContainer.context
                    // create or get cached ad view
                    holder.adView = getAdView(context, position)
                    // The ad is only added when it has no parent, because adding a view that
                    // already belongs to another container is rejected by Android.
                    if (holder.adView?.parent == null) {
                        holder.adContainer.removeAllViews()
                        holder.adContainer.addView(holder.adView)
                    }
                    holder.bind()
                }

                is ProductHolder -> {
                    // Converts the adapter position to a product index. For example, grid position
                    // 10 has ads at 0 and 9 before it, so it maps to product 8.
                    val productPosition = getActualProductPosition(position)
                    // The ceiling-based item count can cover positions with no product behind
                    // them. Such rows are left unbound instead of indexing past the end of the
                    // list.
                    if (productPosition < products.size) {
                        val product = products[productPosition]
                        if (isGridLayout) {
                            holder.bindGridProduct(product)
                        } else {
                            holder.bindListProduct(product)
                        }
                    }
                }
            }
        } else if (holder is ProductHolder) {
            // Without ads, adapter positions and product indexes are the same.
            val product = products[position]
            // Holders bound in this mode are marked non-recyclable, so RecyclerView does not reuse
            // them for other positions.
            holder.setIsRecyclable(false)
            // In this mode the type comes from the viewType set through setItemViewType, not from
            // isGridLayout.
            if (getItemViewType(position) == VIEW_TYPE_PRODUCT_GRID) {
                holder.bindGridProduct(product)
            } else {
                holder.bindListProduct(product)
            }
        }
    }

    /**
     * With ads off, only products are counted.
     */
    override fun getItemCount(): Int {
        if (!showAds) {
            return products.size
        }
        // One ad slot per block of products, block size depends on layout
        return if (isGridLayout) {
            // Ceiling division gives one ad for each started block of 8. For example, 9 products
            // give 2 ads and 11 items: an ad at 0, products 1 to 8, an ad at 9, and a product at
            // 10.
            val adCount = (products.size + gridAdFrequency - 1) / gridAdFrequency
            products.size + adCount
        } else {
            val adCount = (products.size + listAdFrequency - 1) / listAdFrequency
            products.size + adCount
        }
    }

    /**
     * Counts the ad slots from 0 up to and including the position, then subtracts them. Each call
     * walks every earlier position.
     */
    private fun getActualProductPosition(position: Int): Int {
        if (!showAds) {
            return position
        }
        // The loop includes the first position, which is always an ad when ads are on, so every
        // product position subtracts at least 1.
        var adCount = 0
        for (i in 0..position) {
            if (getItemViewType(i) == VIEW_TYPE_AD) {
                adCount++
            }
        }
        // For example, in list mode position 11 sees ads at 0 and 10, so it maps to product 9.
        return position - adCount
    }

    /**
     * Only has an effect when ads are off. Callers must refresh the adapter themselves, because
     * this method sends no notify call.
     */
    fun setItemViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Ads sit at position 0 and at every multiple of (frequency + 1). This matches the block
     * layout that getItemCount assumes.
     */
    override fun getItemViewType(position: Int): Int {
        if (!showAds) {
            return viewType
        }
        // The first position is always an ad
        if (position == 0) {
            return VIEW_TYPE_AD
        }

        // Handle ad placement based on layout type
        return if (isGridLayout) {
            // In grid, an ad follows every block of grid products
            if (position % (gridAdFrequency + 1) == 0) {
                // Grid ad positions are 0, 9, 18, and so on.
                VIEW_TYPE_AD
            } else {
                VIEW_TYPE_PRODUCT_GRID
            }
        } else {
            // In list, an ad follows every block of list products
            if (position % (listAdFrequency + 1) == 0) {
                // List ad positions are 0, 10, 20, and so on.
                VIEW_TYPE_AD
            } else {
                VIEW_TYPE_PRODUCT_LIST
            }
        }
    }

    /**
     * Switches between two columns and one column. The view pool is cleared first, so holders
     * inflated with the other layout are not reused with the new layout manager.
     */
    fun setLayoutMode(isGrid: Boolean) {
        isGridLayout = isGrid

        rv.recycledViewPool.clear()
        // A GridLayoutManager with span count 1 acts as a list, so both modes can use the same
        // span lookup.
        rv.layoutManager = GridLayoutManager(rv.context, if (isGrid) 2 else 1)
        rv.invalidateItemDecorations()

        // The span lookup must be attached again, because the new layout manager starts without
        // it.
        setupSpanSizeLookup()

        // A full refresh is needed because the item count and every ad position change with the
        // layout mode.
        notifyDataSetChanged()
    }

    // Preload ads for initial view
    fun preloadAds(context: Context) {
        // Uses the current item count, which depends on isGridLayout. Ad views are cached for the
        // ad positions of the current mode only.
        val totalItems = itemCount
        for (i in 0 until totalItems) {
            if (getItemViewType(i) == VIEW_TYPE_AD) {
                getAdView(context, i) // This will create and cache the ad view
            }
        }
    }

    // Handle span size for grid items
    private fun setupSpanSizeLookup() {
        (rv.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // In grid mode with ads on, an ad takes both spans so it fills a whole row. Every
                // other row takes one span.
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == VIEW_TYPE_AD && showAds && isGridLayout) 2 else 1
                }
            }
    }

    /**
     * Replaces the list reference instead of copying it. Ad preloading and the span lookup run
     * only when ads are on, before the full refresh.
     */
    fun setData(context: Context, products: ArrayList<Product>) {
        this.products = products
        if (showAds) {
            // Preload ads for the initial view
            preloadAds(context)
            // Refresh span sizes so ads fill a whole grid row
            setupSpanSizeLookup()
        }
        notifyDataSetChanged()
    }

    fun removeData() {
        // Removing a list's own elements from itself empties it. Because setData keeps the
        // caller's reference, the caller's list is emptied too.
        this.products.removeAll(products)
        notifyDataSetChanged()
    }

    /**
     * The new products go into the same list object passed to setData. The item count and ad slots
     * are recomputed on the full refresh.
     */
    fun appendData(newProducts: ArrayList<Product>) {
        this.products.addAll(newProducts)
        notifyDataSetChanged()
    }


    /**
     * Only one of gridBinding and listBinding is non-null, depending on the view type it was
     * created for. Binding the other kind of product does nothing.
     */
    inner class ProductHolder(
        private var view: View,
        private val gridBinding: GridProductItemBinding? = null,
        private val listBinding: ListProductItemBinding? = null
    ) : RecyclerView.ViewHolder(view), View.OnClickListener, OnLikeListener {

        /**
         * The product most recently bound to this holder. Clicks and like/unlike events act on it,
         * and nothing happens while it is null.
         */
        private var product: Product? = null

        /**
         * Taps anywhere on the row root report the bound product's id through onItemClicked.
         */
        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            product?.let {
                onItemClicked?.invoke(it.itemId)
            }
        }

        /**
         * Fills a list row. Every visibility is reset before the rules below run, so no state is
         * left over from an earlier product in this holder.
         */
        @SuppressLint("SetTextI18n", "ContentDescription")
        fun bindListProduct(product: Product) {
            this.product = product
            listBinding?.apply {
                // Loads the image with the application context. The error drawable is shown both
                // while loading and when loading fails.
                GlideApp.with(DalmeNix.context)
                    .load(product.imageURL)
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(imgProduct)
                imgProduct.contentDescription = "${product.title} - View Product Details Button"
                imgStar.visibility = if (product.gallery && product.featured) View.VISIBLE else View.GONE
                // These start hidden and are shown below only when the product's price and auction
                // state qualify.
                tvQuickBid.visibility = View.GONE
                imgBuyNow.visibility = View.GONE
                tvBuyNow.visibility = View.GONE
                tvDot.visibility = View.GONE
                tvNoBids.visibility = View.VISIBLE
                tvBidDot.visibility = View.VISIBLE
                tvBidTime.visibility = View.VISIBLE
                // The one-cent icon appears only when the shipping price is exactly 0.01.
                img1cent.visibility = if (product.shippingPrice == 0.01) View.VISIBLE else View.GONE
                tvBuyNow.contentDescription = "${product.title} ${view.context.getString(R.string.buy_it_now)}"
                tvQuickBid.contentDescription = "${view.context.getString(R.string.quick_bid)} on ${product.title}"
                // The bound product object itself is changed here, so minimumBid stays set on it
                // after binding.
                product.minimumBid = product.currentPrice + product.bidIncrement
                // The increment is added and then subtracted again, so diff is the magnitude of
                // currentPrice. For example, currentPrice 12.5 and bidIncrement 1.0 give
                // minimumBid 13.5 and diff 12.5.
                val diff = abs(product.minimumBid - product.bidIncrement)
                // Quick Bid is offered only for a running, non-stock auction whose current price
                // is positive and differs from the Buy Now price.
                if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock &&
                    diff != product.buyNowPrice && product.remainingTime != "Auction Ended"
                ) {
                    tvQuickBid.visibility = View.VISIBLE
                }
                // This is decided after Quick Bid, so the separator dot appears only when both
                // actions are visible. For example, currentPrice 10 and buyNowPrice 25 on a
                // running auction show Quick Bid, Buy Now and the dot.
                if (diff == product.buyNowPrice) {
                    if (product.remainingTime != "Auction Ended") {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                } else if (diff > 0 && product.buyNowPrice > 0 && product.currentPrice < product.buyNowPrice) {
                    if (product.remainingTime != "Auction Ended"
                    ) {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                } else if (product.isStock && product.buyNowPrice == product.currentPrice) {
                    if (product.remainingTime != "Auction Ended") {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                }

                // The listener is set again on every bind, so it always captures the product now
                // shown. Logged-out users are sent to LoginActivity instead of the dialog.
                tvBuyNow.setOnClickListener {
                    val home = homeActivityOrNull(view)
                    if (home != null) {
                        if (GoodWillCache.isUserLoggedIn) {
                            home.showBuyNowDialog(product.itemId)
                        } else {
                            home.startActivity(
                                Intent(home, LoginActivity::class.java)
                            )
                        }
                    }
                }

                // Opens the quick-bid dialog for this item with no second argument. Otherwise it
                // follows the same login rule as Buy Now.
                tvQuickBid.setOnClickListener {
                    val home = homeActivityOrNull(view)
                    if (home != null) {
                        if (GoodWillCache.isUserLoggedIn) {
                            home.showQuickBidDialog(
                                product.itemId,
                                null
                            )
                        } else {
                            home.startActivity(
                                Intent(home, LoginActivity::class.java)
                            )
                        }
                    }

                }

                tvProductName.text = product.title
                // The bid count is hidden for stock items and for products whose positive Buy Now
                // price equals the current price. Everything else shows "Bids: n".
                if ((product.buyNowPrice > 0 && (product.buyNowPrice > 0 && product.buyNowPrice == product.currentPrice)) || product.isStock) {
                    tvNoBids.visibility = View.GONE
                    tvBidDot.visibility = View.GONE
                } else {
                    tvNoBids.contentDescription = "Bids ${product.numBids}"
                    tvNoBids.text = "Bids: ${product.numBids}"
                }
                // With no remaining time, both the time label and the separator before it are
                // hidden.
                if (product.remainingTime.isNullOrEmpty()) {
                    tvBidTime.visibility = View.GONE
                    tvBidDot.visibility = View.GONE
                } else {
                    // Only the " remaining" suffix is removed for display. For example, "2d 4h
                    // remaining" becomes "2d 4h".
                    val bidTime = product.remainingTime.replace(" remaining", "")
                    tvBidTime.text = bidTime
                    // True when the trimmed text contains "h" or "d", unless the auction has
                    // ended.
                    val isDaysHours =
                        product.remainingTime != "Auction Ended" && (bidTime.contains("h") || bidTime.contains(
                            "d"
                        ))
                    // A spoken description is set only for non-stock items without days or hours.
                    // For example, "Auction Ended" skips the unit replacements and is read as
                    // "Time Left Auction Ended".
                    if (product.remainingTime != view.context.getString(R.string.stock_item) && !isDaysHours) {
                        val timeLeft =
                                bidTime.replace("d ", "days").replace("h ", "hours").replace(
                                    "m ", "minutes"
                                ).replace("s ", "seconds").replace("m ", "months")
                            tvBidTime.contentDescription = "Time Left $timeLeft"
                        }
                }

                // The view count follows the constructor's showViewIcon flag, whatever the product
                // is.
                tvNoViews.visibility = if (showViewIcon) View.VISIBLE else View.GONE
                tvNoViews.contentDescription = "Viewers ${product.views}"
                tvNoViews.text = "${product.views}"

                // When the Buy Now price equals the current price, the Buy Now price is shown
                // instead, or the discounted one if a discount is set.
                var tempCurrentPrice = product.currentPrice
                if (product.buyNowPrice == product.currentPrice) {
                    tempCurrentPrice = if (product.discount > 0) product.discountedBuyNowPrice else product.buyNowPrice
                }
                // Builds one formatted string and uses it for both the visible price and its
                // spoken description.
                val tempPrice = AppUtils.formatItemPriceToUSPriceFormat(tempCurrentPrice)
                tvProductPrice.contentDescription = "Current Price $tempPrice"
                tvProductPrice.text = tempPrice
                // The like state comes from the product, and the description switches between
                // remove and add wording to match.
                btnAddToWishList.isLiked = product.isFavorite
                if (product.isFavorite) {
                    btnAddToWishList.contentDescription = "${view.context.getString(R.string.remove_from_favorite)} ${product.title}"
                } else {
                    btnAddToWishList.contentDescription = "${view.context.getString(R.string.add_to_wishlist)} ${product.title}"
                }
                // The holder itself handles like events, through liked and unLiked.
                btnAddToWishList.setOnLikeListener(this@ProductHolder)
                imgShareProduct.contentDescription = "Share ${product.title}"
                imgShareProduct.setOnClickListener {
                    // The share text is the title, a blank line, and the item link built from
                    // SHARE_ITEM_BASE_URL plus itemId. The link is also passed on its own.
                    val shareStr =
                        product.title + "\n\n" + Constants.SHARE_ITEM_BASE_URL + product.itemId
                    AppUtils.openSharingIntent(
                        "${DalmeNix.context.getString(R.string.share_item)} ${product.title}",
                        shareStr,
                        Constants.SHARE_ITEM_BASE_URL + product.itemId
                    )
                    // Runs after the sharing intent is requested, whatever the user then chooses.
                    onShareClicked?.invoke(product.itemId)
                }
                // The view-count separator appears only when views are shown and at least one of
                // the bid count or time label is also visible. It therefore has to be set after
                // both of those are final.
                tvViewDot.visibility =
                    if (tvNoViews.visibility == View.VISIBLE && (tvNoBids.visibility == View.VISIBLE || tvBidTime.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            }
        }

        /**
         * Fills a grid card with the same pricing, action and accessibility rules as the list row.
         * The grid card has no view-count separator.
         */
        @SuppressLint("SetTextI18n", "ContentDescription")
        fun bindGridProduct(product: Product) {
            this.product = product
            gridBinding?.apply {
                // The card gets its own click listener, so taps on the card also go to onClick and
                // then onItemClicked.
                cvProduct.setOnClickListener(this@ProductHolder)
                GlideApp.with(DalmeNix.context)
                    .load(product.imageURL)
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(imgProduct)
                imgProduct.contentDescription = "${product.title} - View Product Details Button"
                imgStar.visibility = if (product.gallery && product.featured) View.VISIBLE else View.GONE
                tvQuickBid.visibility = View.GONE
                imgBuyNow.visibility = View.GONE
                tvBuyNow.visibility = View.GONE
                tvDot.visibility = View.GONE
                tvNoBids.visibility = View.VISIBLE
                tvBidDot.visibility = View.VISIBLE
                tvBidTime.visibility = View.VISIBLE
                img1cent.visibility = if (product.shippingPrice == 0.01) View.VISIBLE else View.GONE
                tvBuyNow.contentDescription = "${product.title} ${view.context.getString(R.string.buy_it_now)}"
                tvQuickBid.contentDescription = "${view.context.getString(R.string.quick_bid)} on ${product.title}"
                // The bound product is changed here too, and diff again comes out as the magnitude
                // of currentPrice.
                product.minimumBid = product.currentPrice + product.bidIncrement
                val diff = abs(product.minimumBid - product.bidIncrement)
                if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock
                    && diff != product.buyNowPrice && product.remainingTime != "Auction Ended"
                ) {
                    tvQuickBid.visibility = View.VISIBLE
                }
                // Uses the same three Buy Now conditions as the list row, checked after Quick Bid,
                // so the dot appears only when both actions are shown.
                if (diff == product.buyNowPrice) {
                    if (product.remainingTime != "Auction Ended"
                    ) {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                } else if (diff > 0 && product.buyNowPrice > 0 && product.currentPrice < product.buyNowPrice) {
                    if (product.remainingTime != "Auction Ended"
                    ) {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                } else if (product.isStock && product.buyNowPrice == product.currentPrice) {
                    if (product.remainingTime != "Auction Ended") {
                        imgBuyNow.visibility = View.VISIBLE
                        tvBuyNow.visibility = View.VISIBLE
                        if (tvQuickBid.visibility == View.VISIBLE) {
                            tvDot.visibility = View.VISIBLE
                        }
                    }
                }
                // Rebound on every bind so it uses this product's itemId. It does nothing unless
                // the context is a HomeActivity.
                tvBuyNow.setOnClickListener {
                    val home = homeActivityOrNull(view)
                    if (home != null) {
                        if (GoodWillCache.isUserLoggedIn) {
                            home.showBuyNowDialog(product.itemId)
                        } else {
                            home.startActivity(
                                Intent(home, LoginActivity::class.java)
                            )
                        }
                    }
                }
                tvQuickBid.setOnClickListener {
                    val home = homeActivityOrNull(view)
                    if (home != null) {
                        if (GoodWillCache.isUserLoggedIn) {
                            home.showQuickBidDialog(
                                product.itemId,
                                null
                            )
                        } else {
                            home.startActivity(
                                Intent(home, LoginActivity::class.java)
                            )
                        }
                    }
                }
                tvProductName.text = product.title
                // Same rule as the list row: stock items and positive Buy Now prices equal to the
                // current price hide the bid count.
                if ((product.buyNowPrice > 0 && (product.buyNowPrice > 0 && product.buyNowPrice == product.currentPrice)) || product.isStock) {
                    tvNoBids.visibility = View.GONE
                    tvBidDot.visibility = View.GONE
                } else {
                    tvNoBids.contentDescription = "Bids ${product.numBids}"
                    tvNoBids.text = "Bids: ${product.numBids}"
                }
                tvNoViews.visibility = if (showViewIcon) View.VISIBLE else View.GONE
                tvNoViews.contentDescription = "Viewers ${product.views}"
                tvNoViews.text = "${product.views}"
                if (product.remainingTime.isNullOrEmpty()) {
                    tvBidTime.visibility = View.GONE
                    tvBidDot.visibility = View.GONE
                } else {
                    val bidTime = product.remainingTime.replace(" remaining", "")
                    tvBidTime.text = bidTime
                    // Written with indexOf, but true in the same cases as the list version: the
                    // text is not "Auction Ended" and contains "h" or "d".
                    val isDaysHours =
                        !(product.remainingTime == "Auction Ended") && !(bidTime.indexOf("h") < 0 && bidTime.indexOf(
                            "d"
                        ) < 0)
                    // Stock items and times with days or hours get no spoken time description.
                    if (product.remainingTime != view.context.getString(R.string.stock_item) && !isDaysHours) {
                            val timeLeft =
                                bidTime.replace("d ", "days").replace("h ", "hours").replace(
                                    "m ", "minutes"
                                ).replace("s ", "seconds").replace("m ", "months")
                            tvBidTime.contentDescription = "Time Left $timeLeft"
                        }
                }
                // Uses the same Buy Now substitution as the list row, so both layouts show the
                // same price for a product.
                var tempCurrentPrice = product.currentPrice
                if (product.buyNowPrice == product.currentPrice) {
                    tempCurrentPrice = if (product.discount > 0) product.discountedBuyNowPrice else product.buyNowPrice
                }
                val tempPrice = AppUtils.formatItemPriceToUSPriceFormat(tempCurrentPrice)
                tvProductPrice.contentDescription = "Current Price $tempPrice"
                tvProductPrice.text = tempPrice
                btnAddToWishList.isLiked = product.isFavorite
                if (product.isFavorite) {
                    btnAddToWishList.contentDescription = "${view.context.getString(R.string.remove_from_favorite)} ${product.title}"
                } else {
                    btnAddToWishList.contentDescription = "${view.context.getString(R.string.add_to_wishlist)} ${product.title}"
                }
                btnAddToWishList.setOnLikeListener(this@ProductHolder)
                imgShareProduct.contentDescription = "Share ${product.title}"
                imgShareProduct.setOnClickListener {
                    val shareStr =
                        product.title + "\n\n" + Constants.SHARE_ITEM_BASE_URL + product.itemId
                    AppUtils.openSharingIntent(
                        "${DalmeNix.context.getString(R.string.share_item)} ${product.title}",
                        shareStr,
                        Constants.SHARE_ITEM_BASE_URL + product.itemId
                    )
                    onShareClicked?.invoke(product.itemId)
                }
            }
        }

        /**
         * For a logged-in user, the favorite flag is set before the request and set back if
         * ProductRepo reports failure. Logged-out users only get a sign-in prompt.
         */
        override fun liked(likeButton: LikeButton?) {
            if (GoodWillCache.isUserLoggedIn) {
                product?.isFavorite = true
                product?.let {
                    val itemId = it.itemId
                    // The result arrives in the callback. Snackbars are anchored on the dlHome
                    // view of the hosting HomeActivity.
                    ProductRepo.addToFavorite(itemId) { status, msg ->
                        if (status) {
                            CustomSnackBar.showSuccessSnackBar(
                                (view.context as HomeActivity).findViewById(
                                    R.id.dlHome
                                ),
                                msg, false
                            )
                            // Listeners hear about the change only after the server confirms it.
                            likeUnlikeItem?.invoke(itemId, true)
                        } else {
                            CustomSnackBar.showErrorSnackBar(
                                (view.context as HomeActivity).findViewById(
                                    R.id.dlHome
                                ),
                                msg, false
                            )
                            // On failure, both the model flag and the button are reset, so the UI
                            // matches the unchanged server state.
                            product?.isFavorite = false
                            likeButton?.isLiked = false
                        }
                    }
                }
            } else {
                // The button is reset at once, because a logged-out user cannot hold favorites.
                likeButton?.isLiked = false
                // The snackbar's sign-in action opens LoginActivity through redirectToLogin.
                CustomSnackBar.showSnackBar(
                    rv,
                    DalmeNix.context.getString(R.string.login_for_wishlist),
                    DalmeNix.context.getString(R.string.sign_in)
                ) {
                    redirectToLogin()
                }
            }
        }

        /**
         * Works the opposite way to liked, with no login check. The flag is cleared first and set
         * back, along with the button, if removal fails.
         */
        override fun unLiked(likeButton: LikeButton?) {
            product?.isFavorite = false
            product?.let {
                val itemId = it.itemId
                // On success, likeUnlikeItem receives false for this item.
                ProductRepo.removeFromFavorite(itemId) { status, msg ->
                    if (status) {
                        CustomSnackBar.showSuccessSnackBar(
                            (view.context as HomeActivity).findViewById(
                                R.id.dlHome
                            ),
                            msg, false
                        )
                        likeUnlikeItem?.invoke(itemId, false)
                    } else {
                        CustomSnackBar.showErrorSnackBar(
                            (view.context as HomeActivity).findViewById(
                                R.id.dlHome
                            ),
                            msg, false
                        )
                        // Restores the favorite state that the failed request could not remove.
                        product?.isFavorite = true
                        likeButton?.isLiked = true
                    }
                }
            }
        }

        /**
         * Opens LoginActivity from the hosting HomeActivity. If the context is not a HomeActivity,
         * nothing happens.
         */
        private fun redirectToLogin() {
            homeActivityOrNull(view)?.also {
                val intent = Intent(it, LoginActivity::class.java)
                // Passes "FROM" set to 0 to LoginActivity.
                intent.putExtra("FROM", 0)
                it.startActivity(intent)
            }
        }
    }

    // ViewHolder for Ad items

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The container in ad_banner_item that receives the cached ad view.
         */
        var adContainer: ConstraintLayout = view.findViewById(R.id.ad_container)
        /**
         * Set on each bind to the ad cached for the bound position. It stays set after unbind, so
         * bind can attach it again.
         */
        var adView: FuseAdView? = null

        /**
         * Attaches the ad only when it has no parent. Calling this right after onBindViewHolder's
         * own attach therefore changes nothing.
         */
        fun bind() {
            adView?.let {
                if (it.parent == null) {
                    adContainer.removeAllViews()
                    adContainer.addView(it)
                }
            }
        }

        /**
         * Detaches only when the ad has a parent. The ad view itself stays in the adapter's cache.
         */
        fun unbind() {
            adView?.let {
                if (it.parent != null) {
                    adContainer.removeView(it)
                }
            }
        }
    }

    /**
     * The id is the adapter position, so an id names a slot, not a particular product or ad.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Both dimensions are MATCH_CONSTRAINT and all four edges are tied to the parent, so the view
     * stretches to fill the ConstraintLayout it is added to.
     */
    private fun setConstraintLayoutFillParent(view: View) {
        // Existing layout params are kept as they are.
        if (view.layoutParams != null) return

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        view.layoutParams = params
    }

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and the span lookup.
     */
    companion object {
        const val VIEW_TYPE_AD = 2
        /**
         * Value 0 matches the default of the viewType field, so with ads off, rows use the list
         * layout until setItemViewType changes it.
         */
        private const val VIEW_TYPE_PRODUCT_LIST = 0
        private const val VIEW_TYPE_PRODUCT_GRID = 1
    }
}

/*
 * Binds a list of products to horizontal cards, each showing an image, title, price, bid count,
 * remaining time, badges, quick-bid and buy-now actions and a wishlist toggle. onCreateViewHolder
 * inflates the card through data binding, and each FeaturedItemHolder reads that binding back from
 * its root view. bindProduct then derives which controls to show from the product's prices, stock
 * flag and time text. Taps on a card report the item id through onItemClicked, and confirmed
 * wishlist changes report through likeUnlikeItem. The buy-now and quick-bid taps, and the sign-in
 * redirect, cast the view's context to HomeActivity, so the list must be hosted there.
 */
package org.dalmenix.app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.like.OnLikeListener
import org.dalmenix.app.GlideApp
import org.dalmenix.app.GlideRequest
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.HorizontalProductItem1Binding
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity

/**
 * rv is the view that every wishlist snackbar is anchored to.
 */
class FeaturedAdapter(
    private val products: ArrayList<Product>,
    private val isMoreItem: Boolean,
    private val rv: RecyclerView
) :
    RecyclerView.Adapter<FeaturedAdapter.FeaturedItemHolder>() {
    /**
     * Called with the item id and the new favourite state, only after the server call for that
     * change succeeds.
     */
    var likeUnlikeItem: ((Int, Boolean) -> Unit)? = null

    private lateinit var _binding: HorizontalProductItem1Binding

    var onItemClicked: ((Int) -> Unit)? = null


    /**
     * One holder serves one card; product is set in bindProduct and read later by the click and
     * like callbacks.
     */
    inner class FeaturedItemHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener,
        OnLikeListener {
        private var view: View = v
        private var product: Product? = null
        /**
         * getBinding only returns a binding for a view inflated through data binding, which
         * onCreateViewHolder does; the holder uses this binding and not the adapter's field of the
         * same name.
         */
        private val _binding: HorizontalProductItem1Binding = DataBindingUtil.getBinding(v)!!

        init {
            _binding!!.flProduct.setOnClickListener(this)
            _binding!!.tvProductName.setOnClickListener(this)
        }

        /**
         * A tap on either the image frame or the title lands here; product must already be bound,
         * or the non-null assertion throws.
         */
        override fun onClick(v: View) {
            onItemClicked?.let {
                it(product?.itemId!!.toInt())
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindProduct(product: Product) {
            this.product = product



            // The same error drawable is used both while loading and when loading fails.
            val builder: GlideRequest<Drawable?> = GlideApp.with(DalmeNix.context)
                .load(product.imageURL)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .centerInside()
            builder.into(_binding!!.imgProduct)
            _binding?.imgProduct?.contentDescription = "${product.title} - View Product Details Button"
            if (product.gallery) {
                _binding!!.imgStar.visibility = View.VISIBLE
            }
            // The one-cent badge needs an exact match on 0.01.
            if (product.shippingPrice == 0.01) {
                _binding!!.img1cent.visibility = View.VISIBLE
            }

            //Calculate minyBid
            val minyBid = Math.abs(product.minimumBid - product.bidIncrement)

            //Check for Quick Bid Button
            if (minyBid > 0 && product.buyNowPrice >= 0 && !product.isStock && minyBid != product.buyNowPrice) {
                // Example: minimumBid 12 and bidIncrement 2 give minyBid 10; with buyNowPrice 25
                // and not in stock, quick bid is shown.
                _binding!!.tvQuickBid.visibility = View.VISIBLE
            }
            //Check for Enable/Disable(If item is in stock) BuyNow Button
            if (minyBid == product.buyNowPrice
                || (minyBid > 0 && product.buyNowPrice > 0 &&
                        product.currentPrice < product.buyNowPrice)
                || (product.isStock && product.buyNowPrice == product.currentPrice)
            ) {
                // Continuing the example, currentPrice 8 is below buyNowPrice 25, so buy now is
                // shown as well.
                _binding!!.imgBuyNow.visibility = View.VISIBLE
                _binding.tvBuyNow.visibility = View.VISIBLE

                // The separator dot appears only when both actions are visible; quick bid is
                // decided above, so this check must come after it.
                if (_binding!!.tvQuickBid.isVisible) {
                    _binding!!.tvDot.visibility = View.VISIBLE
                }
            }

            _binding!!.tvBuyNow.contentDescription = "${product.title} ${view.context.getString(R.string.buy_it_now)}"
            _binding.tvBuyNow.setOnClickListener { v: View? ->
                val context: AppCompatActivity =
                    view.context as AppCompatActivity

                // Logged-out users go to the login screen with no extras.
                if (GoodWillCache.isUserLoggedIn) {

                    (context as HomeActivity).showBuyNowDialog(product.itemId)
                } else {
                    (context as HomeActivity).startActivity(
                        android.content.Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            _binding!!.tvQuickBid.contentDescription = "${product.title} ${view.context.getString(R.string.quick_bid)}"
            _binding!!.tvQuickBid.setOnClickListener { v: View? ->

                val context: AppCompatActivity =
                    view.context as AppCompatActivity

                // null is passed as the second argument, so the dialog gets only the item id.
                if (GoodWillCache.isUserLoggedIn) {

                    (context as HomeActivity).showQuickBidDialog(
                        product.itemId,null
                    )
                } else {
                    (context as HomeActivity).startActivity(
                        android.content.Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            _binding!!.tvProductName.text = product.title

            // By operator precedence this reads as (buyNowPrice > 0 and buyNowPrice equals
            // currentPrice) or isStock. Example: buy now 25 and current 25 hides the bid count;
            // current 8 shows "Bids: n".
            if (product.buyNowPrice > 0 &&
                !(product.buyNowPrice > 0 && product.buyNowPrice != product.currentPrice) ||
                product.isStock
            ) {
                _binding!!.tvNoBids.visibility = View.GONE
                _binding!!.tvBidDot.visibility = View.GONE
            } else {
                _binding!!.tvNoBids.contentDescription = "Bids ${product.numBids}"
                _binding!!.tvNoBids.text = "Bids: ${product.numBids}"
            }
            // With no remaining-time text, both the time label and its dot are hidden.
            if (product.remainingTime != null && product.remainingTime.isNotEmpty()) {
                var isAuctionEndedOrInDays = false
                // Example: "2d 5h remaining" becomes "2d 5h", which contains "d", so the text
                // stays black.
                val remainingTimeValue = product.remainingTime.replace(" remaining", "")

                // Text that is exactly "Auction Ended", or that holds neither "h" nor "d" (only
                // minutes or seconds left), is flagged.
                if (product.remainingTime == "Auction Ended" ||
                    (remainingTimeValue.indexOf("h") < 0 &&
                            remainingTimeValue.indexOf("d") < 0)
                ) {
                    isAuctionEndedOrInDays = true
                }

                _binding!!.tvBidTime.text = remainingTimeValue

                // The stock-item check compares the full original text, not the stripped value, so
                // stock items keep black text even when flagged.
                if (product.remainingTime != view.context.getString(R.string.stock_item) && isAuctionEndedOrInDays) {

                    // Unit letters are expanded only where they are followed by a space, for the
                    // spoken description.
                    val remainingTime = remainingTimeValue.replace("d ", "days")
                        .replace("h ", "hours")
                        .replace("m ", "minutes")
                        .replace("s ", "seconds")
                        .replace("m ", "months")
                    _binding!!.tvBidTime.contentDescription = "Time Left $remainingTime"
                    _binding!!.tvBidTime.setTextColor(
                        view.context.resources.getColor(
                            R.color.brandError
                        )
                    )
                } else {
                    _binding!!.tvBidTime.setTextColor(
                        view.context.resources.getColor(
                            R.color.black
                        )
                    )
                }
            } else {
                _binding!!.tvBidTime.visibility = View.GONE
                _binding!!.tvBidDot.visibility = View.GONE
            }

            // Only when the buy-now price equals the current price is the item buy-now only; then
            // a positive discount shows the discounted price. Any other item shows the current
            // price.
            val displayPrice =
                if (product.buyNowPrice == product.currentPrice) { //only BuyNow
                    if (product.discount > 0) product.discountedBuyNowPrice else product.buyNowPrice
                } else {
                    product.currentPrice
                }
            val priceValue: String = AppUtils.formatItemPriceToUSPriceFormat(displayPrice)
            _binding!!.tvProductPrice.contentDescription = "Current Price $priceValue"
            _binding!!.tvProductPrice.text = priceValue
            _binding!!.btnAddToWishList.isLiked = product.isFavorite
            if (product.isFavorite) {
                _binding.btnAddToWishList.contentDescription = "${view.context.getString(R.string.remove_from_favorite)} ${product.title}"
            } else {
                _binding.btnAddToWishList.contentDescription = "${view.context.getString(R.string.add_to_wishlist)} ${product.title}"
            }
            // The listener is set after isLiked, so restoring the state here does not trigger
            // liked or unLiked.
            _binding?.btnAddToWishList?.setOnLikeListener(this)

        }

        /**
         * The favourite flag is set before the server replies; on failure both the flag and the
         * button are rolled back.
         */
        override fun liked(likeButton: LikeButton?) {
            if (GoodWillCache.isUserLoggedIn) {//Means Added in Wishlist
                product?.isFavorite = true
                //Make api call here
                ProductRepo.addToFavorite(product?.itemId!!){ result,msg ->
                    val res = result as Boolean
                    if(res){
                        CustomSnackBar.showSuccessSnackBar(rv, msg, false)
                        likeUnlikeItem?.let {
                            it(product?.itemId!!, true)
                        }
                    }else{
                        CustomSnackBar.showErrorSnackBar(rv, msg, false)
                        product?.isFavorite = false
                        likeButton?.isLiked = false
                    }
                }

            } else {
                // Guests get no change: the button is reset, and the snackbar action leads to
                // sign-in.
                likeButton?.isLiked = false

                CustomSnackBar.showSnackBar(
                    rv,
                    DalmeNix.context.getString(R.string.login_for_wishlist),
                    DalmeNix.context.getString(R.string.sign_in),
                ) {
                    redirectToLogin()
                }
            }
        }

        /**
         * No login check is made here; removal is applied at once and rolled back to liked if the
         * server call fails.
         */
        override fun unLiked(likeButton: LikeButton?) {
            product?.isFavorite = false
            //Make api call here
            ProductRepo.removeFromFavorite(product?.itemId!!){result,msg->
                val res = result as Boolean
                if(res){
                    CustomSnackBar.showSuccessSnackBar(rv, msg, false)
                    likeUnlikeItem?.let {
                        it(product?.itemId!!, false)
                    }
                }else{
                    CustomSnackBar.showErrorSnackBar(rv, msg, false)
                    product?.isFavorite = true
                    likeButton?.isLiked = true

                }
            }

        }

        private fun redirectToLogin() {
            val activity = (view.context as AppCompatActivity)
            val intent = Intent(activity, LoginActivity::class.java)
            // Unlike the buy-now and quick-bid paths, this login start carries a FROM extra of 0.
            intent.putExtra("FROM", 0)
            (activity as HomeActivity).startActivity(intent)
        }


    }
    // Inflate the item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedItemHolder {
        // Each new card overwrites this adapter-level field, so it always holds the latest
        // inflated binding.
        _binding = HorizontalProductItem1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,false
        )

        val layoutView: View = _binding.root
        return FeaturedItemHolder(layoutView)
    }

    override fun onBindViewHolder(viewHolder: FeaturedItemHolder, position: Int) {
        val product = products[position]
        // bindProduct only ever switches some views one way (VISIBLE or GONE) and never resets
        // them. Turning off recycling means a holder is not put back in the pool to be bound to
        // another product, so those flags cannot carry over.
        viewHolder.setIsRecyclable(false)
        viewHolder.bindProduct(product)
    }

    override fun getItemCount() = products.size
}

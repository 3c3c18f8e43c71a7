/*
 * Shows a horizontal row of product cards from a caller-owned list, where each card opens product
 * details on tap and a heart button toggles the product's favorite status. onBindViewHolder hands
 * each Product to its holder's bindProduct, which fills the text, image, bid count, time left,
 * price and heart state. The heart callbacks change Product.isFavorite at once, then ask
 * ProductRepo to save the change, and put the old value back if the server says no. The card click
 * and the sign-in prompt both cast the view's context to HomeActivity, so the adapter must be used
 * inside that activity.
 */
package org.dalmenix.app.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.like.OnLikeListener
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.HorizontalProductItem2Binding
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.fragments.ProductDetailsFragment

/**
 * products is used as given and never copied, so its Product objects get their isFavorite flags
 * changed in place, and rv is the view that every snackbar attaches to.
 */
class Hot50Adapter(
    private val products: ArrayList<Product>,
    private val rv: RecyclerView,
) :
    RecyclerView.Adapter<Hot50Adapter.Hot50ItemHolder>() {


    /**
     * Holds the binding from the latest onCreateViewHolder call, and bindProduct writes to the
     * views through this field.
     */
    private lateinit var _binding: HorizontalProductItem2Binding
    /**
     * Called only after the server accepts a favorite change, with the item id and the new liked
     * state, so the caller can update its own data.
     */
    var likeUnlikeItem: ((productId: Int, isLiked: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Hot50ItemHolder {

        _binding = HorizontalProductItem2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return Hot50ItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: Hot50ItemHolder, position: Int) {
        val product = products[position]
        // Tells RecyclerView not to reuse this holder for another position.
        holder.setIsRecyclable(false)
        holder.bindProduct(product)
    }


    override fun getItemCount(): Int {
        return products.size
    }

    inner class Hot50ItemHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener,
        OnLikeListener {
        private val _binding: HorizontalProductItem2Binding = DataBindingUtil.getBinding(v)!!

        private var view: View = v
        private var product: Product? = null

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val activity = view.context as AppCompatActivity
            val bundle = Bundle()
            // Needs bindProduct to have run first, because the !! throws if no product is set yet.
            bundle.putInt("PRODUCT_ID", product?.itemId!!)
            (activity as HomeActivity).addNewFragment(
                ProductDetailsFragment::class.java,
                bundle
            )
        }

        /**
         * Also stores the product so the click and like callbacks can use it later.
         */
        fun bindProduct(product: Product) {
            this.product = product
            //Setting image, name, and description.
            _binding.cvProduct.setOnClickListener(this)
            _binding.linrParent.contentDescription = product.title + " - View Product Details Button"
            _binding.tvProductName.text = product.title

            GlideApp.with(DalmeNix.context)
                .load(product.imageURL)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .thumbnail(0.5f)
                .fitCenter()
                .into(_binding.imgProduct)

            _binding.imgProduct.contentDescription =
                product.title + " - View Product Details Button"

            // The bid count is hidden for buy-now items, for example buyNowPrice 20.0 with
            // currentPrice 20.0, and for stock items; every other item shows text such as "Bids:
            // 3".
            if ((product.buyNowPrice > 0.0 && product.buyNowPrice == product.currentPrice) || product.isStock) {
                _binding.tvNoBids.visibility = View.GONE
                _binding.tvBidDot.visibility = View.GONE
            } else {
                _binding.tvNoBids.contentDescription = "Bids ${product.numBids}"
                _binding.tvNoBids.text = "Bids: ${product.numBids}"
            }

            // True when the auction has ended or less than an hour is left
            var isAuctionEnded = false
            // After " remaining" is removed, text with no "h" and no "d" counts as ended. For
            // example "45m 10s remaining" becomes "45m 10s" and is flagged, while "2h 5m" is not
            // flagged and stays black.
            if (product.remainingTime != null && product.remainingTime?.length!! > 0) {
                var remTime = product.remainingTime.replace(" remaining", "")
                if (product.remainingTime == "Auction Ended") {
                    isAuctionEnded = true
                } else if (remTime.indexOf("h") < 0 && remTime.indexOf("d") < 0) {
                    isAuctionEnded = true
                }

                _binding.tvBidTime.text = remTime

                // Stock-item text is never coloured red, even when it has no "h" or "d".
                if (product.remainingTime != view.context.getString(R.string.stock_item) && isAuctionEnded) {
                    // Makes the spoken text longer, so "45m 10s" becomes "45minutes10s": the final
                    // "s" has no space after it and stays as it is.
                    remTime = remTime.replace("d ", "days")
                        .replace("h ", "hours")
                        .replace("m ", "minutes")
                        .replace("s ", "seconds")
                        .replace("m ", "months")
                    _binding.tvBidTime.contentDescription = "Time Left $remTime"
                    _binding.tvBidTime.setTextColor(view.context.resources.getColor(R.color.brandError))
                } else {
                    _binding.tvBidTime.setTextColor(view.context.resources.getColor(R.color.black))
                }
            } else {
                _binding.tvBidTime.visibility = View.GONE
                _binding.tvBidDot.visibility = View.GONE
            }

            //Setting price
            if (product.shippingPrice == .01) {
                _binding.img1cent.visibility = View.VISIBLE
            }
            // The buy-now badge shows whenever buyNowPrice is at least currentPrice.
            if (product.buyNowPrice >= product.currentPrice) {
                _binding.imgBuyNow.visibility = View.VISIBLE
            }

            var productCost = 0.00
            // Equal prices mean a buy-now item, which shows discountedBuyNowPrice when discount >
            // 0. For example buyNow 30.0 with a 10% discount shows the discounted value, and an
            // auction at 12.5 shows 12.5.
            if (product.buyNowPrice == product.currentPrice) {
                productCost = if (product.discount > 0) {
                    product.discountedBuyNowPrice
                } else {
                    product.buyNowPrice
                }
            } else {
                productCost = product.currentPrice
            }

            val productPriceStr =
                AppUtils.formatItemPriceToUSPriceFormat(productCost)

            _binding.tvProductPrice.contentDescription = "Current Price $productPriceStr"
            _binding.tvProductPrice.text = productPriceStr

            // The heart state and its spoken label both follow isFavorite, and the listener is
            // attached last.
            _binding.btnAddToWishList.isLiked = product.isFavorite

            if (product.isFavorite) {
                _binding.btnAddToWishList.contentDescription =
                    view.context.getString(R.string.remove_from_favorite) + " " + product.title
            } else {
                _binding.btnAddToWishList.contentDescription =
                    view.context.getString(R.string.add_to_wishlist) + " " + product.title
            }

            _binding.btnAddToWishList.setOnLikeListener(this)
        }

        /**
         * The flag is set before the request is sent. If the request fails, the flag and the
         * button go back to not liked, and likeUnlikeItem is not called.
         */
        override fun liked(likeButton: LikeButton?) {
            if (GoodWillCache.isUserLoggedIn) {
                product?.isFavorite = true
                ProductRepo.addToFavorite(
                    product?.itemId!!
                ) { result: Any?, msg: String ->
                    if (result as Boolean) {
                        CustomSnackBar.showSuccessSnackBar(rv, msg, false)
                        likeUnlikeItem?.invoke(this.product?.itemId!!, true)
                    } else {
                        CustomSnackBar.showErrorSnackBar(rv, msg, false)
                        product?.isFavorite = false
                        likeButton?.isLiked = false
                    }
                }
            } else {
                // A guest's tap is undone straight away, and the snackbar's sign-in action opens
                // the login screen.
                likeButton?.isLiked = false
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
         * There is no login check here. The flag is cleared before the request is sent and set
         * back to liked if the server rejects the change.
         */
        override fun unLiked(likeButton: LikeButton?) {

            product?.isFavorite = false
            ProductRepo.removeFromFavorite(
                product?.itemId!!
            ) { result: Any?, msg: String ->
                if (result as Boolean) {
                    CustomSnackBar.showSuccessSnackBar(rv, msg, false)
                    likeUnlikeItem?.invoke(this.product?.itemId!!, false)
                } else {
                    CustomSnackBar.showErrorSnackBar(rv, msg, false)
                    product?.isFavorite = true
                    likeButton?.isLiked = true
                }
            }
        }

        private fun redirectToLogin() {
            val activity = view.context as AppCompatActivity
            val intent = Intent(activity, LoginActivity::class.java)
            // Passes FROM as 0 to LoginActivity.
            intent.putExtra("FROM", 0)
            (activity as HomeActivity).startActivity(intent)
        }
    }
}

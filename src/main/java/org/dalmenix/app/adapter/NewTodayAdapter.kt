/*
 * Binds a list of products to horizontal product cards in a RecyclerView. An item whose id is 0
 * becomes a "new today" tile that opens the new-today product list; every other item shows its
 * image, price, badges and a wishlist like button. Liking or unliking marks the product right
 * away, then calls ProductRepo. When the call returns, the result is shown in a snackbar on rv; a
 * failure reverts the flag and the button, and a success reports the id and new state through
 * likeUnlikeItem. Each holder reaches its views through its own binding of the card it was
 * created with.
 */
package org.dalmenix.app.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.like.LikeButton
import com.like.OnLikeListener

import java.util.ArrayList

import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.HorizontalProductItem3Binding
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.fragments.ProductDetailsFragment

class NewTodayAdapter(private val products: ArrayList<Product>, private val rv: RecyclerView) :
    RecyclerView.Adapter<NewTodayAdapter.NewTodayItemHolder>() {

    /**
     * Holds the binding from the latest onCreateViewHolder call; each holder keeps a binding of
     * its own card rather than reading this field.
     */
    private lateinit var _binding: HorizontalProductItem3Binding
    /**
     * Called with the item id and true after an add succeeds, or false after a remove succeeds; it
     * is not called when the request fails.
     */
    var likeUnlikeItem: ((Int, Boolean) -> Unit)? = null
    /**
     * Passed to showProductList by the tile; nothing here changes it, so it stays 1.
     */
    private var categoryLevel: Int = 1

    /**
     * Inflates a new card binding without attaching it to the parent, storing it in _binding
     * and passing its root to the new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewTodayItemHolder {
        _binding = HorizontalProductItem3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return NewTodayItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: NewTodayItemHolder, position: Int) {
        val product = products[position]

        //disabling the recycling of views
        holder.setIsRecyclable(false)

        // an item id of 0 marks the "new today" tile
        if (product.itemId != 0) {
            holder.bindProduct(product)
            return;
        }
        holder.bindNewTodayTile()
    }

    override fun getItemCount(): Int {
        return products.size
    }


    inner class NewTodayItemHolder(
        private var view: View,
    ) : RecyclerView.ViewHolder(view), View.OnClickListener, OnLikeListener {

        private var product: Product? = null
        private val _binding = DataBindingUtil.getBinding<HorizontalProductItem3Binding>(view)!!

        init {
            view.setOnClickListener(this)
            _binding.tvProductName.setOnClickListener(this)
        }

        /**
         * Opens the product details fragment through HomeActivity, passing the bound product's id
         * under "PRODUCT_ID".
         */
        override fun onClick(v: View) {
            val args = Bundle()
            args.putInt("PRODUCT_ID", product?.itemId ?: return)

            (view.context as HomeActivity).addNewFragment(
                ProductDetailsFragment::class.java as Class<Fragment>,
                args
            )
        }

        fun bindProduct(
            product: Product
        ) {
            this.product = product
            // Routes taps on the card itself to onClick, in addition to the root view and title
            // listeners set in init.
            _binding.cvProduct.setOnClickListener(this)
            // Loads through the app-wide context, and the same error icon serves as both
            // placeholder and failure image.
            GlideApp.with(DalmeNix.context)
                .load(product.imageURL)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .fitCenter()
                .into(_binding.imgProduct)


            _binding.imgProduct.contentDescription =
                "${product.title} - View Product Details Button"

            // Badges are only ever made visible here; this method never hides them again.
            if (product.shippingPrice == 0.01) {
                _binding.img1cent.visibility = View.VISIBLE
            }
            if (product.buyNowPrice >= product.currentPrice) {
                _binding.imgBuyNow.visibility = View.VISIBLE
            }
            if (product.gallery) {
                _binding.imgStar.visibility = View.VISIBLE
            }
            // Picks the displayed price. For example, buyNowPrice 20 and currentPrice 20 with a
            // discount above 0 shows discountedBuyNowPrice. With buyNowPrice 30 and currentPrice
            // 20, it shows 20, and the buy-now badge above also appears because 30 >= 20.
            val price =
                if (product.buyNowPrice == product.currentPrice)
                    if (product.discount > 0) product.discountedBuyNowPrice else product.buyNowPrice
                else product.currentPrice
            val priceStr = AppUtils.formatItemPriceToUSPriceFormat(price)
            _binding.tvProductPrice.contentDescription = "Current Price $priceStr"
            _binding.tvProductPrice.text = priceStr
            _binding.tvProductName.text = product.title
            // The accessibility label describes the action a tap would take, so it names removal
            // when the item is already a favorite.
            if (product.isFavorite) {
                _binding.btnAddToWishList.contentDescription =
                    view.context.getString(R.string.remove_from_favorite) + " " + product.title
            } else {
                _binding.btnAddToWishList.contentDescription =
                    view.context.getString(R.string.add_to_wishlist) + " " + product.title
            }
            _binding.btnAddToWishList.isLiked = product.isFavorite
            _binding.btnAddToWishList.setOnLikeListener(this)
        }

        fun bindNewTodayTile() {
            // Replaces the card's click listener so the tile opens the NEW_TODAY list, with empty
            // strings, categoryLevel and null, instead of a details page.
            _binding.cvProduct.setOnClickListener {
                (view.context as HomeActivity).showProductList(
                    Constants.NEW_TODAY,
                    "",
                    "",
                    categoryLevel,
                    null
                )
            }
            GlideApp.with(DalmeNix.context)
                .load(R.drawable.ic_new_today)
                .into(_binding.imgProduct)
            // The tile has no price or wishlist, so both views are removed from the layout.
            _binding.tvProductPrice.visibility = View.GONE
            _binding.btnAddToWishList.visibility = View.GONE
        }

        override fun liked(likeButton: LikeButton?) {
            // Guests get the button reset to unliked and a snackbar whose sign-in action calls
            // redirectToLogin.
            if (GoodWillCache.isUserLoggedIn) {
                // The flag is set before the request, and the failure branch below reverts both
                // the flag and the button.
                product?.isFavorite = true
                ProductRepo.addToFavorite(product?.itemId!!) { isSuccess, res ->
                    if (isSuccess) {
                        CustomSnackBar.showSuccessSnackBar(rv, res, false)
                        if (likeUnlikeItem != null) {
                            likeUnlikeItem!!.invoke(product?.itemId!!, true)
                        }
                    } else {
                        CustomSnackBar.showErrorSnackBar(rv, res, false)
                        product?.isFavorite = false
                        likeButton?.isLiked = false
                    }
                }
            } else {
                likeButton?.isLiked = false
                CustomSnackBar.showSnackBar(
                    rv,
                    DalmeNix.context.getString(R.string.login_for_wishlist),
                    DalmeNix.context.getString(R.string.sign_in)
                ) { redirectToLogin() }
            }

        }

        /**
         * Mirrors liked, but without a login check; on failure it restores the favorite flag and
         * the liked state.
         */
        override fun unLiked(likeButton: LikeButton?) {
            product?.isFavorite = false
            ProductRepo.removeFromFavorite(product?.itemId!!) { isSuccess, res ->
                if (isSuccess) {
                    CustomSnackBar.showSuccessSnackBar(rv, res, false)
                    if (likeUnlikeItem != null) {
                        likeUnlikeItem!!.invoke(product?.itemId!!, false)
                    }
                } else {
                    CustomSnackBar.showErrorSnackBar(rv, res, false)
                    product?.isFavorite = true
                    likeButton?.isLiked = true

                }
            }
        }

        private fun redirectToLogin() {
            // Assumes the hosting activity is a HomeActivity and launches LoginActivity with the
            // extra "FROM" set to 0.
            val activity = view.context as AppCompatActivity
            val loginIntent = Intent(activity, LoginActivity::class.java);
            loginIntent.putExtra("FROM", 0);
            (activity as HomeActivity).startActivity(loginIntent);
        }
    }
}

/*
 * Shows favorited auction products in a RecyclerView, as list rows or grid cards chosen by one
 * adapter-wide view type, and lets the user filter, sort, select and act on them. The adapter
 * keeps two lists: products, the full source, and productFilterList, the list on screen. Filtering
 * rebuilds productFilterList from products, while sorting and selection change productFilterList
 * in place. Each holder binds one product and routes buy-now, quick-bid, share, notes and detail
 * navigation to the hosting HomeActivity. Likes, unlikes and saved notes go out through the
 * adapter's callback properties, and checkbox changes go back through updateSelectAll to the
 * onAllSelectedListener.
 */
package org.dalmenix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.like.OnLikeListener
import java.util.Locale
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.GridFavoriteItemBinding
import org.dalmenix.app.databinding.VerticalProductItemBinding
import org.dalmenix.app.enum_.FavoriteEnum
import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.ProductDetailsFragment

/**
 * The products list passed in becomes both the filter source and, through productFilterList, the
 * displayed list, as the same object until a filter publishes a different one.
 */
class MyFavoritesAdapter(private var products: ArrayList<Product>, var onAllSelect: onAllSelectedListener) :
    RecyclerView.Adapter<MyFavoritesAdapter.MyFavoritesItemHolder>(), Filterable {
    /**
     * A value of 1 selects the grid layout and any other value the list layout; getItemViewType
     * returns this one value for every position.
     */
    private var viewType: Int = 0

    /**
     * Each product's type is compared against this during filtering, and sortBy uses it to pick a
     * comparator set, where "Open" and "All" share one set.
     */
    private var type = "Open"
    /**
     * Copied onto every product that passes a filter, so the select-all state survives a new
     * query.
     */
    var isAllCheckSelected = false

    /**
     * Shared by all holders; each bind re-fetches the binding from its own row view first, so at
     * bind time this points at the row being bound.
     */
    private lateinit var _bindingList: VerticalProductItemBinding
    private lateinit var _bindingGrid: GridFavoriteItemBinding

    /**
     * Starts as the constructor's listener; updateSelectAll notifies this property, so reassigning
     * it redirects select-all updates.
     */
    var onAllItemSelected = onAllSelect
    /**
     * Like, unlike and notes callbacks are optional; while null, the matching event is dropped.
     */
    var onLiked: ((Product) -> Unit)? = null
    var onUnliked: ((Product) -> Unit)? = null
    var onNotesSaved: ((FavoriteItem) -> Unit)? = null

   /**
    * Starts as the same object as products, so in-place changes to one show up in the other until
    * a filter publishes a new list.
    */
   var productFilterList: ArrayList<Product> = products

    interface onAllSelectedListener {
        fun onAllSelected(allSelected: Boolean)
    }

    /**
     * The layout depends only on the viewType argument: 1 inflates the grid card, anything else
     * the list row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFavoritesItemHolder {
        return if (viewType == 1) {
            _bindingGrid = GridFavoriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyFavoritesItemHolder(_bindingGrid.root)
        } else {
            _bindingList = VerticalProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           MyFavoritesItemHolder(_bindingList.root)
        }
    }

    /**
     * The bounds check skips binding when position is past the end of productFilterList, which can
     * change size between layout passes.
     */
    override fun onBindViewHolder(holder: MyFavoritesItemHolder, position: Int) {
        if (!productFilterList.isEmpty() && position < productFilterList.size) {
            val product = productFilterList[position]
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for a
            // different row.
            holder.setIsRecyclable(false)
            // This branches on the adapter field, not the holder's own type, so it matches the
            // inflated layout only if the holder was created under the same viewType.
            if (viewType == 1) {
                holder.bindGridProduct(product, position)
            } else {
                holder.bindListProduct(product, position)
            }
        }

    }

    override fun getItemCount(): Int {
        return productFilterList.size
    }

    /**
     * Reports true only when no displayed product is unselected; for example two of three checked
     * gives false, and an empty list also gives true because any finds nothing.
     */
    private fun updateSelectAll() {
        val anyUnselected: Boolean = productFilterList.any { item: Product ->
            !item.isSelected
        }
        onAllItemSelected.onAllSelected(!anyUnselected)
    }

    /**
     * Remembers the last product bound so that root-view clicks and like events can act on it.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class MyFavoritesItemHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener,
        OnLikeListener {

        /**
         * Null until the first bind; a click before then opens the details screen with no
         * PRODUCT_ID in the bundle.
         */
        private var product: Product? = null
        private var view = v

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            goToProductDetail(view.context, product)
        }

        fun bindListProduct(product: Product, position: Int) {
            // The non-null assertion requires the row view to come from a data-binding inflate,
            // which onCreateViewHolder does.
            _bindingList = DataBindingUtil.getBinding(view)!!
            this.product = product
            _bindingList.product = product
            initListClickListener(product)
            // The max-bid text is written only when maxBid is non-null and is formatted to two
            // decimals.
            product.maxBid?.let {
                _bindingList.tvMaxBid.text =
                    view.context.getString(R.string.max_bid_value, String.format("%.2f", product.maxBid))
            }

            // Derived once and reused below; for example minimumBid 25 and bidIncrement 5 give
            // diff 20, and the absolute value makes 5 and 25 give 20 as well.
            val diff = Math.abs(product.minimumBid - product.bidIncrement)

            // Quick bid needs a positive diff, a non-negative buy-now price, a non-stock item, a
            // diff that differs from the buy-now price, and an "Open" type; with diff 20, buy-now
            // 50 and Open it shows, but with buy-now 20 it hides.
            if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock && diff != product.buyNowPrice) {
                if (product.type == "Open") {
                    _bindingList.btnQuickBid.visibility = View.VISIBLE
                } else {
                    _bindingList.btnQuickBid.visibility = View.GONE
                }
            } else {
                _bindingList.btnQuickBid.visibility = View.GONE
            }
            // Buy-now applies when diff equals the buy-now price, when the current price is still
            // below a positive buy-now price, or when a stock item is priced at its buy-now price;
            // diff 20, buy-now 50 and current 30 qualify.
            if (diff == product.buyNowPrice || (diff > 0 && product.buyNowPrice > 0 && product.currentPrice < product.buyNowPrice) || (product.isStock && product.buyNowPrice == product.currentPrice)) {
                _bindingList.imgBuyNow.visibility = View.VISIBLE

                if (product.type == "Open") {
                    _bindingList.btnBuyItNow.visibility = View.VISIBLE
                } else {
                    _bindingList.btnBuyItNow.visibility = View.GONE
                }

                // Within the buy-now case, the bid count and end time stay visible only for items
                // that also meet the quick-bid test, so a pure buy-now listing hides them.
                if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock && diff != product.buyNowPrice) {
                    _bindingList.tvBidsHead.visibility = View.VISIBLE
                    _bindingList.tvNoBids.visibility = View.VISIBLE
                    _bindingList.linrEndingTime.visibility = View.VISIBLE
                } else {
                    _bindingList.tvBidsHead.visibility = View.GONE
                    _bindingList.tvNoBids.visibility = View.GONE
                    _bindingList.linrEndingTime.visibility = View.GONE
                }
            } else {
                _bindingList.imgBuyNow.visibility = View.GONE
                _bindingList.btnBuyItNow.visibility = View.GONE
                _bindingList.tvBidsHead.visibility = View.VISIBLE
                _bindingList.tvNoBids.visibility = View.VISIBLE
                _bindingList.linrEndingTime.visibility = View.VISIBLE
            }

            // "Open" items ending today show only the time in the error color, later ones show the
            // full date and time in black, and every other type shows the ended text.
            if (product.type == "Open") {
                if (TimeUtils.isToday(product.endTime)) {
                    _bindingList.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.brandError))
                    _bindingList.tvBidEndingIn.text = view.context.getString(
                        R.string.bid_ending_in_value_today,
                        TimeUtils.getFormattedTime(product.endTime)
                    )
                } else {
                    _bindingList.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                    _bindingList.tvBidEndingIn.text = view.context.getString(
                        R.string.bid_ending_in_value,
                        TimeUtils.getFormattedDateTime(product.endTime)
                    )
                }
            } else {
                _bindingList.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                _bindingList.tvBidEndingIn.text = view.context.getString(R.string.ended_)
            }

            // Runs after the end-time text above, so a non-null remainingTime overrides it.
            if (product.remainingTime != null) {
                _bindingList.tvBidEndingIn.setTypeface(
                    _bindingList.tvBidEndingIn.getTypeface(),
                    Typeface.NORMAL
                )
                _bindingList.tvBidEndingIn.text = product.remainingTime
            }

            // When the current price equals the buy-now price, the buy-now price is shown,
            // discounted if discount is positive; for example buy-now 50, current 50 and discount
            // 10 shows discountedBuyNowPrice, while current 30 shows 30.
            val price = if (product.buyNowPrice == product.currentPrice) {
                if (product.discount > 0) {
                    product.discountedBuyNowPrice
                } else {
                    product.buyNowPrice
                }
            } else {
                product.currentPrice
            }

            val currentPrice = AppUtils.formatItemPriceToUSPriceFormat(price)
            _bindingList.tvProductPrice.contentDescription = "Current Price ${currentPrice}"

            _bindingList.tvProductPrice.text = currentPrice
            _bindingList.imgShareProduct.contentDescription = "Share ${product.title}"
            _bindingList.tvProductNotes.contentDescription = "Add or Edit Notes for ${product.title}"
            _bindingList.btnAddToWishList.setOnLikeListener(this)

            // Runs after the visibility rules above so that a "Close" item always ends with the
            // ended text and no bid views; other non-"Open" types keep the visibility chosen
            // earlier.
            if(product.type == "Close"){
                _bindingList.tvBidEndingIn.text = view.context.getString(R.string.ended_)
                _bindingList.tvNoBids.visibility = View.GONE
                _bindingList.tvBidsHead.visibility = View.GONE
            }

            // The listener writes into productFilterList at the position captured at bind time, so
            // the bounds check covers a list that shrank since; any exception is ignored.
            _bindingList.cbItem.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                try {
                    if (position < productFilterList.size) {
                        productFilterList[position].isSelected = isChecked
                        updateSelectAll()
                    }
                } catch (ignore: Exception) {

                }
            }

        }

        /**
         * Each click casts the row's context to HomeActivity, so rows must be hosted in that
         * activity.
         */
        private fun initListClickListener(product: Product) {
            _bindingList.btnBuyItNow.setOnClickListener {
                (view.context as AppCompatActivity as HomeActivity).showBuyNowDialog(product.itemId)
            }
            _bindingList.btnQuickBid.setOnClickListener {
                (view.context as AppCompatActivity as HomeActivity).showQuickBidDialog(product.itemId, null)
            }

            _bindingList.imgShareProduct.setOnClickListener {
                // The shared text is the title, a blank line, then the share base URL followed by
                // the item id.
                val shareTitle = "${product.title}\n\n${Constants.SHARE_ITEM_BASE_URL}${product.itemId}"
                AppUtils.openSharingIntent(
                    "${DalmeNix.context.getString(R.string.share_item)} ${product.title}",
                    shareTitle, "${Constants.SHARE_ITEM_BASE_URL}${product.itemId}"
                )
            }

            _bindingList.tvProductNotes.setOnClickListener {
                CustomAlerts.showNotesDialog(view.context, product) { favoriteItem ->
                    onNotesSaved?.invoke(favoriteItem)
                }
            }

            // Uses the holder's product field, which at this point is the product just bound.
            _bindingList.imgProduct.setOnClickListener { goToProductDetail(view.context, this.product) }
        }

        /**
         * Follows bindListProduct with a few differences: the quick-bid check has no hiding
         * branch, every stock item counts for buy-now, and tvBidEndingIn rather than a separate
         * ending-time row is toggled.
         */
        fun bindGridProduct(product: Product, position: Int) {
            _bindingGrid = DataBindingUtil.getBinding(view)!!
            this.product = product
            _bindingGrid.product = product

            initGridListener(product)

            _bindingGrid.imgProduct.contentDescription = "${product.title} - View Product Details"
            _bindingGrid.btnFindSimilar.contentDescription = "${product.title} ${view.context.getString(R.string.find_similar_items)}"
            _bindingGrid.btnBuyItNow.contentDescription = "${product.title} ${view.context.getString(R.string.buy_it_now)}"
            _bindingGrid.btnQuickBid.contentDescription = "Submit ${view.context.getString(R.string.quick_bid)} for ${product.title}"
            _bindingGrid.btnAddToWishList.contentDescription = "${view.context.getString(R.string.remove_from_favorite)} ${product.title}"

            val diff = Math.abs(product.minimumBid - product.bidIncrement)
            // Without an else branch, btnQuickBid keeps its current visibility when this test
            // fails.
            if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock && diff != product.buyNowPrice) {
                if (product.type == "Open") {
                    _bindingGrid.btnQuickBid.visibility = View.VISIBLE
                } else {
                    _bindingGrid.btnQuickBid.visibility = View.GONE
                }
            }


            // Unlike the list row, any stock item shows buy-now here, whatever its prices.
            if (diff == product.buyNowPrice || (diff > 0 && product.buyNowPrice > 0 && product.currentPrice < product.buyNowPrice) || product.isStock) {
                _bindingGrid.imgBuyNow.visibility = View.VISIBLE
                if (product.type == "Open") {
                    _bindingGrid.btnBuyItNow.visibility = View.VISIBLE
                } else {
                    _bindingGrid.btnBuyItNow.visibility = View.GONE
                }
                if (diff > 0 && product.buyNowPrice >= 0 && !product.isStock && diff != product.buyNowPrice) {
                    _bindingGrid.tvBidsHead.visibility = View.VISIBLE
                    _bindingGrid.tvNoBids.visibility = View.VISIBLE
                    _bindingGrid.tvBidEndingIn.visibility = View.VISIBLE
                } else {
                    _bindingGrid.tvBidsHead.visibility = View.GONE
                    _bindingGrid.tvNoBids.visibility = View.GONE
                    _bindingGrid.tvBidEndingIn.visibility = View.GONE
                }
            } else {
                _bindingGrid.imgBuyNow.visibility = View.GONE
                _bindingGrid.btnBuyItNow.visibility = View.GONE
                _bindingGrid.tvBidsHead.visibility = View.VISIBLE
                _bindingGrid.tvNoBids.visibility = View.VISIBLE
                _bindingGrid.tvBidEndingIn.visibility = View.VISIBLE
            }

            // Grid buy and quick-bid clicks are wired here rather than in initGridListener, and
            // each one also casts the context to HomeActivity.
            _bindingGrid.btnBuyItNow.setOnClickListener {
                (view.context as AppCompatActivity as HomeActivity).showBuyNowDialog(product.itemId)
            }
            _bindingGrid.btnQuickBid.setOnClickListener {
                (view.context as AppCompatActivity as HomeActivity).showQuickBidDialog(product.itemId, null)
            }

            if (product.type == "Open") {
                if (TimeUtils.isToday(product.endTime)) {
                    _bindingGrid.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.brandError))
                    _bindingGrid.tvBidEndingIn.text = view.context.getString(
                        R.string.bid_ending_in_value_today,
                        TimeUtils.getFormattedTime(product.endTime)
                    )
                } else {
                    _bindingGrid.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                    _bindingGrid.tvBidEndingIn.text = view.context.getString(
                        R.string.bid_ending_in_value,
                        TimeUtils.getFormattedDateTime(product.endTime)
                    )
                }
            } else {
                _bindingGrid.tvBidEndingIn.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                _bindingGrid.tvBidEndingIn.text = view.context.getString(R.string.ended_)
            }

            _bindingGrid.tvNoBids.contentDescription = "Bids ${product.numBids}"

            _bindingGrid.linrParent.contentDescription = product.title


            if (product.remainingTime != null) {
                _bindingGrid.tvBidEndingIn.setTypeface(
                    _bindingGrid.tvBidEndingIn.getTypeface(),
                    Typeface.NORMAL
                )
                _bindingGrid.tvBidEndingIn.text = product.remainingTime
            }

            val price = if (product.buyNowPrice == product.currentPrice) {
                if (product.discount > 0) {
                    product.discountedBuyNowPrice
                } else {
                    product.buyNowPrice
                }
            } else {
                product.currentPrice
            }

            val currentPrice = AppUtils.formatItemPriceToUSPriceFormat(price)
            _bindingGrid.tvProductPrice.contentDescription = "Current Price ${currentPrice}"

            _bindingGrid.tvProductPrice.text = currentPrice
            _bindingGrid.imgShareProduct.contentDescription = "Share ${product.title}"
            _bindingGrid.tvProductNotes.contentDescription = "Add or Edit Notes for ${product.title}"
            _bindingGrid.btnAddToWishList.setOnLikeListener(this)

            // Makes tvBidEndingIn visible again, because the buy-now branch may have hidden it, so
            // the ended text can be seen.
            if(product.type=="Close"){
                _bindingGrid.tvBidEndingIn.visibility = View.VISIBLE
                _bindingGrid.tvBidEndingIn.text = view.context.getString(R.string.ended_)
                _bindingGrid.tvNoBids.visibility = View.GONE
                _bindingGrid.tvBidsHead.visibility = View.GONE
            }

            // Same index-based selection update as the list row, guarded by the same bounds check.
            _bindingGrid.cbItem.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
               try {
                   if(position<productFilterList.size) {
                       productFilterList[position].isSelected = isChecked
                       updateSelectAll()
                   }
               }catch (ignoreEx:Exception){

               }
            }

        }

        /**
         * Both the image and the whole card open the details screen for the bound product.
         */
        private fun initGridListener(product: Product) {
            _bindingGrid.imgShareProduct.setOnClickListener {
                val shareTitle = "${product.title}\n\n${Constants.SHARE_ITEM_BASE_URL}${product.itemId}"
                AppUtils.openSharingIntent(
                    "${DalmeNix.context.getString(R.string.share_item)} ${product.title}",
                    shareTitle, "${Constants.SHARE_ITEM_BASE_URL}${product.itemId}"
                )
            }

            _bindingGrid.tvProductNotes.setOnClickListener {
                CustomAlerts.showNotesDialog(view.context, product) { favoriteItem ->
                    onNotesSaved?.invoke(favoriteItem)
                }
            }

            _bindingGrid.imgProduct.setOnClickListener { goToProductDetail(view.context, this.product) }
            _bindingGrid.cvProduct.setOnClickListener { goToProductDetail(view.context, this.product) }
        }

        /**
         * Forwarded only when a product has been bound and the matching callback is set.
         */
        override fun liked(likeButton: LikeButton?) {
            product?.let { onLiked?.invoke(it) }
        }

        override fun unLiked(likeButton: LikeButton?) {
            product?.let { onUnliked?.invoke(it) }
        }
    }

    /**
     * The context must be a HomeActivity; with a null product the details fragment is opened with
     * an empty bundle.
     */
    private fun goToProductDetail(context: Context?, product: Product?) {
        val activity = context as AppCompatActivity
        val bundle = Bundle()
        product?.let {
            bundle.putInt("PRODUCT_ID", product.itemId)
        }
        (activity as HomeActivity).replaceFragmentNew(
            ProductDetailsFragment::class.java,
            bundle
        )
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                // A null query becomes the text "null" through Kotlin's nullable toString, so it
                // is searched for rather than treated as empty.
                val charString = query.toString().lowercase(Locale.ROOT)
                val filteredProducts = when {
                    charString.isEmpty() -> {
                        // When type equals the value FavoriteEnum.valueOf(2) returns, no type
                        // restriction is applied; otherwise only products whose type equals type
                        // are kept.
                        if (type == FavoriteEnum.valueOf(2)) {
                            products
                        } else {
                            products.filter {
                                it.type == type
                            }
                        }
                    }
                    else -> {
                        // Numeric queries are matched against the current price, others against the title
                        val numberRegex = Regex("-?\\d+(\\.\\d+)?")
                        // For example "12.5" matches the pattern and is searched in the price
                        // text, so a price of 112.5 matches, while "12." fails the pattern and is
                        // searched in titles.
                        products.filter {
                            val text = if (numberRegex.matches(charString)) {
                                it.currentPrice.toString().lowercase(Locale.ROOT)
                            } else {
                                it.title.lowercase(Locale.ROOT)
                            }
                            if(type ==FavoriteEnum.valueOf(2)) {
                                 text.contains(charString)
                            } else {
                                text.contains(charString) && type == it.type
                            }
                        }
                    }
                }
                val filterResults = FilterResults()
                // Sets isSelected on the shared Product objects, so products in the full list
                // change as well, not only the displayed ones.
                filteredProducts.let { filteredProductsList ->
                    for (product in filteredProductsList) {
                        product.isSelected = isAllCheckSelected
                    }
                }
                filterResults.values = filteredProducts
                return filterResults
            }
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Null results give an empty list; with an empty query and no type restriction,
                // the published list is the products object itself.
                val filtered = filterResults?.values as ArrayList<Product>?
                productFilterList = filtered ?: ArrayList()

                notifyDataSetChanged()
            }
        }
    }


    /**
     * Replaces the source and refills the displayed list from a copy of the new data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(products_: ArrayList<Product>) {
        // The copy is taken before the clear below, because products_ may be the very list being
        // cleared, and clearing first would then leave nothing to add.
        val newItems = ArrayList(products_)
        products = products_
        productFilterList.clear()
        notifyDataSetChanged()
        productFilterList.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Stores the flag so later filter results inherit it, then marks every displayed product and
     * redraws.
     */
    fun setAllSelected(isSelectedAll: Boolean) {
        isAllCheckSelected = isSelectedAll
        for (i in 0 until productFilterList.size) {
            productFilterList[i].isSelected = isSelectedAll
        }
        notifyDataSetChanged()
    }

    /**
     * Only stores the value; nothing is re-filtered until the filter runs again.
     */
    fun setType(type: String) {
        this.type = type
    }

    /**
     * Sends no change notice, so rows already shown keep their layout until the adapter is
     * refreshed.
     */
    fun setItemViewType(viewType: Int) {
        this.viewType = viewType
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sortProducts(comparator: Comparator<Product>) {
        // Sorts the displayed list in place, so the next filter rebuilds it in the order of
        // products.
        if (productFilterList.size > 1) {
            productFilterList.sortWith(comparator)
        }
    }

    /**
     * "Open" and "All" accept indexes 1 to 5, while other types accept only 1 and 3; any other
     * index leaves the order unchanged but still redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun sortBy(index: Int) {

        if (type == "Open" || type == "All") {
            when (index) {
                1 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByClosure())
                2 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByClosure2())
                3 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByDescendingClosure())
                4 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByClosure3())
                5 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByDescendingClosure2())
            }
        } else {
            when (index) {
                1 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByClosure4())
                3 -> sortProducts(MyFavoritesAdapterSortByInlinedSortByDescendingClosure3())
            }
        }
        notifyDataSetChanged()
    }
}

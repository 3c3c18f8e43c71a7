/*
 * Shows a list of auction entries in a RecyclerView and narrows it by a typed search string. The
 * adapter keeps the full list in auctions and the shown list in auctionItemFilterList. Both start
 * as the same ArrayList object, and the filter replaces the shown list after each search. Each row
 * holder fills its views from one ProductDetail and shows won or lost when isClosed is true, or
 * the remaining time otherwise. Taps go either to the onViewClick callback or straight to the
 * product detail screen through the hosting HomeActivity.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ClosedAuctionItemBinding
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.ProductDetailsFragment

class ClosedAuctionsAdapter(
    val auctions: List<ProductDetail>,
    val isClosed: Boolean
) : RecyclerView.Adapter<ClosedAuctionsAdapter.AuctionItemHolder>(), Filterable {

    /**
     * Starts as the very same object as auctions; the cast requires the caller to pass an
     * ArrayList, or building the adapter throws ClassCastException.
     */
    var auctionItemFilterList: ArrayList<ProductDetail> = auctions as ArrayList<ProductDetail>
    /**
     * Receives the item id when a row's view button is tapped; while it is null, taps on that
     * button do nothing.
     */
    var onViewClick: ((Int) -> Unit)? = null
    private lateinit var _binding: ClosedAuctionItemBinding

    inner class AuctionItemHolder(var view: View) : RecyclerView.ViewHolder(view) {
        private var detail: ProductDetail? = null
        /**
         * The view passed in must already carry a binding, as the root inflated in
         * onCreateViewHolder does, or the non-null assertion throws.
         */
        private val _binding: ClosedAuctionItemBinding = DataBindingUtil.getBinding(view)!!

        fun bindAuction(detail: ProductDetail) {
            this.detail = detail
            _binding.tvProductName.text = detail.title
            _binding.tvItemId.text = detail.itemId.toString()
            _binding.tvItemId.contentDescription = "View Item Number ${detail.itemId}"
            _binding.tvItemId.setOnClickListener {
                goToProductDetail(view.context, detail.itemId)
            }
            _binding.tvEndingDate.text = TimeUtils.getFormattedDateTime(detail.endTime)

            _binding.tvSeller.text = detail.sellerCompanyName
            _binding.tvCurrentPrice.text =
                AppUtils.formatItemPriceToUSPriceFormat(detail.currentPrice)
            _binding.tvNoBids.text = detail.numberOfBids.toString()
            _binding.tvMyMaxBid.text =
                AppUtils.formatItemPriceToUSPriceFormat(detail.maxBidAmount!!)
            // For closed auctions a positive quantityWon gives the won text and zero or less gives
            // lost; for open ones the status shows the remaining time, or empty text when none is
            // known.
            if (isClosed) {
                if (detail.quantityWon!! > 0) {
                    _binding.tvStatus.text = view.context.getString(R.string.auction_won)
                } else {
                    _binding.tvStatus.text = view.context.getString(R.string.auction_lost)
                }
            } else {

                _binding.tvStatus.text =
                    if (detail.remainingTime.isNullOrEmpty()) "" else "Ends in ${detail.remainingTime}"
            }

            // A null quantityWon counts as 0 here, so the winner icon is only switched to visible
            // and is left as it is otherwise.
            if ((detail.quantityWon ?: 0) > 0) _binding.ivBidWinner.visibility =
                View.VISIBLE

            _binding.btnView.contentDescription = "View Item ${detail.title}"
            _binding.btnView.setOnClickListener {
                onViewClick?.invoke(detail.itemId)
            }
        }
    }

    /**
     * The row's context must be a HomeActivity; the item id travels in the bundle under PRODUCT_ID
     * for ProductDetailsFragment.
     */
    private fun goToProductDetail(context: Context, itemId: Int) {
        val activity = context as AppCompatActivity
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemId)
        val hm = activity as HomeActivity
        hm.replaceFragment(
            fragmentClass = ProductDetailsFragment::class.java,
            bundle = bundle,
            false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionItemHolder {
        // Each call overwrites the shared _binding field, but the holder reads its own binding
        // back from the root view, so holders do not depend on this field later.
        _binding = ClosedAuctionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AuctionItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: AuctionItemHolder, position: Int) {
        if (auctionItemFilterList.isEmpty()) return
        val detail = auctionItemFilterList[position]
        // Marking the holder as not recyclable keeps its view out of RecyclerView's reuse pool, so
        // each row view shows the single item it was bound to.
        holder.setIsRecyclable(false)
        holder.bindAuction(detail)
    }

    override fun getItemCount(): Int = auctionItemFilterList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // A null constraint turns into the text "null" through toString and is matched as
                // that word.
                val filteredString = constraint.toString().lowercase(Locale.ROOT)
                // An empty query hands back the full list object itself, not a copy.
                val filteredList: ArrayList<ProductDetail> = if (filteredString.isEmpty()) {
                    auctions as ArrayList<ProductDetail>
                } else {
                    val filter = arrayListOf<ProductDetail>()
                    for (detail: ProductDetail in auctions) {
                        val title = detail.title.lowercase(Locale.ROOT)
                        val itemId = detail.itemId.toString().lowercase(Locale.ROOT)
                        val sellerName = detail.sellerCompanyName.lowercase(Locale.ROOT)
                        val currentPrice = detail.currentPrice.toString().lowercase(Locale.ROOT)
                        val myMaxBid = detail.maxBidAmount.toString().lowercase(Locale.ROOT)
                        val endingTime =
                            TimeUtils.getFormattedDateTime(detail.endTime).lowercase(Locale.ROOT)
                        // The status matches the localized won and lost labels, read from the
                        // app-wide context; with quantityWon null it is empty and matches no
                        // non-empty query.
                        val status = if (detail.quantityWon != null) {
                            if (detail.quantityWon!! > 0) DalmeNix.context.getString(R.string.auction_won)
                                .lowercase(
                                    Locale.ROOT
                                ) else DalmeNix.context.getString(R.string.auction_lost)
                                .lowercase(
                                    Locale.ROOT
                                )
                        } else ""
                        // A row matches when the lowercased query is a substring of any of the
                        // seven lowercased fields; for example, query "12" matches item id 4123.
                        if (title.contains(filteredString) ||
                            itemId.contains(filteredString) ||
                            sellerName.contains(filteredString) ||
                            currentPrice.contains(filteredString) ||
                            endingTime.contains(filteredString) ||
                            status.contains(filteredString) ||
                            myMaxBid.contains(filteredString)
                        ) filter.add(detail)
                    }
                    filter
                }
                val results = Filter.FilterResults()
                results.values = filteredList
                return results
            }

            /**
             * Filter runs performFiltering on a worker thread and this method on the main thread,
             * so the shown list is swapped and the whole list redrawn only here.
             */
            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                if (results?.values != null) {
                    auctionItemFilterList = results.values as ArrayList<ProductDetail>
                    notifyDataSetChanged()
                }
            }

        }
    }
}

/*
 * Lists order line items in a RecyclerView at checkout, one row per OrderLineItem.
 * onCreateViewHolder inflates each row and wraps it in a CheckoutItemHolder, then onBindViewHolder
 * passes the item at each position to bindProduct. Prices here come from the product's own buy-now
 * and discounted buy-now prices rather than from the line's stored prices, and no click handling
 * is set.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.databinding.CheckoutItemBinding
import org.dalmenix.app.model.order.OrderLineItem
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils

class OrderItemAdapter(
    private val items: ArrayList<OrderLineItem>
) : RecyclerView.Adapter<OrderItemAdapter.CheckoutItemHolder>() {

    private lateinit var _binding: CheckoutItemBinding

    inner class CheckoutItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Reads the binding tied to the root view at inflation, and throws if the view has none.
         */
        private val _binding: CheckoutItemBinding = DataBindingUtil.getBinding(v)!!
        private var view: View = v
        private lateinit var item: OrderLineItem

        fun bindProduct(item: OrderLineItem) {
            this.item = item
            val product: ProductDetail = item.item
            GlideApp.with(view.context)
                .load(product.imageUrlString)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .into(_binding.ivProduct)

            // Both prices come from the product, not from the line, so neither depends on
            // quantity. A quantity of 2 still shows the single-unit prices.
            _binding.tvDiscountPrice.text = AppUtils.formatItemPriceToUSPriceFormat(product.discountedBuyNowPrice)
            _binding.tvPrice.text = AppUtils.formatItemPriceToUSPriceFormat(product.buyNowPrice)
            _binding.tvQty.text = "${item.itemQuantity}"
            _binding.tvProductName.text = product.title
            // The remove control is always hidden in this list.
            _binding.tvRemove.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutItemHolder {
        _binding = CheckoutItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        val view = _binding.root
        return CheckoutItemHolder(view)
    }

    override fun onBindViewHolder(holder: CheckoutItemHolder, position: Int) {
        val item: OrderLineItem = items[position]
        holder.apply {
            // Keeps each bound holder out of the recycling pool, so its views are not handed to
            // another position.
            setIsRecyclable(false)
            bindProduct(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

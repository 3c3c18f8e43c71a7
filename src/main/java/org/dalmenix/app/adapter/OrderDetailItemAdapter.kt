/*
 * Shows the lines of a placed order in a RecyclerView, one row per OrderLineItem from the given
 * list. onCreateViewHolder inflates a row and wraps it in an OrderItemHolder. onBindViewHolder
 * hands the item at that position to bindProduct, which fills the image, id, price, quantity and
 * name, and shows the total and discount rows only when they apply. Tapping the item id passes the
 * product's itemId to onItemClick, which the owner sets after construction.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.databinding.OrderDetailItemBinding
import org.dalmenix.app.model.order.OrderLineItem
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils

class OrderDetailItemAdapter(
    private val items: ArrayList<OrderLineItem>
) : RecyclerView.Adapter<OrderDetailItemAdapter.OrderItemHolder>() {

    /**
     * Holds only the binding most recently inflated by onCreateViewHolder. Each holder looks up
     * its own binding from its root view, so rows never read this field.
     */
    private lateinit var _binding: OrderDetailItemBinding
    /**
     * Stays null until the owner sets it, and while it is null, taps on an item id do nothing.
     */
    var onItemClick: ((productId: Int) -> Unit)? = null

    inner class OrderItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Finds the binding that the inflate call in onCreateViewHolder attached to the row's
         * root. The !! throws if the view was not inflated through data binding.
         */
        private val _binding: OrderDetailItemBinding = DataBindingUtil.getBinding(v)!!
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

            _binding.tvItemId.text = "${product.itemId}"
            _binding.tvPrice.text = AppUtils.formatItemPriceToUSPriceFormat(item.itemPrice)

            // The total row appears only for more than one unit. For example, quantity 3 at 4.50
            // shows a total of 13.5 before formatting, while quantity 1 hides the row because it
            // would repeat the unit price.
            if(item.itemQuantity > 1) {
                _binding.linrTotalPrice.visibility = View.VISIBLE
                _binding.tvTotalPrice.text = AppUtils.formatItemPriceToUSPriceFormat(item.itemPrice*item.itemQuantity)
            } else {
                _binding.linrTotalPrice.visibility = View.GONE
            }

            // The discount rows show only for a positive per-unit discount. The shown discount is
            // the per-unit amount times quantity (1.00 × 3 gives 3.00), while the discounted total
            // comes ready-made from discountedLineTotal.
            if(item.discountAmount > 0.0) {
                _binding.linrDiscount.visibility = View.VISIBLE
                _binding.linrDiscountedPrice.visibility = View.VISIBLE

                _binding.tvDiscount.text = AppUtils.formatItemPriceToUSPriceFormat(item.discountAmount*item.itemQuantity)
                _binding.tvDiscountedPrice.text = AppUtils.formatItemPriceToUSPriceFormat(item.discountedLineTotal)

            } else {
                _binding.linrDiscount.visibility = View.GONE
                _binding.linrDiscountedPrice.visibility = View.GONE
            }

            _binding.tvQty.text = "${item.itemQuantity}"
            _binding.tvProductName.text = product.title
            _binding.tvRemove.visibility = View.GONE

            // The listener is set again on every bind and captures this product's id.
            _binding.tvItemId.setOnClickListener {
                onItemClick?.invoke(product.itemId)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        _binding = OrderDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        val view = _binding.root
        return OrderItemHolder(view)
    }

    override fun onBindViewHolder(holder: OrderDetailItemAdapter.OrderItemHolder, position: Int) {
        val item: OrderLineItem = items[position]
        holder.apply {
            // Marks the holder as not recyclable, so each bound row keeps its own views instead of
            // having them reused for another position.
            setIsRecyclable(false)
            bindProduct(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

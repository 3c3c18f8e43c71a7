/*
 * Lists order items in a RecyclerView so the user can tick which ones go into a combined shipment.
 * Each row shows an OrderItem's image, title, ID, date, carrier, price, quantity and weight.
 * Ticking the checkbox sends the item's shipping attributes and its new state to the caller
 * through onChecked. Tapping the product ID opens ProductDetailsFragment in the hosting
 * HomeActivity. Row count and row contents both come from orderItemFilterList.
 */
package org.dalmenix.app.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.CombineOrderItemBinding
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.ProductDetailsFragment

class CombineItemsAdapter(var orders: List<OrderItem>) : RecyclerView.Adapter<CombineItemsAdapter.OrderItemHolder>() {

    /**
     * Receives, in order: itemId, shipperName, pickupOnly, weight, the new checked state and
     * noCombineShipping, each time the user toggles a row's checkbox.
     */
    var onChecked: ((Int, String, Boolean, Double, Boolean, Boolean) -> Unit)? = null
    private lateinit var _binding: CombineOrderItemBinding
    var orderItemFilterList: ArrayList<OrderItem> = ArrayList()

    /**
     * The "as" cast throws ClassCastException unless the list passed in is an ArrayList at
     * runtime.
     */
    init {
        // The displayed list is the same instance as the orders passed in
        orderItemFilterList = orders as ArrayList<OrderItem>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        _binding = CombineOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewRowView: View = _binding.root
        return OrderItemHolder(viewRowView)
    }

    fun setCheckedOrderList(list: List<OrderItem>) {
        orders = list
        orderItemFilterList = ArrayList(list)
        // Makes RecyclerView rebind every visible row through onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
        val userItem: OrderItem = orderItemFilterList[position]
        holder.apply {
            // The holder is kept out of the recycle pool, so each position gets its own views.
            setIsRecyclable(false)
            bindOrder(userItem)
        }

    }

    override fun getItemCount(): Int {
        return orderItemFilterList.size
    }

    inner class OrderItemHolder(var view: View) : RecyclerView.ViewHolder(view) {

        private val _binding: CombineOrderItemBinding = DataBindingUtil.getBinding(view)!!
        private var orderItem: OrderItem? = null
        fun bindOrder(orderItem: OrderItem) {

            this.orderItem = orderItem
            GlideApp.with(DalmeNix.context)
                .load(orderItem.imageServer + orderItem.galleryURL)
                .placeholder(R.drawable.ic_error).error(R.drawable.ic_error).fitCenter()
                .into(_binding.imgProduct)

            _binding.tvProductName.text = orderItem.itemTitle
            _binding.tvProductID.text = orderItem.itemId.toString()
            _binding.tvDate.text = TimeUtils.getFormattedDate(orderItem.orderDate!!)
            // A null shipper or any non-zero value shows the carrier line, so shipper 5 shows
            // "carrier name" while shipper 0 hides it.
            if (orderItem.shipper == null || orderItem.shipper != 0) {
                _binding.tvCarrier.text = "${view.context.getString(R.string.shipping_carrier)} ${orderItem.shipperName}"
            } else {
                _binding.tvCarrier.visibility = View.GONE
            }
            // Throws NullPointerException if pickupOnly is null, and the label is only ever made
            // visible, never hidden here.
            if (orderItem.pickupOnly!!) {
                _binding.tvPickupOnly.visibility = View.VISIBLE
            }
            _binding.tvPrice.text =
                if (orderItem.price != null) AppUtils.formatItemPriceToUSPriceFormat(orderItem.price!!) else ""
            _binding.tvNoQty.text = orderItem.quantity.toString()
            // Rounds to two decimals, so a weight of 3.5 shows as "3.50".
            _binding.tvWeight.text = String.format("%.2f", orderItem.weight)
            // The old listener is removed first so that setting isChecked from the model does not
            // fire onChecked as if the user had toggled it.
            _binding.cbItem.setOnCheckedChangeListener(null)
            _binding.cbItem.isChecked = orderItem.isChecked
            _binding.cbItem.contentDescription = if (_binding.cbItem.isChecked) "Checked Remove ${orderItem.itemTitle} from Shipment" else "Unchecked Add ${orderItem.itemTitle} to Shipment"
            // Every field passed here is force-unwrapped, so a toggle on an item with a null
            // itemId, shipperName, pickupOnly, weight or noCombineShipping throws.
            _binding.cbItem.setOnCheckedChangeListener { _, isChecked -> onChecked?.invoke(orderItem.itemId!!, orderItem.shipperName!!, orderItem.pickupOnly!!, orderItem.weight!!, isChecked, orderItem.noCombineShipping!!) }
            _binding.tvProductID.contentDescription = "Product ID - View Product ${orderItem.itemTitle} button"
            // Assumes the row's context is a HomeActivity and passes the item ID under the
            // "PRODUCT_ID" key for the details screen.
            _binding.tvProductID.setOnClickListener {
                (view.context as AppCompatActivity).apply {

                    val bundel = Bundle()
                    bundel.putInt("PRODUCT_ID", orderItem.itemId!!)
                    (this as HomeActivity).replaceFragment(
                        ProductDetailsFragment::class.java,
                        bundel,
                        false
                    )
                }
            }

        }

    }
}

/*
 * Shows shipped order items in a RecyclerView and narrows them with a text filter. getFilter
 * builds a matching list off the full orders, and publishResults swaps it into
 * orderItemFilterList, which is the only list that getItemCount and onBindViewHolder read. Each
 * bound row fills its views from one OrderItem, loads the product image, and wires taps that open
 * the product or order details screen through HomeActivity. Tracking numbers become links only for
 * the three shipper constants handled in bindOrder.
 */
package org.dalmenix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.util.Locale
import org.dalmenix.app.GlideApp
import org.dalmenix.app.GlideRequest
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ShippedOrderItemBinding
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.OrderDetailsFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment

class ShippedOrdersAdapter(val orders: List<OrderItem>) : RecyclerView.Adapter<ShippedOrdersAdapter.OrderItemHolder>(), Filterable {

    private lateinit var _binding : ShippedOrderItemBinding
    /**
     * Starts as the same list object as orders, cast rather than copied, so before any filtering
     * the adapter displays orders directly.
     */
    var orderItemFilterList: ArrayList<OrderItem> = orders as ArrayList<OrderItem>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView; the
        // holder later reads this binding back from the root view.
        _binding = ShippedOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
        val item = orderItemFilterList[position]
        // A non-recyclable holder is not reused for another position, so text colour, typeface and
        // click listeners set in bindOrder do not carry over to a different order.
        holder.setIsRecyclable(false)
        holder.bindOrder(item)
    }

    override fun getItemCount() = orderItemFilterList.size


    /**
     * The context is cast to AppCompatActivity and then to HomeActivity, so this throws
     * ClassCastException if the list is hosted by any other activity.
     */
    private fun goToProductDetail(context: Context, itemID: Int) {
        val activity = context as AppCompatActivity
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemID)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }

    private fun goToOrderDetail(context: Context, orderID: Int) {
        val activity = context as AppCompatActivity
        val bundle = Bundle()
        bundle.putInt("ORDER_ID", orderID)
        (activity as HomeActivity).replaceFragment(OrderDetailsFragment::class.java, bundle, false)
    }

    inner class OrderItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * getBinding returns the binding attached to the root when it was inflated; the !! throws
         * if the view carries none.
         */
        private val _binding: ShippedOrderItemBinding = DataBindingUtil.getBinding(v)!!
        var view: View = v
        private var orderItem: OrderItem? = null

        @SuppressLint("SetTextI18n")
        fun bindOrder(orderItem: OrderItem) {
            this.orderItem = orderItem

            // The image URL is the server prefix joined directly with the item image path, with no
            // separator added.
            val url = orderItem.imageServer + orderItem.itemImage

            val requestBuilder: GlideRequest<Drawable> = GlideApp.with(DalmeNix.context)
                .load(url)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .fitCenter()
            requestBuilder.into(_binding.imgProduct)

            _binding.tvProductName.text = orderItem.itemTitle
            _binding.tvOrderId.text = orderItem.orderId.toString()
            _binding.tvItemID.text = orderItem.itemId.toString()
            _binding.tvNoQty.text = orderItem.quantity.toString()
            // A null order date shows an empty field instead of a formatted date.
            _binding.tvDate.text = if (null != orderItem.orderDate) TimeUtils.getFormattedDate(orderItem.orderDate!!) else ""
            _binding.tvPrice.text = if (null != orderItem.price)
                AppUtils.formatItemPriceToUSPriceFormat(orderItem.price!!.toDouble())
            else
            ""

            _binding.tvTracking.text = orderItem.trackingNumber

            // Locale.US keeps a dot as the decimal separator whatever the device locale, so a tax
            // of 3.5 shows as $3.50.
            _binding.tvTax.text ="$"+ String.format(Locale.US, "%.2f", orderItem.tax)
            _binding.tvShipping.text = "$"+String.format(Locale.US, "%.2f", orderItem.shippingPrice)
            _binding.tvHandling.text = "$"+String.format(Locale.US, "%.2f", orderItem.handlingPrice)

            _binding.tvItemID.contentDescription = "View Product Number ${orderItem.itemId}"
            _binding.tvItemID.setOnClickListener {
                // The !! throws if itemId is null; a zero or negative ID makes the tap do nothing.
                if (orderItem.itemId!! > 0) {
                    val context = view.context
                    goToProductDetail(context, orderItem.itemId!!)
                }
            }

            _binding.tvOrderId.contentDescription = "View Order ${orderItem.itemTitle}"
            _binding.tvOrderId.setOnClickListener {
                // Tapping the order ID and the view button both open the same order details
                // screen, each guarded so that only a positive order ID navigates.
                if (orderItem.orderId!! > 0) {
                    val context = view.context
                    goToOrderDetail(context, orderItem.orderId!!)
                }
            }

            _binding.btnView.contentDescription = "View Order ${orderItem.itemTitle}"
            _binding.btnView.setOnClickListener {
                if (orderItem.orderId!! > 0) {
                    val context = view.context
                    goToOrderDetail(context, orderItem.orderId!!)
                }
            }

            _binding.tvTracking.contentDescription = "View Tracking Number ${orderItem.trackingNumber}"

            // Known shippers get a link to their tracking page; others show plain text
            when (orderItem.shipper) {
                Constants.SHIPPER_FEDEX -> {
                    _binding.tvTracking.setTextColor(view.context.resources.getColor(R.color.colorAccent))
                    _binding.tvTracking.setTypeface(null, Typeface.BOLD)
                    AppUtils.makeTextClickable("https://www.fedex.com/apps/fedextrack/?tracknumbers=" + orderItem.trackingNumber+"&cntry_code=us", _binding.tvTracking, orderItem.trackingNumber ?: "", view.context as AppCompatActivity)
                }
                Constants.SHIPPER_UPS -> {
                    _binding.tvTracking.setTextColor(view.context.resources.getColor(R.color.colorAccent))
                    _binding.tvTracking.setTypeface(null, Typeface.BOLD)
                    AppUtils.makeTextClickable("http://wwwapps.ups.com/WebTracking/processInputRequest?HTMLVersion=5.0&tracknums_displayed=5&TypeOfInquiryNumber=T&loc=en_US&InquiryNumber1=" + orderItem.trackingNumber + "&track.x=30&track.y=6",_binding.tvTracking, orderItem.trackingNumber ?: "", view.context as AppCompatActivity)
                }
                Constants.SHIPPER_USPS -> {
                    _binding.tvTracking.setTextColor(view.context.resources.getColor(R.color.colorAccent))
                    _binding.tvTracking.setTypeface(null, Typeface.BOLD)
                    AppUtils.makeTextClickable("https://tools.usps.com/go/TrackConfirmAction.action?tRef=fullpage&tLc=1&text28777=&tLabels=" + orderItem.trackingNumber, _binding.tvTracking, orderItem.trackingNumber ?: "", view.context as AppCompatActivity)
                }
                else -> {
                    // Shippers outside the three known ones get the plain style explicitly set,
                    // along with clickable turned off.
                    _binding.tvTracking.isClickable = false
                    _binding.tvTracking.setTextColor(view.context.resources.getColor(R.color.black))
                    _binding.tvTracking.setTypeface(null, Typeface.NORMAL)
                }
            }

        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query becomes the text "null" through Kotlin's nullable toString rather
                // than an empty query; Locale.ROOT lowercasing keeps matching independent of the
                // device language.
                val charString = charSequence.toString().lowercase(Locale.ROOT)
                val resultList = if (charString.isEmpty()) {
                    // An empty query restores the complete orders list.
                    orders as ArrayList<OrderItem>
                } else {
                    val filteredList = ArrayList<OrderItem>()
                    orders.forEach { item ->

                        val name = item.itemTitle?.lowercase(Locale.ROOT)
                        // Numeric fields are matched on their toString form, not on the
                        // dollar-formatted text the row shows, so a tax of 3.5 matches the query
                        // "3.5" but not "3.50".
                        val orderID = item.orderId.toString().lowercase(Locale.ROOT)
                        val itemID = item.itemId.toString().lowercase(Locale.ROOT)
                        val orderDate = if (null != item.orderDate) TimeUtils.getFormattedDate(item.orderDate!!).lowercase(Locale.ROOT) else "".lowercase(Locale.ROOT)
                        val price = item.price.toString()
                        val trackingNumber = (item.trackingNumber?.toString() ?: "").lowercase(Locale.ROOT)
                        val tax = item.tax.toString()
                        val quantity = item.quantity.toString()
                        val shipping = item.shippingPrice.toString()
                        val handling = item.handlingPrice.toString()

                        // An item is kept if the query appears anywhere in any one of these ten
                        // fields; the title check compares with true because the title may be
                        // null.
                        if (name?.contains(charString) == true || orderID.contains(charString) ||itemID.contains(charString) ||
                            orderDate.contains(charString) || price.contains(charString) || trackingNumber.contains(charString)|| tax.contains(
                                charString
                            ) || quantity.contains(charString) ||shipping.contains(charString) || handling.contains(
                                charString
                            )
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                // Filter calls performFiltering on a worker thread, so the result list is only
                // handed over here and is applied later in publishResults.
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filterResults?.values?.let {
                    // publishResults runs on the main thread, where replacing the displayed list
                    // is allowed; null results leave the current list unchanged.
                    orderItemFilterList = it as ArrayList<OrderItem>
                    // The whole list is redrawn because the filtered list can differ from the
                    // previous one in any position.
                    notifyDataSetChanged()
                }
            }

        }
    }
}

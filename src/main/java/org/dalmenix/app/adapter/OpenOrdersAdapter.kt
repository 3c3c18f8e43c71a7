/*
 * Shows a list of open orders in a RecyclerView and lets the list be narrowed by a free-text
 * search. The constructor list feeds orderItemFilterList, which the Filter swaps for a matching
 * subset, and onBindViewHolder reads rows from that current list. Each OrderItemHolder fills one
 * row and picks which of the Pay, Delete and View buttons to show from the past-due and authorized
 * state. Button taps are passed to the nullable callback properties, which the owner sets before
 * rows are tapped.
 */
package org.dalmenix.app.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.OrderItemBinding
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils

class OpenOrdersAdapter(val orders: List<OrderItem>) : RecyclerView.Adapter<OpenOrdersAdapter.OrderItemHolder>(), Filterable {
    /**
     * Holds the binding of the most recently inflated row only; each holder looks up its own
     * binding from its root view.
     */
    private lateinit var _binding: OrderItemBinding
    var orderItemFilterList: ArrayList<OrderItem>
    /**
     * Callbacks are optional: a tap does nothing while the matching property is null.
     */
    var onDeleteClick: ((orderId: Int) -> Unit)? = null
    var onPayClick: ((Order: OrderItem) -> Unit)? = null
    var onProductIdClick: ((productId: Int) -> Unit)? = null
    var onOrderIdClick: ((orderId: Int) -> Unit)? = null
    init {
        // The cast does not copy, so the unfiltered view and the empty-query filter result refer
        // to the same list object as orders.
        this.orderItemFilterList = orders as ArrayList<OrderItem>
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        _binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val v: View = _binding.getRoot()
        return OrderItemHolder(v)
    }

    override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
        if (orderItemFilterList.isEmpty()) {
            return
        }
        val orderItem: OrderItem = orderItemFilterList[position]
        // Keeps this holder out of the recycle pool, so scrolled-off rows are not rebound to other
        // orders and new holders are created instead.
        holder.setIsRecyclable(false);
        holder.bindOrder(orderItem)
    }

    override fun getItemCount(): Int {
        return orderItemFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" here, not an empty string, so it is
                // searched for like any other query.
                val charString = constraint.toString().lowercase(Locale.ROOT)
                // An empty query restores the full constructor list.
                val filteredResult = if (charString.isEmpty()) {
                    orders as ArrayList<OrderItem>
                } else {
                    val filteredList: ArrayList<OrderItem> = ArrayList()
                    for (row in orders) {
                        // A row matches when the lowercased query is a substring of its title,
                        // item id, order id, seller, price, formatted end time or formatted
                        // past-due end date. Because && binds tighter than ||, the "Past Due" term
                        // means the query is contained in "past due" and the row is past due; for
                        // example, "due" matches every past-due row.
                        if (row.itemTitle!!.lowercase(Locale.ROOT).contains(charString) ||
                            row.itemId.toString().lowercase(Locale.ROOT).contains(charString)||
                            row.orderId.toString().lowercase(Locale.ROOT).contains(charString)||
                            row.sellerName!!.lowercase(Locale.ROOT).contains(charString)||
                            row.price.toString().lowercase(Locale.ROOT).contains(charString)||
                            TimeUtils.getFormattedDateTime2(row.endTime)!!.lowercase(Locale.ROOT).contains(charString)||
                            "Past Due".lowercase(Locale.ROOT).contains(charString) &&
                            row.pastDue == true||
                            (if (row.pastDueEndDate != null && row.pastDueEndDate!!.length != 0) TimeUtils.getFormattedDateTime2(row.pastDueEndDate)!! else "").lowercase(
                                Locale.ROOT
                            ).contains(charString)
                        ) {
                            // Matches keep the order they had in orders.
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    // The whole list is replaced and every row is redrawn, not just the changed
                    // ones.
                    orderItemFilterList = results.values as ArrayList<OrderItem>
                    notifyDataSetChanged()
                }
            }

        }
    }

    inner class OrderItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
        /**
         * Needs the root view produced by OrderItemBinding.inflate in onCreateViewHolder,
         * otherwise the !! throws.
         */
        private val _binding: OrderItemBinding = DataBindingUtil.getBinding(v)!!
        private var order: OrderItem? = null;
        fun bindOrder(orderItem: OrderItem) {
            this.order = orderItem;
            val imageUrl = orderItem.imageServer + orderItem.itemImage
            // The same drawable is shown while loading and when the load fails.
            GlideApp.with(DalmeNix.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .fitCenter()
                .into(_binding.imgProduct);
            _binding.tvProductName.text = orderItem.itemTitle
            // The order id row is hidden for a null or zero id.
            if (orderItem.orderId != null && orderItem.orderId != 0) {
                _binding.tvOrderId.visibility = View.VISIBLE
                _binding.tvOrderId.text = orderItem.orderId.toString()
            } else {
                _binding.tvOrderId.visibility = View.GONE
            }
            _binding.tvProductID.text = orderItem.itemId.toString()
            _binding.tvEndingIn.text = TimeUtils.getFormattedDateTime2(orderItem.endTime!!)
            _binding.tvSeller.text = orderItem.sellerName
            _binding.tvPrice.text =
                if (orderItem.price != null) AppUtils.formatItemPriceToUSPriceFormat(orderItem.price!!
                    .toDouble()) else ""
            _binding.tvNoQty.text = orderItem.quantity.toString()
            // A null pastDue throws here. While the past-due payment window is still open, Pay
            // shows. Once it has closed, only buy-now items keep Pay and Delete. The View button
            // is always hidden in both cases.
            if (orderItem.pastDue!!) {
                _binding.btnViewOrder.visibility = View.GONE
                _binding.tvStatus.text = Html.fromHtml("<font color='#D42D28'><b>Past Due</b></font>", Html.FROM_HTML_MODE_COMPACT)//Past Due
                _binding.layoutStatus.visibility = View.VISIBLE
                // Check if enough time has elapsed
                if (!TimeUtils.isPastDate(orderItem.pastDueEndDate!!)) {
                    // Enough time has NOT elapsed
                    _binding.tvPastDueMessage.visibility = View.VISIBLE
                    _binding.tvPastDueMessage.text =
                        "You have until " + TimeUtils.getFormattedDateTime2(orderItem.pastDueEndDate) + " to pay."
                    _binding.btnPay.visibility = View.VISIBLE
                    // Delete needs a stock or buy-now item and an order id other than 0; a null id
                    // also passes this test.
                    _binding.btnDelete.visibility =  if ((orderItem.isStock==true || orderItem.isBuyNowItem==true) && orderItem.orderId != 0) View.VISIBLE else View.GONE
                    // Overrides the VISIBLE set just above: the message stays only when
                    // isBuyNowItem is exactly false, and is hidden when it is true or null.
                    _binding.tvPastDueMessage.visibility = if (orderItem.isBuyNowItem != false) View.GONE else View.VISIBLE
                } else {
                    // Enough time HAS elapsed
                    _binding.tvPastDueMessage.visibility = View.GONE
                    if (orderItem.isBuyNowItem == true) {
                        _binding.btnPay.visibility = View.VISIBLE
                        _binding.btnDelete.visibility = View.VISIBLE
                    } else {
                        _binding.btnPay.visibility = View.GONE
                        _binding.btnDelete.visibility = View.GONE
                    }
                }
            } else {
                _binding.layoutStatus.visibility = View.GONE
                // An authorized order (value 1) can only be viewed. Any other value offers Pay,
                // and also Delete under the same rule as in the past-due case.
                if (orderItem.authorized != null && orderItem.authorized == 1) {
                    _binding.btnViewOrder.visibility = View.VISIBLE
                    _binding.btnPay.visibility = View.GONE
                    _binding.btnDelete.visibility = View.GONE
                } else {
                    _binding.btnViewOrder.visibility = View.GONE
                    _binding.btnPay.visibility = View.VISIBLE
                    _binding.btnDelete.visibility = if ((orderItem.isStock==true || orderItem.isBuyNowItem==true) && orderItem.orderId != 0) View.VISIBLE else View.GONE
                }
            }
            _binding.btnDelete.contentDescription = "Delete Order Number "+orderItem.orderId
            // Listeners are set again on every bind, so each tap uses the order bound last; a null
            // orderId or itemId throws at tap time, not at bind time.
            _binding.btnDelete.setOnClickListener { onDeleteClick?.invoke(orderItem.orderId!!) }
            _binding.btnPay.contentDescription = "Pay Order Number "+orderItem.orderId
            _binding.btnPay.setOnClickListener { onPayClick?.invoke(orderItem) }
            _binding.btnViewOrder.contentDescription = "View Order ${orderItem.itemTitle}"
            // The View button and the order id text both call onOrderIdClick with the same id.
            _binding.btnViewOrder.setOnClickListener { onOrderIdClick?.invoke(orderItem.orderId!!) }
            _binding.tvProductID.contentDescription = "View Product Number ${orderItem.itemId}"
            _binding.tvProductID.setOnClickListener { onProductIdClick?.invoke(orderItem.itemId!!) }
            _binding.tvOrderId.contentDescription = "View Order ${orderItem.itemTitle}"
            _binding.tvOrderId.setOnClickListener { onOrderIdClick?.invoke(orderItem.orderId!!) }
        }
    }
}

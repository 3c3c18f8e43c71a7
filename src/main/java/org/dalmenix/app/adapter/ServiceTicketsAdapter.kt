/*
 * Shows customer service tickets in a RecyclerView and narrows them by a search string. The
 * adapter keeps the full list it was given and a separate displayed list. The two start as the
 * same object. Filtering builds a new list from the full one, and publishResults swaps it in and
 * redraws every row. Each holder binds one ticket: unread highlighting, a Glide-loaded image,
 * either an order link or an item link, and tap handlers that open details screens through
 * HomeActivity or forward the ticket to onViewClick.
 */
package org.dalmenix.app.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.databinding.ServiceTicketItemBinding
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.OrderDetailsFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment

/**
 * tickets is the unfiltered source; filtering only reads it, so clearing the query can always
 * restore every row.
 */
class ServiceTicketsAdapter(private val tickets: ArrayList<Ticket>) :
    RecyclerView.Adapter<ServiceTicketsAdapter.ServiceTicketHolder>(), Filterable {


    /**
     * Positions used by onBindViewHolder and getItemCount index this list, not tickets.
     */
    var ticketFilterList = ArrayList<Ticket>()
    /**
     * Overwritten on every inflate; each holder reads its own binding back from its root view
     * instead of using this field.
     */
    private lateinit var _binding: ServiceTicketItemBinding
    private var type: String? = null
    /**
     * Receives the row's ticket when the view button or ticket id is tapped; while null, those
     * taps do nothing.
     */
    var onViewClick: ((Ticket) -> Unit)? = null

    init {
        // Assigns the same list object, not a copy, so until a filter result is published the
        // displayed and full lists are one instance.
        ticketFilterList = tickets
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTicketHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        _binding = ServiceTicketItemBinding.inflate(layoutInflater, parent, false)
        return ServiceTicketHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: ServiceTicketHolder, position: Int) {
        val ticket = ticketFilterList[position]
        // A non-recyclable holder is not reused for another position, so each row keeps the views
        // bound here.
        holder.setIsRecyclable(false)
        holder.bindTicket(ticket)
    }

    override fun getItemCount(): Int {
        // Gives 0 for an empty list and the size otherwise.
        if (ticketFilterList.isNotEmpty())
            return ticketFilterList.size
        return 0
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so the displayed list is only replaced on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Both the query and the text fields are lowercased with Locale.ROOT, so matching
                // ignores case the same way on every device locale.
                val charString = charSequence.toString().lowercase(Locale.ROOT)
                // An empty query returns the full list itself, which restores all rows.
                val resultList = if (charString.isEmpty()) {
                    tickets
                } else {
                    val filteredList = ArrayList<Ticket>()
                    for (ticket in tickets) {
                        // A ticket matches when any field contains the query as a substring;
                        // numbers are compared as decimal strings, so query "12" matches ticket id
                        // 3120 or a totalCount of 12. A null text field simply does not match.
                        if (ticket.title?.lowercase(Locale.ROOT)
                                ?.contains(charString) == true ||
                            ticket.customerServiceTicketId.toString().contains(charString) ||
                            ticket.message?.lowercase(Locale.ROOT)
                                ?.contains(charString) == true ||
                            ticket.createdAt?.lowercase(Locale.ROOT)
                                ?.contains(charString) == true ||
                            ticket.totalCount.toString().contains(charString) ||
                            ticket.itemTitle?.lowercase(Locale.ROOT)?.contains(charString) == true
                        ) {
                            filteredList.add(ticket)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            /**
             * A null result leaves the displayed list unchanged; otherwise the whole list is
             * redrawn.
             */
            override fun publishResults(s: CharSequence?, filterResults: FilterResults?) {
                if (filterResults?.values != null) {
                    // performFiltering stores either tickets or a new ArrayList<Ticket>, so this
                    // cast matches what it produced.
                    ticketFilterList = filterResults.values as ArrayList<Ticket>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Ids follow positions, so the same ticket can get a different id after the filter changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ServiceTicketHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The root must come from ServiceTicketItemBinding.inflate, which attaches the binding
         * that getBinding returns here.
         */
        private val _binding: ServiceTicketItemBinding = DataBindingUtil.getBinding(v)!!
        var view: View = v
        private var ticket: Ticket? = null

        fun bindTicket(ticket: Ticket) {
            this.ticket = ticket
            // An unread count above zero gives a bold frame, a red badge and white count text;
            // otherwise the frame is plain, the badge is removed and the text is black.
            if (ticket.buyerUnreadMsgCount > 0) {
                _binding.llMain.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.corner_radius_black_bold
                )
                _binding.tvCount.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.red_round_corner_bg
                )
                _binding.tvCount.setTypeface(null, Typeface.BOLD)
                _binding.tvCount.text = ticket.buyerUnreadMsgCount.toString()
                _binding.tvCount.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            } else {
                _binding.llMain.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.corner_radius_black
                )
                _binding.tvCount.background = null
                _binding.tvCount.setTypeface(null, Typeface.NORMAL)
                _binding.tvCount.setTextColor(view.context.resources.getColor(R.color.black))
            }
            // Listeners are set again on every bind so they capture the ticket currently shown.
            _binding.btnViewTicket.setOnClickListener {
                onViewClick?.invoke(ticket)
            }
            _binding.tvTicketId.setOnClickListener {
                onViewClick?.invoke(ticket)
            }
            _binding.tvTitle.setOnClickListener {
                // Requires the hosting context to be a HomeActivity and itemId to be non-null, or
                // the cast or !! throws.
                val activity = view.context as AppCompatActivity
                val b = Bundle()
                b.putInt("PRODUCT_ID", ticket.itemId!!)
                (activity as HomeActivity).replaceFragment(
                    ProductDetailsFragment::class.java, bundle = b,
                    removeCurrentFragmentFromStack = false
                )
            }
            if (ticket.imageURL != null && ticket.imageURL.isNotEmpty()) {
                // imageURL may hold several paths separated by ';'; the first one is shown
                val images: MutableList<String> = ArrayList()
                // imageURL may list several paths separated by ';'; only the first is loaded.
                images.addAll(ticket.imageURL.split(";"))
                if (images.isEmpty()) images.add(ticket.imageURL)
                _binding.imgProduct.visibility = View.VISIBLE
                // The URL is imageServer plus the first path; the error drawable shows while
                // loading, and the server's no-image file is used if loading fails.
                GlideApp.with(view.context)
                    .load(ticket.imageServer + images[0])
                    .placeholder(R.drawable.ic_error)
                    .error(ticket.imageServer + "General/No-Image-Available.png")
                    .fitCenter()
                    .into(_binding.imgProduct)
            } else {
                _binding.imgProduct.visibility = View.GONE
            }
            _binding.tvTicketId.text = ticket.customerServiceTicketId.toString()
            _binding.tvSellerName.text = ticket.sellerCompanyName
            // A non-null, non-zero orderId shows the order link; null or 0 shows the item link
            // instead.
            if (ticket.orderId != null && ticket.orderId != 0) {
                _binding.linrOrder.visibility = View.VISIBLE
                _binding.linrItem.visibility = View.GONE
                _binding.tvOrderId.text = ticket.orderId.toString()
                _binding.tvOrderId.contentDescription =
                    "View Order " + ticket.orderId + " Button"
                _binding.tvOrderId.setOnClickListener {
                    val activity = view.context as AppCompatActivity
                    val b = Bundle()
                    b.putInt("ORDER_ID", ticket.orderId!!)
                    (activity as HomeActivity).replaceFragment(
                        OrderDetailsFragment::class.java, bundle = b,
                        removeCurrentFragmentFromStack = false
                    )
                }
            } else {
                _binding.linrOrder.visibility = View.GONE
                _binding.linrItem.visibility = View.VISIBLE
                _binding.tvItemID.text = ticket.itemId.toString()
                _binding.tvItemID.contentDescription =
                    "View Product " + ticket.itemId + " Button"
                _binding.tvItemID.setOnClickListener {
                    val activity = view.context as AppCompatActivity
                    val b = Bundle()
                    b.putInt("PRODUCT_ID", ticket.itemId!!)
                    (activity as HomeActivity).replaceFragment(
                        ProductDetailsFragment::class.java, bundle = b,
                        removeCurrentFragmentFromStack = false
                    )
                }
            }
            // A non-empty item title is shown underlined by wrapping it in <u> tags and converting
            // it with AppUtils.toHTML.
            if (ticket.itemTitle != null && ticket.itemTitle.isNotEmpty()) {
                _binding.btnViewTicket.contentDescription =
                    "View Ticket Number" + ticket.itemTitle
                _binding.tvTitle.visibility = View.VISIBLE
                val name = "<u>" + ticket.itemTitle + "</u>"
                _binding.tvTitle.text = AppUtils.toHTML(name)
                _binding.tvTitle.contentDescription = name + " Button"
            } else {
                _binding.tvTitle.visibility = View.GONE
                // Without a title, the button's description uses the order id when there is one
                // and the item id otherwise, which matches the link chosen above.
                if (ticket.orderId != null && ticket.orderId != 0) {
                    _binding.btnViewTicket.contentDescription =
                        "View Ticket Number " + ticket.orderId
                } else {
                    _binding.btnViewTicket.contentDescription =
                        "View Ticket Number " + ticket.itemId
                }
            }
            // tvDesc shows the ticket's own title, and tvTitle shows the item title.
            _binding.tvDesc.text = ticket.title
            _binding.tvCount.contentDescription = ticket.totalTicketResponses.toString() + " Ticket Responses"
            // lastResponseAt must be set; !! throws on null before the date is formatted.
            _binding.tvDate.text = TimeUtils.getDisplayDateOnMessages(ticket.lastResponseAt!!)
        }

    }

}

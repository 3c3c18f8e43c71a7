/*
 * Shows pickup appointments in a RecyclerView and lets the user narrow them with a text search.
 * The constructor's list stays the unfiltered source, while appointmentsItemFilterList is what the
 * adapter counts and binds. The filter's publishResults swaps that list and refreshes every row.
 * Each row is built from the first order and the seller's pickup address. Its buttons report the
 * first order's id through nullable click lambdas that the owner sets after construction.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Locale
import org.dalmenix.app.databinding.PickupItemBinding
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.utils.TimeUtils

/**
 * items must be an ArrayList at runtime, because the constructor and the empty-query branch of the
 * filter both cast it to one.
 */
class PickupSchedAdapter(private val items : List<Appointment>) : RecyclerView.Adapter<PickupSchedAdapter.AppointmentItemHolder>(), Filterable {
    /**
     * Starts as the same list object as items, so the full set is shown until a filter result is
     * published.
     */
    var appointmentsItemFilterList : ArrayList<Appointment>
    private lateinit var binding: PickupItemBinding

    /**
     * Null by default; every call goes through ?.invoke, so a click with no handler set does
     * nothing.
     */
    var onOrderIdClick: ((Int) -> Unit)? = null
    var onScheduleClick: ((Int) -> Unit)? = null
    var onCancelClick: ((Int) -> Unit)? = null
    var onUpdateClick: ((Int, String?) -> Unit)? = null

    init {
        appointmentsItemFilterList = items as ArrayList<Appointment>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupSchedAdapter.AppointmentItemHolder {
        // The binding is tied to the inflated root, which lets bindAppointment get it back from
        // itemView with DataBindingUtil.getBinding.
        binding = PickupItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AppointmentItemHolder(binding.root)
    }

    override fun onBindViewHolder(holder: PickupSchedAdapter.AppointmentItemHolder, position: Int) {
        val appointmentItem = appointmentsItemFilterList[position]
        // Marks the holder as not recyclable, so the RecyclerView does not reuse this row's view
        // for another position.
        holder.setIsRecyclable(false)
        holder.bindAppointment(appointmentItem)
    }

    override fun getItemCount(): Int {
        return appointmentsItemFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Both the query and the fields are lowercased with Locale.ROOT, so matching
                // ignores case the same way on every device locale; for example "MAIN" becomes
                // "main" and matches the street "12 Main St".
                val charSearch = charSequence.toString().lowercase(Locale.ROOT)
                val filteredList = if (charSearch.isEmpty()) {
                    // An empty query restores the original list object, not a copy.
                    items as ArrayList<Appointment>
                } else {
                    val resultList = ArrayList<Appointment>()
                    for (item in items) {
                        // Only the first order of each appointment is searched, and its id is
                        // compared as text, so "45" matches order 1452.
                        val orderId = item.orders?.firstOrNull()?.orderId.toString().lowercase(Locale.ROOT)
                        val pickupStreet = item.seller?.pickupStreet?.lowercase(Locale.ROOT)
                        val pickupState = item.seller?.pickupState?.lowercase(Locale.ROOT)
                        val pickupZip = item.seller?.pickupZip?.lowercase(Locale.ROOT)
                        // The first order's pickup time goes through the same TimeUtils call used
                        // on screen, so users can search by the date text they see.
                        val appointment = if(item.orders?.firstOrNull()?.pickupAppointment.isNullOrEmpty()) null else TimeUtils.getFormattedDateTime2(item.orders?.firstOrNull()?.pickupAppointment!!)
                        if (orderId.contains(charSearch) || pickupStreet?.contains(charSearch) == true || pickupState?.contains(charSearch) == true
                            || pickupZip?.contains(charSearch) == true || !appointment.isNullOrEmpty() && appointment.contains(charSearch)) {
                            resultList.add(item)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering always sets values, so this check only guards against a null
                // results object.
                if(results?.values != null) {
                    appointmentsItemFilterList = results.values as ArrayList<Appointment>
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class AppointmentItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var item: Appointment? = null

        fun bindAppointment(item: Appointment) {
            this.item = item

            // Rows without orders still count toward getItemCount but are hidden, and the binding
            // below is skipped for them.
            if(item.orders.isNullOrEmpty()) {
                itemView.visibility = View.GONE
            }else {
                val orderId = item.orders?.get(0)?.orderId
                itemView.visibility = View.VISIBLE

                DataBindingUtil.getBinding<PickupItemBinding>(itemView)!!.apply {
                    tvOrderId.text = orderId.toString()
                    tvOrderId.contentDescription = "Order Number $orderId Button"
                    tvOrderId.setOnClickListener {
                        onOrderIdClick?.invoke(orderId!!)
                    }

                    tvPickupLocation.text = buildString { append(item.seller?.pickupStreet + ", " + item.seller?.pickupState + " " + item.seller?.pickupZip) }

                    when {
                        // When seller scheduling is off, all three buttons are hidden. When active
                        // is true, Schedule shows only if appointmentDateTime is empty, and
                        // otherwise Update and Cancel show. When active is false, only Schedule
                        // can show, and only with no appointment. When active is null, Schedule
                        // shows alone.
                        item.seller?.pickupSchedulingEnabled == true -> {
                            btnSchedAppointment.visibility = View.VISIBLE
                            when {
                                item.active == true -> {
                                    if (item.appointmentDateTime.isNullOrEmpty()){
                                        btnSchedAppointment.visibility = View.VISIBLE
                                        btnUpdate.visibility = View.GONE
                                        btnCancel.visibility = View.GONE
                                    }else {
                                        btnSchedAppointment.visibility = View.GONE
                                        btnUpdate.visibility = View.VISIBLE
                                        btnCancel.visibility = View.VISIBLE
                                    }
                                }
                                (item.active == false) -> {
                                    if (item.appointmentDateTime.isNullOrEmpty()) {
                                        btnSchedAppointment.visibility = View.VISIBLE
                                    } else {
                                        btnSchedAppointment.visibility = View.GONE
                                    }
                                    btnUpdate.visibility = View.GONE
                                    btnCancel.visibility = View.GONE
                                }
                                else -> {
                                    btnSchedAppointment.visibility = View.VISIBLE
                                    btnUpdate.visibility = View.GONE
                                    btnCancel.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                            btnSchedAppointment.visibility = View.GONE
                            btnUpdate.visibility = View.GONE
                            btnCancel.visibility = View.GONE
                        }
                    }

                    // The date text is set only when the first order has a pickup time. Otherwise
                    // the text is left as the layout provides it.
                    if (!item.orders?.get(0)?.pickupAppointment.isNullOrEmpty()) {
                        tvPickupDate.text = TimeUtils.getFormattedDateTime2(item.orders?.get(0)?.pickupAppointment!!)
                    }

                    btnSchedAppointment.contentDescription = "Schedule Appointment for Order # $orderId"
                    btnSchedAppointment.setOnClickListener {
                        onScheduleClick?.invoke(orderId!!)
                    }

                    btnCancel.contentDescription = "Cancel Order # $orderId"
                    btnCancel.setOnClickListener {
                        onCancelClick?.invoke(orderId!!)
                    }

                    btnUpdate.contentDescription = "Update Order # $orderId"
                    btnUpdate.setOnClickListener{
                        // Also passes the appointment's current date-time, which may be null.
                        onUpdateClick?.invoke(orderId!!, item.appointmentDateTime)
                    }
                }
            }
        }
    }
}

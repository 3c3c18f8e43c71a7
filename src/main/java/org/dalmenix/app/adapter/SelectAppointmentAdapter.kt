/*
 * Shows pickup time slots for one order as selectable labels and tracks which slot holds that
 * order. Each Appointment carries its own state: disable decides whether it can be picked, orders
 * holds this order once chosen, and active marks enabled slots that were passed over. A tap
 * rewrites that state across every slot and rebinds the list. Binding then draws the chosen slot
 * highlighted and reports it through onItemClick.
 */
package org.dalmenix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.databinding.ItemSelectAppoinmentBinding
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.view.dialogfragment.PickupBottomSheet

class SelectAppointmentAdapter(
    var appointments: ArrayList<Appointment> = arrayListOf(),
    var mContext: Context,
    val order: Order
) :
    RecyclerView.Adapter<SelectAppointmentAdapter.TimeItemHolder>() {
    private lateinit var _binding: ItemSelectAppoinmentBinding
    /**
     * Called with the chosen slot both on a tap and each time that slot is bound, so it can fire
     * more than once for the same selection.
     */
    var onItemClick: ((Appointment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeItemHolder {
        _binding = ItemSelectAppoinmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeItemHolder(_binding)
    }

    override fun onBindViewHolder(holder: TimeItemHolder, position: Int) {
        val o = appointments[position]
        holder.bind(o)
    }

    override fun getItemCount(): Int = appointments.size
    override fun getItemId(position: Int): Long {
        // Uses the slot's ticks as its item id, so apptTicks must be non-null or the !! throws.
        return appointments[position].apptTicks!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(it: List<Appointment>) {
        // Empties the adapter's own list before copying, so passing in that same list instance
        // would leave it empty.
        appointments.clear()
        appointments.addAll(it)
        notifyDataSetChanged()
    }

    inner class TimeItemHolder(var v: ItemSelectAppoinmentBinding) :
        RecyclerView.ViewHolder(v.root) {

        fun bind(appointment: Appointment) {
            v.tvTime.text = appointment.time
            v.tvTime.isEnabled = appointment.disable == null || !appointment.disable!!
            // Only slots whose disable is explicitly false get a click listener and selection
            // styling; a null or true disable falls through to the disabled look.
            if (appointment.disable != null && !appointment.disable!!) {
                v.tvTime.setOnClickListener {
                    // Touches only enabled slots: each loses its orders, then the tapped one
                    // (matched by apptTicks) receives this order and active=false, while the rest
                    // get active=true.
                    appointments.forEach { item ->
                        if (item.disable != null && !item.disable!!) {
                            item.orders?.clear()
                            if (item.apptTicks == appointment.apptTicks) {
                                item.orders?.add(order)
                                item.active = false
                                onItemClick?.invoke(item)
                            } else item.active = true
                        }
                    }
                    // A full rebind is needed because any enabled slot's state may have changed.
                    notifyDataSetChanged()
                }
                // active=true marks a slot that was passed over in the last tap, so it is drawn
                // plain.
                if (appointment.active != null && appointment.active == true) {
                    v.tvTime.setTextColor(mContext.resources.getColor(R.color.textColorSecondary))
                    v.tvTime.setBackgroundResource(R.drawable.textview_border)
                } else if (appointment.orders != null && appointment.orders!!.isNotEmpty() && order.orderId == appointment.orders?.get(
                        0
                    )?.orderId
                ) {
                    // Reached when the slot's first order has this adapter's orderId, either after
                    // a tap or when the data already carried it; the slot is highlighted and
                    // passed to PickupBottomSheet as the default and to onItemClick.
                    v.tvTime.setTextColor(mContext.resources.getColor(R.color.white))
                    v.tvTime.setBackgroundResource(R.drawable.selected_textview_border)
                    PickupBottomSheet.selectedSlotDefault = appointment
                    onItemClick?.invoke(appointment)
                } else {
                    v.tvTime.setTextColor(mContext.resources.getColor(R.color.textColorSecondary))
                    v.tvTime.setBackgroundResource(R.drawable.textview_border)
                }
            } else {
                v.tvTime.setBackgroundResource(R.drawable.textview_border_disabled)
                v.tvTime.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
    }

}

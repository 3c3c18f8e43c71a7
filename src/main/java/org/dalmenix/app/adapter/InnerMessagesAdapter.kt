/*
 * Shows chat messages in a list where each row holds both a received and a sent layout, with only
 * one of them visible. setList replaces the content and redraws every row.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.InnerItemMessageBinding
import org.dalmenix.app.model.chat.Messages
import org.dalmenix.app.model.pickup.Appointment

class InnerMessagesAdapter(
    var mItems: ArrayList<Messages> = ArrayList(),
    var mContext: Context
) : RecyclerView.Adapter<InnerMessagesAdapter.CategoryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        val binding =
            InnerItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryItemHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setList(list: List<Messages>) {
        mItems.clear()
        mItems.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoryItemHolder(v: InnerItemMessageBinding) : RecyclerView.ViewHolder(v.root) {

        var v: InnerItemMessageBinding = v

        fun bind(item: Messages) {
            // Both branches set both visibilities, because a reused holder may come from a message
            // of the other kind. Only the text view that becomes visible is updated, and
            // isReceived decides which one that is.
            if(item.isReceived){
                v.tvMessageReceive.text = item.messages
                v.llReceived.visibility = View.VISIBLE
                v.llSent.visibility = View.GONE
            }else{
                v.tvMessageSent.text = item.messages
                v.llReceived.visibility = View.GONE
                v.llSent.visibility = View.VISIBLE
            }
        }
    }

    var onItemClick: ((Appointment) -> Unit)? = null

}

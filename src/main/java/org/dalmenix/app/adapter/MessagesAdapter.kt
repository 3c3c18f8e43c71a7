/*
 * Renders a message thread and chooses a received or sent layout for each message from buyerFlag.
 * Received messages (buyerFlag false) show sellerName underlined and tappable, and a tap fires
 * onItemClick. Sent messages show the "you" string instead. Message text goes through
 * getDecodedMsg before display. Attached images go to a nested InnerImagesAdapter once
 * setImageBaseUrl has supplied a base URL. setList and setImageBaseUrl both trigger a full rebind.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.net.URLDecoder
import org.dalmenix.app.R
import org.dalmenix.app.databinding.ItemMessageBinding
import org.dalmenix.app.model.service.MessageItem
import org.dalmenix.app.model.service.TicketImage
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils

class MessagesAdapter(
        var mItems: ArrayList<MessageItem> = arrayListOf(),
        var mContext: Context,
        var sellerName: String) : RecyclerView.Adapter<MessagesAdapter.CategoryItemHolder>() {


    var onItemClick: (() -> Unit)? = null
    var baseURL: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CategoryItemHolder {
        val binding: ItemMessageBinding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryItemHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, i: Int) {
        val re = mItems[i]
        holder.bind(re, i)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Replaces the contents of mItems in place; a null argument leaves the thread empty.
     */
    fun setList(it: List<MessageItem>?) {
        mItems.clear()
        if (it != null)
            mItems.addAll(it)
        notifyDataSetChanged()
    }

    /**
     * Rebinding every row lets rows bound before the URL arrived attach their image adapters.
     */
    fun setImageBaseUrl(url: String) {
        baseURL = url
        notifyDataSetChanged()
    }

    inner class CategoryItemHolder(var v: ItemMessageBinding) : RecyclerView.ViewHolder(v.root) {

        fun bind(item: MessageItem, position: Int) {

            v.tvDate.text = item.date?.let { TimeUtils.getDisplayDateOnMessages(it) }
            AppUtils.log("=> item.message is " + item.message)
            // buyerFlag must be non-null; false selects the received layout and true the sent one.
            if (!item.buyerFlag!!) {
                v.tvUserName.isClickable = true
                v.tvUserName.setTextColor(this@MessagesAdapter.mContext.getResources().getColor(R.color.colorAccent))
                v.tvUserName.text = AppUtils.toHTML("<u>" + (sellerName ?: "") + "</u>")
                v.tvUserName.setOnClickListener {
                    onItemClick?.invoke()
                }
                // This one params object is applied to both tvUserName and llImageView, so both
                // align left with the same start margin.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1f
                params.marginStart = mContext.getResources().getDimension(R.dimen.rad8).toInt()
                params.gravity = Gravity.LEFT
                v.tvUserName.layoutParams = params
                if (item.message != null && item.message!!.length != 0) {
                    v.tvMessageReceive.text = getDecodedMsg(item.message ?: "")
                    v.tvMessageReceive.visibility = View.VISIBLE
                } else
                    v.tvMessageReceive.visibility = View.GONE



                v.llReceived.visibility = View.VISIBLE
                v.llSent.visibility = View.GONE
                v.llImageView.layoutParams = params
                if (item.images != null && item.images!!.isNotEmpty()) {
                    v.recyclerView.visibility = View.VISIBLE
                    v.recyclerView.layoutManager = LinearLayoutManager(this@MessagesAdapter.mContext)

                    // Without a base URL, no image adapter is set here even though the image list
                    // is made visible.
                    if (!TextUtils.isEmpty(baseURL)) {
                        // images must be an ArrayList at run time for this cast to succeed.
                        v.recyclerView.adapter = InnerImagesAdapter(item.images as ArrayList<TicketImage>, this@MessagesAdapter.mContext, baseURL)
                    }
                } else
                    v.recyclerView.visibility = View.GONE


            } else {
                v.tvUserName.isClickable = false
                v.tvUserName.setTextColor(this@MessagesAdapter.mContext.getResources().getColor(R.color.black))
                v.tvUserName.text = this@MessagesAdapter.mContext.getResources().getString(R.string.you)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1f
                params.gravity = Gravity.RIGHT
                params.marginEnd = mContext.getResources().getDimension(R.dimen.rad8).toInt()
                v.tvUserName.layoutParams = params
                if (item.message != null && item.message!!.length != 0) {
                    v.tvMessageSent.text = getDecodedMsg(item.message ?: "")
                    v.tvMessageSent.visibility = View.VISIBLE
                } else {
                    v.tvMessageSent.text = item.message
                    v.tvMessageSent.visibility = View.GONE
                }

                v.llReceived.visibility = View.GONE
                v.llSent.visibility = View.VISIBLE
                v.llImageView.layoutParams = params
                if (item.images != null && item.images!!.isNotEmpty()) {
                    v.recyclerView.visibility = View.VISIBLE
                    v.recyclerView.layoutManager = LinearLayoutManager(this@MessagesAdapter.mContext)

                    if (!TextUtils.isEmpty(baseURL)) {
                        v.recyclerView.adapter = InnerImagesAdapter(item.images as ArrayList<TicketImage>, this@MessagesAdapter.mContext, baseURL)
                    }
                } else
                    v.recyclerView.visibility = View.GONE
            }

            // A received message whose decoded, trimmed text contains "RE-ASSIGNED" in any letter
            // case, such as "Ticket re-assigned", has its text, sender name and date hidden.
            if (!item.buyerFlag!! && getDecodedMsg(item.message ?: "").toString().trim().contains("RE-ASSIGNED", ignoreCase = true) ) {
                v.tvMessageReceive.visibility = View.GONE
                v.tvUserName.visibility = View.GONE
                v.tvDate.visibility = View.GONE
            } else {
                // All three views are reset here because a reused holder may still be hidden from
                // an earlier RE-ASSIGNED row. This line also overrides the received-text
                // visibility set above, based on whether the raw message is empty.
                v.tvMessageReceive.visibility = if (item.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                v.tvUserName.visibility = View.VISIBLE
                v.tvDate.visibility = View.VISIBLE
            }

        }

        /**
         * Example: "50% off+tax" becomes "50%25 off%2Btax" and decodes back to "50% off+tax",
         * while "Hi%20there" decodes to "Hi there". If any step throws, the original message only
         * goes through AppUtils.toHTML and is not URL-decoded.
         */
        private fun getDecodedMsg(message: String): CharSequence {
            var decodedMsg = message
            try {
                // Escape stray '%' and keep '+' literal before URL-decoding
                decodedMsg = decodedMsg.replace(Regex("%(?![0-9a-fA-F]{2})"), "%25")
                decodedMsg = decodedMsg.replace(Regex("\\+"), "%2B")
                // The toHTML step sees text that is still percent-encoded; URL decoding is applied
                // afterwards to its trimmed string result.
                decodedMsg = AppUtils.toHTML(decodedMsg).toString().trim()
                decodedMsg = URLDecoder.decode(decodedMsg,"utf-8")
            } catch (e: Exception) {
                e.printStackTrace()
                decodedMsg = AppUtils.toHTML(message).toString().trim()
            }

            return decodedMsg
        }
    }
}

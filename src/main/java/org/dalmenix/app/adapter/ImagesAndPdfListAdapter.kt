/*
 * Lists files the user has picked, showing a decoded preview for image files and a fixed PDF icon
 * otherwise, and lets each row be removed. addItem appends to the backing list. Each row's remove
 * button deletes the item from that list, marks the following rows as changed and then passes the
 * removed index to onItemClick. getItems returns the list the adapter itself holds, so callers see
 * every addition and removal.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ItemImagesPdfBinding
import org.dalmenix.app.model.SelectedUri

class ImagesAndPdfListAdapter(private val mItems: MutableList<SelectedUri>,
                              var mContext: Context) : RecyclerView.Adapter<ImagesAndPdfListAdapter.ItemHolder>() {

    private lateinit var _binding: ItemImagesPdfBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        _binding = ItemImagesPdfBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(_binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(mItems[position])

        holder.remove.setOnClickListener {
            // The holder's position is read at click time rather than captured at bind time,
            // because earlier removals shift rows. NO_POSITION means the row is already leaving,
            // so the click is ignored.
            val removedPosition = holder.bindingAdapterPosition
            if (removedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            removeItem(removedPosition)
            onItemClick?.invoke(removedPosition)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun addItem(uri: SelectedUri) {
        mItems.add(uri)
        notifyItemInserted(mItems.size-1)
    }

    inner class ItemHolder(v: ItemImagesPdfBinding) : RecyclerView.ViewHolder(v.root) {

        val remove = v.removeItem

        var v: ItemImagesPdfBinding = v

        fun bind(item: SelectedUri) {
            // An id of 2 is handled as a local file path that is decoded to a bitmap and shown;
            // any other id shows the PDF icon.
            if (item.id == 2) {
                val file = File(item.uri)
                val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                if (file.exists()) {
                    // Disk and memory caches are both skipped, so each bind loads from the freshly
                    // decoded bitmap. When the file is missing, no request is made and the view
                    // keeps its previous image.
                    val requestBuilder: RequestBuilder<Drawable?> =
                        Glide.with(DalmeNix.context).load(myBitmap).diskCacheStrategy(
                            DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.ic_error)
                            .error(R.drawable.ic_error).centerCrop()
                    requestBuilder.into(v.tvImageView)
                }
            }else{
                v.tvImageView.setImageResource(R.drawable.ic_applicationpdf)
            }

        }
    }

    private fun removeItem(pos: Int) {
        mItems.removeAt(pos)
        notifyItemRemoved(pos)
        // Rows from pos onward are marked changed so their content is redrawn at their new
        // positions after the shift.
        notifyItemRangeChanged(pos, mItems.size)
    }
    fun getItems(): MutableList<SelectedUri> {
        return mItems
    }

    fun clearList(){
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    var onItemClick: ((Int) -> Unit)? = null
}

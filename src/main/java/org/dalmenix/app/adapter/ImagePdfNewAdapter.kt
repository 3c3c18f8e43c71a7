/*
 * Shows a list of picked attachments as thumbnails, each with a remove button. Entries with id 2
 * are loaded from their file path as images, and all others show a PDF icon. Callers change the
 * list with addItem and clearList. The remove button deletes an entry itself and then reports the
 * removed position through onItemClick.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.model.SelectedUri

class ImagePdfNewAdapter(context: Context, list: ArrayList<SelectedUri>) :
    RecyclerView.Adapter<ImagePdfNewAdapter.ViewHolder>() {
    var list_: ArrayList<SelectedUri> = list
    var context_: Context = context
    /**
     * Gets the position that was just removed, after list_ has already been changed.
     */
    var onItemClick: ((pos: Int) -> Unit)? = null

    inner class ViewHolder(i: View) : RecyclerView.ViewHolder(i) {
        val mView: View
        lateinit var image: ImageView
        lateinit var removeItem: ImageView
        private var item: SelectedUri? = null

        init {
            mView = i
        }

        /**
         * Looks up the views again on every bind, then clears the image and returns early when the
         * uri is empty.
         */
        fun bindData(position: Int) {
            item = list_[position]
            image = mView.findViewById(R.id.tvImageView)
            removeItem = mView.findViewById(R.id.removeItem)
            if (item != null) {
                if (item?.uri.isNullOrEmpty()) {
                    GlideApp.with(DalmeNix.context).clear(image)
                    image.setImageDrawable(null)
                    return
                }
                // Id 2 marks an image file; anything else is shown as a PDF
                if (item != null && item?.id == 2) {
                    val imgFile = File(item?.uri.toString())

                    // The bitmap is decoded before the existence check, but Glide only loads it
                    // when the file exists. Both caches are skipped so every load reads the file
                    // again.
                    val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)

                    if (imgFile.exists()) {
                        GlideApp.with(DalmeNix.context)
                            .load(myBitmap)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.ic_error)
                            .error(R.drawable.ic_error)
                            .centerCrop()
                            .into(image)
                    }
                } else {
                    image.setImageResource(R.drawable.ic_applicationpdf)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.bindData(position)
            // Reads bindingAdapterPosition at click time, so a row that has shifted after earlier
            // removals still removes the right entry.
            holder.removeItem.setOnClickListener {
                val removedPosition = holder.bindingAdapterPosition
                if (removedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                removeItem(removedPosition)
                onItemClick?.invoke(removedPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearList() {
        list_.clear()
        // Clears the caller's list itself, because list_ is the same object that was passed in.
        notifyDataSetChanged()
    }

    fun addItem(uri: SelectedUri) {
        list_.add(uri)
        // Appends the item and notifies its new last index, so a list growing to 4 notifies index
        // 3.
        notifyItemInserted(list_.size - 1)
    }

    val items: List<SelectedUri>
        get() = list_

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_images_pdf, parent, false))
    }

    override fun getItemCount(): Int {
        return list_.size
    }

    private fun removeItem(pos: Int) {
        list_.removeAt(pos)
        notifyItemRemoved(pos)
        // Rebinds the rows from pos onward. For example, removing index 0 from three items
        // notifies index 0 as removed and then a range starting at 0 with a count of 2.
        notifyItemRangeChanged(pos, list_.size)
    }

}

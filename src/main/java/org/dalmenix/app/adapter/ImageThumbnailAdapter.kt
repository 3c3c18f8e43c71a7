/*
 * Shows a row of image thumbnails, each loaded from imageServer joined with the item's path, and
 * dims every thumbnail except the one at selectedImagePosition. A tap passes the full address to
 * onImageClick, moves the selection to the tapped position and redraws the whole list, so the old
 * and new selected items swap opacity together.
 */
package org.dalmenix.app.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.GlideApp
import org.dalmenix.app.GlideRequest
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.HorizontalImageItemBinding

class ImageThumbnailAdapter(
    var images: List<String>,
    var imageServer: String,
    var selectedImagePosition: Int
) : RecyclerView.Adapter<ImageThumbnailAdapter.ImageItemHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call and only used to hand the new root view to the
     * holder, which builds its own binding from that view.
     */
    private lateinit var _binding: HorizontalImageItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        _binding = HorizontalImageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        val image = images[position]
        holder.setIsRecyclable(false)
        holder.bindImage(image,position)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: HorizontalImageItemBinding = HorizontalImageItemBinding.bind(v)

        private var url: String? = null

        fun bindImage(url: String,position: Int) {
            this.url = url

            // With selectedImagePosition 2, position 2 is drawn at 1.0 and position 0 at 0.5.
            if(selectedImagePosition == position){
                _binding.imgThumbProduct.alpha = 1.0f
            }else{
                _binding.imgThumbProduct.alpha = 0.5f
            }

            _binding.imgThumbProduct.setOnClickListener {
                onImageClick?.invoke(imageServer+url)
                selectedImagePosition = position
                notifyDataSetChanged()
            }
            // The address is plain concatenation with no separator added, so imageServer and url
            // must meet cleanly, such as a server ending in a slash and a path without one.
            val requestBuilder: GlideRequest<Drawable?> =
                GlideApp.with(DalmeNix.context).load(imageServer+url).placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error).thumbnail(0.5f).centerCrop()

            requestBuilder.into(_binding.imgThumbProduct)

        }
    }

    var onImageClick: ((String) -> Unit)? = null
}

/*
 * Shows the files attached to a ticket, each addressed by url_ followed by the item's url. Items
 * ending in pdf show an icon and their file name and open through ACTION_VIEW on tap. Other items
 * load as images and, on tap, open the image viewer fragment in HomeActivity with every non-PDF
 * url and the tapped item's index. setList replaces the whole content at once.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ItemInnerImageBinding
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.model.service.TicketImage
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.ImageViewerFragment

class InnerImagesAdapter(
    var mItems: ArrayList<TicketImage> = ArrayList(),
    var mContext: Context,var url_:String
) : RecyclerView.Adapter<InnerImagesAdapter.CategoryItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        val binding =
            ItemInnerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryItemHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setList(list: List<TicketImage>) {
        mItems.clear()
        mItems.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoryItemHolder(v: ItemInnerImageBinding) :
        RecyclerView.ViewHolder(v.root) {

        var v: ItemInnerImageBinding = v

        fun bind(item: TicketImage) {
            // Takes the text after the last dot and compares it case-sensitively. A url with no
            // dot yields the whole url, so it is handled as an image.
            val extn = item.url.split('.').toTypedArray().last()
            if(extn=="pdf"){
                v.tvPdfName.visibility = View.VISIBLE
                // Uses the text after the last slash; lastIndexOf returns -1 when there is none,
                // so the whole url is shown.
                v.tvPdfName.text = item.url.substring(item.url.lastIndexOf('/')+1)
                v.imageView.setImageResource(R.drawable.ic_applicationpdf)
                v.imageView.setOnClickListener {
                    val seviceImageUrl = "$url_${item.url}"
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse(seviceImageUrl))
                    mContext.startActivity(i)
                }
            }else {
                v.tvPdfName.visibility = View.GONE
                GlideApp.with(DalmeNix.context)
                    .load("$url_${item.url}")
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(v.imageView)

                v.imageView.setOnClickListener {
                    if (mItems.isNotEmpty()){
                        val bundle = Bundle()
                        bundle.putString("IMAGE_SERVER",url_)
                        // The viewer gets only images, so PDFs are dropped by the same extension
                        // rule and the tapped url is looked up in that filtered list. For [a.jpg,
                        // b.pdf, c.png], tapping c.png passes index 1; with duplicate urls,
                        // indexOf picks the first.
                        val image = mItems.filter {
                            val extn = it.url.split('.').toTypedArray().last()
                            extn!="pdf"
                        }
                        val mItems: MutableList<String> = mutableListOf()
                        image.forEach {
                            mItems.add(it.url)
                        }
                        val position = mItems.indexOf(item.url)
                        bundle.putStringArrayList("IMAGES", mItems as java.util.ArrayList<String>)
                        // Paths go without the server prefix, which travels separately under
                        // IMAGE_SERVER, and mContext must be a HomeActivity for the cast that
                        // follows.
                        bundle.putInt(BUNDLE_IMAGE_POSITION,position)
                        (mContext as HomeActivity).replaceFragment(ImageViewerFragment::class.java,
                            bundle, false)
                    }
                }
            }
        }
    }

    var onItemClick: ((Appointment) -> Unit)? = null

}

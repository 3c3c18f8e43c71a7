/*
 * Feeds a ViewPager with one page per image path, each inflated from adp_product_details and
 * showing the image loaded from imageServer plus that path. instantiateItem returns the inflated
 * view itself as the page key. isViewFromObject compares against that key and destroyItem removes
 * it, and both cast it to RelativeLayout, so the layout's root must be one. Tapping an image
 * reports its page position through orderApi.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import org.dalmenix.app.R
import org.dalmenix.app.strings.Constants

class ProductImagesPagerAdapter (
    val context: Context,
    val imageLists: ArrayList<String>,
    val imageServer: String,
    val orderApi: OnClick) :
    PagerAdapter() {

    interface OnClick{
        fun onItemClick(bid: Int)
    }

    override fun getCount(): Int {
        return imageLists.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = layoutInflater.inflate(R.layout.adp_product_details, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.idIVImage)

        // setting on below line we are setting image from its url.
        var img = imageServer + imageLists[position]
        // For imageServer "base/" and path "a.jpg" the requested address is "base/a.jpg".
        // imageServer is also passed to the loader on its own.
        Constants.loadImageWithErrorUrl(context, imageView, img, imageServer)

        imageView.setOnClickListener {
            // The callback receives the page's index into imageLists.
            orderApi.onItemClick(position)
        }

        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}

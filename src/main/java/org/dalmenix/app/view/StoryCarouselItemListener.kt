/*
 * Supplies the carousel's story item views: each is inflated from the library's
 * ItemCarouselBinding, and on bind the image gets the caption as its content description and a
 * click handler that opens the matching story URL through HomeActivity.openWebView.
 */
package org.dalmenix.app.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.databinding.ItemCarouselBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.model.dashboard.BannerData

/**
 * Custom carousel item listener for story items only.
 * Handles banner clicks for story items internally.
 */
class StoryCarouselItemListener(
    private val bannerData: BannerData,
    private val activity: HomeActivity
) : CarouselListener {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return ItemCarouselBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        item: CarouselItem,
        position: Int
    ) {
        val imageBinding = binding as ItemCarouselBinding
        imageBinding.img.contentDescription = item.caption
        imageBinding.img.setOnClickListener {
            // Position indexes myStories directly, so the carousel items must match the stories
            // one to one and in order; a null or empty URL makes the click do nothing.
            bannerData.myStories[position].url?.let {
                if (it.isNotEmpty()) activity.openWebView(it)
            }
        }
    }
}

/*
 * Carousel listener that creates and binds each banner cell itself. onCreateViewHolder inflates
 * ItemCarouselBinding, and onBindViewHolder casts the binding back to that type, so the two
 * methods must stay paired.
 */
package org.dalmenix.app.view.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.imaginativeworld.whynotimagecarousel.databinding.ItemCarouselBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.R
import org.dalmenix.app.model.dashboard.BannerData

class CategoryLandingFragmentSetupObserversClosure3x2 internal constructor(
    private val fragment: CategoryLandingFragment,
    private val data: BannerData
) : CarouselListener {

    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
        val currentBinding = binding as ItemCarouselBinding
        currentBinding.img.contentDescription = item.caption
        // The click uses the cell's position to index myStories, so the carousel items must follow
        // the order of myStories; empty URLs are ignored.
        currentBinding.img.setOnClickListener {
            if (!data.myStories[position].url.isNullOrEmpty()) {
                fragment.openWebView(data.myStories[position].url!!)
            }
        }

        // Glide resizes the image to 800×600, caches it on disk and shows the error drawable both
        // while loading and on failure.
        Glide.with(fragment.requireContext())
            .load(item.imageUrl)
            .override(800, 600)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .into(currentBinding.img)

    }
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemCarouselBinding.inflate(layoutInflater, parent, false)
    }



}

/*
 * Supplies custom item views for the banner image carousel. Each item inflates the carousel
 * library's item layout, uses its caption as the image's accessibility description, opens its
 * story URL on tap and loads its image with Glide into the fragment's context.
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

class SubCategoryLandingFragmentSetupObserversClosure3x2(
    private val fragment: SubCategoryLandingFragment,
    private val banner: BannerData,
) : CarouselListener {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Passing false leaves attaching the view to the carousel's own list.
        return ItemCarouselBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        item: CarouselItem,
        position: Int
    ) {

        (binding as ItemCarouselBinding).img.contentDescription = item.caption

        binding.img.setOnClickListener {
            // The story is looked up only when the image is clicked, using the bound position, so
            // myStories must follow the carousel item order; a null or empty URL skips navigation.
            val myStories = banner.myStories[position]

            myStories.url?.let { url ->
                if (url.isNotEmpty()) {
                    fragment.openWebView(url)
                }
            }

        }

        // Each image is resized to 800 by 600 and cached on disk both as source and as the
        // transformed result. ic_error shows while loading and again if loading fails.
        Glide.with(fragment.requireContext())
            .load(item.imageUrl)
            .override(800, 600)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .into((binding as ItemCarouselBinding).img)
    }
}

package org.dalmenix.app.view

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.model.dashboard.BannerData

/**
 * Carousel listener for story items.
 * Opens the story's URL in the web view when an item is clicked.
 */
class BannerStoryListener(
    private val bannerData: BannerData,
    private val activity: HomeActivity
) : CarouselListener {

    override fun onClick(
        position: Int,
        carouselItem: CarouselItem
    ) {
        bannerData.myStories[position].url?.let {
            if (!(it.isEmpty())) activity.openWebView(it)

        }
    }

    override fun onLongClick(position: Int, dataObject: CarouselItem) {
        // no-op
    }
}

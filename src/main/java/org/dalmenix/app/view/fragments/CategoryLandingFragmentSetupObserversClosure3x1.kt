/*
 * Carousel listener for banner stories. A tap at a position opens the story at the same index of
 * myStories in the fragment's web view, but only when its URL is non-empty. A long press does
 * nothing.
 */
package org.dalmenix.app.view.fragments

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.model.dashboard.BannerData

class CategoryLandingFragmentSetupObserversClosure3x1 internal constructor(
    private val data: BannerData,
    private val fragment: CategoryLandingFragment
) : CarouselListener {

    override fun onClick(position: Int, carouselItem: CarouselItem) {
        val stories = data.myStories[position]
        if (!stories.url.isNullOrEmpty()) {
            fragment.openWebView(stories.url!!)
        }
    }
    override fun onLongClick(position: Int, dataObject: CarouselItem) {
    }
}

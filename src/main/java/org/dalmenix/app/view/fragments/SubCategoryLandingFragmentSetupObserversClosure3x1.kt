/*
 * Opens the tapped banner story's URL in the fragment's web view, and ignores long presses.
 */
package org.dalmenix.app.view.fragments

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.model.dashboard.BannerData

class SubCategoryLandingFragmentSetupObserversClosure3x1(
    private val banner: BannerData,
    private val fragment: SubCategoryLandingFragment
) : CarouselListener {

    override fun onClick(position: Int, carouselItem: CarouselItem) {

        // The carousel position indexes directly into myStories, so both lists must share their
        // order; a null or empty URL does nothing.
        val myStories = banner.myStories[position]
        myStories.url?.let { url ->
            if (url.isNotEmpty()) {
                fragment.openWebView(url)
            }
        }

    }

    override fun onLongClick(position: Int, carouselItem: CarouselItem) {
    }
}

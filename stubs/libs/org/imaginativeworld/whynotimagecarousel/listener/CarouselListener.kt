// Stand-in for whynotimagecarousel's CarouselListener (org.imaginativeworld.whynotimagecarousel, not on Maven
// Central): the hooks an ImageCarousel calls; every one is optional.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    /** A page's own view; null keeps the carousel's ItemCarouselBinding. */
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null

    /** Called after a page is bound (the default page has already loaded item.imageUrl). */
    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}

    /** Called with the image of a default page after onBindViewHolder(binding, …). */
    fun onBindViewHolder(imageView: ImageView, data: CarouselItem, position: Int) {}

    fun onClick(position: Int, carouselItem: CarouselItem) {}

    fun onLongClick(position: Int, dataObject: CarouselItem) {}

    fun onScrolled(dx: Int, dy: Int) {}

    /** A touch on the carousel: the page shown and the MotionEvent action. */
    fun onTouched(position: Int, action: Int) {}
}

// Stand-in for whynotimagecarousel's CarouselItem (org.imaginativeworld.whynotimagecarousel, not on Maven
// Central): one page of an ImageCarousel, the image to load and its caption.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(
    val imageUrl: String? = null,
    val caption: String? = null,
)

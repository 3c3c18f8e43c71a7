// Stand-in for whynotimagecarousel's ItemCarouselBinding (org.imaginativeworld.whynotimagecarousel, not on Maven
// Central): the default page of an ImageCarousel, a full-size ImageView `img`. Built in code, so the stand-in
// needs no layout of its own.
package org.imaginativeworld.whynotimagecarousel.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

class ItemCarouselBinding private constructor(private val rootView: FrameLayout, val img: ImageView) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCarouselBinding {
            val root = FrameLayout(inflater.context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val img = ImageView(inflater.context)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            root.addView(img, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            if (attachToParent) parent?.addView(root)
            return ItemCarouselBinding(root, img)
        }
    }
}

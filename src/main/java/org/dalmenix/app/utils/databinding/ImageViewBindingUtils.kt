/*
 * Data-binding adapters that load images into views with Glide, with one static method for each
 * layout attribute, and every request is built from DalmeNix.context. The three ImageView adapters
 * share the same placeholder, error drawable and half-size thumbnail pass, and differ only in
 * cross-fade and in fit versus crop scaling. The background adapter instead decodes a Bitmap into
 * a custom target.
 */
package org.dalmenix.app.utils.databinding

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix

object ImageViewBindingUtils {

    /**
     * requireAll = false lets each adapter run for its single attribute; the !! means a null view
     * throws, while a null URL is handed to Glide unchanged.
     */
    @JvmStatic
    @BindingAdapter(value = ["image_url"], requireAll = false)
    fun setImageUrl(imageView: ImageView?, imageUrl: String?) {
        Glide.with(DalmeNix.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .thumbnail(0.5f)
            .fitCenter()
            .into(imageView!!)
    }

    /**
     * Same request as setImageUrl without the cross-fade, so the image replaces the placeholder at
     * once.
     */
    @JvmStatic
    @BindingAdapter(value = ["fav_image_url"], requireAll = false)
    fun setFavImageUrl(imageView: ImageView?, imageUrl: String?) {
        Glide.with(DalmeNix.context)
            .load(imageUrl)
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .thumbnail(0.5f)
            .fitCenter()
            .into(imageView!!)
    }

    /**
     * No circular transform is applied in this request; centerCrop fills the view and trims
     * whatever overflows.
     */
    @JvmStatic
    @BindingAdapter(value = ["circle_image"], requireAll = false)
    fun setCircleImage(imageView: ImageView?, imageUrl: String?) {
        Glide.with(DalmeNix.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .thumbnail(0.5f)
            .centerCrop()
            .into(imageView!!)
    }

    /**
     * Sets the loaded bitmap as the view's background rather than its image, so any View type
     * works; with disk caching off, every bind fetches the image again.
     */
    @JvmStatic
    @BindingAdapter(value = ["learn_more_image_url"], requireAll = false)
    fun setLearnMoreUrl(
        view: View?,
        imageUrl: String?
    ) {
        Glide.with(DalmeNix.context)
            .asBitmap()
            .load(imageUrl)
            .error(R.drawable.ic_error)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    view?.background = BitmapDrawable(DalmeNix.context.resources, bitmap)
                }

                // Left empty, so the background is not reset when Glide clears the request.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    @BindingAdapter("simpleResourse")
    fun setStepGroupIcon(imageView: ImageView, simpleResourse: Int) {
        // -1 means no icon, and the view keeps its current image.
        if (simpleResourse != -1)
            imageView.setImageResource(simpleResourse)
    }
}

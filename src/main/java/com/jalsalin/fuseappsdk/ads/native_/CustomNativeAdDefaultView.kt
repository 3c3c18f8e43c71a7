/*
 * Shows a custom-format native ad by inflating a fixed template, filling its headline, caption and
 * ad-choices views from named text and image assets, and putting either a video MediaView or a
 * main-image ImageView into a placeholder frame. The init block inflates the template and then
 * runs onFinishInflate to cache the child views, so setNativeAd only works after construction.
 * Each setNativeAd call first runs destroyNativeAd, which destroys the held ad and empties the
 * placeholder, so only one media child is present at a time. Clicks on each asset view are
 * reported back to the ad under that asset's key.
 */
package com.jalsalin.fuseappsdk.ads.native_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.jalsalin.fuseappsdk.R
import com.jalsalin.fuseappsdk.utils.FuseLoggingUtil

/** This class displays a custom native ad with the default template. */
internal class CustomNativeAdDefaultView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  // The ad last passed to setNativeAd, kept so destroyNativeAd can destroy it.
  private var customNativeAd: NativeCustomFormatAd? = null
  private var headlineView: TextView? = null
  private var captionView: TextView? = null
  private var mediaPlaceholderView: FrameLayout? = null
  private var adChoicesView: ImageView? = null

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflating with this view as root attaches the template's children to this frame, so the
    // findViewById lookups in onFinishInflate search them.
    inflater.inflate(R.layout.view_custom_default_template, this)
    layoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Look up the child views right after inflating the template
    @Suppress("RedundantSuppression") onFinishInflate()
  }

  // Views built in code do not get onFinishInflate from the framework, which is why init calls it.
  // Any id missing from the template leaves its field null, and the matching section of
  // setNativeAd is then skipped.
  override fun onFinishInflate() {
    super.onFinishInflate()

    headlineView = findViewById(R.id.headline_view)
    captionView = findViewById(R.id.caption_view)
    mediaPlaceholderView = findViewById(R.id.media_placeholder_view)
    adChoicesView = findViewById(R.id.ad_choices_view)
  }

  /**
   * Set the native ad to be displayed in this view.
   *
   * @param nativeAd The custom native ad.
   */
  fun setNativeAd(nativeAd: NativeCustomFormatAd) {
    destroyNativeAd()

    customNativeAd = nativeAd

    // Headline
    headlineView?.let { headline ->
      headline.text = nativeAd.getText(HEADLINE_KEY)
      headline.setOnClickListener { nativeAd.performClick(HEADLINE_KEY) }
      // Empty text hides the view, so an ad without this asset shows no blank headline row.
      headline.visibility = if (headline.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // Caption
    captionView?.let { caption ->
      caption.text = nativeAd.getText(CAPTION_KEY)
      caption.setOnClickListener { nativeAd.performClick(CAPTION_KEY) }
      caption.visibility = if (caption.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // Ad choices
    adChoicesView?.let { adChoices ->
      val image = nativeAd.getImage(AD_CHOICES_KEY)
      // Without an image under this key, the view is hidden and gets no click listener.
      if (image == null) {
        adChoices.visibility = View.GONE
      } else {
        adChoices.setImageDrawable(image.drawable)
        adChoices.visibility = View.VISIBLE
        adChoices.setOnClickListener { nativeAd.performClick(AD_CHOICES_KEY) }
      }
    }

    // Media content
    mediaPlaceholderView?.let { mediaPlaceholder ->
      val mediaContent = nativeAd.mediaContent

      // Video takes priority over the image. Because let is inline, this return leaves setNativeAd
      // itself and skips the image fallback below.
      if (mediaContent != null && mediaContent.hasVideoContent()) {
        val mediaView = MediaView(context)
        mediaView.setMediaContent(mediaContent)

        // The callback is attached to this ad's video controller and only logs the end of
        // playback.
        mediaContent.videoController.setVideoLifecycleCallbacks(
            object : VideoController.VideoLifecycleCallbacks() {
              override fun onVideoEnd() {
                super.onVideoEnd()
                FuseLoggingUtil.d("Video playback ended")
              }
            })
        mediaPlaceholder.addView(mediaView)
        return
      }

      // Without video content, show the main image instead
      val imageView = ImageView(context)
      // adjustViewBounds lets the image view keep the drawable's aspect ratio inside the
      // placeholder.
      imageView.adjustViewBounds = true
      val image = nativeAd.getImage(MEDIA_IMAGE_KEY)
      // A missing main image gives a null drawable, so the view is added empty but still
      // clickable.
      imageView.setImageDrawable(image?.drawable)
      imageView.setOnClickListener { nativeAd.performClick(MEDIA_IMAGE_KEY) }

      mediaPlaceholder.addView(imageView)
    }
  }

  /** Destroy the native ad displayed in this view and clear the media placeholder. */
  fun destroyNativeAd() {
    customNativeAd?.destroy()
    // setNativeAd adds a new media view on every call, so without this removal repeated calls
    // would stack them in the placeholder.
    mediaPlaceholderView?.removeAllViews()
  }

  companion object {
    // Keys used to retrieve the underlying assets from the custom native ad.
    private const val HEADLINE_KEY: String = "Headline"
    private const val CAPTION_KEY: String = "Caption"
    private const val MEDIA_IMAGE_KEY: String = "MainImage"
    /**
     * Asset names looked up on the custom-format ad. They must match the names defined for that
     * format, or the lookups return no asset.
     */
    private const val AD_CHOICES_KEY: String = "3011"
  }
}

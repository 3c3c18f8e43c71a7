/*
 * Renders a standard native ad in an inflated template whose views sit inside a NativeAdView.
 * After init caches the child views, setNativeAd fills the headline, call to action, icon, body,
 * media and either a star rating or a store or advertiser line. It registers each view with the
 * NativeAdView and finally hands it the ad. setStyles can be called at any time to recolour,
 * resize and change the typeface of the views from a NativeTemplateStyle, and it never touches ad
 * data. destroyNativeAd destroys the held ad and also runs at the start of every setNativeAd.
 */
package com.jalsalin.fuseappsdk.ads.native_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalsalin.fuseappsdk.R

/** This class displays a native ad with the default template. */
internal class NativeAdDefaultView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  // Views needing to be used for the ad / have to be cleaned up
  private var nativeAd: NativeAd? = null
  // Read-only handle for callers on the template's NativeAdView, assigned only in onFinishInflate.
  var nativeAdView: NativeAdView? = null
    private set

  private var primaryView: TextView? = null
  private var secondaryView: TextView? = null
  private var tertiaryView: TextView? = null
  private var ratingBar: RatingBar? = null
  private var callToActionView: Button? = null
  private var iconView: ImageView? = null
  private var mediaView: MediaView? = null
  private var adChoicesView: AdChoicesView? = null

  private var background: ConstraintLayout? = null
  // Last style passed to setStyles. When it is null, applyStyles changes nothing but still
  // requests a redraw.
  private var styles: NativeTemplateStyle? = null

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflater.inflate(R.layout.view_default_template, this)
    layoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Look up the child views right after inflating the template
    @Suppress("RedundantSuppression") onFinishInflate()
  }

  /** Template style to use when rendering. This can be used to customize the look of the ad. */
  fun setStyles(styles: NativeTemplateStyle?) {
    this.styles = styles
    applyStyles()
  }

  /** Apply any changes from the styles. */
  private fun applyStyles() {
    // Every property is optional, and a null colour or typeface keeps the template's value. Order
    // matters: the per-view background colours are applied after mainBackgroundColor, so they
    // override it on those views.
    styles?.let { style ->
      style.mainBackgroundColor?.let { background ->
        this.background?.setBackground(background)
        primaryView?.setBackground(background)
        secondaryView?.setBackground(background)
        tertiaryView?.setBackground(background)
      }

      style.primaryTextTypeface?.let { primaryView?.typeface = it }
      style.secondaryTextTypeface?.let { secondaryView?.typeface = it }
      style.tertiaryTextTypeface?.let { tertiaryView?.typeface = it }
      style.callToActionTextTypeface?.let { callToActionView?.typeface = it }

      style.primaryTextTypefaceColor?.let { primaryView?.setTextColor(it) }
      style.secondaryTextTypefaceColor?.let { secondaryView?.setTextColor(it) }
      style.tertiaryTextTypefaceColor?.let { tertiaryView?.setTextColor(it) }
      style.callToActionTypefaceColor?.let { callToActionView?.setTextColor(it) }

      // A size of zero or less keeps the template's size. For example, callToActionTextSize 0f
      // leaves the button as inflated, while 14f sets it to 14sp.
      if (style.callToActionTextSize > 0.0f) {
        callToActionView?.textSize = style.callToActionTextSize
      }
      if (style.primaryTextSize > 0.0f) {
        primaryView?.textSize = style.primaryTextSize
      }
      if (style.secondaryTextSize > 0.0f) {
        secondaryView?.textSize = style.secondaryTextSize
      }
      if (style.tertiaryTextSize > 0.0f) {
        tertiaryView?.textSize = style.tertiaryTextSize
      }

      style.callToActionBackgroundColor?.let { callToActionView?.setBackground(it) }
      style.primaryTextBackgroundColor?.let { primaryView?.setBackground(it) }
      style.secondaryTextBackgroundColor?.let { secondaryView?.setBackground(it) }
      style.tertiaryTextBackgroundColor?.let { tertiaryView?.setBackground(it) }
    }

    // Typeface and size changes can alter view sizes, which is why both a redraw and a new layout
    // pass are requested.
    invalidate()
    requestLayout()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    nativeAdView = findViewById(R.id.native_ad_view)
    primaryView = findViewById(R.id.primary)
    secondaryView = findViewById(R.id.secondary)
    tertiaryView = findViewById(R.id.body)
    ratingBar =
        findViewById<RatingBar>(R.id.rating_bar).apply {
          // Disabled so the bar only displays the rating and cannot be changed by touch.
          isEnabled = false
        }
    callToActionView = findViewById(R.id.cta)
    iconView = findViewById(R.id.icon)
    mediaView = findViewById(R.id.media_view)
    background = findViewById(R.id.background)

    adChoicesView = findViewById(R.id.ad_choices_view)
  }

  private fun NativeAd.adHasStore(): Boolean {
    // True when the store is non-blank, whether or not the advertiser is set. A blank string counts as absent.
    return !store.isNullOrBlank()
  }

  /**
   * Populate the native ad view with the data from the NativeAd.
   *
   * @param nativeAd The loaded native ad to use for populating the template.
   */
  fun setNativeAd(nativeAd: NativeAd) {
    // Destroy the previous ad
    destroyNativeAd()
    this.nativeAd = nativeAd

    // Without the NativeAdView nothing is filled, but the ad is still held so destroyNativeAd can
    // destroy it.
    val adView = nativeAdView ?: return

    // Register the asset views with the ad view
    adView.callToActionView = callToActionView
    adView.headlineView = primaryView
    adView.mediaView = mediaView
    adView.adChoicesView = adChoicesView
    adView.visibility = View.VISIBLE

    // Starts empty so that when neither store nor advertiser is set, the secondary line shows
    // nothing instead of the previous ad's text.
    var secondaryText: String? = ""
    // Prioritise store over advertiser if both exist
    if (nativeAd.adHasStore()) {
      // The secondary view is registered in the role that matches the text it shows. When both
      // store and advertiser are set, the store is chosen; when only the advertiser is set, the
      // advertiser is chosen.
      adView.storeView = secondaryView
      secondaryText = nativeAd.store
    } else if (!nativeAd.advertiser.isNullOrBlank()) {
      adView.advertiserView = secondaryView
      secondaryText = nativeAd.advertiser
    }

    primaryView?.text = nativeAd.headline
    callToActionView?.text = nativeAd.callToAction

    // Show store and advertiser in the secondary slot if there isn't a star rating
    val starRating = nativeAd.starRating
    // A positive rating replaces the secondary line. For example, 4.5 hides the secondary text and
    // shows the bar at 4.5 stars, while null or 0 shows secondaryText and hides the bar.
    if (starRating != null && starRating > 0) {
      secondaryView?.visibility = View.GONE
      ratingBar?.visibility = View.VISIBLE
      ratingBar?.rating = starRating.toFloat()
      adView.starRatingView = ratingBar
    } else {
      secondaryView?.text = secondaryText
      secondaryView?.visibility = View.VISIBLE
      ratingBar?.visibility = View.GONE
    }

    // The icon may be missing
    val icon = nativeAd.icon
    if (icon != null) {
      iconView?.visibility = View.VISIBLE
      iconView?.setImageDrawable(icon.drawable)
    } else {
      iconView?.visibility = View.GONE
    }

    tertiaryView?.let { body ->
      body.text = nativeAd.body
      // The body is hidden when its text is empty, but it is still registered as the body view
      // below.
      body.visibility = if (body.text.length > 0) View.VISIBLE else View.GONE
    }
    // All asset views are registered before the final adView.setNativeAd call, which binds the ad
    // to whatever views are registered at that point.
    adView.bodyView = tertiaryView

    // Set the aspect ratio for the media container based on the media aspect ratio
    mediaView?.let { mediaView ->
      nativeAd.mediaContent?.let { mediaContent ->
        val params = mediaView.layoutParams as ConstraintLayout.LayoutParams
        // The "H," prefix makes ConstraintLayout derive the height from the width. An aspect ratio
        // of 1.5 gives "H,1.5:1", so a 300px-wide media view becomes 200px tall. The cast requires
        // the media view's parent to be a ConstraintLayout.
        params.dimensionRatio = "H,${mediaContent.aspectRatio}:1"
      }
    }

    // Finishing off registering the views
    adView.setNativeAd(nativeAd)
  }

  /** Destroy the native ad displayed in this view. */
  fun destroyNativeAd() {
    // Only the ad is destroyed. The views keep showing its content until the next setNativeAd.
    nativeAd?.destroy()
  }
}

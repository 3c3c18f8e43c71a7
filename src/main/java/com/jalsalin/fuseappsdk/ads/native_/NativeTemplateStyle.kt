/*
 * Holds the look of a native ad template as a read-only object, filled in through the nested
 * Builder. Each with… call stores one value on the builder and returns that same builder, so calls
 * chain and a repeated call keeps the last value. build() hands the builder to the private
 * constructor, which copies every field into a property once. Changing the builder afterwards
 * leaves styles already built unchanged, and one builder can build several styles.
 */
package com.jalsalin.fuseappsdk.ads.native_

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * Look of the default native ad template ([NativeAdDefaultView.setStyles]). Every value is optional: a null colour,
 * drawable or typeface, or a text size of zero or less, keeps the template's own.
 */
class NativeTemplateStyle private constructor(builder: Builder) {
    /**
     * Though named colours, the backgrounds are held as Drawable; the builder's setters take only
     * a ColorDrawable for them.
     */
    val mainBackgroundColor: Drawable? = builder.mainBackgroundColor
    val callToActionBackgroundColor: Drawable? = builder.callToActionBackgroundColor
    val primaryTextBackgroundColor: Drawable? = builder.primaryTextBackgroundColor
    val secondaryTextBackgroundColor: Drawable? = builder.secondaryTextBackgroundColor
    val tertiaryTextBackgroundColor: Drawable? = builder.tertiaryTextBackgroundColor

    val primaryTextTypeface: Typeface? = builder.primaryTextTypeface
    val secondaryTextTypeface: Typeface? = builder.secondaryTextTypeface
    val tertiaryTextTypeface: Typeface? = builder.tertiaryTextTypeface
    val callToActionTextTypeface: Typeface? = builder.callToActionTextTypeface

    /**
     * Text colours are Int? rather than Int so that null can stand for "not set", which a
     * primitive Int could not express.
     */
    val primaryTextTypefaceColor: Int? = builder.primaryTextTypefaceColor
    val secondaryTextTypefaceColor: Int? = builder.secondaryTextTypefaceColor
    val tertiaryTextTypefaceColor: Int? = builder.tertiaryTextTypefaceColor
    val callToActionTypefaceColor: Int? = builder.callToActionTypefaceColor

    /**
     * Sizes are non-null Float with a builder default of 0f, so an unset size reads as 0f rather
     * than null; withPrimaryTextSize(14f) stores 14f unchanged.
     */
    val callToActionTextSize: Float = builder.callToActionTextSize
    val primaryTextSize: Float = builder.primaryTextSize
    val secondaryTextSize: Float = builder.secondaryTextSize
    val tertiaryTextSize: Float = builder.tertiaryTextSize

    /**
     * Mutable holder of pending values; its fields are internal, so code outside this module sets
     * them only through the with… methods and reads them only from the built style.
     */
    class Builder {
        internal var mainBackgroundColor: Drawable? = null
        internal var callToActionBackgroundColor: Drawable? = null
        internal var primaryTextBackgroundColor: Drawable? = null
        internal var secondaryTextBackgroundColor: Drawable? = null
        internal var tertiaryTextBackgroundColor: Drawable? = null
        internal var primaryTextTypeface: Typeface? = null
        internal var secondaryTextTypeface: Typeface? = null
        internal var tertiaryTextTypeface: Typeface? = null
        internal var callToActionTextTypeface: Typeface? = null
        internal var primaryTextTypefaceColor: Int? = null
        internal var secondaryTextTypefaceColor: Int? = null
        internal var tertiaryTextTypefaceColor: Int? = null
        internal var callToActionTypefaceColor: Int? = null
        /**
         * No setter clamps or checks its size, so a negative value is stored as given.
         */
        internal var callToActionTextSize: Float = 0f
        internal var primaryTextSize: Float = 0f
        internal var secondaryTextSize: Float = 0f
        internal var tertiaryTextSize: Float = 0f

        /**
         * apply returns this builder, so
         * withMainBackgroundColor(a).withCallToActionBackgroundColor(b) sets both values on one
         * instance.
         */
        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }
        fun withCallToActionBackgroundColor(color: ColorDrawable) = apply { callToActionBackgroundColor = color }
        fun withPrimaryTextBackgroundColor(color: ColorDrawable) = apply { primaryTextBackgroundColor = color }
        fun withSecondaryTextBackgroundColor(color: ColorDrawable) = apply { secondaryTextBackgroundColor = color }
        fun withTertiaryTextBackgroundColor(color: ColorDrawable) = apply { tertiaryTextBackgroundColor = color }
        fun withPrimaryTextTypeface(typeface: Typeface) = apply { primaryTextTypeface = typeface }
        fun withSecondaryTextTypeface(typeface: Typeface) = apply { secondaryTextTypeface = typeface }
        fun withTertiaryTextTypeface(typeface: Typeface) = apply { tertiaryTextTypeface = typeface }
        fun withCallToActionTextTypeface(typeface: Typeface) = apply { callToActionTextTypeface = typeface }
        fun withPrimaryTextTypefaceColor(color: Int) = apply { primaryTextTypefaceColor = color }
        fun withSecondaryTextTypefaceColor(color: Int) = apply { secondaryTextTypefaceColor = color }
        fun withTertiaryTextTypefaceColor(color: Int) = apply { tertiaryTextTypefaceColor = color }
        fun withCallToActionTypefaceColor(color: Int) = apply { callToActionTypefaceColor = color }
        fun withCallToActionTextSize(size: Float) = apply { callToActionTextSize = size }
        fun withPrimaryTextSize(size: Float) = apply { primaryTextSize = size }
        fun withSecondaryTextSize(size: Float) = apply { secondaryTextSize = size }
        fun withTertiaryTextSize(size: Float) = apply { tertiaryTextSize = size }

        /**
         * Each call creates a new style from the builder's current values; because the constructor
         * is private, this is the only way to get one.
         */
        fun build() = NativeTemplateStyle(this)
    }
}

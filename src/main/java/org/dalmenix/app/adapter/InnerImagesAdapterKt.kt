/*
 * Bundle key for the starting index handed to the image viewer.
 */
@file:JvmName("InnerImagesAdapterKt")

package org.dalmenix.app.adapter

const val BUNDLE_IMAGE_POSITION:String = "BUNDLE_IMAGE_POSITION"

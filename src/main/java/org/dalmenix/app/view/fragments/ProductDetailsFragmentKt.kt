/*
 * Argument strings for opening product details; each equals its own name.
 */
@file:JvmName("ProductDetailsFragmentKt")

package org.dalmenix.app.view.fragments

const val PRODUCT_ID = "PRODUCT_ID"
const val FROM_SCREEN_DETAILS = "FROM_SCREEN_DETAILS"

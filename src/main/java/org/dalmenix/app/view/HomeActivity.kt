package org.dalmenix.app.view

const val BUNDLE_PRODUCT_DETAILS_FROM = "BUNDLE_PRODUCT_DETAILS_FROM"
const val PN = "pn"

internal var APP_UPDATE_CODE = 990

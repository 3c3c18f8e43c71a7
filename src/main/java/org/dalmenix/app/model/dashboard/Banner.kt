/*
 * Holds the display data for one dashboard banner. This includes image URLs for web, mobile and
 * iPad, header and description text, and up to two buttons, each with text, link and color. It
 * also carries the page type the banner targets.
 */
package org.dalmenix.app.model.dashboard

/**
 * Every property is a nullable var that defaults to null, so fields missing from the source stay
 * null and callers must null-check them. The bannerImageURLData property is untyped Any.
 */
data class Banner(
    var bannerImageId: Int? = null,
    var azureFilePath: String? = null,
    var bannerSpace: String? = null,
    var type: String? = null,
    var cmsPageTitle: String? = null,
    var imageAltText: String? = null,
    var headerText: String? = null,
    var description: String? = null,
    var buttonText: String? = null,
    var buttonURL: String? = null,
    var buttonColor: String? = null,
    var button1Text: String? = null,
    var button1URL: String? = null,
    var button1Color: String? = null,
    var ovalShapeColor: String? = null,
    var webImageURL: String? = null,
    var mobileImageURL: String? = null,
    var mobileImageResURL: String? = null,
    var ipadImageURL: String? = null,
    var iconImage: String? = null,
    var currentDate: String? = null,
    var bannerImageURLData: Any? = null,
    var targetPageType: String? = null,
    var showButton: Boolean? = null
)

/*
 * Holds fixed web addresses for footer links, help pages and promotional banners as constants on
 * the companion object. Most are built by appending a path to BASE_URL, so changing BASE_URL moves
 * every derived link at once. The blog, donation, banner and image addresses are written out in
 * full and do not follow it.
 */
package org.dalmenix.app.strings

class FooterLinks {
    companion object {
        @JvmStatic
        val BASE_URL = "https://www.dalmenix.com/"

        val WEBBASED_URL = BASE_URL

        @JvmStatic
        val GOODWILL_BLOG_URL = "https://blog.dalmenix.com"

        /**
         * The blog base has no trailing slash, so this line adds one. BASE_URL ends in a slash, so
         * the values built from it add none.
         */
        @JvmStatic
        val GOODWILL_BLOG_ENGLISH_URL = "$GOODWILL_BLOG_URL/english"


        @JvmStatic
        val ABOUT_GOODWILL_URL = "${BASE_URL}help/faqdetail/about-dalmenix"


        /**
         * Differs from PRIVACY_POLICY_URL only by the query and fragment kept in the value.
         */
        @JvmStatic
        val CALIFORNIA_PRIVACY_POLICY_URL = "${BASE_URL}about/privacy-policy?mobile=true#education"


        @JvmStatic
        val PRIVACY_POLICY_URL = "${BASE_URL}about/privacy-policy"


        @JvmStatic
        val CONTACT_SUPPORT_URL = "${BASE_URL}help/faqdetail/contact-us"


        @JvmStatic
        val ACCESSIBILITY_URL = "${BASE_URL}about/accessibility"

        @JvmStatic
        val TERMS_OF_USE_URL = "${BASE_URL}about/terms-of-use"

        @JvmStatic
        val CLOSE_ACCOUNT_URL = "${BASE_URL}help/faqdetail/how-do-i-close-my-account"

        @JvmStatic
        val DONATE_URL = "https://www.goodwill.org/donate/financial-donation/"

        @JvmStatic
        val OUR_VISION_URL = "${BASE_URL}about/dalmenix-vision"

        @JvmStatic
        val HELP_CENTER_URL = "${BASE_URL}help"

        @JvmStatic
        val STOCK_ITEM_URL = "${BASE_URL}help/faqdetail/stock-item"

        @JvmStatic
        val PURE_BUY_NOW_ITEM_URL = "${BASE_URL}help/faqdetail/pure-buy-now"

        @JvmStatic
        val KNOWN_ISSUES_URL = "${BASE_URL}help/faqdetail/current-known-issues"

        /**
         * The two banner links differ only in utm_medium, which lets campaign tracking tell visits
         * from each banner apart.
         */
        @JvmStatic
        val MAIN_BANNER_URL = "https://createopportunity.dalmenix.com/?utm_source=mobile-app&utm_medium=main-banner&utm_campaign=create_opportunity&utm_id=createopportunity"

        @JvmStatic
        val MIDDLE_BANNER_URL = "https://createopportunity.dalmenix.com/?utm_source=mobile-app&utm_medium=middle-banner&utm_campaign=create_opportunity&utm_id=createopportunity"

        /**
         * Image addresses for the banners, with separate tablet variants.
         */
        @JvmStatic
        val MIDDLE_BANNER_IMG_URL = "https://shopgoodwillimages.azureedge.net/production/General/img-createopportunity-middle-app.webp"

        @JvmStatic
        val MIDDLE_BANNER_IMG_URL_TABLET = "https://shopgoodwillimages.azureedge.net/production/General/img-createopportunity-middle-ipad.webp"

        @JvmStatic
        val MAIN_BANNER_IMG_URL_TABLET = "https://shopgoodwillimages.azureedge.net/production/General/img-createopportunity-ipad.webp"

        /**
         * Background image for the learn-more button, kept with the banner images.
         */
        @JvmStatic
        val LEARN_MORE_BUTTON_IMG = "https://shopgoodwillimages.azureedge.net/production/General/mobilebanner_button_background.webp"
    }
}

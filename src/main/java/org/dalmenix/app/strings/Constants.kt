/*
 * Holds app-wide constants in one companion object: identifiers, page and timing values, feed and
 * page codes, export file names, payment event keys and shipper codes, plus one Glide
 * image-loading helper. Entries marked @JvmStatic can be read from Java as static members of
 * Constants, while the unmarked vals are reached through Constants.Companion.
 */
package org.dalmenix.app.strings

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class Constants {
    companion object {
        @JvmStatic val LOG_TAG = "SAMPLE_OUTLET"
        @JvmStatic val subscriptionTopic = "DALMENIX_APP"
        @JvmStatic val SPLASH_TIMEOUT = 3000
        @JvmStatic val PAGE_SIZE = 40
        @JvmStatic val VISIBLE_THRESHOLD = 1 // AUTO LOAD LOGIC
        /**
         * The getter reads the system property on every access, so a value set at runtime takes
         * effect on the next read, and the built-in URL is used only when the property is absent.
         */
        @JvmStatic val BASE_URL get() = System.getProperty("dalmenix.baseUrl") ?: "https://api.sampleoutlet.example/"
        val EMARSYS_APPCODE = "EMARSYS_APP_CODE"
        val EMARSYS_MERACHANT_ID = "EMARSYS_MERCHANT_ID"
        val EMARSYS_CONTACT_FIELD_ID =  4968

        /**
         * This is built once, when the companion object initializes, so later changes to
         * FooterLinks.BASE_URL are not reflected here.
         */
        @JvmStatic val SHARE_ITEM_BASE_URL: String = FooterLinks.BASE_URL+"Item/"


        /**
         * This is a relative path and is appended without a separator, so the base it is joined to
         * must end with a slash.
         */
        const val NO_IMAGE_URL = "General/No-Image-Available.png"

        @JvmStatic val FACEBOOK_PROFILE_URL = "https://www.facebook.com/sampleoutlet"
        @JvmStatic val INSTAGRAM_PROFILE_URL = "https://www.instagram.com/sampleoutlet"
        @JvmStatic val YOUTUBE_CHANNEL_URL = "https://www.youtube.com/channel/UC_sampleoutlet_channel"

        @JvmStatic val fragmentStack = "GOODWILL_FRAG_STACK"
        @JvmStatic val settingTermsOfUse = "TermsOfUse"

        @JvmStatic val FEATURED = "Gallery"
        @JvmStatic val HOT50 = "Hot50"
        @JvmStatic val NEW_TODAY = "New"
        @JvmStatic val ONE_CENT = "OneCent"
        @JvmStatic val BUY_NOW = "BuyItNow"
        @JvmStatic val LAST_CHANCE = "LastChance"
        @JvmStatic val KEYWORD = "Keyword"

        /**
         * These are distinct integer codes, with -1 for no page.
         */
        const val PN_NONE = -1
        const val PN_DEFAULT = 0
        const val PN_FEATURED = 1
        const val PN_NEWLY_LISTED = 2
        const val PN_HEADER_CATEGORIES = 3
        const val PN_GLOAL_SEARCH = 4
        const val PN_ONE_CENT_SHIPPING = 5

        @JvmStatic val CLOSED_AUC_FILENAME = "Closed Auctions-sampleoutlet.example.csv"
        @JvmStatic val OPEN_AUC_FILENAME = "Auctions In Progress-sampleoutlet.example.csv"
        @JvmStatic val OPEN_ORDER_FILENAME = "Open Orders-sampleoutlet.example.csv"
        @JvmStatic val SHIPPED_ORDER_FILENAME = "Shipped Orders-sampleoutlet.example.csv"

        //Flavors
        const val QA_FLAVOR = "dev"
        const val UAT_FLAVOR = "uat"
        const val PROD_FLAVOR = "prod"

        @JvmStatic val PAYPAL_CREATE_TOKEN_ERROR = "PAYPAL_CREATE_TOKEN_ERROR"
        @JvmStatic val PAYPAL_CREATE_TOKEN = "PAYPAL_CREATE_TOKEN"
        @JvmStatic val GPAY_CREATE_TOKEN_ERROR = "GPAY_CREATE_TOKEN_ERROR"
        @JvmStatic val GPAY_CREATE_TOKEN = "GPAY_CREATE_TOKEN"
        @JvmStatic val CREDITCARD_CREATE_TOKEN_ERROR = "CREDITCARD_CREATE_TOKEN_ERROR"
        @JvmStatic val CREDITCARD_CREATE_TOKEN = "CREDITCARD_CREATE_TOKEN"
        @JvmStatic val REVIEW_ORDER_CLICKED = "REVIEW_ORDER_CLICKED"

        /**
         * This has the same value as KEYWORD, but as a const it is inlined where it is used.
         */
        const val SEARCH_KEYWORD = "Keyword"

        // Loads url into img, falling back to the placeholder image under errorUrl
        fun loadImageWithErrorUrl(context: Context, img: ImageView, url: String, errorUrl: String) {
            Glide.with(context)
                .load(url)
                .error(errorUrl+NO_IMAGE_URL)
                .centerInside()
                .into(img)
        }

        /**
         * Each shipper has its own integer code from 1 to 3.
         */
        @JvmStatic val SHIPPER_FEDEX: Int = 1
        @JvmStatic val SHIPPER_UPS: Int = 2
        @JvmStatic val SHIPPER_USPS: Int = 3
    }
}

/*
 * Maps each CMS redirection target to its lowercase string key, covering app screens,
 * informational pages and an external URL case.
 */
package org.dalmenix.app.enum_

enum class CMSPageRedirectionEnum(val value: String) {
    LISTING("listing"),
    CATEGORY_LISTING("categorylisting"),
    PRODUCT_DETAIL("detail"),
    SHOP_ALL_CATEGORIES("shopallcategories"),

    ADVANCE_SEARCH("advancesearch"),
    SUBCATEGORY_LANDING("subcategorylanding"),
    SELLER_LANDING("sellerlanding"),
    ABOUT_GOODWILL("aboutgoodwill"),

    DONATE("donate"),
    STORIES("stories"),
    CONTACT_SUPPORT("contactsupport"),
    HELP_CENTER("helpcenter"),
    PRIVACY("privacy"),
    TERMS_OF_USE("termsofuse"),
    ACCESSIBILITY("accessibility"),

    EXTERNAL("externalurl")
}

/*
 * Keeps the user's session and account values in SharedPreferences through Kotpref delegates, so
 * each property read or write goes to stored preferences and persists across restarts.
 * CustomInterceptor reads isUserLoggedIn and accessToken to build the Authorization header.
 */
package org.dalmenix.app.utils

import com.chibatching.kotpref.KotprefModel

object GoodWillCache : KotprefModel() {
    var login by nullableStringPref()
    var deviceToken by nullableStringPref()
    var isUserLoggedIn by booleanPref(false)
    var buyerId by nullableStringPref()
    var accessToken by nullableStringPref()
    var refreshToken by nullableStringPref()
    var buyerFirstName by nullableStringPref()
    var buyerLastName by nullableStringPref()
    var tokenExpiry by nullableStringPref()
    var bannerImageFromDb by nullableStringPref()
    var isFirstTimeLogin by booleanPref(false)
    var contactFieldValue by nullableStringPref()
    var contactFieldId by intPref()
    var applicationCode by nullableStringPref()
    var merchantId by nullableStringPref()
}

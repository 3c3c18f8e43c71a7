/*
 * Defines the Realm-stored record for one buyer: account, contact, address, notification and
 * mobile-device fields, with buyerId as the key. Any constructor leaves a complete object with
 * every field holding a defined value. Records are then read and written by field through Realm.
 */
package org.dalmenix.app.model.buyer

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open because the Realm Java SDK needs to subclass model classes for its managed proxies.
 */
open class Buyer : RealmObject {

    var adCode: String = ""

    /**
     * Realm treats buyerId as the primary key, so each stored buyer needs a distinct value.
     * Inserting another object with an existing key either updates it or is rejected, depending on
     * the Realm call used.
     */
    @PrimaryKey
    var buyerId: String = ""

    var buyerMailEnabled: Boolean = false

    var buyerUnconfirmedId: Int = 0

    var captchaResponse: String = ""

    var city: String = ""

    var company: String = ""

    var confirmationNumber: String = ""

    var country: String = ""

    var email: String = ""

    var fax: String = ""

    /**
     * Unlike firstName and lastName, name may be null, so readers must handle the unset case.
     */
    var name: String? = null

    var firstName: String = ""

    var gender: String = ""

    var homePhone: String = ""

    var homePhoneExt: String = ""

    var howFind: String = ""

    var lastName: String = ""

    var login: String = ""

    var middleInitial: String = ""

    var mobAppPlatform: String = ""

    var mobAppVersion: String = ""

    var mobRegistrationToken: String = ""

    var password: String = ""

    var passwordResetCode: String = ""

    /**
     * Province and state are nullable while the other address fields default to plain strings, so
     * absence is expressed differently for these two.
     */
    var province: String? = null

    var receiveTicketEmail: Boolean = false

    var registrationDate: String = ""

    var registrationIPAddress: String = ""

    var sendBidConfirmation: Boolean = false

    var sendOutbidConfirmation: Boolean = false

    var sendShipConfirmation: Boolean = false

    var state: String? = null

    var street: String = ""

    var workPhone: String = ""

    var workPhoneExt: String = ""

    var zip: String = ""

    /**
     * These nullable Booleans carry three states (null, true, false), unlike the plain send* and
     * receive flags, which start at false.
     */
    var sendOutBidPushNotification: Boolean? = null

    var itemEndingSoonPushNotification: Boolean? = null

    var isAllowDeleteBuyerAccount: Boolean? = null

    var mobBrand: String? = null

    var mobModel: String? = null

    /**
     * Each parameter defaults to the same value as its field initializer, so callers can pass only
     * the fields they know by name. The assignments are independent of each other, so their order
     * does not matter.
     */
    constructor(adCode: String = "", buyerId: String = "", buyerMailEnabled: Boolean = false, buyerUnconfirmedId: Int = 0, captchaResponse: String = "", city: String = "", company: String = "", confirmationNumber: String = "", country: String = "", email: String = "", fax: String = "", name: String? = null, firstName: String = "", gender: String = "", homePhone: String = "", homePhoneExt: String = "", howFind: String = "", lastName: String = "", login: String = "", middleInitial: String = "", mobAppPlatform: String = "", mobAppVersion: String = "", mobRegistrationToken: String = "", password: String = "", passwordResetCode: String = "", province: String? = null, receiveTicketEmail: Boolean = false, registrationDate: String = "", registrationIPAddress: String = "", sendBidConfirmation: Boolean = false, sendOutbidConfirmation: Boolean = false, sendShipConfirmation: Boolean = false, state: String? = null, street: String = "", workPhone: String = "", workPhoneExt: String = "", zip: String = "", sendOutBidPushNotification: Boolean? = null, itemEndingSoonPushNotification: Boolean? = null, isAllowDeleteBuyerAccount: Boolean? = null, mobBrand: String? = null, mobModel: String? = null) : super() {
        this.adCode = adCode
        this.buyerId = buyerId
        this.buyerMailEnabled = buyerMailEnabled
        this.buyerUnconfirmedId = buyerUnconfirmedId
        this.captchaResponse = captchaResponse
        this.city = city
        this.company = company
        this.confirmationNumber = confirmationNumber
        this.country = country
        this.email = email
        this.fax = fax
        this.name = name
        this.firstName = firstName
        this.gender = gender
        this.homePhone = homePhone
        this.homePhoneExt = homePhoneExt
        this.howFind = howFind
        this.login = login
        this.lastName = lastName
        this.middleInitial = middleInitial
        this.mobAppPlatform = mobAppPlatform
        this.mobAppVersion = mobAppVersion
        this.mobRegistrationToken = mobRegistrationToken
        this.password = password
        this.passwordResetCode = passwordResetCode
        this.province = province
        this.receiveTicketEmail = receiveTicketEmail
        this.registrationDate = registrationDate
        this.registrationIPAddress = registrationIPAddress
        this.sendBidConfirmation = sendBidConfirmation
        this.sendOutbidConfirmation = sendOutbidConfirmation
        this.sendShipConfirmation = sendShipConfirmation
        this.state = state
        this.street = street
        this.workPhone = workPhone
        this.workPhoneExt = workPhoneExt
        this.zip = zip
        this.sendOutBidPushNotification = sendOutBidPushNotification
        this.itemEndingSoonPushNotification = itemEndingSoonPushNotification
        this.isAllowDeleteBuyerAccount = isAllowDeleteBuyerAccount
        this.mobBrand = mobBrand
        this.mobModel = mobModel
    }

    /**
     * Kotlin emits a JVM no-argument overload only for a primary constructor whose parameters all
     * have defaults, so this explicit empty constructor is the one Realm can call. Fields keep
     * their declared initial values.
     */
    constructor() {

    }
}

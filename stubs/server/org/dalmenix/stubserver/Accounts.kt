package org.dalmenix.stubserver

import com.google.gson.JsonObject
import java.time.LocalDateTime

/*
 * Stand-in backend, accounts: sign-in and tokens, registration and its mails, profile, e-mail and
 * password changes, closing an account, countries and states, address check, app settings and the
 * mobile-access gate.
 */
internal fun StubServer.accountRoutes() {
    route("POST SignIn/Login") { c ->
        val name = StubServer.decrypt(c.json.s("userName")).trim()
        val buyer = list("buyers").firstOrNull { it.s("login").equals(name, true) || it.s("email").equals(name, true) }
        when {
            buyer == null || buyer.s("password") != StubServer.decrypt(c.json.s("password")) ->
                loginReply(null, "The user name or password is incorrect.")
            !buyer.b("confirmed") -> loginReply(buyer, "Please confirm your e-mail address first.", unconfirmed = true)
            else -> {
                listOf("mobRegistrationToken", "mobAppPlatform", "mobAppVersion", "mobBrand", "mobModel").forEach { buyer[it] = c.json.get(it) }
                loginReply(buyer, "", issue = true)
            }
        }
    }
    route("POST SignIn/RefreshToken") { c ->
        val rt = find("refreshTokens", "token", c.json.s("refreshToken"))
        val buyer = rt?.let { find("buyers", "buyerId", it.s("buyerId")) }
        if (rt == null || buyer == null || rt.b("revoked") || StubServer.parse(rt.s("expires"))!!.isBefore(LocalDateTime.now()))
            loginReply(null, "Invalid refresh token.")
        else {
            rt["revoked"] = true
            loginReply(buyer, "", issue = true)
        }
    }
    val revoke = { c: Call ->
        val t = c.json.s("refreshToken").ifEmpty { c.json.s("userToken") }
        val rt = find("refreshTokens", "token", t)
        rt?.set("revoked", true)
        if (rt != null) accessTokens.values.removeIf { it.first == rt.s("buyerId") }
        c.token?.let { accessTokens.remove(it) }
        br(rt != null, if (rt != null) "Token revoked" else "Token not found")
    }
    route("POST SignIn/RevokeToken", revoke)
    route("POST SignIn/SendForgotPasswordEmail") { c ->
        val key = StubServer.decrypt(c.json.s("usernameoremail"))
        list("buyers").firstOrNull { it.s("login").equals(key, true) || it.s("email").equals(key, true) }?.let {
            it["passwordResetCode"] = newToken()
            mail(it.s("email"), "Reset your password", "Reset code: ${it.s("passwordResetCode")}")
        }
        br(true, "If the account exists, an e-mail with a reset link has been sent.")
    }
    route("POST SignIn/SendForgotUsernameEmail") { c ->
        val email = StubServer.decrypt(c.json.s("email"))
        list("buyers").firstOrNull { it.s("email").equals(email, true) }?.let { mail(it.s("email"), "Your user name", "Your user name is ${it.s("login")}") }
        br(true, "If the e-mail address is registered, your user name has been sent to it.")
    }

    route("POST Shopper/Registration") { c ->
        val b = c.json
        val login = StubServer.decrypt(b.s("login")).trim()
        val email = StubServer.decrypt(b.s("email")).trim()
        val emailTaken = list("buyers").any { it.s("email").equals(email, true) }
        val loginTaken = list("buyers").any { it.s("login").equals(login, true) }
        if (login.isEmpty() || email.isEmpty() || emailTaken || loginTaken)
            Schema.shape("BaseResponse", obj("status" to false, "isEmailExist" to emailTaken, "isUserExist" to loginTaken,
                "message" to if (emailTaken) "This e-mail address is already registered." else if (loginTaken) "This user name is taken." else "User name and e-mail are required."))
        else {
            val buyer = b.copy()
            buyer["buyerId"] = nextId("buyers", "buyerId").toString()
            buyer["login"] = login; buyer["email"] = email
            buyer["password"] = StubServer.decrypt(b.s("password"))
            buyer["confirmed"] = false
            buyer["confirmationNumber"] = newToken()
            buyer["registrationDate"] = StubServer.now()
            add("buyers", buyer)
            confirmMail(buyer)
            br(true, "Registration complete. Please check your e-mail to confirm your account.", primaryKey = buyer.i("buyerId"))
        }
    }
    // The link of the confirmation mail (not called by the app).
    route("GET Shopper/ConfirmEmail") { c ->
        val buyer = find("buyers", "confirmationNumber", c.q("code"))
        buyer?.set("confirmed", true)
        br(buyer != null, if (buyer != null) "Your account is confirmed." else "Unknown confirmation code.")
    }
    route("POST Shopper/ResendEmail") { c ->
        val email = StubServer.decrypt(c.json.s("email"))
        val buyer = list("buyers").firstOrNull { it.s("email").equals(email, true) && !it.b("confirmed") }
        buyer?.let { confirmMail(it) }
        br(buyer != null, if (buyer != null) "The confirmation e-mail has been sent again." else "No unconfirmed account uses this e-mail address.")
    }
    route("POST Shopper/ValidateAddress") { c ->
        val a = c.json
        // the app sends the country's name (registration, profile) or its code
        val named = list("countries").firstOrNull { it.s("name").equals(a.s("country").trim(), true) }
        val country = named?.s("code") ?: a.s("country").ifEmpty { a.s("countryCode") }.uppercase()
        val fixed = a.copy().also {
            it["city"] = a.s("city").trim().split(Regex("\\s+")).joinToString(" ") { w -> w.lowercase().replaceFirstChar(Char::titlecase) }
            it["state"] = a.s("state").trim().uppercase()
            it["country"] = named?.s("name") ?: country
            it["zip"] = a.s("zip").trim().take(if (country == "US") 5 else 10)
        }
        val stateOk = country != "US" || list("states").any { it.s("code") == fixed.s("state") }
        val zipOk = country != "US" || Regex("\\d{5}").matches(fixed.s("zip"))
        val ok = stateOk && zipOk && fixed.s("city").isNotEmpty() && a.s("street").isNotBlank() &&
            listOf("city", "state", "zip", "country").all { fixed.s(it) == a.s(it) }
        Schema.shape("AddressResponse", obj("status" to ok, "primaryKey" to "", "validateAddressResponseViewModel" to Schema.shape("Address", fixed),
            "message" to when { ok -> "Address is valid."; !stateOk -> "Unknown state."; !zipOk -> "Invalid ZIP code."; else -> "Did you mean this address?" }))
    }
    route("GET Common/GetAllCountry") { jsonArray(list("countries")) { Schema.shape("Location", it) } }
    route("GET Common/GetAllCountryForCheckout") { c ->
        // itemShippingOption: 1 = the item ships within the US only
        jsonArray(list("countries").filter { c.qi("itemShippingOption") != 1 || it.s("id") == "US" }) { Schema.shape("Location", it) }
    }
    route("GET Common/V2/GetStateByCountryCode") { c ->
        jsonArray(list("states").filter { it.s("country").equals(c.q("countryCode"), true) }) { Schema.shape("Location", it) }
    }
    route("GET Shopper/GetApplicationSetting") { c -> db.o("settings").s(c.q("policy") ?: "") }
    route("POST Shopper/IsAllowAccessMobileApplication") { c ->
        !db.b("maintenance") && db.o("mobileAccess").b((c.form["OsType"] ?: "").lowercase())
    }

    route("GET ManageProfile/Get") { c -> buyerJson(c.buyer()).also { it["email"] = StubServer.encrypt(c.buyer().s("email")) } }
    route("POST ManageProfile/Update") { c ->
        val buyer = c.buyer()
        val fixed = setOf("buyerId", "login", "email", "password", "confirmationNumber", "passwordResetCode", "registrationDate", "confirmed")
        for ((k, v) in c.json.entrySet()) if (k !in fixed && !v.isJsonNull) buyer.add(k, v)
        br(true, "Your profile has been updated.")
    }
    route("POST ManageProfile/ChangeEmail") { c ->
        val buyer = c.buyer()
        val email = StubServer.decrypt(c.json.s("newEmail")).trim()
        when {
            StubServer.decrypt(c.json.s("password")) != buyer.s("password") -> br(false, "The password is incorrect.")
            !email.contains('@') -> br(false, "Please enter a valid e-mail address.")
            list("buyers").any { it !== buyer && it.s("email").equals(email, true) } -> br(false, "This e-mail address is already registered.")
            else -> {
                mail(buyer.s("email"), "Your e-mail address was changed", "New address: $email")
                buyer["email"] = email
                br(true, "Your e-mail address has been changed.")
            }
        }
    }
    route("POST ManageProfile/ChangePassword") { c ->
        val buyer = c.buyer()
        val new = StubServer.decrypt(c.json.s("newPassword"))
        when {
            StubServer.decrypt(c.json.s("currentPassword")) != buyer.s("password") -> br(false, "The current password is incorrect.")
            new.length < 6 -> br(false, "The new password must have at least 6 characters.")
            new != StubServer.decrypt(c.json.s("confirmPassword")) -> br(false, "The passwords do not match.")
            else -> br(true, "Your password has been changed.").also { buyer["password"] = new }
        }
    }
    route("GET ManageProfile/CheckBuyerPastDueCount") { c ->
        val n = pastDueOrders(c.buyer()).size
        br(n == 0, if (n == 0) "" else "You have $n past due order(s). Please pay them before closing your account.")
    }
    route("GET ManageProfile/IsBuyerHasAnyPendingPickup") { c -> pendingPickups(c.buyer()).isNotEmpty().toString() }
    route("POST ManageProfile/DeleteMyAccount") { c ->
        val buyer = c.buyer()
        when {
            StubServer.decrypt(c.json.s("Password")) != buyer.s("password") -> br(false, "The password is incorrect.")
            pastDueOrders(buyer).isNotEmpty() -> br(false, "Your account has past due orders and cannot be closed.")
            pendingPickups(buyer).isNotEmpty() -> br(false, "Your account has pending pickups and cannot be closed.")
            else -> {
                remove("buyers") { it === buyer }
                list("refreshTokens").filter { it.s("buyerId") == buyer.s("buyerId") }.forEach { it["revoked"] = true }
                mail(buyer.s("email"), "Your account has been closed", "Reason: ${c.json.s("Reason")}")
                br(true, "Your account has been closed.")
            }
        }
    }
}

private fun StubServer.confirmMail(buyer: JsonObject) =
    mail(buyer.s("email"), "Confirm your account", "${baseUrl}api/Shopper/ConfirmEmail?code=${buyer.s("confirmationNumber")}")

/** The Buyer model of a buyer, without its password and codes. */
internal fun buyerJson(buyer: JsonObject) = Schema.shape("Buyer", buyer).asJsonObject.also {
    it["password"] = ""; it["confirmationNumber"] = ""; it["passwordResetCode"] = ""
}

private fun StubServer.loginReply(buyer: JsonObject?, message: String, unconfirmed: Boolean = false, issue: Boolean = false): JsonObject {
    val r = obj("status" to issue, "message" to message, "isUnconfirmedBuyer" to unconfirmed)
    if (buyer != null) {
        r["buyer"] = buyerJson(buyer).also {
            if (issue) { it["login"] = StubServer.encrypt(buyer.s("login")); it["buyerId"] = StubServer.encrypt(buyer.s("buyerId")) }
        }
        r["buyerEmail"] = buyer.s("email")
    }
    if (issue) {
        val access = newToken()
        accessTokens[access] = buyer!!.s("buyerId") to LocalDateTime.now()
        r["accessToken"] = access
        r["refreshToken"] = add("refreshTokens", obj("token" to newToken(), "buyerId" to buyer.s("buyerId"), "revoked" to false,
            "created" to StubServer.now(), "expires" to StubServer.fmt(LocalDateTime.now().plusDays(7)), "createdByIp" to "127.0.0.1"))
    }
    return Schema.shape("LoginResponse", r).asJsonObject
}

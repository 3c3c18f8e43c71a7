package org.dalmenix.stubserver

/*
 * Stand-in backend, the buyer's lists: favourites (watchlist) and their notes, saved searches and
 * personal-shopper reminders.
 */
internal fun StubServer.buyerListRoutes() {
    fun favs(c: Call) = c.buyer().s("buyerId").let { id -> list("favorites").filter { it.s("buyerId") == id } }

    route("GET Favorite/AddToFavorite") { c ->
        val buyer = c.buyer()
        val item = item(c.qi("itemId")) ?: return@route br(false, "Item not found.")
        if (favs(c).any { it.i("itemId") == item.i("itemId") }) br(false, "This item is already in your favorites.")
        else {
            add("favorites", obj("watchlistId" to nextId("favorites", "watchlistId"), "buyerId" to buyer.s("buyerId"),
                "itemId" to item.i("itemId"), "notes" to "", "date" to StubServer.now()))
            br(true, "The item has been added to your favorites.")
        }
    }
    route("GET Favorite/RemoveItemFromFavoriteList") { c ->
        val id = c.buyer().s("buyerId")
        val n = remove("favorites") { it.s("buyerId") == id && it.i("itemId") == c.qi("itemId") }
        br(n > 0, if (n > 0) "The item has been removed from your favorites." else "The item is not in your favorites.")
    }
    route("POST Favorite/GetAllFavoriteItemsByType") { c ->
        val type = c.q("Type") ?: "All"
        val rows = favs(c).mapNotNull { f -> item(f.i("itemId")) }.filter { type == "All" || (type == "Close") == ended(it) }
        br(true, data = jsonArray(rows) { product(it, c.buyer()) })
    }
    route("POST Favorite/Save") { c ->
        val fav = favs(c).firstOrNull { it.i("watchlistId") == c.json.i("watchlistId") } ?: return@route br(false, "Favorite not found.")
        fav["notes"] = c.json.s("notes"); fav["date"] = StubServer.now()
        br(true, "Your note has been saved.")
    }
    route("POST Favorite/RemoveCloseFavorites") { c ->
        val id = c.buyer().s("buyerId")
        val n = remove("favorites") { f -> f.s("buyerId") == id && item(f.i("itemId"))?.let { ended(it) } != false }
        br(true, "$n closed item(s) removed from your favorites.")
    }
    route("POST Favorite/RemoveMultiItemsFromFavoriteList") { c ->
        val id = c.buyer().s("buyerId")
        val ids = c.json.a("itemIds").map { it.asString.toDoubleOrNull()?.toInt() }.toSet()
        val n = remove("favorites") { it.s("buyerId") == id && it.i("itemId") in ids }
        br(n > 0, "$n item(s) removed from your favorites.")
    }
    route("GET Favorite/GetFavoriteItemsByUser") { c ->
        Schema.shape("GetFavItemsByUserResponse", obj("status" to true, "message" to "", "primaryKey" to 0, "type" to "",
            "data" to jsonArray(favs(c)) { obj("itemId" to it.i("itemId")) }))
    }

    route("POST SaveSearches/AddSaveSearch") { c ->
        val buyer = c.buyer()
        val s = c.json.copy()
        // a savedSearchId of the buyer's own saved search updates it in place; 0 saves a new one
        val old = list("savedSearches").firstOrNull { it.s("buyerId") == buyer.s("buyerId") && it.i("savedSearchId") == s.i("savedSearchId") && s.i("savedSearchId") != 0 }
        if (old != null) remove("savedSearches") { it === old }
        s["savedSearchId"] = old?.i("savedSearchId") ?: nextId("savedSearches", "savedSearchId"); s["buyerId"] = buyer.s("buyerId"); s["date"] = StubServer.now()
        add("savedSearches", s)
        br(true, if (old != null) "Your search has been updated." else "Your search has been saved.", primaryKey = s.i("savedSearchId"))
    }
    route("POST SaveSearches/GetSaveSearches") { c ->
        val id = c.buyer().s("buyerId")
        br(true, data = jsonArray(list("savedSearches").filter { it.s("buyerId") == id }) { Schema.shape("Search", it) })
    }
    route("POST SaveSearches/Delete") { c ->
        val id = c.buyer().s("buyerId")
        val n = remove("savedSearches") { it.s("buyerId") == id && it.i("savedSearchId") == c.qi("savedSearchId") }
        br(n > 0, if (n > 0) "The saved search has been deleted." else "Saved search not found.")
    }

    fun reminders(c: Call) = c.buyer().i("buyerId").let { id -> list("personalShoppers").filter { it.i("buyerId") == id } }
    fun reminder(p: com.google.gson.JsonObject) =
        Schema.shape("PersonalShopper", p.copy().also { it["categoryName"] = cat(p.i("categoryId"))?.s("categoryName") ?: "All Categories" })
    val allowed = { db.o("settings").i("personalShopperLimit").takeIf { it > 0 } ?: 5 }
    route("GET ShopperReminder/GetAll") { c ->
        val mine = reminders(c)
        br(true, data = Schema.shape("ShopperResponse", obj("totalSearchesAllowed" to allowed(), "remainingSearches" to (allowed() - mine.size).coerceAtLeast(0),
            "savedSearches" to jsonArray(mine) { reminder(it) })))
    }
    route("GET ShopperReminder/Get") { c ->
        reminders(c).firstOrNull { it.i("personalShopperId") == c.qi("personalShopperId") }?.let { br(true, data = reminder(it)) } ?: br(false, "Reminder not found.")
    }
    route("POST ShopperReminder/Save") { c ->
        val buyer = c.buyer()
        val p = c.json
        val old = reminders(c).firstOrNull { it.i("personalShopperId") == p.i("personalShopperId") && p.i("personalShopperId") != 0 }
        when {
            p.s("keywords").isBlank() && p.i("categoryId") == 0 -> br(false, "Please enter keywords or choose a category.")
            p.d("hPrice") > 0 && p.d("hPrice") < p.d("lPrice") -> br(false, "The high price must not be below the low price.")
            old == null && reminders(c).size >= allowed() -> br(false, "You have used all ${allowed()} personal shopper searches.")
            else -> {
                val r = old ?: add("personalShoppers", obj("personalShopperId" to nextId("personalShoppers", "personalShopperId"), "buyerId" to buyer.i("buyerId")))
                for (k in listOf("categoryId", "emailDuration", "emailFrequency", "hPrice", "keywords", "lPrice", "searchDescription")) r.add(k, p.get(k))
                val now = java.time.LocalDateTime.now()
                r["date"] = StubServer.fmt(now); r["endDate"] = StubServer.fmt(now.plusDays(p.i("emailDuration").coerceAtLeast(1).toLong()))
                r["buyerToken"] = ""; r["lastSend"] = StubServer.fmt(now)
                val hits = search(obj("searchText" to r.s("keywords"), "catIds" to r.s("categoryId"), "lowPrice" to r.d("lPrice"),
                    "highPrice" to r.d("hPrice"), "searchDescriptions" to r.b("searchDescription")), buyer)
                mail(buyer.s("email"), "Personal shopper: ${hits.size} item(s) for \"${r.s("keywords")}\"", hits.joinToString { "#${it.i("itemId")} ${it.s("title")}" })
                br(true, "Your personal shopper search has been saved.", primaryKey = r.i("personalShopperId"))
            }
        }
    }
    route("POST ShopperReminder/RemoveItem") { c ->
        val id = c.buyer().i("buyerId")
        val n = remove("personalShoppers") { it.i("buyerId") == id && it.i("personalShopperId") == c.qi("personalShopperId") }
        br(n > 0, if (n > 0) "The personal shopper search has been removed." else "Reminder not found.")
    }
}

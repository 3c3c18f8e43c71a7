package org.dalmenix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime

/*
 * Stand-in backend, catalogue: categories, dashboard banners and stories, items and their details,
 * search with filters, sort and paging, sellers, bids (place, history, outbid/winning/too low),
 * quantities and shipping quotes, and the buyer's auctions.
 */
internal fun StubServer.catalogRoutes() {
    route("GET Category/GetAll") { br(true, data = jsonArray(roots()) { category(it, true) }) }
    route("GET Category/GetAllCategoriesByPageType") { c ->
        if (c.qi("PageType") == 1) br(true, data = jsonArray(listOf(obj("categoryId" to 0, "categoryName" to "Shop"))) { root ->
            Schema.shape("Category", root.also { it["childCategories"] = jsonArray(cats().filter { it.b("shopTop") }) { category(it, false) } })
        })
        else br(true, data = jsonArray(roots()) { category(it, true) })
    }
    route("GET Category/GetCategoryShortName") { c -> cat(c.q("id")?.removeSuffix(".0")?.toIntOrNull() ?: 0)?.let { category(it, false) } }
    route("GET Category/CategoryCheck/*") { c ->
        cats().firstOrNull { it.s("shortName").equals(c.param, true) }?.let { category(it, false) }
            ?: Schema.shape("Category", obj("categoryId" to "0", "categoryName" to ""))
    }
    route("GET Category/GetAllCategoryPageList") {
        // The landing page shows two groups: the list under its heading, then a titled grid.
        val group = { name: String, cs: List<JsonObject> -> obj("categoryId" to "0", "categoryName" to name, "childCategories" to jsonArray(cs) { category(it, true) }) }
        br(true, data = Schema.shape("CategoryResponse", obj("h1Tag" to "All Categories", "categories" to
            jsonArray(listOf(group("All Categories", roots()), group("More Categories", cats().filter { it.b("shopTop") }))) { Schema.shape("Category", it) })))
    }
    route("GET Category/GetSubCategoriesForLandingPageV2") { c ->
        val parent = cats().firstOrNull { it.s("shortName").equals(c.q("shortName"), true) }
        if (parent == null) br(false, "Category not found")
        else br(true, data = Schema.shape("CategoryResponse", obj("parentCategoryName" to parent.s("categoryName"),
            "parentCategoryShortName" to parent.s("shortName"), "parentCategoryTarget" to parent.i("targetPage"),
            "parentCategoryMappedCatId" to parent.i("categoryId"), "h1Tag" to parent.s("categoryName"),
            "categories" to jsonArray(children(parent.i("categoryId"))) { category(it, true) })))
    }
    route("GET Category/GetSizeByCategoryId/*") { c -> jsonArray(sizes(c.param.toIntOrNull() ?: 0)) { category(it, false) } }
    route("GET Search/GetCategoryDropdown") { c ->
        val kids = children(c.qi("categoryId")).ifEmpty { sizes(c.qi("categoryId")) }
        jsonArray(listOf(obj("categoryId" to "0", "categoryName" to "All")) + kids) { if (it.has("parentCatId")) category(it, false) else Schema.shape("Category", it) }
    }

    route("GET Dashboard/GetNewBanner") { br(true, data = jsonArray(list("banners")) { Schema.shape("Banner", withImages(it)) }) }
    route("GET Dashboard/GetMyStoryNew") {
        br(true, data = Schema.shape("BannerData", obj("myStories" to jsonArray(list("stories").sortedBy { it.i("sequence") }) { withImages(it) },
            "bannerImage" to list("banners").firstOrNull { it.s("bannerSpace") == "Story" }?.let { withImages(it) })))
    }
    route("GET Dashboard/GetGalleryItems") { c -> br(true, data = jsonArray(openItems().filter { it.b("featured") }) { product(it, c.buyerOrNull()) }) }
    route("GET Dashboard/GetHot5Item") { c -> br(true, data = jsonArray(openItems().sortedByDescending { bids(it).size }.take(5)) { product(it, c.buyerOrNull()) }) }
    route("GET Dashboard/GetNewTodayItems") { c ->
        br(true, data = jsonArray(openItems().filter { StubServer.parse(it.s("startTime"))!!.isAfter(LocalDateTime.now().minusDays(1)) }) { product(it, c.buyerOrNull()) })
    }

    route("GET ItemDetail/GetItemDetailModelByItemId/*") { c -> item(c.param.toIntOrNull())?.let { detail(it, c.buyerOrNull()) } }
    route("GET Search/GetItemById/*") { c -> item(c.param.toIntOrNull())?.let { detail(it, c.buyerOrNull()) } }
    route("GET ItemBid/ShowBuyNowModal") { c -> item(c.qi("itemId"))?.let { detail(it, c.buyerOrNull()) } }
    route("GET ItemBid/ItemQuantity") { c -> item(c.qi("itemId"))?.let { if (ended(it)) 0 else it.i("quantity") } ?: 0 }
    route("POST ItemDetail/SendToFriend") { c ->
        val item = item(c.json.i("itemId")) ?: return@route br(false, "Item not found")
        val to = listOf("sendEmail1", "sendEmail2", "sendEmail3").map { c.json.s(it).trim() }.filter { it.contains('@') }
        to.forEach { mail(it, "Have a look at: ${item.s("title")}", "${baseUrl}Item/${item.i("itemId")}") }
        br(to.isNotEmpty(), if (to.isEmpty()) "Please enter an e-mail address." else "The item has been sent to ${to.joinToString()}.")
    }
    route("POST ItemDetail/CalculateShipping") { c ->
        val item = item(c.json.i("itemId")) ?: return@route "Item not found."
        val country = c.json.s("country").ifEmpty { "US" }
        when {
            item.b("pickupOnly") -> "This item is available for local pickup only."
            country != "US" && item.b("noInternational") -> "This item does not ship outside the United States."
            else -> "<b>Shipping to ${c.json.s("zipCode").ifEmpty { country }}</b><br/>" + list("shippingMethods").joinToString("<br/>") {
                "${it.s("carrier")} ${it.s("shippingMethod")}: $" + "%.2f".format(shippingRate(it, listOf(item to c.json.i("quantity").coerceAtLeast(1)), country))
            }
        }
    }
    route("GET Seller/GetSellerInfo/*") { c -> seller(c.param.toIntOrNull() ?: 0)?.let { sellerJson(it) } }
    route("GET Home/GetSellerItems") { c ->
        br(true, data = jsonArray(openItems().filter { it.i("sellerId") == c.qi("sellerId") && (c.qi("categoryId") == 0 || inCategory(it, setOf(c.qi("categoryId")))) }) { product(it, c.buyerOrNull()) })
    }
    route("GET Home/Index") { c ->
        val name = c.q("sellerName") ?: ""
        val s = list("sellers").firstOrNull { it.s("landingPagesShortName").equals(name, true) || it.s("companyName").equals(name, true) }
        if (s == null) Schema.shape("SellerResponse", obj("invalidSellerUrl" to "No seller is called $name."))
        else Schema.shape("SellerResponse", obj("selectedSellerViewModel" to sellerDetail(s), "sellerStoreViewModel" to s.a("stores")))
    }
    route("GET Search/GetActiveLocation") {
        jsonArray(list("sellers").filter { it.b("allowPickup") }) { Schema.shape("SellerLocation", it) }
    }

    route("POST Search/ItemListing") { c -> searchResponse(c.json, c.buyerOrNull()) }
    route("GET Search/ItemListingData") { c ->
        searchResponse(obj("searchText" to c.q("st"), "catIds" to c.q("cids"), "selectedCategoryIds" to c.q("scids"), "categoryId" to c.q("cid"),
            "selectedGroup" to c.q("sg"), "page" to c.qi("p"), "sortColumn" to c.qi("sc"), "sortDescending" to (c.q("sd") == "true"),
            "categoryLevel" to c.q("cl")?.toIntOrNull(), "pageSize" to 40), c.buyerOrNull())
    }
    route("POST Search/GetCategory") { c -> Schema.shape("FilterResponse", obj("categoryModel" to filters(search(c.json, null, ignoreCategory = true)))) }

    route("GET ItemBid/ShowBidModal") { c ->
        val buyer = c.buyer()
        val item = item(c.qi("itemId")) ?: return@route null
        val seller = seller(item.i("sellerId"))
        Schema.shape("Bid", obj("itemId" to item.i("itemId"), "sellerId" to item.i("sellerId"), "title" to item.s("title"),
            "currentPrice" to item.d("currentPrice"), "minimumBid" to minimumBid(item), "quantity" to item.i("quantity"),
            "azureServerPath" to "${baseUrl}img/", "thumbFilePath" to images(item).first(), "isLoggedInBuyer" to true,
            "isBuyerHighBidder" to (item.s("highBidderId") == buyer.s("buyerId")), "bidAmount" to maxBidOf(item, buyer),
            "highBidderName" to mask(find("buyers", "buyerId", item.s("highBidderId"))), "buyNow" to (item.d("buyNowPrice") > 0),
            "pickupOnly" to item.b("pickupOnly"), "pickupCity" to seller?.s("pickupCity"), "pickupState" to seller?.s("pickupState"),
            "sellerReturnPolicy" to seller?.s("returnPolicy")))
    }
    route("POST ItemBid/PlaceBid") { c -> placeBid(c) }

    val auctions = { c: Call, open: Boolean ->
        val buyer = c.buyer()
        val since = LocalDateTime.now().minusDays(c.qi("daysBack").toLong().coerceAtLeast(1))
        val mine = list("bids").filter { it.s("buyerId") == buyer.s("buyerId") }.map { it.i("itemId") }.distinct().mapNotNull { item(it) }
        val shown = mine.filter { ended(it) != open && (open || StubServer.parse(it.s("endTime"))!!.isAfter(since)) }
        br(true, data = Schema.shape("AuctionResponse", obj("daysBack" to c.qi("daysBack"), "auctionItems" to jsonArray(shown) { detail(it, buyer) })))
    }
    route("GET Auctions/GetOpenAuctions") { c -> auctions(c, true) }
    route("GET Auctions/GetClosedAuctions") { c -> auctions(c, false) }
}

// ---- items ----

internal fun StubServer.item(id: Int?) = list("items").firstOrNull { it.i("itemId") == id }
internal fun StubServer.seller(id: Int) = list("sellers").firstOrNull { it.i("sellerId") == id }
internal fun ended(item: JsonObject) = item.b("completed") || StubServer.parse(item.s("endTime"))!!.isBefore(LocalDateTime.now())
internal fun StubServer.openItems() = list("items").filter { !ended(it) && it.i("quantity") > 0 }
internal fun StubServer.bids(item: JsonObject) = list("bids").filter { it.i("itemId") == item.i("itemId") && !it.b("retracted") }
internal fun images(item: JsonObject) = item.a("images").map { it.asString }.ifEmpty { listOf("item-${item.i("itemId")}.png") }
internal fun StubServer.minimumBid(item: JsonObject) =
    if (bids(item).isEmpty()) item.d("startingPrice") else item.d("currentPrice") + item.d("bidIncrement").coerceAtLeast(0.01)
private fun StubServer.maxBidOf(item: JsonObject, buyer: JsonObject?) =
    bids(item).filter { it.s("buyerId") == buyer?.s("buyerId") }.maxOfOrNull { it.d("maxBid") }
private fun mask(b: JsonObject?) = b?.s("login")?.let { if (it.length < 3) "***" else "${it.first()}***${it.last()}" } ?: ""

private fun remaining(item: JsonObject): String {
    val left = Duration.between(LocalDateTime.now(), StubServer.parse(item.s("endTime")))
    return if (left.isNegative || item.b("completed")) "Ended" else "${left.toDays()}d ${left.toHours() % 24}h ${left.toMinutes() % 60}m"
}

private fun StubServer.withImages(o: JsonObject) = o.copy().also { c ->
    listOf("webImageURL", "mobileImageURL", "mobileImageResURL", "ipadImageURL", "iconImage", "azureFilePath", "image", "landingPageLogo",
        "landingPageImage", "landingPagePhoto", "azureImagePath").forEach { k -> if (c.s(k).isNotEmpty()) c[k] = img(c.s(k)) }
}

/** The Product model of an item, as lists show it, with the buyer's favourite and max bid. */
internal fun StubServer.product(item: JsonObject, buyer: JsonObject?): JsonObject {
    val p = item.copy()
    val seller = seller(item.i("sellerId")) ?: JsonObject()
    val fav = buyer?.let { b -> list("favorites").firstOrNull { it.s("buyerId") == b.s("buyerId") && it.i("itemId") == item.i("itemId") } }
    p["imageServer"] = "${baseUrl}img/"
    p["imageURL"] = img(images(item).first()); p["galleryURL"] = p.s("imageURL"); p["image"] = true
    p["numBids"] = bids(item).size
    p["minimumBid"] = minimumBid(item)
    p["serverTime"] = StubServer.now(); p["scheduledEndTime"] = item.s("endTime")
    p["addTime"] = item.s("startTime"); p["originalAddTime"] = item.s("startTime"); p["modTime"] = item.s("startTime")
    p["remainingTime"] = remaining(item); p["completed"] = ended(item)
    p["sellerCompanyName"] = seller.s("companyName"); p["sellerName"] = seller.s("companyName")
    p["shipperName"] = list("shippingMethods").firstOrNull { it.i("shipper") == seller.i("shipper") }?.s("carrier") ?: ""
    p["sellerShipper"] = seller.i("shipper")
    p["categoryName"] = cat(item.i("categoryId"))?.s("categoryName")
    p["topCategoryId"] = path(item.i("categoryId")).firstOrNull()?.i("categoryId") ?: 0
    p["maxQuantity"] = item.i("quantity"); p["discountedBuyNowPrice"] = item.d("buyNowPrice")
    p["maxBidAmount"] = maxBidOf(item, buyer) ?: 0.0
    p["isFavorite"] = fav != null
    if (fav != null) { p["watchlistId"] = fav.i("watchlistId"); p["notes"] = fav.s("notes"); p["type"] = if (ended(item)) "Close" else "Open" }
    return Schema.shape("Product", p).asJsonObject
}

/** The ProductDetail model of an item: seller, bid history, suggestions and the buyer's view of it. */
internal fun StubServer.detail(item: JsonObject, buyer: JsonObject?): JsonObject {
    val p = product(item, buyer)
    val seller = seller(item.i("sellerId")) ?: JsonObject()
    val names = images(item)
    p["images"] = jsonArray(names)
    p["imageUrlString"] = names.joinToString(";"); p["thumbnailUrlString"] = img(names.first())
    p["numberOfBids"] = bids(item).size
    p["isAuction"] = !item.b("isStock"); p["isStock"] = item.b("isStock")
    p["isItemEndTimeExpire"] = ended(item)
    p["inWatchlist"] = p.b("isFavorite")
    p["isItemResearve"] = item.d("reserve") > 0; p["isReserveMet"] = item.d("currentPrice") >= item.d("reserve")
    p["allowShippingCalculation"] = !item.b("pickupOnly")
    p["listingType"] = if (item.b("isStock")) 2 else 1
    p["quantityWon"] = if (buyer == null) null else if (ended(item) && item.s("highBidderId") == buyer.s("buyerId")) 1 else 0
    p["maxBidAmount"] = maxBidOf(item, buyer)
    p["discountAmount"] = 0.0; p["discountedPrice"] = item.d("currentPrice")
    p["payPalPayment"] = true; p["visaMastercardPayment"] = true; p["insurance"] = false
    p["noInternationalShippingMessage"] = if (item.b("noInternational")) "This item ships within the United States only." else ""
    for (k in listOf("pickupCity", "pickupState", "pickupStreet", "pickupZip", "pickupCountry", "pickupHours", "pickupPolicy", "shippingPolicy",
        "missionImpactBannerLogo", "missionImpactBannerData1", "missionImpactBannerData2", "missionImpactBannerData3", "missionImpactBannerData4",
        "missionImpactBannerLabel1", "missionImpactBannerLabel2", "missionImpactBannerLabel3", "missionImpactBannerLabel4")) p[k] = seller.get(k)
    p["sellerAllowPickup"] = seller.b("allowPickup"); p["sellerCustomerService"] = seller.s("customerService")
    p["sellerLandingPageName"] = seller.s("landingPagesShortName"); p["sellerItemProfile"] = seller.s("itemProfile")
    p["sellerShipperName"] = p.s("shipperName")
    p["seller"] = sellerJson(seller)
    p["bidHistory"] = bidHistory(item, buyer)
    p["suggestedItems"] = jsonArray(openItems().filter { it.i("categoryId") == item.i("categoryId") && it.i("itemId") != item.i("itemId") }.take(4)) { product(it, buyer) }
    p["categoryBreadCrumbs"] = jsonArray(path(item.i("categoryId")).withIndex().toList()) { (i, c) ->
        Schema.shape("BreadCrumb", obj("categoryId" to c.i("categoryId"), "level" to i + 1, "name" to c.s("categoryName"), "shortName" to c.s("shortName"), "path" to c.s("shortName")))
    }
    p["buyerShippingAddresses"] = JsonArray().also { a -> buyer?.let { a.add(Schema.shape("Address", it.copy().also { b -> b["name"] = "${it.s("firstName")} ${it.s("lastName")}" })) } }
    return Schema.shape("ProductDetail", p).asJsonObject
}

private fun StubServer.bidHistory(item: JsonObject, buyer: JsonObject?): JsonObject {
    val all = bids(item).sortedByDescending { it.s("bidTime") }
    val high = find("buyers", "buyerId", item.s("highBidderId"))
    val bid = { b: JsonObject -> Schema.shape("Bid", obj("bidHistoryId" to b.i("bidId"), "itemId" to b.i("itemId"), "bidAmount" to b.d("bidAmount"),
        "bidTime" to b.s("bidTime"), "bidderName" to mask(find("buyers", "buyerId", b.s("buyerId"))), "quantity" to b.i("quantity"),
        "highBidderName" to mask(high), "currentPrice" to item.d("currentPrice"))) }
    return Schema.shape("BidHistory", obj("auctionClosed" to ended(item), "authenticatedBuyerLogin" to (buyer?.s("login") ?: ""),
        "bidComplete" to jsonArray(all, bid), "bidSummary" to jsonArray(all.distinctBy { it.s("buyerId") }, bid),
        "itemCurrentPrice" to item.d("currentPrice"), "itemReservePrice" to item.d("reserve"), "showQuantity" to (item.i("quantity") > 1),
        "isHighBidderLogIn" to (buyer != null && high?.s("buyerId") == buyer.s("buyerId")))).asJsonObject
}

/** A bid: a max bid that raises the current price by the increment over the other bidders' max (proxy bidding). */
private fun StubServer.placeBid(c: Call): JsonObject {
    fun reply(result: Int, status: Boolean, message: String, pastDue: String? = null) =
        Schema.shape("BidResponse", obj("result" to result, "status" to status, "message" to message, "pastDueMessage" to pastDue)).asJsonObject
    if (c.token == null) return reply(-110, false, "Please sign in to bid.")
    val buyer = c.buyer()
    val item = item(c.json.i("itemId")) ?: return reply(-4, false, "This item does not exist.")
    val amount = c.json.d("bidAmount")
    val min = minimumBid(item)
    val id = buyer.s("buyerId")
    when {
        ended(item) -> return reply(-9, false, "Bidding on this item has ended.")
        item.b("isStock") -> return reply(-99, false, "This item can only be bought with Buy It Now.")
        pastDueOrders(buyer).isNotEmpty() -> return reply(-99, false, "You cannot bid while you have past due orders.",
            "Please pay your past due orders in My dalmenix area.")
        amount <= 0 || c.json.i("quantity") > item.i("quantity") -> return reply(-4, false, "Please enter a valid bid.")
        amount < min -> return reply(-5, false, "Your bid is too low. Please bid at least $" + "%.2f".format(min) + ".")
    }
    val previous = item.s("highBidderId")
    val prevMax = item.d("highMaxBid")
    add("bids", obj("bidId" to nextId("bids", "bidId"), "itemId" to item.i("itemId"), "buyerId" to id, "bidAmount" to amount,
        "maxBid" to amount, "quantity" to c.json.i("quantity").coerceAtLeast(1), "bidTime" to StubServer.now()))
    val inc = item.d("bidIncrement").coerceAtLeast(0.01)
    return when {
        previous == id -> {
            item["highMaxBid"] = maxOf(prevMax, amount)
            reply(2, true, "You are still the high bidder. Your maximum bid is now $" + "%.2f".format(item.d("highMaxBid")) + ".")
        }
        previous.isEmpty() || amount > prevMax -> {
            item["currentPrice"] = if (previous.isEmpty()) item.d("startingPrice").coerceAtLeast(min) else minOf(amount, prevMax + inc)
            item["highBidderId"] = id; item["highMaxBid"] = amount
            find("buyers", "buyerId", previous)?.let { mail(it.s("email"), "You have been outbid", "Item ${item.i("itemId")}: ${item.s("title")}") }
            reply(1, true, "You are the high bidder! Current price: $" + "%.2f".format(item.d("currentPrice")) + ".")
        }
        else -> {
            item["currentPrice"] = minOf(prevMax, amount + inc)
            reply(-3, false, "You have been outbid by another bidder's maximum bid. Current price: $" + "%.2f".format(item.d("currentPrice")) + ".")
        }
    }
}

// ---- sellers ----

internal fun StubServer.sellerDetail(s: JsonObject) = Schema.shape("SellerDetail", withImages(s).also {
    it["pickupAddress"] = "${s.s("pickupStreet")}, ${s.s("pickupCity")}, ${s.s("pickupState")} ${s.s("pickupZip")}" })
internal fun StubServer.sellerJson(s: JsonObject) =
    Schema.shape("Seller", withImages(s).also { it["sellerDetail"] = sellerDetail(s); it["name"] = s.s("companyName") })

internal fun StubServer.shippingRate(method: JsonObject, lines: List<Pair<JsonObject, Int>>, country: String) =
    method.d("base") + method.d("perLb") * lines.sumOf { (item, q) -> item.d("weight") * q } + if (country == "US") 0.0 else method.d("international")

// ---- categories ----

private fun StubServer.cats() = list("categories").filter { !it.b("isSize") }
internal fun StubServer.cat(id: Int) = list("categories").firstOrNull { it.i("categoryId") == id }
private fun StubServer.roots() = cats().filter { it.i("parentCatId") == 0 }
private fun StubServer.children(id: Int) = cats().filter { it.i("parentCatId") == id && id != 0 }
private fun StubServer.sizes(id: Int) = list("categories").filter { it.b("isSize") && it.i("parentCatId") in path(id).map { p -> p.i("categoryId") } }
/** The category and its parents, root first. */
internal fun StubServer.path(id: Int): List<JsonObject> = generateSequence(cat(id)) { c -> c.i("parentCatId").takeIf { it != 0 }?.let { cat(it) } }.toList().reversed()
internal fun StubServer.inCategory(item: JsonObject, ids: Set<Int>) =
    path(item.i("categoryId")).any { it.i("categoryId") in ids } || item.i("sizeId") in ids

private fun StubServer.category(c: JsonObject, withChildren: Boolean): JsonObject {
    val o = c.copy()
    val id = c.i("categoryId")
    o["categoryId"] = id.toString(); o["mappedCatId"] = id.toString(); o["categoryDisplayMapId"] = id
    o["fullName"] = path(id).joinToString(" > ") { it.s("categoryName") }
    o["mainCatId"] = path(id).firstOrNull()?.i("categoryId")
    o["itemsCount"] = openItems().count { inCategory(it, setOf(id)) }
    if (c.s("image").isNotEmpty()) o["image"] = img(c.s("image"))
    if (withChildren) o["childCategories"] = jsonArray(children(id)) { category(it, true) }
    return Schema.shape("Category", o).asJsonObject
}

/** The category filter tree of a result set: one "All" root whose children have matches. */
private fun StubServer.filters(items: List<JsonObject>): JsonArray {
    fun node(c: JsonObject, level: Int): JsonObject? {
        val n = items.count { inCategory(it, setOf(c.i("categoryId"))) }
        if (n == 0) return null
        val kids = children(c.i("categoryId")).mapNotNull { node(it, level + 1) }
        return Schema.shape("Filter", obj("categoryId" to c.i("categoryId"), "name" to c.s("categoryName"), "label" to c.s("categoryName"),
            "fullName" to path(c.i("categoryId")).joinToString(" > ") { it.s("categoryName") }, "levelNumber" to level, "parentId" to c.i("parentCatId"),
            "shortName" to c.s("shortName"), "openItemCount" to n, "subCount" to kids.size, "hasChild" to kids.isNotEmpty(),
            "allowMultiselectInSearch" to true, "children" to jsonArray(kids), "childCategories" to jsonArray(kids))).asJsonObject
    }
    val top = roots().mapNotNull { node(it, 1) }
    return jsonArray(listOf(Schema.shape("Filter", obj("categoryId" to 0, "name" to "All Categories", "label" to "All Categories", "fullName" to "All Categories",
        "openItemCount" to items.size, "subCount" to top.size, "hasChild" to top.isNotEmpty(), "children" to jsonArray(top), "childCategories" to jsonArray(top)))))
}

// ---- search ----

private fun ids(vararg s: String) = s.flatMap { it.split(',') }.mapNotNull { it.trim().toDoubleOrNull()?.toInt() }.filter { it > 0 }.toSet()
private fun flag(s: String) = s.isNotEmpty() && s != "false" && s != "0"

/** The items a Search matches, sorted. */
internal fun StubServer.search(s: JsonObject, buyer: JsonObject?, ignoreCategory: Boolean = false): List<JsonObject> {
    val text = s.s("searchText").ifEmpty { s.s("searchTerm") }.trim().lowercase()
    // catIds is the chosen category's path (top level first, sizes last); selectedCategoryIds names the chosen ones
    val chosen = if (ignoreCategory) emptySet() else ids(s.s("selectedCategoryIds")).ifEmpty { ids(s.s("catIds")).toList().takeLast(1).toSet() }.ifEmpty { ids(s.s("categoryId")) }
    // A category path (main, parent, category) narrows to its deepest category: an ancestor of another chosen id drops out.
    val cats = chosen.filter { c -> chosen.none { o -> o != c && path(o).any { it.i("categoryId") == c } } }.toSet()
    val sellers = ids(s.s("selectedSellerIds")) + listOfNotNull(s.i("sellerId").takeIf { it > 0 })
    val high = if (s.has("highPrice") && s.d("highPrice") > 0) s.d("highPrice") else Double.MAX_VALUE
    val now = LocalDateTime.now()
    val closedSince = now.minusDays(s.i("closedAuctionDaysBack").coerceAtLeast(1).toLong())
    val matches = list("items").filter { item ->
        val end = StubServer.parse(item.s("endTime"))!!
        val words = text.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hay = (item.s("title") + " " + if (s.b("searchDescriptions")) item.s("description") else "").lowercase()
        (if (s.b("searchClosedAuctions")) ended(item) && end.isAfter(closedSince) else !ended(item) && item.i("quantity") > 0) &&
            (text.isEmpty() || text == item.i("itemId").toString() || words.all { hay.contains(it) }) &&
            (s.i("itemId") == 0 || s.i("itemId") == item.i("itemId")) &&
            (cats.isEmpty() || inCategory(item, cats)) &&
            (sellers.isEmpty() || item.i("sellerId") in sellers) &&
            item.d("currentPrice") >= s.d("lowPrice") && item.d("currentPrice") <= high &&
            (!flag(s.s("searchBuyNowOnly")) || item.d("buyNowPrice") > 0) &&
            (!flag(s.s("searchAuction")) || !item.b("isStock")) &&
            (!flag(s.s("searchStockItemsOnly")) || item.b("isStock")) &&
            (!s.b("searchPickupOnly") || item.b("pickupOnly")) && (!s.b("searchNoPickupOnly") || !item.b("pickupOnly")) &&
            (!s.b("searchOneCentShippingOnly") || item.d("shippingPrice") <= 0.01) &&
            (!(s.b("searchUSOnlyShipping") || s.b("searchCanadaShipping") || s.b("searchInternationalShippingOnly")) ||
                s.b("searchUSOnlyShipping") || !item.b("noInternational")) &&
            when (s.s("selectedGroup")) {
                "Gallery" -> item.b("featured")
                "New" -> StubServer.parse(item.s("startTime"))!!.isAfter(now.minusDays(1))
                "OneCent" -> item.d("shippingPrice") <= 0.01
                "BuyItNow" -> item.d("buyNowPrice") > 0
                "LastChance" -> end.isBefore(now.plusDays(1))
                else -> true
            }
    }
    val sorted = when (s.i("sortColumn")) {
        2 -> matches.sortedBy { it.s("title").lowercase() }
        3 -> matches.sortedBy { bids(it).size }
        4 -> matches.sortedBy { it.d("currentPrice") }
        else -> matches.sortedBy { it.s("endTime") }
    }.let { if (s.b("sortDescending")) it.reversed() else it }
    return if (s.s("selectedGroup") == "Hot50") sorted.sortedByDescending { bids(it).size }.take(50) else sorted
}

private fun StubServer.searchResponse(s: JsonObject, buyer: JsonObject?): JsonObject {
    val all = search(s, buyer)
    val size = s.i("pageSize").takeIf { it > 0 } ?: 40
    val crumbs = ids(s.s("categoryId"), s.s("selectedCategoryIds")).firstOrNull()?.let { path(it) } ?: emptyList()
    return Schema.shape("SearchResponse", obj(
        "searchResults" to obj("itemCount" to all.size, "items" to jsonArray(page(all, s.i("page"), size)) { product(it, buyer) }),
        // the featured items come with the first page only: the app puts them in front of each page it gets
        "featuredItems" to jsonArray(if (s.i("page") > 1) emptyList() else all.filter { it.b("featured") }.take(4)) { product(it, buyer) },
        "categoryListModel" to obj("categoryModel" to filters(search(s, buyer, ignoreCategory = true))),
        "categoryBreadCrumbs" to jsonArray(crumbs.withIndex().toList()) { (i, c) ->
            obj("categoryId" to c.i("categoryId"), "level" to i + 1, "name" to c.s("categoryName"), "shortName" to c.s("shortName"), "path" to c.s("shortName"))
        },
        "searchCriteria" to s, "emarsysSearchTerm" to s.s("searchText"), "emarsysCategory" to (crumbs.lastOrNull()?.s("categoryName") ?: "")
    )).asJsonObject
}

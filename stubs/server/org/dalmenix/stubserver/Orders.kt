/*
 * Keeps orders as JSON objects in the server's "orders" list and serves them through routes that
 * read and change that shared state along with the "items", "sellers" and "shippingMethods" lists.
 * The buy-now, open-order, order-pay and choose-more-items routes call settle() first, so auctions
 * that have ended with a winning bid at or above the reserve become open orders before anything is
 * listed or checked. For stock items, quantity is taken from the item when it is ordered or raised
 * with setQuantity, and given back when an unpaid order is deleted. order() only finds the
 * caller's own orders that are not deleted, and it throws Fail otherwise. Checkout, donation and
 * payment all get their money figures from totals(), which works them out again from the current
 * lines, item prices, shipping method and seller tax table each time, so nothing stored is ever
 * out of date.
 */
package org.dalmenix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/*
 * Stand-in backend, orders: buy now, won auctions as open orders, combined shipments, checkout
 * (quantity, address, shipping, donation, payment token, payment, confirmation), shipped orders
 * with tracking, and pickup schedules and appointments. An order is open (unpaid), paid, shipped
 * or deleted; payment answers unpaid unless StubServer.paymentApproved is set.
 */
internal fun StubServer.orderRoutes() {
    route("POST Order/BuyNow") { c ->
        val buyer = c.buyer()
        settle()
        val item = item(c.json.i("itemId"))
        val qty = c.json.i("quantity").coerceAtLeast(1)
        val error = when {
            item == null -> "This item does not exist."
            ended(item) -> "This item is no longer available."
            item.d("buyNowPrice") <= 0 -> "This item cannot be bought with Buy It Now."
            qty > item.i("quantity") -> "Only ${item.i("quantity")} left."
            pastDueOrders(buyer).isNotEmpty() -> "Please pay your past due orders first."
            else -> null
        }
        if (error != null) return@route Schema.shape("BuyNow", obj("isValidBuyNowRequest" to false, "isBidResult" to false, "buyNowError" to error, "itemId" to c.json.i("itemId")))
        item!!
        if (item.b("isStock")) item["quantity"] = item.i("quantity") - qty
        else { item["completed"] = true; item["currentPrice"] = item.d("buyNowPrice"); item["highBidderId"] = buyer.s("buyerId"); item["settled"] = true }
        val order = newOrder(buyer, item, qty, item.d("buyNowPrice"), buyNow = true)
        val combinable = !item.b("noCombineShipping") && openLines(buyer).count { (o, _) -> o.i("sellerId") == item.i("sellerId") } > 1
        Schema.shape("BuyNow", obj("isValidBuyNowRequest" to true, "isBidResult" to true, "isCombinable" to combinable, "isItemPaid" to false,
            "itemId" to item.i("itemId"), "sellerId" to item.i("sellerId"), "orderId" to order.i("orderId"), "buyerId" to buyer.s("buyerId")))
    }
    route("GET OpenOrders/GetOpenOrders") { c ->
        val buyer = c.buyer()
        settle()
        val lines = openLines(buyer)
        br(true, data = Schema.shape("OrderResponse", obj("allowPickup" to lines.any { (o, _) -> seller(o.i("sellerId"))?.b("allowPickup") == true },
            "isCombineOrder" to (lines.groupBy { it.first.i("sellerId") }.values.any { it.size > 1 }), "maxCombinedItems" to maxCombined(),
            "isDisabledLayout" to false, "orderItems" to jsonArray(lines) { (o, l) -> orderItem(o, l) })))
    }
    val deleteOrder = { c: Call ->
        val o = order(c, c.qi("orderId"))
        if (o.s("status") != "open") br(false, "Only unpaid orders can be deleted.")
        else {
            for (l in o.a("lines").map { it.asJsonObject }) item(l.i("itemId"))?.let { if (it.b("isStock")) it["quantity"] = it.i("quantity") + l.i("quantity") }
            o["status"] = "deleted"
            br(true, "The order has been deleted.")
        }
    }
    route("GET OpenOrders/DeleteOpenOrder", deleteOrder)
    route("POST Checkout/DeleteOrder", deleteOrder)
    route("POST OpenOrders/OrderPay") { c ->
        val buyer = c.buyer()
        settle()
        val (o, l) = openLines(buyer).firstOrNull { it.second.i("itemId") == c.qi("itemId") } ?: return@route br(false, "No open order holds this item.")
        val msg = setQuantity(o, l, c.qi("quantity"))
        if (msg != null) br(false, msg) else br(true, "", primaryKey = o.i("orderId"))
    }
    route("POST OpenOrders/CombineShipment") { c ->
        val buyer = c.buyer()
        val ids = c.json.s("selectedItemIds").split('|').mapNotNull { it.trim().toIntOrNull() }.toSet()
        val orders = openLines(buyer).filter { it.second.i("itemId") in ids }.map { it.first }.distinct()
        when {
            orders.isEmpty() -> br(false, "No open orders hold these items.")
            orders.map { it.i("sellerId") }.distinct().size > 1 -> br(false, "Only items from one seller can be combined.")
            ids.size > maxCombined() -> br(false, "At most ${maxCombined()} items can be combined.")
            else -> {
                val into = orders.first()
                for (o in orders.drop(1)) { into.a("lines").addAll(o.a("lines")); o["status"] = "deleted" }
                br(true, "The items have been combined into one shipment.", primaryKey = into.i("orderId"))
            }
        }
    }
    route("POST OpenOrders/ChooseMoreItems") { c ->
        val buyer = c.buyer()
        settle()
        val sellerId = c.json.i("sellerId").takeIf { it > 0 } ?: item(c.json.i("itemId"))?.i("sellerId") ?: 0
        val lines = openLines(buyer).filter { it.first.i("sellerId") == sellerId && item(it.second.i("itemId"))?.b("noCombineShipping") != true }
        val seller = seller(sellerId)
        br(true, data = Schema.shape("OrderResponse", obj("allowPickup" to seller?.b("allowPickup"), "isCombineOrder" to (lines.size > 1),
            "sellerCompanyName" to seller?.s("companyName"), "maxCombinedItems" to maxCombined(), "isDisabledLayout" to false,
            "orderItems" to jsonArray(lines) { (o, l) -> orderItem(o, l) })))
    }
    route("GET ShippedOrders/GetAll") { c ->
        val buyer = c.buyer()
        val done = list("orders").filter { it.s("buyerId") == buyer.s("buyerId") && it.s("status") in setOf("paid", "shipped") }.sortedByDescending { it.s("date") }
        br(true, data = Schema.shape("ShippedOrderResponse", obj(
            "details" to jsonArray(done) { o ->
                obj("title" to "Order #${o.i("orderId")} - " + when {
                    o.s("status") == "shipped" -> "Shipped ${o.s("shippedDate").take(10)}"
                    o.b("pickup") -> "Awaiting pickup"
                    else -> "Awaiting shipment"
                }, "orderItems" to jsonArray(o.a("lines").map { it.asJsonObject }) { orderItem(o, it) }, "auctionItems" to JsonArray())
            },
            "watchListItems" to jsonArray(list("favorites").filter { it.s("buyerId") == buyer.s("buyerId") }.mapNotNull { item(it.i("itemId")) }.filter { !ended(it) }) { product(it, buyer) })))
    }
    route("GET Order/ViewOrder") { c -> br(true, data = checkout(order(c, c.qi("orderId")), c.buyer())) }

    route("GET Checkout/ItemCheckout") { c -> checkout(order(c, c.qi("orderId")), c.buyer()) }
    route("GET Checkout/UpdateCheckoutShippingOptionsPartial") { c -> br(true, data = shippingOptions(order(c, c.qi("orderId")))) }
    route("GET Checkout/UpdateCheckoutOrderLinesPartial") { c -> orderJson(order(c, c.qi("orderId")), c.buyer()) }
    route("GET Checkout/UpdatePaypalCheckoutPartial") { c ->
        val o = order(c, c.qi("orderId"))
        br(true, data = obj("usePayPal" to true, "totalPrice" to totals(o).d("totalPrice"), "orderId" to o.i("orderId")))
    }
    route("POST Checkout/UpdateOrderQuantity") { c ->
        val o = unpaid(c, c.json.i("OrderId")) ?: return@route br(false, "This order is already paid.")
        val l = o.a("lines").map { it.asJsonObject }.firstOrNull { it.i("itemId") == c.json.i("ItemId") } ?: return@route br(false, "The item is not in this order.")
        val msg = setQuantity(o, l, c.json.i("Quantity").takeIf { it > 0 } ?: c.json.i("qty"))
        br(msg == null, msg ?: "The quantity has been updated.")
    }
    route("POST Checkout/LogCheckout") { c ->
        val o = order(c, c.json.i("OrderId"))
        o.a("log").add(obj("date" to StubServer.now(), "status" to c.json.s("status").ifEmpty { c.json.s("EventType") },
            "log" to c.json.s("log").ifEmpty { c.json.s("Details") }))
        br(true, "")
    }
    route("GET Checkout/GetBraintreetoken") { c ->
        val o = order(c, c.qi("orderId"))
        o["clientToken"] = java.util.Base64.getEncoder().encodeToString(
            """{"version":2,"authorizationFingerprint":"${newToken()}","merchantId":"stand-in","orderId":${o.i("orderId")}}""".toByteArray())
        o.s("clientToken")
    }
    route("POST Checkout/UpdateOrderAddress") { c ->
        val a = c.json
        val o = unpaid(c, a.i("orderId")) ?: return@route br(false, "This order is already paid.")
        when {
            list("countries").none { it.s("id") == a.s("shipToCountry") } -> br(false, "We do not ship to this country.")
            a.s("shipToCountry") == "US" && list("states").none { it.s("code") == a.s("shipToState") } -> br(false, "Please choose a state.")
            a.s("shipToStreet").isBlank() || a.s("shipToCity").isBlank() || a.s("shipToZip").isBlank() || a.s("shippingName").isBlank() ->
                br(false, "Please fill in the whole address.")
            else -> {
                o["shippingName"] = a.s("shippingName"); o["shippingAddress"] = a.s("shipToStreet"); o["shippingCity"] = a.s("shipToCity")
                o["shippingState"] = a.s("shipToState").ifEmpty { a.s("shipToProvince") }; o["shippingZip"] = a.s("shipToZip")
                o["shippingCountry"] = a.s("shipToCountry")
                br(true, "The shipping address has been updated.")
            }
        }
    }
    route("GET Checkout/CheckQuantity") { c ->
        val o = order(c, c.qi("orderId"))
        val short = o.a("lines").map { it.asJsonObject }.filter { l -> item(l.i("itemId")) == null }
        br(short.isEmpty(), if (short.isEmpty()) "" else "Some items of this order are no longer available.")
    }
    route("POST Checkout/UpdateOrderShipping") { c ->
        val o = unpaid(c, c.json.i("orderId")) ?: return@route br(false, "This order is already paid.")
        val name = c.json.s("shippingMethod")
        if (name.equals("Pickup", true) || c.json.b("pickup")) {
            if (seller(o.i("sellerId"))?.b("allowPickup") != true) return@route br(false, "This seller does not offer pickup.")
            o["pickup"] = true; o["shippingMethod"] = "Pickup"; o["shipper"] = 0
            return@route br(true, "Pickup selected.")
        }
        val m = list("shippingMethods").firstOrNull { it.s("shippingMethod").equals(name, true) && (c.json.i("shipper") == 0 || it.i("shipper") == c.json.i("shipper")) }
            ?: return@route br(false, "Unknown shipping method.")
        if (lines(o).any { it.first.b("pickupOnly") }) return@route br(false, "This order holds pickup-only items.")
        o["pickup"] = false; o["shippingMethod"] = m.s("shippingMethod"); o["shipper"] = m.i("shipper")
        br(true, "The shipping method has been updated.")
    }
    route("POST Checkout/UpdateDonation") { c ->
        val o = unpaid(c, c.json.i("orderId")) ?: return@route br(false, "This order is already paid.")
        if (c.json.i("donation") < 0) return@route br(false, "Please enter a valid donation.")
        o["donation"] = c.json.i("donation"); o["roundUp"] = c.json.b("roundUp")
        br(true, "Thank you for your donation.", data = totals(o))
    }
    route("POST Checkout/process-payment") { c ->
        val p = c.json
        val o = unpaid(c, p.i("orderId")) ?: return@route br(false, "This order is already paid.")
        val t = totals(o)
        when {
            p.s("paymentToken").isBlank() -> br(false, "No payment method was given.")
            p.s("paymentProcessor") !in setOf("PP", "CC", "GP", "PayPal") -> br(false, "Unknown payment type.")
            !o.b("pickup") && (o.s("shippingMethod").isEmpty() || o.s("shippingAddress").isEmpty()) -> br(false, "Please choose a shipping address and method.")
            !paymentApproved -> {
                o.a("log").add(obj("date" to StubServer.now(), "status" to "PAYMENT_DECLINED", "log" to p.s("paymentProcessor")))
                br(false, "Your payment was not approved. The order is still unpaid.")
            }
            else -> {
                o["status"] = "paid"; o["paymentDate"] = StubServer.now(); o["paymentAmount"] = t.d("totalPrice")
                o["cardType"] = p.s("paymentProcessor"); o["payPalToken"] = p.s("paymentToken")
                o["authorizationCode"] = newToken().take(10).uppercase()
                mail(c.buyer().s("email"), "Payment received for order #${o.i("orderId")}", "Amount: $" + "%.2f".format(t.d("totalPrice")))
                br(true, "Thank you! Your payment has been received.", primaryKey = o.i("orderId"))
            }
        }
    }
    route("GET Checkout/ConfirmOrder") { c ->
        val o = order(c, c.qi("orderId"))
        if (o.s("status") == "open") br(false, "This order has not been paid yet.")
        else br(true, "Your order #${o.i("orderId")} is confirmed.").also { o["confirmed"] = true }
    }

    route("POST PickupScheduling/GetPickupSchedules") { c ->
        val buyer = c.buyer()
        br(true, data = Schema.shape("PickUpResponse", obj("appointments" to jsonArray(pendingPickups(buyer)) { o ->
            val changeBy = LocalDateTime.now().plusDays(seller(o.i("sellerId"))?.i("pickupChangeDays")?.toLong() ?: 0L)
            obj("id" to o.i("orderId"), "orderId" to o.i("orderId"), "buyerId" to buyer.i("buyerId"), "sellerId" to o.i("sellerId"),
                "apptTicks" to o.get("apptTicks"), "appointmentDateTime" to o.get("appointmentDateTime"),
                "active" to (StubServer.parse(o.s("appointmentDateTime"))?.isAfter(changeBy) ?: true),
                "seller" to seller(o.i("sellerId"))?.let { sellerDetail(it) }, "orders" to jsonArray(listOf(o)) { orderJson(it, buyer) })
        })))
    }
    route("POST PickupScheduling/GetPickupAppointments") { c ->
        val o = order(c, c.json.i("orderId").takeIf { it > 0 } ?: c.json.i("oId"))
        val s = seller(o.i("sellerId")) ?: return@route br(false, "Seller not found.")
        br(true, data = jsonArray(pickupDays(s).map { it.format(DateTimeFormatter.ofPattern("M/d/yyyy")) }))
    }
    route("POST PickupScheduling/GetPickupAppointmentsByDate") { c ->
        val o = order(c, c.json.i("orderId").takeIf { it > 0 } ?: c.json.i("oId"))
        val s = seller(o.i("sellerId")) ?: return@route br(false, "Seller not found.")
        val day = c.json.s("date").ifEmpty { c.json.s("apptDate") }.let { d ->
            runCatching { LocalDate.parse(d, DateTimeFormatter.ofPattern("M/d/yyyy")) }.getOrNull() ?: runCatching { LocalDate.parse(d.take(10)) }.getOrNull()
        } ?: return@route br(false, "Please choose a date.")
        if (day !in pickupDays(s)) return@route br(false, "No pickups on this day.")
        br(true, data = Schema.shape("PickUpResponse", obj("appointments" to jsonArray(slots(s, day)) { t ->
            val ticks = ticks(t)
            obj("apptTicks" to ticks, "time" to t.format(DateTimeFormatter.ofPattern("h:mm a")), "appointmentDateTime" to StubServer.fmt(t),
                "active" to (o.l("apptTicks") == ticks), "disable" to (o.l("apptTicks") != ticks && booked(ticks) >= s.i("pickupMaxItemsPerAppointment").coerceAtLeast(1)),
                "sellerId" to s.i("sellerId"), "orderId" to o.i("orderId"))
        })))
    }
    route("POST PickupScheduling/UpdateAppointment") { c ->
        val o = order(c, c.json.i("orderId").takeIf { it > 0 } ?: c.json.i("oId"))
        val s = seller(o.i("sellerId")) ?: return@route br(false, "Seller not found.")
        val ticks = c.json.l("apptTicks").takeIf { it != 0L } ?: c.json.l("ticks")
        val slot = pickupDays(s).flatMap { slots(s, it) }.firstOrNull { ticks(it) == ticks }
        when {
            o.s("status") != "paid" || !o.b("pickup") -> br(false, "This order is not waiting for pickup.")
            slot == null -> br(false, "This time is not available.")
            o.l("apptTicks") != ticks && booked(ticks) >= s.i("pickupMaxItemsPerAppointment").coerceAtLeast(1) -> br(false, "This time is fully booked.")
            else -> {
                o["apptTicks"] = ticks; o["appointmentDateTime"] = StubServer.fmt(slot); o["pickupAppointment"] = StubServer.fmt(slot)
                br(true, "Your pickup is scheduled for ${slot.format(DateTimeFormatter.ofPattern("M/d/yyyy h:mm a"))}.")
            }
        }
    }
    route("POST PickupScheduling/CancelAppointment/*") { c ->
        val o = order(c, c.param.toIntOrNull() ?: 0)
        if (!o.has("apptTicks")) br(false, "This order has no appointment.")
        else br(true, "Your pickup appointment has been cancelled.").also { listOf("apptTicks", "appointmentDateTime", "pickupAppointment").forEach { o.remove(it) } }
    }
}

// ---- state helpers ----

/** The buyer's order [id]. */
private fun StubServer.order(c: Call, id: Int): JsonObject =
    list("orders").firstOrNull { it.i("orderId") == id && it.s("buyerId") == c.buyer().s("buyerId") && it.s("status") != "deleted" }
        ?: throw Fail("Order $id not found.")
private fun StubServer.unpaid(c: Call, id: Int) = order(c, id).takeIf { it.s("status") == "open" }
private fun StubServer.maxCombined() = db.o("settings").i("maxCombinedItems").takeIf { it > 0 } ?: 10
private fun StubServer.lines(o: JsonObject) = o.a("lines").map { it.asJsonObject }.mapNotNull { l -> item(l.i("itemId"))?.let { it to l } }

private fun StubServer.newOrder(buyer: JsonObject, item: JsonObject, qty: Int, price: Double, buyNow: Boolean) = add("orders", obj(
    "orderId" to nextId("orders", "orderId"), "buyerId" to buyer.s("buyerId"), "sellerId" to item.i("sellerId"), "status" to "open",
    "date" to StubServer.now(), "buyNow" to buyNow, "pickup" to item.b("pickupOnly"),
    "lines" to jsonArray(listOf(obj("itemId" to item.i("itemId"), "quantity" to qty, "price" to price))) { it }))

/** Ended auctions with a high bidder become that bidder's open orders. */
internal fun StubServer.settle() {
    for (item in list("items").filter { ended(it) && !it.b("isStock") && !it.b("settled") && it.s("highBidderId").isNotEmpty() }) {
        item["settled"] = true
        val winner = find("buyers", "buyerId", item.s("highBidderId")) ?: continue
        if (item.d("currentPrice") >= item.d("reserve")) newOrder(winner, item, 1, item.d("currentPrice"), buyNow = false)
    }
}

internal fun StubServer.openLines(buyer: JsonObject) = list("orders").filter { it.s("buyerId") == buyer.s("buyerId") && it.s("status") == "open" }
    .flatMap { o -> o.a("lines").map { o to it.asJsonObject } }

internal fun StubServer.pastDueOrders(buyer: JsonObject): List<JsonObject> {
    val days = db.o("settings").i("paymentDays").takeIf { it > 0 } ?: 7
    return list("orders").filter { it.s("buyerId") == buyer.s("buyerId") && it.s("status") == "open" &&
        StubServer.parse(it.s("date"))!!.isBefore(LocalDateTime.now().minusDays(days.toLong())) }
}

internal fun StubServer.pendingPickups(buyer: JsonObject) =
    list("orders").filter { it.s("buyerId") == buyer.s("buyerId") && it.s("status") == "paid" && it.b("pickup") }

private fun StubServer.setQuantity(o: JsonObject, l: JsonObject, qty: Int): String? {
    val item = item(l.i("itemId")) ?: return "The item no longer exists."
    if (qty <= 0 || qty == l.i("quantity")) return if (qty <= 0) "Please enter a valid quantity." else null
    if (!item.b("isStock")) return "Auction items are sold one at a time."
    if (qty - l.i("quantity") > item.i("quantity")) return "Only ${item.i("quantity") + l.i("quantity")} available."
    item["quantity"] = item.i("quantity") - (qty - l.i("quantity"))
    l["quantity"] = qty
    return null
}

// ---- order views ----

private fun StubServer.orderItem(o: JsonObject, l: JsonObject): JsonObject {
    val item = item(l.i("itemId")) ?: JsonObject()
    val seller = seller(o.i("sellerId")) ?: JsonObject()
    val first = images(item).first()
    val days = db.o("settings").i("paymentDays").takeIf { it > 0 } ?: 7
    val due = StubServer.parse(o.s("date"))!!.plusDays(days.toLong())
    return Schema.shape("OrderItem", obj("OrderId" to o.i("orderId"), "ItemId" to l.i("itemId"), "ItemTitle" to item.s("title"),
        "ItemDescription" to item.s("description"), "Price" to l.d("price"), "Quantity" to l.i("quantity"), "qty" to l.i("quantity"),
        "SellerID" to o.i("sellerId"), "SellerName" to seller.s("companyName"), "ShippingPrice" to item.d("shippingPrice"),
        "Handling" to item.d("handlingPrice"), "Tax" to Math.round(l.d("price") * l.i("quantity") * taxRate(o)) / 100.0, "Weight" to item.d("weight"), "EndDate" to item.s("endTime"), "OrderDate" to o.s("date"),
        "PastDue" to (o.s("status") == "open" && due.isBefore(LocalDateTime.now())), "PastDueEndDate" to StubServer.fmt(due),
        "PickupOnly" to item.b("pickupOnly"), "IsBuyNow" to o.b("buyNow"), "IsStock" to item.b("isStock"),
        "IsCombinable" to !item.b("noCombineShipping"), "NoCombineShipping" to item.b("noCombineShipping"),
        "ImageUrl" to img(first), "ItemImage" to img(first), "imgUrl" to first, "AdditionalPictures" to "${baseUrl}img/",
        "Shipper" to o.i("shipper"), "ShipperName" to list("shippingMethods").firstOrNull { it.i("shipper") == (o.i("shipper").takeIf { s -> s > 0 } ?: seller.i("shipper")) }?.s("carrier"),
        "TrackingNumber" to o.get("trackingNumber"), "ShippedDate" to o.get("shippedDate"), "OrderCount" to o.a("lines").size())).asJsonObject
}

private fun StubServer.taxRate(o: JsonObject): Double {
    val state = o.s("shippingState").ifEmpty { seller(o.i("sellerId"))?.s("pickupState") ?: "" }
    return seller(o.i("sellerId"))?.a("sellerTax")?.map { it.asJsonObject }?.firstOrNull { it.s("state") == state }?.d("defaultTaxRate") ?: 0.0
}

private fun StubServer.shippingOptions(o: JsonObject): JsonArray {
    val ls = lines(o).map { (item, l) -> item to l.i("quantity") }
    return jsonArray(if (o.b("pickup") && ls.all { it.first.b("pickupOnly") }) emptyList() else list("shippingMethods")) { m ->
        Schema.shape("Shipping", obj("carrier" to m.s("carrier"), "shipper" to m.i("shipper"), "shippingMethod" to m.s("shippingMethod"),
            "shippingMethodId" to m.i("shippingMethodId"), "shippingRate" to shippingRate(m, ls, o.s("shippingCountry").ifEmpty { "US" })))
    }
}

/** The money of an order: items, shipping, handling, tax, donation (rounded up when asked) and total. */
private fun StubServer.totals(o: JsonObject): JsonObject {
    val ls = lines(o)
    val items = ls.sumOf { (_, l) -> l.d("price") * l.i("quantity") }
    val handling = ls.sumOf { (item, l) -> item.d("handlingPrice") * l.i("quantity") }
    val method = list("shippingMethods").firstOrNull { it.s("shippingMethod") == o.s("shippingMethod") && it.i("shipper") == o.i("shipper") }
    val shipping = if (o.b("pickup") || method == null) 0.0 else shippingRate(method, ls.map { (item, l) -> item to l.i("quantity") }, o.s("shippingCountry").ifEmpty { "US" })
    val tax = Math.round((items + handling) * taxRate(o)) / 100.0
    var total = items + handling + shipping + tax + o.i("donation")
    val roundUp = if (o.b("roundUp")) Math.ceil(total) - total else 0.0
    total += roundUp
    fun r(v: Double) = Math.round(v * 100) / 100.0
    return obj("itemPriceTotal" to r(items), "handlingPrice" to r(handling), "shippingPrice" to r(shipping), "shippingAndHandlingPrice" to r(shipping + handling),
        "tax" to r(tax), "donation" to r(o.i("donation") + roundUp), "totalPrice" to r(total), "totalPriceNoTax" to r(total - tax))
}

private fun StubServer.orderJson(o: JsonObject, buyer: JsonObject): JsonObject {
    val j = o.copy()
    j.remove("buyerId"); j.remove("donation")
    for ((k, v) in totals(o).entrySet()) j.add(k, v)
    j["buyerId"] = buyer.i("buyerId")
    j["shipped"] = o.s("status") == "shipped"
    j["authorized"] = o.s("status") in setOf("paid", "shipped")
    j["orderLines"] = jsonArray(lines(o)) { (item, l) ->
        Schema.shape("OrderLineItem", obj("item" to detail(item, buyer), "itemId" to l.i("itemId"), "itemPrice" to l.d("price"),
            "itemQuantity" to l.i("quantity"), "orderId" to o.i("orderId"), "isStock" to item.b("isStock"), "discountedPrice" to l.d("price"),
            "total" to l.d("price") * l.i("quantity"), "discountedLineTotal" to l.d("price") * l.i("quantity"),
            "itemTax" to Math.round(l.d("price") * l.i("quantity") * taxRate(o)) / 100.0))
    }
    return Schema.shape("Order", j).asJsonObject
}

private fun StubServer.checkout(o: JsonObject, buyer: JsonObject): JsonObject {
    val seller = seller(o.i("sellerId"))
    val buyerName = "${buyer.s("firstName")} ${buyer.s("lastName")}"
    // an unpaid order without an address of its own ships to the buyer's
    if (!o.has("shippingAddress") && o.s("status") == "open" && buyer.s("street").isNotBlank()) {
        o["shippingName"] = buyerName; o["shippingAddress"] = buyer.s("street")
        o["shippingCity"] = buyer.s("city"); o["shippingState"] = buyer.s("state"); o["shippingZip"] = buyer.s("zip")
        o["shippingCountry"] = buyer.s("country")
    }
    val shipTo = buyer.copy().also {
        if (o.has("shippingAddress")) {
            it["street"] = o.s("shippingAddress"); it["city"] = o.s("shippingCity"); it["state"] = o.s("shippingState")
            it["zip"] = o.s("shippingZip"); it["country"] = o.s("shippingCountry"); it["name"] = o.s("shippingName")
        } else it["name"] = buyerName
    }
    return Schema.shape("CheckoutResponse", obj("status" to true, "message" to "", "order" to orderJson(o, buyer), "billTo" to buyerJson(buyer),
        "shipTo" to buyerJson(shipTo), "sellerDetail" to seller?.let { sellerDetail(it) }, "shippingOptions" to shippingOptions(o),
        "selectedShippingMethod" to o.s("shippingMethod"), "shipper" to o.i("shipper"), "taxRate" to taxRate(o),
        "isOrderPaid" to (o.s("status") != "open"), "pickupOnly" to lines(o).all { it.first.b("pickupOnly") }, "usePayPal" to true,
        "updateAppointment" to (o.b("pickup") && seller?.b("pickupSchedulingEnabled") == true), "userIpAddress" to "127.0.0.1")).asJsonObject
}

// ---- pickup ----

private fun StubServer.pickupDays(s: JsonObject): List<LocalDate> {
    val closed = s.a("closedDays").map { it.asInt }.toSet()
    return (s.i("pickupAdvanceDays")..s.i("pickupAdvanceDays") + s.i("pickupDaysOut").coerceAtLeast(1))
        .map { LocalDate.now().plusDays(it.toLong()) }.filter { it.dayOfWeek.value !in closed }
}
private fun slots(s: JsonObject, day: LocalDate) = s.a("pickupSlots").map { LocalDateTime.of(day, LocalTime.parse(it.asString)) }
/** .NET ticks (100 ns since 0001-01-01) of a local time, as the app's apptTicks. */
private fun ticks(t: LocalDateTime) = t.toEpochSecond(ZoneOffset.UTC) * 10_000_000L + 621_355_968_000_000_000L
private fun StubServer.booked(ticks: Long) = list("orders").count { it.l("apptTicks") == ticks }

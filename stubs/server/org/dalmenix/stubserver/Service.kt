package org.dalmenix.stubserver

import com.google.gson.JsonObject

/*
 * Stand-in backend, customer service: tickets between a buyer and a seller with messages and
 * attachments (kept in memory, served under /files/), open/closed state, unread counts, and the
 * ticket types offered when contacting a seller.
 */
internal fun StubServer.serviceRoutes() {
    fun mine(c: Call) = c.buyer().s("buyerId").let { id -> list("tickets").filter { it.s("buyerId") == id } }
    fun unread(t: JsonObject) = t.a("messages").map { it.asJsonObject }.count { !it.b("buyerFlag") && !it.b("readByBuyer") }

    route("GET CustomerService/GetAllTickets") { c ->
        val all = mine(c)
        val closed = c.q("showClosed") == "true"
        val shown = all.filter { (it.i("status") == 2) == closed }.sortedByDescending { it.s("lastResponseAt") }
        br(true, data = Schema.shape("TicketResponse", obj("openCount" to all.count { it.i("status") != 2 }, "ticketCount" to shown.size,
            "ticketList" to jsonArray(shown) { ticket(it, c.buyer(), unread(it)) }, "unreadCount" to all.sumOf { unread(it) },
            "unreadOpenCount" to all.filter { it.i("status") != 2 }.sumOf { unread(it) }, "unreadCloseCount" to all.filter { it.i("status") == 2 }.sumOf { unread(it) })))
    }
    route("GET CustomerService/GetUnreadCustomerServiceTicketCount") { c -> mine(c).count { unread(it) > 0 } }
    route("GET CustomerService/DisplayMessage") { c ->
        val buyer = c.buyer()
        val t = mine(c).firstOrNull { it.i("ticketId") == c.qi("id") } ?: return@route br(false, "Ticket not found.")
        val msgs = t.a("messages").map { it.asJsonObject }
        msgs.forEach { it["readByBuyer"] = true }
        val seller = seller(t.i("sellerId"))
        val first = msgs.firstOrNull() ?: JsonObject()
        val item = { m: JsonObject -> Schema.shape("MessageItem", m.copy().also {
            it["ticketId"] = t.i("ticketId"); it["buyerFirstName"] = buyer.s("firstName"); it["buyerLastName"] = buyer.s("lastName")
            if (!m.b("buyerFlag")) it["responderFirstName"] = m.s("responder")
        }) }
        br(true, type = category(t)?.s("name") ?: "", data = Schema.shape("TicketMessage", obj("ticketId" to t.i("ticketId"), "subject" to t.s("subject"),
            "status" to t.i("status"), "itemId" to t.i("itemId"), "orderId" to t.i("orderId"), "sellerId" to t.i("sellerId"),
            "seller" to seller?.s("companyName"), "sellerLogo" to img(seller?.s("landingPageLogo")), "imageServer" to "${baseUrl}files",
            "buyerFirstName" to buyer.s("firstName"), "buyerLastName" to buyer.s("lastName"), "buyerFlag" to true,
            "buyerInitials" to "${buyer.s("firstName").take(1)}${buyer.s("lastName").take(1)}".uppercase(),
            "date" to first.s("date"), "message" to first.s("message"), "images" to first.a("images"),
            "responses" to jsonArray(msgs.drop(1), item))))
    }
    route("POST CustomerService/UpdateTicketResponses") { c ->
        val t = mine(c).firstOrNull { it.i("ticketId") == c.f("ticketId")?.toIntOrNull() } ?: return@route br(false, "Ticket not found.")
        val text = c.f("message")?.trim() ?: ""
        when (c.f("method")) {
            "Close this ticket" -> { t["status"] = 2; if (text.isNotEmpty()) addMessage(t, c, text); br(true, "The ticket has been closed.") }
            "Reopen this ticket" -> { t["status"] = 1; if (text.isNotEmpty()) addMessage(t, c, text); br(true, "The ticket has been reopened.") }
            else -> when {
                t.i("status") == 2 -> br(false, "This ticket is closed. Please reopen it first.")
                text.isEmpty() && c.files.isEmpty() -> br(false, "Please enter a message.")
                else -> { addMessage(t, c, text); br(true, "Your message has been sent.") }
            }
        }
    }
    route("POST CustomerService/CreateNewTicketByBuyer") { c ->
        val buyer = c.buyer()
        val item = item(c.f("itemId")?.toIntOrNull())
        val order = list("orders").firstOrNull { it.i("orderId") == c.f("orderId")?.toIntOrNull() && it.s("buyerId") == buyer.s("buyerId") }
        val type = list("serviceCategories").firstOrNull { it.i("customerServiceCategoryId") == c.f("type")?.toDoubleOrNull()?.toInt() }
        val sellerId = c.f("sellerId")?.toIntOrNull()?.takeIf { it > 0 } ?: item?.i("sellerId") ?: order?.i("sellerId")
        val text = c.f("message")?.trim() ?: ""
        when {
            type == null -> br(false, "Please choose what your question is about.")
            sellerId == null || seller(sellerId) == null -> br(false, "Please choose an item or an order.")
            text.isEmpty() -> br(false, "Please enter a message.")
            else -> {
                val t = add("tickets", obj("ticketId" to nextId("tickets", "ticketId"), "buyerId" to buyer.s("buyerId"), "sellerId" to sellerId,
                    "itemId" to (item?.i("itemId") ?: order?.a("lines")?.firstOrNull()?.asJsonObject?.i("itemId") ?: 0), "orderId" to (order?.i("orderId") ?: 0),
                    "categoryId" to type.i("customerServiceCategoryId"), "subject" to (c.f("subject") ?: type.s("name")), "status" to 1,
                    "createdAt" to StubServer.now(), "itemTitle" to (c.f("itemTitle") ?: item?.s("title") ?: "")))
                addMessage(t, c, text)
                mail(seller(sellerId)!!.s("email"), "New ticket #${t.i("ticketId")}: ${t.s("subject")}", text)
                br(true, "Your ticket #${t.i("ticketId")} has been created.", primaryKey = t.i("ticketId"))
            }
        }
    }
    route("POST CustomerService/ContactSeller") { c ->
        val buyer = c.buyer()
        val forOrder = c.json.i("orderId") > 0
        val known = if (forOrder) list("orders").any { it.i("orderId") == c.json.i("orderId") && it.s("buyerId") == buyer.s("buyerId") }
            else item(c.json.i("itemId").takeIf { it > 0 } ?: c.json.i("productId")) != null
        if (!known) br(false, if (forOrder) "Order not found." else "Item not found.")
        else br(true, data = jsonArray(list("serviceCategories").filter { it.b("active") && if (forOrder) it.b("isOrderSupportTicketType") else it.b("isItemInquiry") }) {
            Schema.shape("CustomerServiceCategory", it)
        })
    }
}

private fun StubServer.category(t: JsonObject) = list("serviceCategories").firstOrNull { it.i("customerServiceCategoryId") == t.i("categoryId") }

private fun StubServer.addMessage(t: JsonObject, c: Call, text: String) {
    val id = t.a("messages").map { it.asJsonObject.i("responseId") }.maxOrNull()?.plus(1) ?: 1
    val images = c.files.mapIndexed { n, (name, bytes) ->
        val url = "${t.i("ticketId")}/$id-$n-" + name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        files[url] = bytes
        obj("url" to url)
    }
    t.a("messages").add(obj("responseId" to id, "buyerFlag" to true, "message" to text, "date" to StubServer.now(), "images" to jsonArray(images) { it }))
    t["lastResponseAt"] = StubServer.now(); t["readBySeller"] = false
}

private fun StubServer.ticket(t: JsonObject, buyer: JsonObject, unread: Int): JsonObject {
    val item = item(t.i("itemId"))
    val msgs = t.a("messages").map { it.asJsonObject }
    return Schema.shape("Ticket", obj("customerServiceTicketId" to t.i("ticketId"), "title" to t.s("subject"), "message" to msgs.firstOrNull()?.s("message"),
        "createdAt" to t.s("createdAt"), "lastResponseAt" to t.s("lastResponseAt").ifEmpty { t.s("createdAt") }, "status" to t.i("status"),
        "itemId" to t.i("itemId"), "orderId" to t.i("orderId"), "sellerId" to t.i("sellerId"), "categoryID" to t.i("categoryId"),
        "sellerCompanyName" to seller(t.i("sellerId"))?.s("companyName"), "itemTitle" to (item?.s("title") ?: t.s("itemTitle")),
        "imageURL" to item?.let { images(it).joinToString(";") { n -> img(n) } }, "imageServer" to "${baseUrl}files",
        "buyerId" to buyer.i("buyerId"), "buyerFirstName" to buyer.s("firstName"), "buyerLastName" to buyer.s("lastName"),
        "readByBuyer" to (unread == 0), "totalTicketResponses" to msgs.size, "totalCount" to msgs.size, "unreadCount" to unread,
        "buyerUnreadMsgCount" to unread)).asJsonObject
}

/*
 * Drives the order screens of HomeActivity under Robolectric the way a user taps them and checks
 * both the screen and the records in the server's JSON db. The order screens covered are open
 * orders, checkout and payment, shipped orders with carrier tracking links, order details and
 * pickup appointments. Each test first seeds its own seller, item and order with newOrder (with
 * paid() adding payment fields), then start() builds the activity. Helpers tap views, wait through
 * AppHarness.idleUntil for a screen, row or text, and read the order back with order(). Seeding
 * and reading lock on the server, since the app's requests use the same db. Exports are checked by
 * following the share chooser's intent to the file it carries and reading that CSV.
 */
package org.dalmenix.app.jobs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.PickupBottomSheet
import org.dalmenix.app.view.fragments.CheckoutFragment
import org.dalmenix.app.view.fragments.OpenOrdersFragment
import org.dalmenix.app.view.fragments.OrderDetailsFragment
import org.dalmenix.app.view.fragments.PickupScheduleFragment
import org.dalmenix.app.view.fragments.ShippedOrdersFragment
import org.dalmenix.stubserver.StubServer
import org.dalmenix.stubserver.a
import org.dalmenix.stubserver.i
import org.dalmenix.stubserver.jsonArray
import org.dalmenix.stubserver.l
import org.dalmenix.stubserver.obj
import org.dalmenix.stubserver.s
import org.dalmenix.stubserver.set
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 34 and 39–42: checkout and pay, open orders, shipped orders, order details, pickups. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OrderJobsTest {
    /**
     * A getter, so AppHarness.server is read again on every use rather than captured once when the
     * test class is built.
     */
    private val server get() = AppHarness.server
    /**
     * Set by start() and set again after homeController.recreate() in job42, because recreating
     * makes a new HomeActivity.
     */
    private lateinit var home: HomeActivity
    private lateinit var homeController: ActivityController<HomeActivity>

    // ---- data made for each test: a seller of its own, its item and the buyer's order ----

    private fun nextId(list: String, field: String) = server.db.getAsJsonArray(list).maxOf { it.asJsonObject.i(field) } + 1

    /** A new order of shopper1 (buyer 1001) for a new item of a new seller; [extra] sets order fields. */
    private fun newOrder(status: String, vararg extra: Pair<String, Any?>): JsonObject = synchronized(server) {
        // The whole body holds the server lock, so reading the highest id and adding the new row
        // cannot interleave with the app's requests. nextId uses maxOf, which throws on an empty
        // array, so the db must already hold at least one seller, item and order. For example, if
        // the highest orderId is 57, this order gets 58.
        val db = server.db
        // The first seller is copied so the new one carries every field of a seeded seller;
        // deepCopy keeps edits off the original row.
        val seller = db.getAsJsonArray("sellers")[0].asJsonObject.deepCopy()
        val sellerId = nextId("sellers", "sellerId")
        seller["sellerId"] = sellerId; seller["companyName"] = "Test Seller $sellerId"
        db.getAsJsonArray("sellers").add(seller)
        // The item at index 1 is the template; only the id, seller, title and the two flags below
        // are changed on the copy.
        val item = db.getAsJsonArray("items")[1].asJsonObject.deepCopy()
        val itemId = nextId("items", "itemId")
        // The title ends with the new id, so awaitText("Test coat") and contains("Test coat") find
        // it while titles still differ from test to test.
        item["itemId"] = itemId; item["sellerId"] = sellerId; item["title"] = "Test coat $itemId"
        item["completed"] = true; item["settled"] = true
        db.getAsJsonArray("items").add(item)
        // One line of quantity 1 at 60.0, which job41 expects to read as "$60.00"; buyerId is the
        // string "1001".
        val order = obj("orderId" to nextId("orders", "orderId"), "buyerId" to "1001", "sellerId" to sellerId,
            "status" to status, "date" to StubServer.now(), "buyNow" to true, "pickup" to false,
            "lines" to jsonArray(listOf(obj("itemId" to itemId, "quantity" to 1, "price" to 60.0))) { it })
        // Extra pairs are applied last, so they override the defaults, e.g. paid("pickup" to true)
        // in job42 replaces pickup = false.
        extra.forEach { (k, v) -> order[k] = v }
        db.getAsJsonArray("orders").add(order)
        order
    }

    /**
     * Prefix of the UPS tracking URL the app opens; tests append the tracking number and
     * "&track.x=30&track.y=6".
     */
    private val UPS = "http://wwwapps.ups.com/WebTracking/processInputRequest?HTMLVersion=5.0&tracknums_displayed=5&TypeOfInquiryNumber=T&loc=en_US&InquiryNumber1="

    /**
     * The payment fields of a paid order; the caller's pairs are spread after them, and the whole
     * array is spread again into newOrder.
     */
    private fun paid(vararg extra: Pair<String, Any?>) = arrayOf("paymentDate" to StubServer.now(), "paymentAmount" to 70.0,
        "cardType" to "CC", "confirmed" to true, *extra)

    // ---- the app as a user drives it ----

    private fun start(loggedIn: Boolean = true): HomeActivity {
        // Prepared before the cache clear and login below, so both act on this test's fresh
        // harness.
        AppHarness.prepare()
        // FileProvider keeps its roots per authority for the process, but each test has its own files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A guest start clears GoodWillCache so no login from an earlier test carries over.
        if (loggedIn) AppHarness.logIn() else GoodWillCache.clear()
        // setup() takes the activity through create, start and resume, so menus can be tapped at
        // once.
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = homeController.get()
        return home
    }

    /**
     * The current screen is whatever fragment sits in the main container.
     */
    private fun screen(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)

    private inline fun <reified F : Fragment> await(what: String = F::class.java.simpleName): F {
        // Waiting for a non-null view as well as the type matters because callers call
        // requireView() on the result right away.
        AppHarness.idleUntil(what) { screen() is F && screen()!!.view != null }
        return screen() as F
    }

    /**
     * The wait's condition is already true, so after the click the harness gets just one idle pass
     * to run what the tap set off.
     */
    private fun tap(v: View) { v.performClick(); AppHarness.idleUntil("the tap") { true } }

    private fun tapMenu(id: Int) = tap(home.findViewById(id))

    private fun texts(v: View = home.window.decorView) = AppHarness.visibleTexts(v)

    /**
     * Matches a substring of any visible text, not a whole text.
     */
    private fun awaitText(text: String) =
        AppHarness.idleUntil("\"$text\" on the screen") { texts().any { it.contains(text) } }

    /** The row of [list] whose view [id] reads [text], scrolled into view. */
    private fun row(list: RecyclerView, id: Int, text: String): View {
        // Only laid-out children exist in a RecyclerView, so a row off screen is not found here.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        AppHarness.idleUntil("a row reading $text") {
            // When the row is not on screen, each adapter position is scrolled to in turn, with an
            // idle pass each time; any stops at the first position that brings the row into view.
            shown() != null || (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); AppHarness.idleUntil("the scroll") { true }; shown() != null }
        }
        // The wait above ends only once shown() is non-null, so the !! expects the row to still be
        // laid out.
        return shown()!!
    }

    /**
     * The cast fails if the newest dialog is not an AlertDialog, e.g. when a bottom sheet was
     * shown last.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun confirm() = tap(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE))

    /**
     * Returns the live row from the db, so every call sees the server's latest changes; first
     * throws if the id is unknown.
     */
    private fun order(id: Int) = synchronized(server) {
        server.db.getAsJsonArray("orders").map { it.asJsonObject }.first { it.i("orderId") == id }
    }

    /**
     * Each call takes the next queued intent off the list, so a second call returns the following
     * one or null.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The CSV an export handed to the share chooser. */
    private fun exportedCsv(): String {
        // Takes the next started intent, so this must run right after the export tap, with nothing
        // else started in between.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file must come through the app's FileProvider authority, which is why start() clears
        // its cache.
        assertEquals("org.dalmenix.app.provider", uri.authority)
        return RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.bufferedReader().readText()
    }

    /** From open orders, Pay on the row of [orderId]: the checkout of that order. */
    private fun checkoutFromOpenOrders(orderId: Int): CheckoutFragment {
        tapMenu(R.id.layoutMenuOpenOrders)
        val list = await<OpenOrdersFragment>().requireView().findViewById<RecyclerView>(R.id.rvOpenOrders)
        // Taps Pay on the row whose order id text matches, scrolling the list until it shows.
        tap(row(list, R.id.tvOrderId, "$orderId").findViewById(R.id.btnPay))
        val checkout = await<CheckoutFragment>()
        // The checkout is only used once the order's item title has loaded into it.
        awaitText("Test coat")
        return checkout
    }

    // ---- the jobs ----

    @Test
    fun job34_checkOutAndPay_fromOpenOrders_showsTheThankYou() {
        val id = newOrder("open").i("orderId")
        // Started after seeding, so the first load of open orders already holds the new order.
        start()
        val checkout = checkoutFromOpenOrders(id).requireView()
        assertTrue(texts(checkout).contains("Checkout: Order #$id"))
        // The address block begins with the buyer's name and login, then the street line.
        assertTrue(texts(checkout).any { it.startsWith("Sam Shopper (Buyer ID: shopper1)\n12 Oak Street,") })

        // The address: the buyer's own, as the edit form offers it.
        tap(checkout.findViewById(R.id.btnEditAddress))
        // Saved unedited: the form comes prefilled with the buyer's address, and the server must
        // then hold it on the order.
        tap(checkout.findViewById(R.id.btnSaveAddress))
        AppHarness.idleUntil("the address saved") { order(id).s("shippingAddress") == "12 Oak Street" }
        awaitText("12 Oak Street")

        // The shipping choice: UPS Ground, tapped as a finger taps it.
        val options = checkout.findViewById<RadioGroup>(R.id.rgShippingOption)
        // The radio buttons are filled in after loading; the test expects exactly four.
        AppHarness.idleUntil("the shipping options") { options.childCount == 4 }
        // Chosen by label prefix, not position, so the order of the options does not matter.
        val ups = (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text.startsWith("UPS Ground") }
        // Sets the pressed state a real touch would leave before the click.
        ups.isPressed = true
        tap(ups)
        // The test expects the UPS Ground choice to be saved as shipper 2 on the order.
        AppHarness.idleUntil("the shipping saved") { order(id).i("shipper") == 2 }

        // The round-up donation.
        tap(checkout.findViewById(R.id.cbRoundUp))
        AppHarness.idleUntil("the round-up saved") { order(id).get("roundUp")?.asBoolean == true }
        // After the round-up the total shown must end in ".00"; e.g. a total of 67.40 would show
        // 68.00.
        AppHarness.idleUntil("the rounded total") { checkout.findViewById<TextView>(R.id.tvTotal).text.endsWith(".00") }

        // Reset in finally, so other tests, such as the refused-payment one, see the server's
        // refusal again.
        server.paymentApproved = true
        try {
            tap(checkout.findViewById(R.id.btnPayment))
            val details = await<OrderDetailsFragment>().requireView()
            awaitText("Thank you for your order!")
            assertEquals("paid", order(id).s("status"))
            assertTrue(order(id).get("confirmed")?.asBoolean == true)
            assertTrue(texts(details).any { it.contains("Your CC payment has been confirmed.") })
            // the amount paid: the rounded total, on the order's page
            val paid = AppUtils.formatItemPriceToUSPriceFormat(order(id).get("paymentAmount").asDouble)
            assertTrue(paid, paid.endsWith(".00"))
            AppHarness.idleUntil("the paid total $paid") { texts(details).contains(paid) }
            // The server records sent mails; one with this subject must exist for this order.
            assertTrue(server.sentMails.any { it.s("subject") == "Payment received for order #$id" })
        } finally {
            server.paymentApproved = false
        }
    }

    @Test
    fun job39_openOrders_deleteAndExportCsv() {
        // Two orders, one kept and one deleted, so the test can show the delete touches only its
        // row.
        val keep = newOrder("open").i("orderId")
        val gone = newOrder("open").i("orderId")
        start()
        tapMenu(R.id.layoutMenuOpenOrders)
        val view = await<OpenOrdersFragment>().requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvOpenOrders)
        // Waits until the list shows the kept order before exporting.
        row(list, R.id.tvOrderId, "$keep")

        tap(view.findViewById(R.id.btnExport))
        val csv = exportedCsv()
        assertTrue(csv.startsWith("Status, Order #, Item #, Item, Seller, Qty, Price, Ended"))
        // Open orders export with "Pay" in the first column, followed by the order number.
        assertTrue(csv.lines().any { it.startsWith("Pay, $keep, ") && it.contains("Test coat") && it.contains("Test Seller") })

        tap(row(list, R.id.tvOrderId, "$gone").findViewById(R.id.btnDelete))
        // The confirmation dialog's message must be the app's delete_open_order_conf string.
        assertEquals(home.getString(R.string.delete_open_order_conf), latestAlert().findViewById<TextView>(android.R.id.message)?.text?.toString())
        confirm()
        // The server marks the order deleted rather than removing the row, so order(gone) still
        // finds it.
        AppHarness.idleUntil("the order deleted") { order(gone).s("status") == "deleted" }
        awaitText("The order has been deleted.")
        // Only laid-out rows are checked, which is enough once the adapter has dropped the order.
        AppHarness.idleUntil("the list without the order") {
            (0 until list.childCount).none { list.getChildAt(it).findViewById<TextView>(R.id.tvOrderId).text.toString() == "$gone" }
        }
        // The kept order must still be there after the delete.
        row(list, R.id.tvOrderId, "$keep")
    }

    @Test
    fun job40_shippedOrders_trackingLinksAndExport() {
        // Three shipped orders with shippers 1, 3 and 2, each with its own tracking number, one
        // per carrier link below.
        val fedex = newOrder("shipped", *paid("shipper" to 1, "shippingMethod" to "Ground", "trackingNumber" to "FX1234567",
            "shippedDate" to StubServer.now())).i("orderId")
        val usps = newOrder("shipped", *paid("shipper" to 3, "shippingMethod" to "Priority Mail", "trackingNumber" to "US7654321",
            "shippedDate" to StubServer.now())).i("orderId")
        val ups = newOrder("shipped", *paid("shipper" to 2, "shippingMethod" to "Ground", "trackingNumber" to "1Z84AB12",
            "shippedDate" to StubServer.now())).i("orderId")
        start()
        tapMenu(R.id.layoutMenuShippedOrders)
        val view = await<ShippedOrdersFragment>().requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvShippedOrders)

        // For each order the tracking text must hold exactly one ClickableSpan (single throws
        // otherwise); calling its onClick stands for a tap and must start a VIEW intent for that
        // carrier's URL.
        for ((id, url) in listOf(fedex to "https://www.fedex.com/apps/fedextrack/?tracknumbers=FX1234567&cntry_code=us",
            usps to "https://tools.usps.com/go/TrackConfirmAction.action?tRef=fullpage&tLc=1&text28777=&tLabels=US7654321",
            ups to UPS + "1Z84AB12&track.x=30&track.y=6")) {
            val tracking = row(list, R.id.tvOrderId, "$id").findViewById<TextView>(R.id.tvTracking)
            val link = (tracking.text as Spanned).getSpans(0, tracking.text.length, ClickableSpan::class.java).single()
            link.onClick(tracking)
            // Read from the activity's shadow, since the span starts the activity from the text
            // view's context.
            val open = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals(url, open.dataString)
        }

        // the filter finds a tracking number typed as printed
        view.findViewById<TextView>(R.id.etSearchOrder).text = "1Z84AB"
        // A partial tracking number leaves only the UPS order in the list.
        AppHarness.idleUntil("the filtered list") { list.adapter?.itemCount == 1 }
        assertTrue(texts(list).contains("$ups"))
        // Clearing the search before the export keeps the filter out of the exported rows.
        view.findViewById<TextView>(R.id.etSearchOrder).text = ""

        tap(view.findViewById(R.id.btnExport))
        val csv = exportedCsv()
        assertTrue(csv.startsWith("View, Order #, Item Id, Item, Quantity, Price, Date, Tracking #, Tax, Shipping, Handling"))
        // Shipped orders export with "View Order" first, then the order number, and carry the
        // tracking number.
        assertTrue(csv.lines().any { it.startsWith("View Order, $fedex, ") && it.contains("FX1234567") })
        assertTrue(csv.lines().any { it.startsWith("View Order, $usps, ") && it.contains("US7654321") })
    }

    @Test
    fun job41_orderDetails_fromShippedOrders() {
        // A full shipping address, so the details page can be checked for the city line.
        val id = newOrder("shipped", *paid("shipper" to 2, "shippingMethod" to "Ground", "trackingNumber" to "1Z999",
            "shippedDate" to StubServer.now(), "shippingName" to "Sam Shopper", "shippingAddress" to "12 Oak Street",
            "shippingCity" to "Portland", "shippingState" to "OR", "shippingZip" to "97201", "shippingCountry" to "US")).i("orderId")
        start()
        tapMenu(R.id.layoutMenuShippedOrders)
        val list = await<ShippedOrdersFragment>().requireView().findViewById<RecyclerView>(R.id.rvShippedOrders)
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnView))
        val details = await<OrderDetailsFragment>().requireView()
        awaitText("Order: #$id")
        // The texts are read once, after the order number shows, and all checks below use that
        // list.
        val shown = texts(details)
        assertTrue(shown.toString(), shown.contains("Test Seller ${order(id).i("sellerId")}"))
        assertTrue(shown.any { it.startsWith("Sam Shopper (Buyer ID: shopper1)") && it.contains("Portland, OR 97201") })
        // The tracking number is shown with its carrier; the test expects shipper 2 to read as
        // "(UPS)".
        assertTrue(shown.contains("1Z999 (UPS)"))
        val tracking = details.findViewById<TextView>(R.id.tvTrackingNumber)
        (tracking.text as Spanned).getSpans(0, tracking.text.length, ClickableSpan::class.java).single().onClick(tracking)
        // The details page links the same UPS URL as the shipped orders list.
        assertEquals(UPS + "1Z999&track.x=30&track.y=6", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(shown.any { it.startsWith("Test coat") })
        assertTrue(shown.contains("$60.00"))
        assertTrue(shown.any { it.contains("Your payment was received on") })
    }

    @Test
    fun job42_pickup_scheduleRescheduleAndCancel() {
        // A paid order set for pickup; the pickup schedule lists it.
        val id = newOrder("paid", *paid("pickup" to true, "shippingMethod" to "Pickup")).i("orderId")
        start()
        tapMenu(R.id.layoutMenuPickupSched)
        val view = await<PickupScheduleFragment>().requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvPickupScheds)

        // Closed at once, the calendar leaves nothing behind to run a second later.
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnSchedAppointment))
        // The calendar is closed at once, then a second of main-looper time is run, so anything it
        // posted afterwards fails here rather than later.
        tap(awaitSheet().findViewById(R.id.ivClose))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Schedule: a day on the calendar, a time, Add.
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnSchedAppointment))
        var sheet = awaitSheet()
        // Picks the first open day and the first free time; pickSlot moves to next month when this
        // one has no open day.
        pickSlot(sheet, 0)
        tap(sheet.findViewById(R.id.btnAddAppointment))
        // Saving sets apptTicks to a non-zero value on the order.
        AppHarness.idleUntil("the appointment saved") { order(id).l("apptTicks") != 0L }
        // Kept to prove that the reschedule below changes the stored time.
        val first = order(id).s("appointmentDateTime")
        // The row offers Update once the appointment is saved.
        AppHarness.idleUntil("the list showing the appointment") {
            row(list, R.id.tvOrderId, "$id").findViewById<View>(R.id.btnUpdate).isShown
        }

        // Reschedule: the same day, another time, Update.
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnUpdate))
        sheet = awaitSheet()
        // The second free time of the same day, so the stored time must differ from the first.
        pickSlot(sheet, 1)
        tap(sheet.findViewById(R.id.btnUpdateAppointment))
        AppHarness.idleUntil("the appointment moved") { order(id).s("appointmentDateTime").let { it.isNotEmpty() && it != first } }

        // Cancel, confirmed.
        AppHarness.idleUntil("the list showing Cancel") { row(list, R.id.tvOrderId, "$id").findViewById<View>(R.id.btnCancel).isShown }
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnCancel))
        confirm()
        // Cancelling removes apptTicks from the order altogether.
        AppHarness.idleUntil("the appointment cancelled") { !order(id).has("apptTicks") }
        AppHarness.idleUntil("the list offering Schedule again") {
            row(list, R.id.tvOrderId, "$id").findViewById<View>(R.id.btnSchedAppointment).isShown
        }

        // Turned while the calendar shows: the screen comes back, and Schedule opens the calendar again.
        tap(row(list, R.id.tvOrderId, "$id").findViewById(R.id.btnSchedAppointment))
        awaitSheet()
        homeController.recreate()
        // recreate makes a new activity, so home must be read again before await uses it.
        home = homeController.get()
        val turned = await<PickupScheduleFragment>().requireView().findViewById<RecyclerView>(R.id.rvPickupScheds)
        tap(row(turned, R.id.tvOrderId, "$id").findViewById(R.id.btnSchedAppointment))
        assertTrue(awaitSheet().findViewById<View>(R.id.cvPickup).isShown)
    }

    /**
     * The sheet is found by its tag, and the wait also requires its view, since callers look up
     * views in it at once.
     */
    private fun awaitSheet(): View {
        AppHarness.idleUntil("the pickup calendar") {
            (home.supportFragmentManager.findFragmentByTag("PickupBottomSheet") as? PickupBottomSheet)?.view != null
        }
        return home.supportFragmentManager.findFragmentByTag("PickupBottomSheet")!!.requireView()
    }

    /** Taps the first open day of the calendar (the next month when this one has none), then the [n]th free time. */
    private fun pickSlot(sheet: View, n: Int) {
        val calendar = sheet.findViewById<ViewGroup>(R.id.cvPickup)
        // Open days are enabled, clickable day cells; other cells do not count.
        fun openDays() = calendar.findAll { it is TextView && it.id == R.id.calendarDayText && it.isEnabled && it.isClickable }
        // The next-month arrow is tapped once only, so an open day must exist within two months.
        if (openDays().isEmpty()) tap(calendar.findAll { it.id == R.id.ivCalRight }.first())
        tap(openDays().first())
        val times = sheet.findViewById<RecyclerView>(R.id.rvTimes)
        // Waits until the times list has more than n rows, so index n exists.
        AppHarness.idleUntil("the free times") { times.childCount > n }
        // Only enabled times count, so n indexes the free times; e.g. n = 1 picks the second free
        // one.
        tap(times.findAll { it.id == R.id.tvTime && it.isEnabled }[n])
    }

    /**
     * Depth-first, parents before children, and the receiver itself is tested too.
     */
    private fun View.findAll(pred: (View) -> Boolean): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (pred(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    // ---- the rules these jobs rest on ----

    @Test
    fun checkout_paymentRefusedByTheStandIn_staysUnpaidWithTheServersMessage() {
        // Address and shipper are filled in, so Pay can be tapped without editing anything.
        val id = newOrder("open", "shippingName" to "Sam Shopper", "shippingAddress" to "12 Oak Street", "shippingCity" to "Portland",
            "shippingState" to "OR", "shippingZip" to "97201", "shippingCountry" to "US", "shipper" to 1, "shippingMethod" to "Ground").i("orderId")
        start()
        val checkout = checkoutFromOpenOrders(id).requireView()
        // paymentApproved is left false here, so the server refuses the payment.
        tap(checkout.findViewById(R.id.btnPayment))
        awaitText("Your payment was not approved. The order is still unpaid.")
        assertTrue(screen() is CheckoutFragment)
        assertEquals("open", order(id).s("status"))
        // The refusal is logged on the order as PAYMENT_DECLINED.
        assertTrue(order(id).a("log").any { it.asJsonObject.s("status") == "PAYMENT_DECLINED" })
    }

    @Test
    fun checkout_addressRules_blankFieldAndUnservedCountry() {
        val id = newOrder("open").i("orderId")
        start()
        val checkout = checkoutFromOpenOrders(id).requireView()
        tap(checkout.findViewById(R.id.btnEditAddress))
        // A blank city must be refused on the screen, with nothing sent to the order.
        checkout.findViewById<TextView>(R.id.etCity).text = ""
        tap(checkout.findViewById(R.id.btnSaveAddress))
        assertTrue(texts(checkout).contains(home.getString(R.string.error_city)))
        // the order keeps the buyer's address it was given
        assertEquals("Portland", order(id).s("shippingCity"))

        checkout.findViewById<TextView>(R.id.etCity).text = "Portland"
        // The city is valid again; only the country is refused, and the order keeps "US".
        checkout.findViewById<TextView>(R.id.etCountry).text = "ZZ"
        tap(checkout.findViewById(R.id.btnSaveAddress))
        awaitText("We do not ship to this country.")
        assertEquals("US", order(id).s("shippingCountry"))
    }

    @Test
    fun guest_isSentToLogInFromOrderScreens() {
        start(loggedIn = false)
        // Each menu must start LoginActivity; each loop takes its own intent off the queue.
        for (menu in listOf(R.id.layoutMenuOpenOrders, R.id.layoutMenuShippedOrders, R.id.layoutMenuPickupSched)) {
            tapMenu(menu)
            assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
        // The guest stays off the open orders screen.
        assertFalse(screen() is OpenOrdersFragment)
    }
}

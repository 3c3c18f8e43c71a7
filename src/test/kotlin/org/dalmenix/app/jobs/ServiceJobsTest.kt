/*
 * Drives a buyer's service screens in Robolectric against the in-process stub server that
 * AppHarness holds. Each test writes the rows it needs straight into the server's JSON tables,
 * always under a lock on the server, and logs in a fresh buyer. It then builds HomeActivity,
 * clicks through the views and polls with AppHarness.idleUntil until the screen or the tables
 * reach the expected state. start must run before every test to reset the harness, the cache and
 * FileProvider's cached roots. The helpers at the end scroll and lay out list rows, find shown
 * text, fake the file picker's result and read the CSV handed to the share chooser.
 */
package org.dalmenix.app.jobs

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.emarsys.Emarsys
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
import org.dalmenix.app.fcm.DalmeNixFCMService
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.CreateTicketDialogFragment
import org.dalmenix.app.view.fragments.ChatFragment
import org.dalmenix.app.view.fragments.ClosedAuctionsFragment
import org.dalmenix.app.view.fragments.CustomerServiceFragment
import org.dalmenix.app.view.fragments.MyFavoritesFragment
import org.dalmenix.app.view.fragments.NotificationsFragment
import org.dalmenix.app.view.fragments.OpenAuctionsFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.stubserver.StubServer
import org.dalmenix.stubserver.i
import org.dalmenix.stubserver.obj
import org.dalmenix.stubserver.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDateTime

/**
 * Jobs 35–38, 43–45 and 49: contacting a seller, favourites, auctions in progress and closed,
 * the customer-service inbox and chat, the Notifications screen and opening the app from a push.
 * Each test logs in a buyer of its own (a copy of the seeded one) with the rows it needs, so the
 * tests share no server state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ServiceJobsTest {
    /**
     * A getter rather than a stored value, so every use reads whatever AppHarness.server holds at
     * that moment.
     */
    private val server get() = AppHarness.server
    /**
     * Also a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test. AppHarness.prepare goes first, then the cache is cleared with the
     * same call home(login = false) uses to act as a guest.
     */
    @Before
    fun start() {
        AppHarness.prepare()
        GoodWillCache.clear()
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    // ---- jobs ----

    @Test
    fun contactTheSellerCreatesATicketWithAnAttachment() {
        // The buyer has to exist and be logged in before home() builds the activity.
        val buyer = newBuyer()
        var home = home()
        // Item 3 is opened through the home search, as openItem does for every ticket test here.
        openItem(home, 3)
        home.findViewById<View>(R.id.btnContactSeller).performClick()
        // This first form is opened only so that the recreate below happens while it shows.
        waitForDialog(home)
        // turned while the form shows: the item comes back without it, and Contact Seller opens it again
        controller.recreate()
        // After recreate, the controller holds a new activity. The old reference points to the
        // destroyed one, so it must be replaced before any further lookup.
        home = controller.get()
        // Passes only once the new activity's fragment manager has no ticket form, meaning the
        // form was not brought back.
        AppHarness.idleUntil("the turned item") { home.supportFragmentManager.findFragmentByTag("CreateTicketDialogFragment") == null }
        openItem(home, 3)
        home.findViewById<View>(R.id.btnContactSeller).performClick()
        val dialog = waitForDialog(home)
        val form = dialog.requireView()
        // The form opens with its type already filled in from the item.
        assertEquals("Shipping question", form.findViewById<EditText>(R.id.etType).text.toString())
        form.findViewById<EditText>(R.id.etSubject).setText("Sizes")
        form.findViewById<EditText>(R.id.etMessage).setText("Do they run small?")
        // Two files are attached through the same button, of 700 and 500 bytes, so the list holds
        // two rows.
        attach(home, form.findViewById(R.id.btnChooseFile), R.string.select_photo, file("sole.jpg", 700))
        attach(home, form.findViewById(R.id.btnChooseFile), R.string.select_photo, file("tag.jpg", 500))
        // a quick double tap on the second file's remove takes away that file alone
        form.findViewById<View>(R.id.tvShowList).performClick()
        // Row 1 is the second file added, tag.jpg, in the list that tvShowList reveals.
        val remove = row(form.findViewById(R.id.recyclerView), 1).findViewById<View>(R.id.removeItem)
        remove.performClick()
        // The second tap on the same remove view must not take away another row; the count below
        // then reads 1.
        remove.performClick()
        // The label is the file count followed by the file_added string.
        assertEquals("1 ${home.getString(R.string.file_added)}", form.findViewById<TextView>(R.id.tvShowList).text.toString())
        form.findViewById<View>(R.id.btnCreate).performClick()
        // After creating the ticket the app shows the inbox in the main container.
        home.waitFor<CustomerServiceFragment>()
        // single() fails on zero or on more than one ticket, so the form sent exactly one.
        val ticket = tickets(buyer).single()
        assertEquals("Sizes", ticket.s("subject"))
        // The form is expected to have sent category 2 for the prefilled type.
        assertEquals(2, ticket.i("categoryId"))
        val first = ticket.getAsJsonArray("messages")[0].asJsonObject
        assertEquals("Do they run small?", first.s("message"))
        // The first image of the first message is the first file attached.
        assertTrue(first.getAsJsonArray("images")[0].asJsonObject.s("url").endsWith("sole.jpg"))
        // The stub server records outgoing mail; one must go to the seller's address with the
        // message as its body.
        assertTrue(server.sentMails.any { it.s("to") == "seattle-second-chance@sellers.example.test" && it.s("body") == "Do they run small?" })
        assertTrue(home.supportFragmentManager.findFragmentByTag("CreateTicketDialogFragment") == null)
    }

    @Test
    fun myFavouritesTabsSortNotesAndRemoval() {
        val buyer = newBuyer()
        // Each nextId call sees the row added by the previous iteration, so the four watchlist ids
        // run one after another.
        listOf(3, 7, 19, 20).forEach { addRow("favorites", "watchlistId" to nextId("favorites", "watchlistId"), "buyerId" to buyer, "itemId" to it, "notes" to "", "date" to StubServer.now()) }
        val home = home()
        home.findViewById<View>(R.id.cvMyFavorites).performClick()
        home.waitFor<MyFavoritesFragment>()
        val tabs = home.findViewById<TabLayout>(R.id.tlMyFavorites)
        val list = home.findViewById<RecyclerView>(R.id.rvMyFavorites)
        // Both conditions are polled together because the list and the tab titles fill in
        // separately.
        AppHarness.idleUntil("the open favourites") { list.count() == 2 && tabs.getTabAt(1)?.text == "Closed Items (2)" }
        assertEquals("Open Items (2)", tabs.getTabAt(0)?.text)

        // sort by price, highest first: the camera ($30) before the sneakers ($15)
        home.findViewById<View>(R.id.layoutSortBy).performClick()
        // The sort options live in the latest dialog's window, so tap searches its decor view for
        // the shown label.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Price: Highest First")
        assertEquals("Price: Highest First", home.findViewById<TextView>(R.id.tvSortBy).text.toString())
        // After sorting highest first, the camera is expected in row 0.
        assertEquals("35mm film camera", row(list, 0).findViewById<TextView>(R.id.tvProductName).text.toString())

        // a note on the camera
        row(list, 0).findViewById<View>(R.id.tvProductNotes).performClick()
        // The latest dialog is the notes dialog that the click above opened.
        val notes = ShadowDialog.getLatestDialog()
        notes.findViewById<EditText>(R.id.etProductNotes).setText("Check the lens")
        notes.findViewById<View>(R.id.btnSaveNotes).performClick()
        // Item 7 is the camera, so the note must land on that favourite row in the table.
        AppHarness.idleUntil("the note saved") { favs(buyer).any { it.i("itemId") == 7 && it.s("notes") == "Check the lens" } }
        AppHarness.idleUntil("the note's message") { "Your note has been saved." in texts(home) }

        // unlike the camera, then remove the sneakers as a selected item
        AppHarness.idleUntil("the list again") { list.count() == 2 }
        // rowOf finds the row by its title, so the test does not depend on row order after
        // sorting.
        rowOf(list, "35mm film camera").findViewById<View>(R.id.btnAddToWishList).performClick()
        AppHarness.idleUntil("the camera unliked") { favs(buyer).none { it.i("itemId") == 7 } }
        // The checkbox is set directly rather than clicked.
        rowOf(list, "Running sneakers, barely worn").findViewById<android.widget.CheckBox>(R.id.cbItem).isChecked = true
        home.findViewById<View>(R.id.btnRemoveSelectedItems).performClick()
        // Item 3 is the sneakers.
        AppHarness.idleUntil("the sneakers removed") { favs(buyer).none { it.i("itemId") == 3 } }

        // the closed tab, then remove all closed items
        tabs.getTabAt(1)!!.select()
        // On the closed tab the list again holds two rows, one of them the lamp.
        AppHarness.idleUntil("the closed favourites") { list.count() == 2 && rowOf(list, "Brass table lamp").isShown }
        home.findViewById<View>(R.id.btnRemoveAllClosedItems).performClick()
        // Both the table and the list must be empty before the success text is checked.
        AppHarness.idleUntil("no closed favourites") { favs(buyer).isEmpty() && list.count() == 0 }
        assertTrue(home.getString(R.string.remove_closed_success) in texts(home))
    }

    @Test
    fun auctionsInProgressAndTheirCsv() {
        val buyer = newBuyer()
        // Three bids are placed, but only two rows are expected in the list below, because one of
        // these items is not in progress.
        listOf(5 to 45.0, 8 to 22.0, 19 to 28.0).forEach { (item, amount) -> bid(buyer, item, amount) }
        val home = home()
        home.findViewById<View>(R.id.cvOpenAuction).performClick()
        home.waitFor<OpenAuctionsFragment>()
        val list = home.findViewById<RecyclerView>(R.id.rvOpenAuc)
        AppHarness.idleUntil("the auctions in progress") { list.count() == 2 }
        assertEquals(setOf("Automatic wrist watch", "Bluetooth bookshelf speakers"), (0..1).map { row(list, it).findViewById<TextView>(R.id.tvProductName).text.toString() }.toSet())

        home.findViewById<View>(R.id.btnExport).performClick()
        val csv = sharedCsv()
        // Three lines means a header plus one row per auction in progress, once blank lines are
        // dropped.
        assertEquals(3, csv.size)
        // Fields are joined by a comma and a space, start with the item id, and show the bid as
        // $45.00.
        assertTrue(csv.any { it.startsWith("5, Automatic wrist watch, Bay Area Reuse,") && "$45.00" in it })
    }

    @Test
    fun closedAuctionsForATimeFrameAndTheirCsv() {
        val buyer = newBuyer()
        // Copies item 20 with an end ten days back, so it falls inside the default window but
        // outside five days.
        val old = addItem(20, "Old brass clock", LocalDateTime.now().minusDays(10))
        // The same bid of 10.0 goes on each item; three of them are expected to count as closed.
        listOf(19, 20, old, 5).forEach { bid(buyer, it, 10.0) }
        val home = home()
        // The drawer's Goodwill section has to be opened before its Closed Auctions entry can be
        // clicked.
        home.findViewById<View>(R.id.layoutMyGoodwill).performClick()
        home.findViewById<View>(R.id.layoutMenuClosedAuc).performClick()
        home.waitFor<ClosedAuctionsFragment>()
        val list = home.findViewById<RecyclerView>(R.id.rvClosedAuc)
        AppHarness.idleUntil("60 days of closed auctions") { list.count() == 3 }

        home.findViewById<View>(R.id.tvTimeFrame).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "5 Days Back")
        assertEquals("5 Days Back", home.findViewById<TextView>(R.id.tvTimeFrame).text.toString())
        // With five days, the ten-day-old copy drops out and two rows remain.
        AppHarness.idleUntil("5 days of closed auctions") { list.count() == 2 }
        assertFalse("Old brass clock" in texts(home))

        home.findViewById<View>(R.id.btnExport).performClick()
        val csv = sharedCsv()
        // A header plus the two rows left inside the five-day window.
        assertEquals(3, csv.size)
        // Every data row, skipping the header, ends with the lost label.
        assertTrue(csv.drop(1).all { it.endsWith(home.getString(R.string.auction_lost)) })
    }

    @Test
    fun customerServiceInboxWithTheUnreadBadge() {
        val buyer = newBuyer()
        // The seller's reply is stored as unread, so it alone makes the badge count; the second
        // ticket has no reply.
        addTicket(buyer, "Parcel late", open = true, sellerReply = "On its way")
        addTicket(buyer, "Jacket size", open = false, sellerReply = null)
        val home = home()
        val badge = home.findViewById<TextView>(R.id.tvMessageCount)
        // The badge is on the home screen and must be both visible and reading 1.
        AppHarness.idleUntil("the unread badge reading 1") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }

        home.findViewById<View>(R.id.layoutMenuCustService).performClick()
        home.waitFor<CustomerServiceFragment>()
        val tabs = home.findViewById<TabLayout>(R.id.tlTickets)
        val list = home.findViewById<RecyclerView>(R.id.rvTickets)
        // The open tab's title carries the count in brackets.
        AppHarness.idleUntil("the open tickets") { list.count() == 1 && tabs.getTabAt(0)?.text == "Open (1)" }
        assertTrue("Parcel late" in texts(home))

        // search: a word of no ticket empties the list, clearing brings it back
        home.findViewById<EditText>(R.id.etSearchInbox).setText("umbrella")
        // Typing alone filters the list; no search button is pressed.
        AppHarness.idleUntil("no match") { list.count() == 0 }
        home.findViewById<View>(R.id.btnClear).performClick()
        AppHarness.idleUntil("the match again") { list.count() == 1 }

        tabs.getTabAt(1)!!.select()
        AppHarness.idleUntil("the closed tickets") { list.count() == 1 && "Jacket size" in texts(home) }
        // Unlike the open tab, the closed tab's title carries no count.
        assertEquals("Closed", tabs.getTabAt(1)?.text)
        assertFalse("Parcel late" in texts(home))
    }

    @Test
    fun chatOnATicketReplyWithAttachmentCloseAndReopen() {
        val buyer = newBuyer()
        // The ticket id is kept to look the ticket up in the table later.
        val id = addTicket(buyer, "Parcel late", open = true, sellerReply = "On its way")
        val home = home()
        openTheOnlyTicket(home)
        AppHarness.idleUntil("the thread") { "On its way" in texts(home) && "Parcel late" in texts(home) }
        assertEquals(id.toString(), home.findViewById<TextView>(R.id.tvTicketId).text.toString())

        val text = home.findViewById<EditText>(R.id.editNotes)
        text.setText("Thanks, here is the receipt")
        // The PDF option of the chat's chooser is used here, where the ticket form uses the photo
        // option.
        attach(home, home.findViewById(R.id.btnAttachPhoto), R.string.select_pdf, file("receipt.pdf", 300))
        home.findViewById<View>(R.id.btnSend).performClick()
        // A sent reply clears the input and shows in the thread.
        AppHarness.idleUntil("the reply in the thread") { text.text.isEmpty() && "Thanks, here is the receipt" in texts(home) }
        // The reply is the last message of the ticket in the server's table.
        val reply = ticket(id).getAsJsonArray("messages").last().asJsonObject
        assertEquals("Thanks, here is the receipt", reply.s("message"))
        assertTrue(reply.getAsJsonArray("images")[0].asJsonObject.s("url").endsWith("receipt.pdf"))

        text.setText("Solved")
        home.findViewById<View>(R.id.btnClose).performClick()
        // Status 2 is what addTicket writes for a closed ticket. Closing also swaps the send
        // button for reopen.
        AppHarness.idleUntil("the ticket closed") { ticket(id).i("status") == 2 && home.findViewById<View>(R.id.btnReopen).isShown }
        assertFalse(home.findViewById<View>(R.id.btnSend).isShown)
        text.setText("Not solved after all")
        home.findViewById<View>(R.id.btnReopen).performClick()
        // Reopening sets status 1, the open value, and shows send again.
        AppHarness.idleUntil("the ticket reopened") { ticket(id).i("status") == 1 && home.findViewById<View>(R.id.btnSend).isShown }
    }

    @Test
    fun notificationsScreenOpensForAGuest() {
        // No buyer is logged in for this test.
        val home = home(login = false)
        home.findViewById<View>(R.id.cvAlerts).performClick()
        home.waitFor<NotificationsFragment>()
        assertTrue(home.findViewById<View>(R.id.rlNotifications).isShown)
        assertFalse(home.findViewById<View>(R.id.layoutHomeContent).isShown)
        // Unlike the buyer's own screens in the guest test below, this click starts no login
        // activity.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun pushOpensTheAppOnItsScreenAndANewTokenIsHandedOn() {
        val buyer = newBuyer()
        bid(buyer, 5, 45.0)
        // a push arrives as the FCM broadcast: the app declares its receiver, which hands it to the messaging service
        val receivers = app.packageManager.queryBroadcastReceivers(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0)
        // Exactly one receiver is declared for the push broadcast action.
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", receivers.single().activityInfo.name)
        // The messaging service is built directly, so its callbacks can be called by hand.
        val service = Robolectric.buildService(DalmeNixFCMService::class.java).create().get()
        service.onNewToken("tok-4711")
        assertEquals("tok-4711", GoodWillCache.deviceToken)
        // A new token must reach both the app's cache and the Emarsys push client.
        assertEquals("tok-4711", Emarsys.push.pushToken)

        // A data message carrying only title and body, without a notification part.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "Ending Soon: Automatic wrist watch").addData("body", "Two hours left").build())
        // single() requires exactly one posted notification.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ending Soon: Automatic wrist watch", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Two hours left", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The intent saved in the notification's PendingIntent is the one a tap would deliver.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component?.className)

        // Starting HomeActivity with that intent must open the auctions in progress, where the
        // earlier bid on item 5 shows the watch.
        val home = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        home.waitFor<OpenAuctionsFragment>()
        AppHarness.idleUntil("the auction") { "Automatic wrist watch" in texts(home) }
    }

    // ---- rules and error paths ----

    @Test
    fun aGuestIsSentToLogInForTheBuyersOwnScreens() {
        // As a guest, every screen in the list below must send the user to log in.
        val home = home(login = false)
        for (id in listOf(R.id.cvMyFavorites, R.id.cvOpenAuction, R.id.layoutMenuClosedAuc, R.id.layoutMenuCustService)) {
            home.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass checks only the
            // activity its own click started.
            assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, nothing was put into the main container by any of the clicks.
        assertNull(home.supportFragmentManager.findFragmentById(R.id.fcvMainContainer))
    }

    @Test
    fun aTicketNeedsSubjectAndMessageAndAsksBeforeSendingACardNumber() {
        val buyer = newBuyer()
        val home = home()
        openItem(home, 3)
        home.findViewById<View>(R.id.btnContactSeller).performClick()
        val form = waitForDialog(home).requireView()
        // An empty form shows both field errors at once.
        form.findViewById<View>(R.id.btnCreate).performClick()
        assertEquals(home.getString(R.string.error_subject), form.findViewById<TextInputLayout>(R.id.tilSubject).error)
        assertEquals(home.getString(R.string.error_message), form.findViewById<TextInputLayout>(R.id.tilMessage).error)

        form.findViewById<EditText>(R.id.etSubject).setText("Payment")
        form.findViewById<EditText>(R.id.etMessage).setText("<script>alert(1)</script>")
        form.findViewById<View>(R.id.btnCreate).performClick()
        // A script tag in the message gets its own error on the message field.
        assertEquals(home.getString(R.string.scrip_tag_err), form.findViewById<TextInputLayout>(R.id.tilMessage).error)

        form.findViewById<EditText>(R.id.etMessage).setText("My card is 4111 1111 1111 1111")
        form.findViewById<View>(R.id.btnCreate).performClick()
        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(warning.isShowing)
        // Idling first gives any pending request time to run, so an empty table shows nothing was
        // sent before the warning was answered.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tickets(buyer).isEmpty())
        // Only the positive button lets the ticket go through.
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idleUntil("the ticket after the warning") { tickets(buyer).size == 1 }
    }

    @Test
    fun aBlankReplyIsRefusedAndRemovingNothingSelectedIsExplained() {
        val buyer = newBuyer()
        addTicket(buyer, "Parcel late", open = true, sellerReply = "On its way")
        addRow("favorites", "watchlistId" to nextId("favorites", "watchlistId"), "buyerId" to buyer, "itemId" to 3, "notes" to "", "date" to StubServer.now())
        val home = home()
        openTheOnlyTicket(home)
        AppHarness.idleUntil("the thread") { "On its way" in texts(home) }
        // The whole tickets table is kept as a string, so any change to it would show in the
        // comparison.
        val before = server.db.getAsJsonArray("tickets").toString()
        // Whitespace alone counts as a blank reply.
        home.findViewById<EditText>(R.id.editNotes).setText("   ")
        home.findViewById<View>(R.id.btnSend).performClick()
        assertEquals(home.getString(R.string.err_no_chat), home.findViewById<TextInputLayout>(R.id.tilNotes).error)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the table is unchanged, so nothing reached the server.
        assertEquals(before, server.db.getAsJsonArray("tickets").toString())

        home.findViewById<View>(R.id.cvMyFavorites).performClick()
        home.waitFor<MyFavoritesFragment>()
        AppHarness.idleUntil("the favourite") { home.findViewById<RecyclerView>(R.id.rvMyFavorites).count() == 1 }
        // With no row checked, removing shows a toast instead of calling the server.
        home.findViewById<View>(R.id.btnRemoveSelectedItems).performClick()
        assertEquals(home.getString(R.string.str_select_atleast_one), ShadowToast.getTextOfLatestToast())
        // The one favourite is still in the table.
        assertEquals(1, favs(buyer).size)
    }

    @Test
    fun onlyAuctionPushTitlesOfALoggedInBuyerOpenAScreen() {
        // Either logs in a new buyer or clears the cache to act as a guest, then starts
        // HomeActivity with a title extra, as a push tap would.
        fun opened(title: String, login: Boolean): Fragment? {
            if (login) newBuyer() else GoodWillCache.clear()
            val intent = Intent(app, HomeActivity::class.java).putExtra("title", title)
            val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            // A filled featured list shows that the dashboard has loaded before the container is
            // inspected.
            AppHarness.idleUntil("the dashboard") { (home.findViewById<RecyclerView>(R.id.rvFeatured).adapter?.itemCount ?: 0) > 0 }
            // A further idle lets any navigation triggered by the title finish.
            shadowOf(Looper.getMainLooper()).idle()
            return home.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)
        }
        // An auction-style title for a logged-in buyer opens the auctions in progress. Another
        // kind of title, or a guest, leaves the container empty.
        assertTrue(opened("Outbid Notice: Automatic wrist watch", login = true) is OpenAuctionsFragment)
        assertNull(opened("Weekly picks for you", login = true))
        assertNull(opened("Outbid Notice: Automatic wrist watch", login = false))
    }

    // ---- helpers ----

    private var buyerSeq = 0

    /** A buyer of this test's own, a copy of the seeded shopper1, logged in through the app. */
    private fun newBuyer(): String {
        // Built from the clock and the counter. JUnit makes a new instance for each test, so the
        // counter restarts at 0; the clock part tells tests apart and the counter tells apart
        // buyers within one test.
        val id = "${7000 + (System.nanoTime() / 1000 % 100000)}${buyerSeq++}"
        // Every helper locks the server while it reads or writes its tables.
        synchronized(server) {
            // deepCopy keeps the changes below off the first seeded buyer.
            val b = server.db.getAsJsonArray("buyers")[0].asJsonObject.deepCopy()
            b.addProperty("buyerId", id); b.addProperty("login", "svc$id"); b.addProperty("email", "svc$id@example.test")
            server.db.getAsJsonArray("buyers").add(b)
        }
        // The login goes through the app with the copy's new login name.
        AppHarness.logIn("svc$id", "Passw0rd!")
        return id
    }

    /**
     * home(login = false) clears the cache to run as a guest. The controller is kept so a test can
     * recreate the activity.
     */
    private fun home(login: Boolean = true): HomeActivity {
        if (!login) GoodWillCache.clear()
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { controller = it }.get()
    }

    /**
     * Set by home(). Reading it earlier throws.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    /**
     * Returns the added row so the caller can change it further.
     */
    private fun addRow(table: String, vararg pairs: Pair<String, Any?>): JsonObject =
        synchronized(server) { obj(*pairs).also { server.db.getAsJsonArray(table).add(it) } }

    /**
     * One more than the highest value in the table, or 1 when the table is empty. With ids 3 and
     * 7, the next id is 8.
     */
    private fun nextId(table: String, field: String) =
        synchronized(server) { (server.db.getAsJsonArray(table).maxOfOrNull { it.asJsonObject.i(field) } ?: 0) + 1 }

    /**
     * Matches buyerId as a string and ignores other buyers' rows, which keeps tests apart on the
     * shared tables.
     */
    private fun rows(table: String, buyer: String) = synchronized(server) {
        server.db.getAsJsonArray(table).map { it.asJsonObject }.filter { it.s("buyerId") == buyer }
    }
    private fun favs(buyer: String) = rows("favorites", buyer)
    private fun tickets(buyer: String) = rows("tickets", buyer)
    /**
     * single throws if the id is missing or appears twice.
     */
    private fun ticket(id: Int) = synchronized(server) { server.db.getAsJsonArray("tickets").map { it.asJsonObject }.single { it.i("ticketId") == id } }

    /**
     * The bid's maximum equals its amount, for a quantity of one, stamped with the server's
     * current time.
     */
    private fun bid(buyer: String, item: Int, amount: Double) {
        addRow("bids", "bidId" to nextId("bids", "bidId"), "itemId" to item, "buyerId" to buyer, "bidAmount" to amount,
            "maxBid" to amount, "quantity" to 1, "bidTime" to StubServer.now())
    }

    /** A copy of item [like], ended at [end]; returns its id. */
    private fun addItem(like: Int, title: String, end: LocalDateTime): Int = synchronized(server) {
        val items = server.db.getAsJsonArray("items")
        val copy = items.map { it.asJsonObject }.single { it.i("itemId") == like }.deepCopy()
        val id = nextId("items", "itemId")
        copy.addProperty("itemId", id); copy.addProperty("title", title); copy.addProperty("endTime", StubServer.fmt(end))
        items.add(copy)
        id
    }

    /** A ticket of [buyer] with seller 2 about item 11: the buyer's message, and an unread reply if given. */
    private fun addTicket(buyer: String, subject: String, open: Boolean, sellerReply: String?): Int {
        val id = nextId("tickets", "ticketId")
        val messages = com.google.gson.JsonArray().apply {
            // The buyer's opening message, which has no read flag.
            add(obj("responseId" to 1, "buyerFlag" to true, "message" to "About $subject", "date" to StubServer.now(), "images" to com.google.gson.JsonArray()))
            // The seller's reply is marked unread by the buyer, which is what the inbox badge
            // counts.
            if (sellerReply != null) add(obj("responseId" to 2, "buyerFlag" to false, "responder" to "Seattle Second Chance", "message" to sellerReply,
                "date" to StubServer.now(), "images" to com.google.gson.JsonArray(), "readByBuyer" to false))
        }
        // Status 1 is open and 2 is closed, the values the chat test checks after close and
        // reopen.
        addRow("tickets", "ticketId" to id, "buyerId" to buyer, "sellerId" to 2, "itemId" to 11, "orderId" to 0, "categoryId" to 1,
            "subject" to subject, "status" to if (open) 1 else 2, "createdAt" to StubServer.now(), "lastResponseAt" to StubServer.now(),
            "itemTitle" to "Mystery novel bundle (10 books)", "messages" to messages)
        return id
    }

    /** Opens an item's page as a user does: its number typed into the home search. */
    /** From the drawer: the inbox, then the chat of its one ticket. */
    private fun openTheOnlyTicket(home: HomeActivity) {
        // Needs exactly one ticket in the inbox, since it waits for a count of one and opens row
        // 0.
        home.findViewById<View>(R.id.layoutMenuCustService).performClick()
        home.waitFor<CustomerServiceFragment>()
        val tickets = home.findViewById<RecyclerView>(R.id.rvTickets)
        AppHarness.idleUntil("the ticket") { tickets.count() == 1 }
        row(tickets, 0).findViewById<View>(R.id.btnViewTicket).performClick()
        home.waitFor<ChatFragment>()
    }

    private fun openItem(home: HomeActivity, itemId: Int) {
        // The item number typed as search text opens that item's page.
        home.findViewById<EditText>(R.id.etSearchOuter).setText(itemId.toString())
        home.findViewById<View>(R.id.btnSearchHome).performClick()
        home.waitFor<ProductDetailsFragment>()
        // findViewById may return null before the page is inflated; comparing with true treats
        // that as not ready yet.
        AppHarness.idleUntil("the item's page") { home.findViewById<View>(R.id.btnContactSeller)?.isShown == true }
    }

    private fun waitForDialog(home: HomeActivity): CreateTicketDialogFragment {
        // Waits for the form to be resumed, not just added, so its view exists when requireView is
        // called.
        AppHarness.idleUntil("the ticket form") {
            (home.supportFragmentManager.findFragmentByTag("CreateTicketDialogFragment") as? CreateTicketDialogFragment)?.isResumed == true
        }
        return home.supportFragmentManager.findFragmentByTag("CreateTicketDialogFragment") as CreateTicketDialogFragment
    }

    /** Attaches [file] through [button]: the user allows camera and photos, picks [choice] and the file. */
    private fun attach(home: HomeActivity, button: View, choice: Int, file: File) {
        // Permissions are granted up front so the test need not answer a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        button.performClick()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        // The chooser's options are read from its adapter. If the wanted label is missing, indexOf
        // gives -1.
        val labels = (0 until chooser.listView.adapter.count).map { chooser.listView.adapter.getItem(it).toString() }
        shadowOf(chooser).clickOnItem(labels.indexOf(home.getString(choice)))
        // The picker activity started for a result; it must exist before a result can be returned
        // to it.
        val started = shadowOf(home).nextStartedActivityForResult
        assertNotNull(started)
        // Delivers the file's Uri as the picker's OK result, then idles so the screen takes in the
        // file.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes the requested number of bytes of a repeating pattern into the cache folder and
     * returns the file.
     */
    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it % 251).toByte() }) }

    /** The rows of the CSV the app handed to the share sheet. */
    private fun sharedCsv(): List<String> {
        // Expects the next activity started from the application to be the share chooser.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/csv", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is looked up by the Uri's last segment in the app's external Documents folder.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), uri.lastPathSegment!!)
        // Blank lines are dropped, so sizes count the header and data rows only.
        return file.readLines().filter { it.isNotBlank() }
    }

    /**
     * Waits until the main container holds a resumed fragment of type F, then returns it.
     */
    private inline fun <reified F : Fragment> HomeActivity.waitFor(): F {
        AppHarness.idleUntil(F::class.java.simpleName) {
            (supportFragmentManager.findFragmentById(R.id.fcvMainContainer) as? F)?.isResumed == true
        }
        return supportFragmentManager.findFragmentById(R.id.fcvMainContainer) as F
    }

    /**
     * Counts 0 when the list has no adapter yet.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * The window is laid out first so rows bound to the lists are among the visible texts.
     */
    private fun texts(a: Activity) = laidOut(a.window.decorView).let { AppHarness.visibleTexts(it) }

    /** Lays the window out as a frame would, so the lists hold their rows. */
    private fun laidOut(root: View): View {
        // Moves the main looper's clock forward by 20 ms, running whatever becomes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return root
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling asks for the row; the poll then lays out until its holder is bound.
        list.scrollToPosition(position)
        AppHarness.idleUntil("row $position") { laidOut(list); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Binds each row in turn and returns the first whose visible texts include the title. If none
     * matches, first throws.
     */
    private fun rowOf(list: RecyclerView, title: String): View =
        (0 until list.count()).map { row(list, it) }.first { r -> AppHarness.visibleTexts(r).contains(title) }

    /** Taps the shown text [text] under [root] (or the nearest ancestor that listens for clicks). */
    private fun tap(root: View, text: String) {
        laidOut(root)
        // A depth-first search for the first shown TextView whose text matches exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: throw AssertionError("no \"$text\" shown")
        // Climbs to the nearest ancestor with a click listener. If there is none, v ends as null
        // and the call below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Idles so the effects of the click run before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

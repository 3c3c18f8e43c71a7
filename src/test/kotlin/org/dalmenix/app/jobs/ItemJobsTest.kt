/*
 * Drives HomeActivity under Robolectric through an item's page and the flows reached from it, then
 * checks both the views and the JSON database that AppHarness.server holds. Every test calls start
 * first: it resets the harness and the cache, logs in if asked, builds the activity into the
 * `home` field and waits for featured items. All the view helpers read that field. Items are
 * reached through a featured row (openItem) or the search box (openById). Each step then polls
 * with AppHarness.idleUntil for the view state it needs instead of asserting at once.
 */
package org.dalmenix.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.dialogfragment.BuyNowDialogFragment
import org.dalmenix.app.view.dialogfragment.PlaceBidDialogFragment
import org.dalmenix.app.view.fragments.CheckoutFragment
import org.dalmenix.app.view.fragments.CombineShipmentFragment
import org.dalmenix.app.view.fragments.ImageViewerFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 25–33 from the app's start: an item's page, its images full screen, a shipping estimate,
 * favourites, sharing, e-mail to friends, bids, Buy Now and a combined shipment, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ItemJobsTest {
    /**
     * Assigned only by start, so calling any view helper before start fails with an uninitialised
     * lateinit.
     */
    private lateinit var home: HomeActivity
    /**
     * A getter, so each use reads AppHarness.server afresh instead of keeping one captured at
     * construction.
     */
    private val server get() = AppHarness.server

    /**
     * The order matters: the harness is prepared and the cache cleared before logging in and
     * before the activity is built. A caller that passes only a user gets the default password;
     * bidder2 passes its own.
     */
    private fun start(user: String? = null, password: String = "Passw0rd!"): HomeActivity {
        AppHarness.prepare()
        GoodWillCache.clear()
        if (user != null) AppHarness.logIn(user, password)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A missing adapter counts as zero items, so the wait keeps polling until the featured
        // list has at least one row.
        AppHarness.idleUntil("the featured items") { (home.findViewById<RecyclerView>(R.id.rvFeatured).adapter?.itemCount ?: 0) > 0 }
        return home
    }

    /**
     * Returns null when the container is empty. The `as?` casts in the wait lambdas therefore
     * treat a missing fragment or one of another type as "not ready yet" instead of failing.
     */
    private fun current(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun shown(root: View = home.window.decorView) = AppHarness.visibleTexts(root)
    private fun waitShown(what: String, root: () -> View = { home.window.decorView }) =
        AppHarness.idleUntil("\"$what\" on screen") { shown(root()).any { it.contains(what) } }
    /**
     * Walks the tree depth first and finds the first shown TextView whose whole text equals
     * [text], not one that merely contains it. It waits for that view to appear before clicking.
     */
    private fun tapText(text: String, root: View = home.window.decorView) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        AppHarness.idleUntil("\"$text\" to tap") { find(root) != null }
        var v = find(root)!!
        // The label is often a child of the clickable row, so this climbs to the nearest ancestor
        // with a click listener. It stops at the top view if no ancestor has one.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }
    /**
     * Reads the live server db, so changes made by the app show up. It throws
     * NoSuchElementException when no item has that id.
     */
    private fun item(id: Int): JsonObject = server.db.getAsJsonArray("items").map { it.asJsonObject }.first { it.get("itemId").asInt == id }
    private fun <T : DialogFragment> dialog(type: Class<T>, what: String): T {
        // Waits for a fragment of the given type whose view has been created, so the returned
        // dialog's requireView does not throw.
        AppHarness.idleUntil(what) { home.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(home.supportFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    /** The dashboard's featured row of the item titled [title]. */
    private fun featured(title: String): View {
        val rv = home.findViewById<RecyclerView>(R.id.rvFeatured)
        // Only the rows currently attached to the RecyclerView are searched, which is why the loop
        // below scrolls position by position.
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.text(R.id.tvProductName) == title }
        // With an empty adapter the loop never runs and the final row()!! throws. Otherwise it
        // checks the attached rows before each scroll to position i.
        for (i in 0 until rv.adapter!!.itemCount) {
            row()?.let { return it }
            rv.scrollToPosition(i)
            // The condition is true at once, so this call only gives the scroll a settling step
            // between positions; it checks nothing.
            AppHarness.idleUntil("the list scrolled") { true }
        }
        return row()!!
    }

    /** Taps the featured item titled [title] on the dashboard and waits for its page. */
    private fun openItem(title: String): View {
        featured(title).tap(R.id.tvProductName)
        AppHarness.idleUntil("the page of $title") {
            (current() as? ProductDetailsFragment)?.view?.let { it.text(R.id.tvProductName) == title && it.text(R.id.tvCurrentPrice).isNotEmpty() } == true
        }
        return current()!!.requireView()
    }

    /** Types the item number into the dashboard's search and waits for the item's page. */
    private fun openById(id: Int): View {
        home.findViewById<EditText>(R.id.etSearchOuter).setText(id.toString())
        home.findViewById<View>(R.id.btnSearchHome).performClick()
        // Matches on the item number field, not the title, since the search is by id.
        AppHarness.idleUntil("the page of item $id") {
            (current() as? ProductDetailsFragment)?.view?.let { it.text(R.id.tvProductID) == id.toString() && it.text(R.id.tvProductName).isNotEmpty() } == true
        }
        return current()!!.requireView()
    }

    @Test
    fun job25_itemPageShowsTheItemSellerCrumbsAndOtherItems_andRefreshes() {
        start()
        val page = openItem("Vintage denim jacket")
        assertEquals("$19.00", page.text(R.id.tvCurrentPrice))
        // The remaining time must look like "3d 4h 12m": days, hours and minutes, each with at
        // least one digit.
        assertTrue(page.text(R.id.tvTimeLeft).matches(Regex("\\d+d \\d+h \\d+m")))
        AppHarness.idleUntil("the seller and the seller's other items") {
            page.text(R.id.tvSellerName).contains("Portland Thrift Works") &&
                (page.findViewById<RecyclerView>(R.id.rvMoreItems).adapter?.itemCount ?: 0) > 0
        }
        val crumbs = page.findViewById<android.view.ViewGroup>(R.id.flCrumbs)
        // Each crumb child is cast to TextView and trimmed before comparing. A non-TextView child
        // would throw ClassCastException.
        assertEquals(listOf("/ Clothing", "/ Women"), (0 until crumbs.childCount).map { (crumbs.getChildAt(it) as TextView).text.toString().trim() })
        // another bidder raises the price; the user pulls the page down
        item(1).addProperty("currentPrice", 23.0)
        val pull = page.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHarness.idleUntil("the new price") { page.text(R.id.tvCurrentPrice) == "$23.00" }
        // Puts item 1 back at 19.0 for the tests that expect $19.00. It is skipped if the wait
        // above fails.
        item(1).addProperty("currentPrice", 19.0)
    }

    @Test
    fun job26_itemImagesFullScreenWithThumbnails() {
        start()
        val page = openItem("Vintage denim jacket")
        val pager = page.findViewById<ViewPager>(R.id.viewPagerCarousel)
        AppHarness.idleUntil("the image pages") { pager.childCount > 0 }
        pager.getChildAt(0).findViewById<View>(R.id.idIVImage).performClick()
        AppHarness.idleUntil("the image viewer") { (current() as? ImageViewerFragment)?.view != null }
        val viewer = current()!!.requireView()
        val thumbs = viewer.findViewById<RecyclerView>(R.id.rvDetailImages)
        // The item must have exactly two images, and at least one thumbnail must be laid out.
        AppHarness.idleUntil("the thumbnails") { thumbs.adapter?.itemCount == 2 && thumbs.childCount > 0 }
        val big = viewer.findViewById<ImageView>(R.id.ivProductImage)
        AppHarness.idleUntil("the big image") { big.drawable != null }
        fun thumb(i: Int) = thumbs.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.imgThumbProduct)
        // The selected thumbnail is fully opaque and the others are at half alpha. Tapping the
        // second one moves the 1.0 to it and drops the first to 0.5.
        assertEquals(1.0f, thumb(0)!!.alpha)
        thumbs.scrollToPosition(1)
        // The view holder for position 1 exists only once it is laid out, so the test scrolls and
        // waits before reading it.
        AppHarness.idleUntil("the second thumbnail") { thumb(1) != null }
        assertEquals(0.5f, thumb(1)!!.alpha)
        thumb(1)!!.performClick()
        AppHarness.idleUntil("the second thumbnail selected") { thumb(1)?.alpha == 1.0f }
        thumbs.scrollToPosition(0)
        AppHarness.idleUntil("the first thumbnail") { thumb(0) != null }
        assertEquals(0.5f, thumb(0)!!.alpha)
    }

    @Test
    fun job27_estimateShippingFromTheSavedAddress_andZipRequired() {
        start("shopper1")
        val page = openItem("Vintage denim jacket")
        page.tap(R.id.iParentShip)
        // Opening the shipping section fills the address and ZIP from the logged-in user's saved
        // address. That is why start is given a user here.
        assertTrue(page.text(R.id.etShipAddresses).contains("97201"))
        assertEquals("97201", page.text(R.id.etShipZip))
        page.tap(R.id.btnSubmit)
        AppHarness.idleUntil("the estimate") { page.text(R.id.tvShipCalcMsg).contains("FedEx Ground: $7.50") }
        // The estimate text starts with the ZIP it was computed for, then lists the carrier line
        // checked above.
        assertTrue(page.text(R.id.tvShipCalcMsg).startsWith("Shipping to 97201"))
        page.findViewById<EditText>(R.id.etShipZip).setText("")
        page.tap(R.id.btnSubmit)
        // Asserted right after the click with no wait, so the empty-ZIP check must set the
        // TextInputLayout error before performClick returns.
        assertEquals(home.getString(R.string.error_zip), page.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilShipZip).error)
    }

    /**
     * True if any favourites row pairs this buyer id, compared as a string, with this item id.
     * Duplicate rows would still count as true.
     */
    private fun favourite(buyer: String, itemId: Int) = server.db.getAsJsonArray("favorites").map { it.asJsonObject }
        .any { it.get("buyerId").asString == buyer && it.get("itemId").asInt == itemId }

    @Test
    fun job28_addAnItemToFavouritesAndRemoveIt() {
        start("shopper1")
        val page = openItem("Vintage denim jacket")
        page.tap(R.id.btnAddToWishList)
        waitShown("The item has been added to your favorites.")
        // "1001" is the buyer id these tests expect in the db for shopper1. The same id appears in
        // the bid and order checks below.
        assertTrue(favourite("1001", 1))
        page.tap(R.id.btnAddToWishList)
        waitShown("The item has been removed from your favorites.")
        assertFalse(favourite("1001", 1))
    }

    @Test
    fun guestTappingTheHeartIsSentToLogIn() {
        start()
        val page = openItem("Vintage denim jacket")
        val heart = page.findViewById<com.like.LikeButton>(R.id.btnAddToWishList)
        heart.performClick()
        // A guest's tap must leave the heart unliked and must not write a favourite. The last line
        // of the test checks the second part.
        assertFalse(heart.isLiked)
        waitShown(home.getString(R.string.login_for_wishlist))
        tapText(home.getString(R.string.sign_in))
        // The sign-in button must start LoginActivity from the home activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(server.db.getAsJsonArray("favorites").none { it.asJsonObject.get("itemId").asInt == 1 })
    }

    @Test
    fun job29_shareAnItemByTheShareSheetAndFacebook() {
        start()
        val page = openItem("Vintage denim jacket")
        page.tap(R.id.imgShareProduct)
        // The share button starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent. That
        // intent's text carries the title and the share base URL followed by item id 1.
        val chooser = shadowOf(home.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Vintage denim jacket"))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("${Constants.SHARE_ITEM_BASE_URL}1"))
        page.tap(R.id.ivShareFB)
        val fb = shadowOf(home).nextStartedActivity
        assertEquals("com.facebook.FacebookActivity", fb.component?.className)
        // The share parameters sit in the "params" bundle under the METHOD_ARGS extra. The link
        // must end with the item id.
        val feed = fb.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!.getBundle("params")!!
        assertTrue(feed.getString("link")!!.endsWith("/1"))
    }

    @Test
    fun job30_emailAnItemToFriends_andTheAddressesAreChecked() {
        start("shopper1")
        val page = openItem("Vintage denim jacket")
        page.tap(R.id.ivShareEmail)
        // The e-mail form is a plain Dialog, not a DialogFragment, so it is found with
        // ShadowDialog and its views through the dialog's window.
        val popup = ShadowDialog.getLatestDialog()
        val form = popup.window!!.decorView
        form.tap(R.id.btnSendEmail)
        // An empty form gives the "at least one address" message. A malformed address then gives
        // the validity message, and no mail reaches the server for either.
        waitShown(home.getString(R.string.atleast_one_email_msg)) { form }
        form.findViewById<EditText>(R.id.etFriendEmail1).setText("not-an-address")
        form.tap(R.id.btnSendEmail)
        waitShown(home.getString(R.string.valid_email_msg)) { form }
        assertTrue(server.sentMails.none { it.get("to").asString == "pal@example.test" })
        form.findViewById<EditText>(R.id.etFriendEmail1).setText("pal@example.test")
        form.tap(R.id.btnSendEmail)
        // Waited for on the whole activity, not the form, because the popup is dismissed when
        // sending succeeds.
        waitShown("The item has been sent to pal@example.test.")
        assertFalse(popup.isShowing)
        assertTrue(server.sentMails.any { it.get("to").asString == "pal@example.test" && it.get("body").asString.endsWith("Item/1") })
    }

    @Test
    fun job31_placeABidFromTheItemPage_becomesHighBidder() {
        start("shopper1")
        val page = openItem("Board game classics lot")
        assertEquals("$16.00", page.text(R.id.tvMinBid))
        page.findViewById<EditText>(R.id.etBid).setText("15")
        page.tap(R.id.btnPlaceMyBid)
        // A bid of 15 under the $16.00 minimum is rejected on the page itself, with the minimum
        // repeated in the text, and no dialog opens.
        assertEquals("Error: Your Bid is less than the minimum acceptable bid. The minimum bid is $16.00", page.text(R.id.tvBidError))
        page.findViewById<EditText>(R.id.etBid).setText("18")
        page.tap(R.id.btnPlaceMyBid)
        val bid = dialog(PlaceBidDialogFragment::class.java, "the bid confirmation").requireView()
        // The confirmation repeats the amount typed on the page, $18.00.
        assertTrue(bid.text(R.id.tvMinBid).contains("$18.00"))
        bid.tap(R.id.btnPlaceBid)
        AppHarness.idleUntil("the bid's answer") { bid.text(R.id.tvBidMessage).isNotEmpty() }
        // The winning bid was 18, yet the reported current price stays at the $16.00 minimum. The
        // db then records 1001 as item 13's high bidder.
        assertEquals("You are the high bidder! Current price: $16.00.", bid.text(R.id.tvBidMessage))
        assertEquals("1001", item(13).get("highBidderId").asString)
        // The page's bid count changes to "1" once the bid is placed.
        AppHarness.idleUntil("the item page showing the bid") { (current() as? ProductDetailsFragment)?.view?.text(R.id.tvNoBids) == "1" }
    }

    @Test
    fun quickBidTooLowThenOutbid() {
        start("bidder2", "Bidder#22")
        val row = featured("Automatic wrist watch")
        row.tap(R.id.tvQuickBid)
        val bid = dialog(PlaceBidDialogFragment::class.java, "the quick bid").requireView()
        bid.findViewById<EditText>(R.id.etMinimumBid).setText("40")
        bid.tap(R.id.btnPlaceBid)
        AppHarness.idleUntil("the too-low answer") { bid.text(R.id.tvBidError).isNotEmpty() }
        // 40 is below the $46.00 minimum, so the server answer appears in the error field, not the
        // message field.
        assertEquals("Your bid is too low. Please bid at least $46.00.", bid.text(R.id.tvBidError))
        bid.findViewById<EditText>(R.id.etMinimumBid).setText("50")
        bid.tap(R.id.btnPlaceBid)
        AppHarness.idleUntil("the outbid answer") { bid.text(R.id.tvBidMessage).isNotEmpty() }
        assertTrue(bid.text(R.id.tvBidMessage).startsWith("You have been outbid"))
        assertEquals(View.VISIBLE, bid.findViewById<View>(R.id.tvBidErrorMessage).visibility)
        // Bidder2's bid of 50 clears the minimum but loses. The db keeps 1001 as high bidder and
        // the price rises to 51.0, one above the losing bid.
        assertEquals("1001", item(5).get("highBidderId").asString)
        assertEquals(51.0, item(5).get("currentPrice").asDouble, 0.001)
    }

    /**
     * Returns the first open order with a line for the item, or null if there is none, so callers'
     * !! fail when no order was opened.
     */
    private fun openOrderOf(itemId: Int) = server.db.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { o ->
        o.get("status").asString == "open" && o.getAsJsonArray("lines").any { it.asJsonObject.get("itemId").asInt == itemId }
    }

    @Test
    fun job32_buyNow_opensAnOrderAndGoesToCheckout() {
        start("shopper1")
        val page = openItem("Running sneakers, barely worn")
        page.tap(R.id.btnBuyItNow)
        val buy = dialog(BuyNowDialogFragment::class.java, "the Buy Now dialog").requireView()
        // The dialog labels the item as "<id> - <title>", here item 3.
        assertEquals("3 - Running sneakers, barely worn", buy.text(R.id.tvItem))
        assertEquals("$40.00", buy.text(R.id.tvPrice))
        buy.tap(R.id.btnBuyNow)
        AppHarness.idleUntil("the checkout") { (current() as? CheckoutFragment)?.view != null }
        val order = openOrderOf(3)!!
        assertEquals("1001", order.get("buyerId").asString)
        // The checkout title is built from the order id that the db assigned, so the expected text
        // is read from the order found above.
        AppHarness.idleUntil("the checkout's title") { current()!!.requireView().text(R.id.tvCheckoutTitle) == "Checkout: Order #${order.get("orderId").asInt}" }
    }

    @Test
    fun buyNowAStockItemInAChosenQuantity() {
        start("shopper1")
        val page = openById(18)
        // Item 18 is reached by search and must show the stock-item marker, which is what offers a
        // quantity choice in the dialog.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvStockItem).visibility)
        page.tap(R.id.btnBuyItNow)
        val buy = dialog(BuyNowDialogFragment::class.java, "the Buy Now dialog").requireView()
        buy.tap(R.id.actQty)
        // Tapping the quantity field opens a list popup as the latest dialog, and "3" is picked by
        // its exact text there.
        tapText("3", ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals("3", buy.text(R.id.actQty))
        buy.tap(R.id.btnBuyNow)
        AppHarness.idleUntil("the checkout") { (current() as? CheckoutFragment)?.view != null }
        val line = openOrderOf(18)!!.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("itemId").asInt == 18 }
        assertEquals(3, line.get("quantity").asInt)
        // The order line holds the chosen quantity of 3, and item 18's stock in the db is left at
        // 37.
        assertEquals(37, item(18).get("quantity").asInt)
    }

    @Test
    fun job33_buyNowFromASellerWithOpenOrders_combinesThemIntoOneShipment() {
        start("shopper1")
        val page = openItem("35mm film camera")
        page.tap(R.id.btnBuyItNow)
        dialog(BuyNowDialogFragment::class.java, "the Buy Now dialog").requireView().tap(R.id.btnBuyNow)
        AppHarness.idleUntil("the combine page") { (current() as? CombineShipmentFragment)?.view != null }
        val combine = current()!!.requireView()
        val rows = combine.findViewById<RecyclerView>(R.id.rvCombineItems)
        // the camera just bought, and the orders still open from the same seller (items 2 and 12 from the seed, …)
        val open = server.db.getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it.get("buyerId").asString == "1001" && it.get("sellerId").asInt == 1 && it.get("status").asString == "open" }
            .flatMap { o -> o.getAsJsonArray("lines").map { it.asJsonObject.get("itemId").asInt } }.toSet()
        // Item 7 is the camera; 2 and 12 are already-open lines from the same seller. Other open
        // items may also be in the set.
        assertTrue(open.containsAll(listOf(2, 7, 12)))
        // The combine list must show exactly as many rows as the distinct open items found in the
        // db.
        AppHarness.idleUntil("the seller's open items") { rows.adapter?.itemCount == open.size && rows.childCount > 0 }
        assertTrue(combine.text(R.id.tvSellerInfo).contains("Portland Thrift Works"))
        combine.tap(R.id.cbCombineAll)
        combine.tap(R.id.btnContinue)
        AppHarness.idleUntil("the checkout") { (current() as? CheckoutFragment)?.view != null }
        // After "combine all" and continue, the open order holding the camera must have lines for
        // exactly the whole open set. In other words, every open order from that seller has been
        // merged into one.
        val order = openOrderOf(7)!!
        assertEquals(open, order.getAsJsonArray("lines").map { it.asJsonObject.get("itemId").asInt }.toSet())
    }
}

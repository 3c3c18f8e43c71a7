/*
 * Drives the search screens of HomeActivity under Robolectric as a user taps them, against the
 * server held by AppHarness. The searches run from the dashboard box, the toolbar, advanced search
 * and its sheets, and the result list with breadcrumbs, filter, sort, grid and paging. Saved
 * searches and personal shopper alerts are covered too. home() builds the activity and waits for
 * the dashboard's featured list. Helpers then type, click by id, or tap by visible text, each
 * followed by an idle wait. Sheets and dialogs are read through the newest dialog's decor view.
 * Results are checked on screen and, for saved searches and alerts, in the server's db rows of
 * buyer 1001. Tests that add db rows remove them again at the end.
 */
package org.dalmenix.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.AdvancedSearchFragment
import org.dalmenix.app.view.fragments.PersonalShopperFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.view.fragments.ProductListFragment
import org.dalmenix.app.view.fragments.SavedSearchesFragment
import org.dalmenix.stubserver.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Jobs 19–24 (search, refine, saved searches, personal shopper), run as a user taps, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * Replaced after each controller.recreate() in turn(), so every helper reads views from the
     * current activity.
     */
    private lateinit var a: HomeActivity
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * A getter, so AppHarness.server is read on every use.
     */
    private val server get() = AppHarness.server

    /**
     * Guests by default; logIn = true logs in, otherwise GoodWillCache is cleared so no earlier
     * login carries over.
     */
    private fun home(logIn: Boolean = false): HomeActivity {
        AppHarness.prepare()
        if (logIn) AppHarness.logIn() else GoodWillCache.clear()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        a = controller.get()
        // The dashboard counts as loaded once rvFeatured has at least one item; !! fails if the
        // view is missing.
        AppHarness.idleUntil("the dashboard") { (a.findViewById<RecyclerView>(R.id.rvFeatured)!!.adapter?.itemCount ?: 0) > 0 }
        return a
    }

    private fun shown(): Fragment? = a.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)

    private fun <T : Fragment> screen(c: Class<T>): T {
        // Waits for the fragment to be resumed, not just present, before callers use its view.
        AppHarness.idleUntil(c.simpleName) { c.isInstance(shown()) && shown()!!.isResumed }
        return c.cast(shown())
    }

    private fun texts(v: View = a.window.decorView) = AppHarness.visibleTexts(v)

    /**
     * Looks up the EditText under root, by default the whole window; dialogs pass their own decor
     * view.
     */
    private fun edit(id: Int, text: String, root: View = a.window.decorView) = root.findViewById<EditText>(id)!!.setText(text)

    private fun click(id: Int, root: View = a.window.decorView) {
        // The click goes straight to the view; an idle pass follows so its work runs.
        root.findViewById<View>(id)!!.performClick()
        AppHarness.idleUntil("the tap") { true }
    }

    /** Taps the shown row or button that reads [text], as a finger would (the nearest clickable view under it). */
    private fun tap(text: String, root: View = a.window.decorView) {
        fun find(v: View): View? {
            // Views not shown are skipped together with their children, so hidden screens cannot
            // match.
            if (!v.isShown) return null
            // Whole-text match after trimming, e.g. " S " matches "S", but "Small" does not.
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // On failure the error lists every visible text under root.
        var v: View? = find(root) ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        // Walks up to the nearest clickable ancestor, e.g. from a row's label to the row; if none
        // is clickable, the !! below fails.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHarness.idleUntil("the tap on $text") { true }
    }

    /** Taps OK in the app's confirmation dialog. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idleUntil("the confirmation") { true }
    }

    /**
     * The newest dialog's decor view, through which sheets and dialogs are searched.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /** Waits for the result list's count line and gives the list's texts. */
    private fun results(count: Int? = null): List<String> {
        val f = screen(ProductListFragment::class.java)
        // A lambda, so every check reads the count line again.
        val line = { f.requireView().findViewById<TextView>(R.id.tvNoOfResults2).text.toString() }
        // With a count, the line must read exactly, e.g. results(1) waits for "1 results"; without
        // one, any line ending in "results" will do.
        AppHarness.idleUntil("the result list") { line().endsWith("results") && (count == null || line() == "$count results") }
        // A count of 0 skips the row wait, since an empty list has no children.
        AppHarness.idleUntil("the rows") { count == 0 || (f.requireView().findViewById<RecyclerView>(R.id.rvProductList).childCount > 0) }
        // Texts of the whole fragment, so the count line is among them (job21 checks "18 results"
        // in it).
        return texts(f.requireView())
    }

    private fun search(text: String) {
        // Types into the dashboard's search box and taps its Search button.
        edit(R.id.etSearchOuter, text)
        click(R.id.btnSearchHome)
    }

    @Test
    fun job19_searchByKeywordFromDashboard_andByItemNumberFromToolbar() {
        home()
        // "camera" must find one item and not the coat.
        search("camera")
        val list = results(1)
        assertTrue(list.toString(), "35mm film camera" in list)
        assertFalse("Wool winter coat" in list)

        shadowOf(a).clickMenuItem(R.id.action_search)
        // A number typed into the toolbar search opens that item's page rather than a list.
        edit(R.id.etSearchInner, "5")
        click(R.id.btnSearchPopup)
        val item = screen(ProductDetailsFragment::class.java)
        AppHarness.idleUntil("the item page") { "Automatic wrist watch" in texts(item.requireView()) }
    }

    @Test
    fun job20_advancedSearchWithItsPickers() {
        home()
        click(R.id.tvAdvancedSearch)
        // turned while the size sheet shows, then while the category sheet shows: the sheet closes, the screen stays
        screen(AdvancedSearchFragment::class.java)
        // Picks Clothing, then Women, which enables the third level.
        pickCategory("Clothing", "Women")
        AppHarness.idleUntil("the third level") { a.findViewById<View>(R.id.etSearchCategory2)!!.isEnabled }
        click(R.id.etSearchCategory2)
        // Picks the entry reading "S" in the third level's sheet, after which the size field is
        // shown.
        tap("S", dialog())
        AppHarness.idleUntil("the sizes") { a.findViewById<View>(R.id.layoutSize).isShown }
        // The size sheet is open when the phone turns; then the category sheet is open on the
        // second turn.
        click(R.id.etSearchSize)
        turn()
        click(R.id.etSearchCategory)
        turn()
        // The screen must still be advanced search after both turns.
        val f = screen(AdvancedSearchFragment::class.java)
        pickCategory("Electronics", "Audio")
        click(R.id.etSearchLocation)
        // The seller sheet fills in after loading, so the wait is on the seller's text.
        AppHarness.idleUntil("the seller sheet") { "Seattle Second Chance - Seattle, WA" in texts(dialog()) }
        tap("Seattle Second Chance - Seattle, WA", dialog())
        click(R.id.tvDone, dialog())
        // Done writes the picked seller into the location field.
        assertEquals("Seattle Second Chance - Seattle, WA", f.requireView().findViewById<TextView>(R.id.etSearchLocation).text.toString())
        click(R.id.etSearchSortBy)
        tap("Bid Price", dialog())
        edit(R.id.etSearchTerm, "speakers")
        click(R.id.btnSearch)
        val list = results(1)
        assertTrue(list.toString(), "Bluetooth bookshelf speakers" in list)
        // first throws if no text reads "Audio", so this proves the category shows on the result
        // screen.
        assertEquals("Audio", texts(shown()!!.requireView()).first { it == "Audio" })
    }

    /** The phone turns while a sheet shows: the activity is made anew from its saved state, without the sheet. */
    private fun turn() {
        // Precondition: a bottom sheet is showing before the turn.
        assertTrue(a.supportFragmentManager.fragments.any { it is BottomSheetDialogFragment })
        controller.recreate()
        a = controller.get()
        // After the recreate no bottom sheet fragment may remain.
        AppHarness.idleUntil("the turned screen") { a.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment } }
    }

    /** On the advanced search: picks [top] in the category sheet, then [sub] in the next level's sheet. */
    private fun pickCategory(top: String, sub: String) {
        // the sheet lists the categories the screen has loaded: a user who opens it too early closes it and taps again
        AppHarness.idleUntil("the category sheet") {
            // The click runs inside the wait, so every retry opens the sheet again; a sheet
            // lacking [top] is dismissed first.
            click(R.id.etSearchCategory)
            (top in texts(dialog())).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        }
        tap(top, dialog())
        // The sub-category field turns enabled once the top category's children are loaded.
        AppHarness.idleUntil("the sub-categories") { a.findViewById<View>(R.id.etSearchCategory1)!!.isEnabled }
        click(R.id.etSearchCategory1)
        AppHarness.idleUntil("the sub-category sheet") { sub in texts(dialog()) }
        tap(sub, dialog())
    }

    @Test
    fun job21_refineResults_breadcrumbsFilterSortGridOpenItem_andPaging() {
        home()
        click(R.id.tvAdvancedSearch)
        screen(AdvancedSearchFragment::class.java)
        pickCategory("Electronics", "Audio")
        click(R.id.btnSearch)
        // Electronics, then Audio, gives one result.
        assertTrue("Bluetooth bookshelf speakers" in results(1))
        val v = shown()!!.requireView()
        // breadcrumbs: "Electronics / Audio"; the parent crumb lists the whole category
        assertEquals("Audio", v.findViewById<TextView>(R.id.tvBreadCrumb).text.toString())
        tapFirstCrumb("/ Electronics")
        // The parent crumb lists the whole category: two results.
        assertTrue("35mm film camera" in results(2))
        // filter sheet: a price range, then clear
        click(R.id.layoutFilter)
        edit(R.id.etSearchPriceMin, "25", dialog())
        edit(R.id.etSearchPriceMax, "40", dialog())
        click(R.id.btnApply, dialog())
        // A price range of 25 to 40 keeps the camera and drops the speakers.
        assertEquals(listOf("35mm film camera"), results(1).filter { it.startsWith("35mm") || it.startsWith("Bluetooth") })
        click(R.id.layoutFilter)
        click(R.id.btnClear, dialog())
        // Clearing the filter brings back all 18 results.
        assertTrue("18 results" in results(18))
        // sort by price, highest first
        click(R.id.tvSortBy)
        tap("Price: Highest First", dialog())
        // Sorted highest first, the first two prices must be $120.00 and $45.00.
        AppHarness.idleUntil("the sorted list") { results().filter { it.startsWith("$") }.take(2) == listOf("$120.00", "$45.00") }
        // grid, then list
        click(R.id.ivGrid)
        // Both modes use a GridLayoutManager: two spans in grid, one in list.
        assertEquals(2, (v.findViewById<RecyclerView>(R.id.rvProductList).layoutManager as GridLayoutManager).spanCount)
        click(R.id.ivList)
        assertEquals(1, (v.findViewById<RecyclerView>(R.id.rvProductList).layoutManager as GridLayoutManager).spanCount)
        // open an item
        tap("Ivory lace wedding dress", v)
        val item = screen(ProductDetailsFragment::class.java)
        AppHarness.idleUntil("the item page") { "Ivory lace wedding dress" in texts(item.requireView()) }
    }

    @Test
    fun job21_endlessPagingLoadsTheNextPage_alsoAfterABreadcrumb() {
        // data made for the run, and taken away after it: 45 more open kitchen items, the first of them featured (on page 1)
        val items = server.db.getAsJsonArray("items")
        // Item "9" is the template for the copies.
        val model = items.first { it.asJsonObject.s("itemId") == "9" }.asJsonObject
        // 45 copies with ids 900 to 944 and titles "Garden gnome 0" to "Garden gnome 44"; only the
        // first is featured.
        val added = (0 until 45).map { n -> model.deepCopy().also { it.addProperty("itemId", 900 + n); it.addProperty("title", "Garden gnome $n"); it.addProperty("featured", n == 0) } }
        synchronized(server) { added.forEach { items.add(it) } }
        // The finally removes the same objects, so the rows are gone even if the test fails.
        try {
            home()
            click(R.id.tvAdvancedSearch)
            screen(AdvancedSearchFragment::class.java)
            pickCategory("Home & Garden", "Kitchen")
            click(R.id.btnSearch)
            // The first page holds 40 rows; scrolling to the end must load the rest.
            scrollToTheEnd()
            // the parent crumb lists the whole category from its first page, and scrolling on loads the rest
            tapFirstCrumb("/ Home & Garden")
            // Waits until the parent crumb is no longer first, i.e. the category's own list has
            // loaded.
            AppHarness.idleUntil("the category's list") { firstCrumb()?.text?.toString()?.trim() != "/ Home & Garden" }
            scrollToTheEnd()
        } finally {
            synchronized(server) { added.forEach { items.remove(it) } }
        }
    }

    /**
     * The trail's first child, or null if it is not a TextView.
     */
    private fun firstCrumb() = shown()!!.requireView().findViewById<ViewGroup>(R.id.flCrumbs).getChildAt(0) as? TextView

    /** Taps the first crumb of the breadcrumb trail, which reads [name]. */
    private fun tapFirstCrumb(name: String) {
        val crumb = firstCrumb()!!
        // The first crumb's text must match before its span is clicked.
        assertEquals(name, crumb.text.toString().trim())
        (crumb.text as android.text.Spanned).getSpans(0, crumb.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(crumb)
    }

    /** The result list shows its first 40 rows; scrolled to the end, it loads the rest, up to its count line (a featured item shows once). */
    private fun scrollToTheEnd() {
        results()
        // The count before the space, e.g. "46 results" gives 46.
        val total = shown()!!.requireView().findViewById<TextView>(R.id.tvNoOfResults2).text.toString().substringBefore(' ').toInt()
        // Needs more than 40, so a second page exists.
        assertTrue("$total results", total > 40)
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rvProductList)
        // Exactly 40 rows before scrolling, the first page.
        AppHarness.idleUntil("the first page") { rv.adapter?.itemCount == 40 }
        rv.scrollToPosition(39)
        // Scrolls past the last row so the list asks for the next page.
        rv.scrollBy(0, 50)
        // Each check runs 500 ms of main-looper time, so delayed work can run, until every row is
        // loaded.
        AppHarness.idleUntil("the next page") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); rv.adapter?.itemCount == total }
    }

    /** The row of [rv] that shows [text] (scrolled into view). */
    private fun row(rv: RecyclerView, text: String): View {
        // Scrolls to each position in turn and checks the laid-out rows; throws if none shows the
        // text.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            AppHarness.idleUntil("row $i") { true }
            for (c in 0 until rv.childCount) if (text in texts(rv.getChildAt(c))) return rv.getChildAt(c)
        }
        throw AssertionError("no row shows \"$text\"")
    }

    /**
     * Buyer 1001's saved searches, read straight from the db.
     */
    private fun savedSearches() = server.db.getAsJsonArray("savedSearches").map { it.asJsonObject }.filter { it.s("buyerId") == "1001" }

    @Test
    fun job22_saveTheSearch_andUpdateASavedSearch() {
        home(logIn = true)
        search("boots")
        results(1)
        // Save is offered to logged-in users only.
        click(R.id.btnSaveSearch)
        AppHarness.idleUntil("the saved snackbar") { "Search Criteria saved." in texts() }
        val saved = savedSearches().single { it.s("searchText") == "boots" }
        // update it: run it from the saved searches, sort by price, update
        click(R.id.layoutMenuSavedSearch)
        val rv = screen(SavedSearchesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvSavedSearches)
        AppHarness.idleUntil("the saved searches") { (rv.adapter?.itemCount ?: 0) > 0 }
        // Edit runs the saved search and opens its results.
        row(rv, "boots").findViewById<View>(R.id.btnEdit).performClick()
        results(1)
        click(R.id.tvSortBy)
        tap("Price: Highest First", dialog())
        results(1)
        click(R.id.btnUpdateSearch)
        // Waits until the update has stored the descending sort on the same search.
        AppHarness.idleUntil("the update") { savedSearches().firstOrNull { it.s("searchText") == "boots" }?.s("sortDescending") == "true" }
        val updated = savedSearches().single { it.s("searchText") == "boots" }
        // An update keeps the saved search's id rather than making a new one.
        assertEquals(saved.s("savedSearchId"), updated.s("savedSearchId"))
        // Read as text and through a double, so "4" and "4.0" both pass.
        assertEquals(4, updated.s("sortColumn").toDouble().toInt())
        assertTrue("Search Criteria saved." in texts())
    }

    @Test
    fun job23_manageSavedSearches_listRunDelete() {
        home(logIn = true)
        click(R.id.layoutMenuSavedSearch)
        val f = screen(SavedSearchesFragment::class.java)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rvSavedSearches)
        AppHarness.idleUntil("the saved searches") { (rv.adapter?.itemCount ?: 0) > 0 }
        // run it
        row(rv, "camera").findViewById<View>(R.id.btnEdit).performClick()
        assertTrue("35mm film camera" in results(1))
        // Back returns to the saved searches; their view is new, so the list is found again.
        a.onBackPressedDispatcher.onBackPressed()
        val back = screen(SavedSearchesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvSavedSearches)
        AppHarness.idleUntil("the saved searches again") { (back.adapter?.itemCount ?: 0) > 0 }
        // delete it, after the confirmation
        row(back, "camera").findViewById<View>(R.id.btnDelete).performClick()
        // The delete happens only after OK in the confirmation.
        confirm()
        AppHarness.idleUntil("the deleted snackbar") { "The saved search has been deleted." in texts() }
        assertTrue(savedSearches().none { it.s("searchText") == "camera" })
        val after = (shown() as SavedSearchesFragment).requireView().findViewById<RecyclerView>(R.id.rvSavedSearches)
        // Every position is scrolled into view, and none may show "camera".
        AppHarness.idleUntil("the list without it") { after.adapter != null && (0 until after.adapter!!.itemCount).none { i -> after.scrollToPosition(i); "camera" in texts(after) } }
    }

    /**
     * Buyer 1001's personal shopper alerts in the db.
     */
    private fun reminders() = server.db.getAsJsonArray("personalShoppers").map { it.asJsonObject }.filter { it.s("buyerId") == "1001" }

    @Test
    fun job24_personalShopperAlerts_newEditPreviewDelete() {
        home(logIn = true)
        click(R.id.layoutMenuPersonalShop)
        val f = screen(PersonalShopperFragment::class.java)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rvShopperItems)
        AppHarness.idleUntil("the alerts") { (rv.adapter?.itemCount ?: 0) > 0 }
        // new
        click(R.id.btnNew)
        edit(R.id.etKeywords, "vases", dialog())
        edit(R.id.etMaxPrice, "50", dialog())
        click(R.id.btnSave, dialog())
        AppHarness.idleUntil("the saved snackbar") { "Your personal shopper search has been saved." in texts() }
        val made = reminders().single { it.s("keywords") == "vases" }
        // Saving mails the buyer the matching items, e.g. the vases.
        assertTrue(server.sentMails.any { it.s("to") == "shopper1@example.test" && "Set of ceramic vases" in it.s("body") })
        // edit: a lower maximum
        AppHarness.idleUntil("the new alert") { rv.adapter?.itemCount == 2 }
        // Two seconds of main-looper time are run before the edit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        row(rv, "vases").findViewById<View>(R.id.btnPSEdit).performClick()
        // The edit sheet comes prefilled with the alert's keywords.
        assertEquals("vases", dialog().findViewById<EditText>(R.id.etKeywords).text.toString())
        edit(R.id.etMaxPrice, "12", dialog())
        click(R.id.btnSave, dialog())
        AppHarness.idleUntil("the edit saved") { reminders().single { it.s("keywords") == "vases" }.s("hPrice").startsWith("12") }
        // Editing keeps the alert's id.
        assertEquals(made.s("personalShopperId"), reminders().single { it.s("keywords") == "vases" }.s("personalShopperId"))
        // delete, after the confirmation
        AppHarness.idleUntil("the list again") { rv.adapter?.itemCount == 2 && runCatching { "Between $0.00 and $12.00" in texts(row(rv, "vases")) }.getOrDefault(false) }
        row(rv, "vases").findViewById<View>(R.id.btnPSDelete).performClick()
        confirm()
        AppHarness.idleUntil("the removed snackbar") { "The personal shopper search has been removed." in texts() }
        assertTrue(reminders().none { it.s("keywords") == "vases" })
        // preview the seeded "camera" alert: its result list
        AppHarness.idleUntil("the list after delete") { rv.adapter?.itemCount == 1 }
        // Preview opens the seeded camera alert's result list.
        row(rv, "camera").findViewById<View>(R.id.btnPSPreview).performClick()
        assertTrue("35mm film camera" in results(1))
    }

    @Test
    fun searchBoxRules_blankShowsTheMessage_unknownItemNumberFallsBackToAKeywordList() {
        home()
        val error = a.findViewById<TextView>(R.id.tvSearchError)
        assertFalse(error.isShown)
        // Spaces only count as blank: the error shows and no search runs.
        search("   ")
        assertTrue(error.isShown)
        assertEquals(a.getString(R.string.plz_fillout_field), error.text.toString())
        shadowOf(a).clickMenuItem(R.id.action_search)
        click(R.id.btnSearchPopup)
        // The toolbar search with nothing typed shows the same message on its field.
        assertEquals(a.getString(R.string.plz_fillout_field), a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSearchInner).error)
        // an item number nobody has: the keyword list, empty
        edit(R.id.etSearchInner, "987654")
        click(R.id.btnSearchPopup)
        // An unknown item number falls back to a keyword search with 0 results and the no-records
        // image.
        results(0)
        assertTrue(shown()!!.requireView().findViewById<View>(R.id.imgNoRecords).isShown)
    }

    @Test
    fun priceRangeRules_minAboveMaxIsRefused_inAdvancedSearchAndTheFilterSheet() {
        home()
        click(R.id.tvAdvancedSearch)
        val f = screen(AdvancedSearchFragment::class.java)
        edit(R.id.etSearchPriceMin, "50")
        edit(R.id.etSearchPriceMax, "10")
        // With min 50 and max 10 the search must be refused and the screen stay.
        click(R.id.btnSearch)
        assertTrue(a.getString(R.string.max_price_error) in texts(f.requireView()))
        assertTrue(shown() is AdvancedSearchFragment)
        search("camera")
        results(1)
        click(R.id.layoutFilter)
        // The sheet is kept to check that it is still showing after Apply.
        val sheet = ShadowDialog.getLatestDialog()
        edit(R.id.etSearchPriceMin, "50", dialog())
        edit(R.id.etSearchPriceMax, "10", dialog())
        click(R.id.btnApply, dialog())
        assertTrue(sheet.isShowing)
        assertTrue(a.getString(R.string.max_price_error) in texts(dialog()))
    }

    @Test
    fun loginRules_guestsGetNoSaveButton_andSavedSearchesSendThemToLogIn() {
        home()
        search("camera")
        results(1)
        // Guests see no Save Search button.
        assertFalse(shown()!!.requireView().findViewById<View>(R.id.btnSaveSearch).isShown)
        click(R.id.layoutMenuSavedSearch)
        // The saved searches menu sends guests to LoginActivity.
        assertEquals(org.dalmenix.app.view.LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun personalShopperRules_formChecks_andTheServersLimit() {
        home(logIn = true)
        click(R.id.layoutMenuPersonalShop)
        val rv = screen(PersonalShopperFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvShopperItems)
        AppHarness.idleUntil("the alerts") { (rv.adapter?.itemCount ?: 0) > 0 }
        click(R.id.btnNew)
        val sheet = dialog()
        // Saving with no keywords shows keywords_required.
        click(R.id.btnSave, sheet)
        assertEquals(a.getString(R.string.keywords_required), sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilKeywords).error)
        edit(R.id.etKeywords, "skillet", sheet)
        edit(R.id.etMinPrice, "30", sheet)
        edit(R.id.etMaxPrice, "20", sheet)
        click(R.id.btnSave, sheet)
        // Min 30 above max 20 shows max_price_error on the maximum.
        assertEquals(a.getString(R.string.max_price_error), sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMaxPrice).error)
        // the server allows five alerts: fill them up, then one more is refused with its message
        val n = reminders().size
        repeat(5 - n) { i -> server.db.getAsJsonArray("personalShoppers").add(org.dalmenix.stubserver.obj("personalShopperId" to 700 + i, "buyerId" to 1001, "keywords" to "filler $i")) }
        // Min 0 makes the range valid, so only the server's limit can refuse the save.
        edit(R.id.etMinPrice, "0", sheet)
        click(R.id.btnSave, sheet)
        AppHarness.idleUntil("the refusal") { "You have used all 5 personal shopper searches." in texts() }
        // The filler alerts are removed by their keyword prefix.
        server.db.getAsJsonArray("personalShoppers").removeAll { it.asJsonObject.s("keywords").startsWith("filler") }
    }
}

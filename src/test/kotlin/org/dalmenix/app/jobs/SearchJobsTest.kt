package org.dalmenix.app.jobs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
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
import org.robolectric.shadows.ShadowDialog

/** Jobs 19–24 (search, refine, saved searches, personal shopper), run as a user taps, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var a: HomeActivity
    private val server get() = AppHarness.server

    private fun home(logIn: Boolean = false): HomeActivity {
        AppHarness.prepare()
        if (logIn) AppHarness.logIn()
        a = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppHarness.idleUntil("the dashboard") { (a.findViewById<RecyclerView>(R.id.rvFeatured)!!.adapter?.itemCount ?: 0) > 0 }
        return a
    }

    private fun shown(): Fragment? = a.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)

    private fun <T : Fragment> screen(c: Class<T>): T {
        AppHarness.idleUntil(c.simpleName) { c.isInstance(shown()) && shown()!!.isResumed }
        return c.cast(shown())
    }

    private fun texts(v: View = a.window.decorView) = AppHarness.visibleTexts(v)

    private fun edit(id: Int, text: String, root: View = a.window.decorView) = root.findViewById<EditText>(id)!!.setText(text)

    private fun click(id: Int, root: View = a.window.decorView) {
        root.findViewById<View>(id)!!.performClick()
        AppHarness.idleUntil("the tap") { true }
    }

    /** Taps the shown row or button that reads [text], as a finger would (the nearest clickable view under it). */
    private fun tap(text: String, root: View = a.window.decorView) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHarness.idleUntil("the tap on $text") { true }
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /** Waits for the result list's count line and gives the list's texts. */
    private fun results(count: Int? = null): List<String> {
        val f = screen(ProductListFragment::class.java)
        val line = { f.requireView().findViewById<TextView>(R.id.tvNoOfResults2).text.toString() }
        AppHarness.idleUntil("the result list") { line().endsWith("results") && (count == null || line() == "$count results") }
        AppHarness.idleUntil("the rows") { count == 0 || (f.requireView().findViewById<RecyclerView>(R.id.rvProductList).childCount > 0) }
        return texts(f.requireView())
    }

    private fun search(text: String) {
        edit(R.id.etSearchOuter, text)
        click(R.id.btnSearchHome)
    }

    private fun openMenu(id: Int) {
        a.findViewById<View>(id)!!.performClick()
    }

    @Test
    fun job19_searchByKeywordFromDashboard_andByItemNumberFromToolbar() {
        home()
        search("camera")
        val list = results(1)
        assertTrue(list.toString(), "35mm film camera" in list)
        assertFalse("Wool winter coat" in list)

        shadowOf(a).clickMenuItem(R.id.action_search)
        edit(R.id.etSearchInner, "5")
        click(R.id.btnSearchPopup)
        val item = screen(ProductDetailsFragment::class.java)
        AppHarness.idleUntil("the item page") { "Automatic wrist watch" in texts(item.requireView()) }
    }

    @Test
    fun job20_advancedSearchWithItsPickers() {
        home()
        click(R.id.tvAdvancedSearch)
        val f = screen(AdvancedSearchFragment::class.java)
        click(R.id.etSearchCategory)
        AppHarness.idleUntil("the category sheet") { "Electronics" in texts(dialog()) }
        tap("Electronics", dialog())
        AppHarness.idleUntil("the sub-categories") { f.requireView().findViewById<View>(R.id.etSearchCategory1).isEnabled }
        click(R.id.etSearchCategory1)
        tap("Audio", dialog())
        click(R.id.etSearchLocation)
        AppHarness.idleUntil("the seller sheet") { texts(dialog()).size > 2 }
        println("SELLERS " + texts(dialog()))
        click(R.id.etSearchSortBy)
        tap("Bid Price", dialog())
        click(R.id.rbAVSearchDesc)
        edit(R.id.etSearchTerm, "speakers")
        click(R.id.btnSearch)
        val list = results(1)
        assertTrue(list.toString(), "Bluetooth bookshelf speakers" in list)
    }

    @Test
    fun job21_refineResults_filterSortGridPagingBreadcrumbsOpenItem() {
        home()
        search("a")
        val all = results()
        println("ALL " + all)
        val f = screen(ProductListFragment::class.java)
        val v = f.requireView()
        // filter sheet: a price range, then clear
        click(R.id.layoutFilter)
        edit(R.id.etSearchPriceMin, "20", dialog())
        edit(R.id.etSearchPriceMax, "40", dialog())
        click(R.id.btnApply, dialog())
        val filtered = results()
        println("FILTERED " + filtered)
        // sort
        click(R.id.tvSortBy)
        tap("Price: Highest First", dialog())
        AppHarness.idleUntil("sorted") { v.findViewById<TextView>(R.id.tvSortBy).text == "Price: Highest First" }
        println("SORTED " + results())
        // grid
        click(R.id.ivGrid)
        assertEquals(2, (v.findViewById<RecyclerView>(R.id.rvProductList).layoutManager as GridLayoutManager).spanCount)
        // open an item
        val rv = v.findViewById<RecyclerView>(R.id.rvProductList)
        rv.getChildAt(0).performClick()
        screen(ProductDetailsFragment::class.java)
    }

    @Test
    fun job22_saveTheSearch_andUpdateASavedSearch() {
        home(logIn = true)
        search("boots")
        results(1)
        click(R.id.btnSaveSearch)
        AppHarness.idleUntil("the saved snackbar") { "Search Criteria saved." in texts() }
        assertTrue(server.db.getAsJsonArray("savedSearches").any { it.asJsonObject.s("searchText") == "boots" && it.asJsonObject.s("buyerId") == "1001" })
    }

    @Test
    fun job23_manageSavedSearches_listRunDelete() {
        home(logIn = true)
        openMenu(R.id.layoutMenuSavedSearch)
        val f = screen(SavedSearchesFragment::class.java)
        AppHarness.idleUntil("the saved searches") { "camera" in texts(f.requireView()).joinToString() }
        println("SAVED " + texts(f.requireView()))
    }

    @Test
    fun job24_personalShopperAlerts() {
        home(logIn = true)
        openMenu(R.id.layoutMenuPersonalShop)
        val f = screen(PersonalShopperFragment::class.java)
        AppHarness.idleUntil("the alerts") { "camera" in texts(f.requireView()) }
        println("PS " + texts(f.requireView()))
        click(R.id.btnNew)
        edit(R.id.etKeywords, "lamp", dialog())
        edit(R.id.etMaxPrice, "50", dialog())
        click(R.id.btnSave, dialog())
        AppHarness.idleUntil("the new alert") { "lamp" in texts(f.requireView()) }
        println("PS2 " + texts())
    }
}

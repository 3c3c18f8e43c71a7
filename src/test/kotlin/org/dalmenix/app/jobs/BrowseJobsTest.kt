/*
 * Browses the home dashboard and the pages reached from it as a guest under Robolectric, checking
 * what the views show against the server's JSON db. start prepares the harness and builds
 * HomeActivity, and home also waits until the featured and top-category lists have items.
 * Navigation is checked through await and awaitList, which wait for the main container to hold a
 * fragment of the expected type with its content shown. Tapping by text finds the view that shows
 * the text and climbs to the nearest ancestor with a click listener. Tests that change db values
 * put them back in finally blocks once the app has read them.
 */
package org.dalmenix.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.JsonObject
import org.dalmenix.app.AppHarness
import org.dalmenix.app.R
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppConstants
import org.dalmenix.app.view.GoodwillStoryActivity
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.WebviewActivity
import org.dalmenix.app.view.fragments.CategoryLandingFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.view.fragments.ProductListFragment
import org.dalmenix.app.view.fragments.RecommendedProductListFragment
import org.dalmenix.app.view.fragments.SellerLandingFragment
import org.dalmenix.app.view.fragments.SubCategoryLandingFragment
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

/** Jobs 11–18 and 46–48: the home dashboard and browsing from it, as a guest taps them. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * Read from AppHarness.server on every access rather than captured once, so it follows
     * whatever the latest prepare call set up.
     */
    private val server get() = AppHarness.server

    // ---- helpers ----

    private fun start(): ActivityController<HomeActivity> {
        // The harness is prepared before the activity is built, so the app's first requests reach
        // a ready server. setup() then drives the activity to resumed.
        AppHarness.prepare()
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    private fun home(): HomeActivity = start().get().also { a ->
        AppHarness.idleUntil("the dashboard") { count(a.root, R.id.rvFeatured) > 0 && count(a.root, R.id.rvShopTopCats) > 0 }
    }

    private val Activity.root: View get() = window.decorView
    /**
     * Counts 0 both when the view is missing and when it has no adapter yet, so waits can poll it
     * safely.
     */
    private fun count(root: View, id: Int) = root.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0
    private fun texts(v: View) = AppHarness.visibleTexts(v)
    /**
     * isShown is false when the view or any of its ancestors is not visible.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown
    private fun items() = server.db.getAsJsonArray("items").map { it.asJsonObject }
    /**
     * first throws if no item has this id.
     */
    private fun title(id: Int) = items().first { it.get("itemId").asInt == id }.get("title").asString
    private fun HomeActivity.fragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fcvMainContainer)

    /** Waits until the main container shows an [F] whose view satisfies [ready]. */
    private inline fun <reified F : Fragment> HomeActivity.await(what: String, crossinline ready: (View) -> Boolean = { true }): F {
        // The wait ends only when the main container holds an F whose view is attached, shown and
        // passes ready; reified F makes the as? check possible at run time.
        AppHarness.idleUntil(what) { (fragment() as? F)?.view?.let { it.isShown && ready(it) } == true }
        return fragment() as F
    }

    /** A product list fragment showing [titles] (and none of [absent]). */
    private fun HomeActivity.awaitList(what: String, titles: List<String>, absent: List<String> = emptyList()): ProductListFragment {
        // Waits until every expected title is visible, then checks the absent titles once, without
        // waiting.
        val list = await<ProductListFragment>(what) { v -> texts(v).containsAll(titles) }
        assertTrue(what, texts(list.requireView()).none { it in absent })
        return list
    }

    /**
     * A depth-first search in pre-order that returns the first view matching pred, or null.
     */
    private fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    /**
     * When no shown TextView has exactly this text, the error lists every visible text to help
     * locate the failure.
     */
    private fun textView(root: View, text: String) =
        find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?
            ?: throw AssertionError("no \"$text\" in ${texts(root)}")

    /** Taps what shows [text] in [root], as a finger does: the nearest view around it that takes taps. */
    private fun tap(root: View, text: String) {
        var v: View = textView(root, text)
        // Climbs parents until one has a click listener. Reaching a parent that is not a View,
        // such as the view root, fails the test.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
    }

    private fun openDrawer(a: HomeActivity) {
        // Opens the drawer without animation, then waits for its categories row to be shown.
        a.findViewById<DrawerLayout>(R.id.dlHome).openDrawer(GravityCompat.START, false)
        AppHarness.idleUntil("the drawer") { shown(a, R.id.layoutCategories) }
    }

    /**
     * Consumes the next started intent, so each call sees a new start.
     */
    private fun nextView(a: Activity): Intent = shadowOf(a).nextStartedActivity ?: throw AssertionError("nothing was started")

    private fun pullToRefresh(a: HomeActivity) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // which is what a finished pull gesture triggers.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(a.findViewById(R.id.srlHome)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The first banner whose bannerSpace matches.
     */
    private fun banner(space: String) = server.db.getAsJsonArray("banners").map { it.asJsonObject }.first { it.get("bannerSpace").asString == space }

    // ---- jobs ----

    @Test
    fun job11_dashboardShowsTheServersListsAndPullToRefreshReloadsThem() {
        val a = home()
        val featured = items().filter { it.get("featured")?.asBoolean == true }
        // The strip shows every item flagged as featured, so the two counts must be equal.
        assertEquals(featured.size, count(a.root, R.id.rvFeatured))
        assertTrue(texts(a.root).contains(title(1)))
        // six shop-top tiles of the server's eight, in its order
        assertEquals(6, count(a.root, R.id.rvShopTopCats))
        assertTrue(texts(a.findViewById(R.id.rvShopTopCats)).containsAll(listOf("Clothing", "Books")))
        assertFalse(texts(a.root).contains("Toys"))
        assertTrue(texts(a.root).contains("Our stories - new items every day."))
        // Recommendations load after the dashboard, so their count of five gets its own wait.
        AppHarness.idleUntil("the recommendations") { count(a.root, R.id.rvRecommended) == 5 }
        // the global search overlay stays closed until the search action opens it
        assertFalse(shown(a, R.id.iGlbSearch))

        val story = banner("Story")
        // The description is changed after the first load, so it can only appear if the refresh
        // asks the server again. The finally block restores the seed text.
        story.addProperty("description", "Fresh stories every morning.")
        try {
            pullToRefresh(a)
            AppHarness.idleUntil("the refreshed about text") { texts(a.root).contains("Fresh stories every morning.") }
        } finally {
            story.addProperty("description", "Our stories - new items every day.")
        }
    }

    @Test
    fun job11_gateSaysNoShowsMaintenanceUntilTheServerAllowsTheAppAgain() {
        val access = server.db.getAsJsonObject("mobileAccess")
        // The gate flag is false only while the activity starts, and it is set back in finally
        // once the maintenance view shows.
        access.addProperty("android", false)
        val c = try {
            start().also { c ->
                AppHarness.idleUntil("the maintenance view") { shown(c.get(), R.id.tvMaintenanceMessage) }
            }
        } finally {
            access.addProperty("android", true)
        }
        val a = c.get()
        assertFalse(shown(a, R.id.layoutHomeContent))
        // While the gate refuses the app, the featured list gets no items.
        assertEquals(0, count(a.root, R.id.rvFeatured))
        // Pausing and resuming is enough for the dashboard to load once the flag is true again.
        c.pause().resume()
        AppHarness.idleUntil("the dashboard after maintenance") { count(a.root, R.id.rvFeatured) > 0 && shown(a, R.id.rvFeatured) }
        assertFalse(shown(a, R.id.tvMaintenanceMessage))
    }

    @Test
    fun job12_bannersAndStoriesFollowTheirCmsTargets() {
        val stories = server.db.getAsJsonArray("stories").map { it.asJsonObject }
        // The first story points at the CMS story address and the second at an outside link. Both
        // are cleared once home() has loaded the dashboard.
        stories[0].addProperty("url", AppConstants.CMS_STORIES)
        stories[1].addProperty("url", "https://blog.example.test/books")
        val a = try { home() } finally { stories.forEach { it.addProperty("url", "") } }

        // main banner: a category listing (/c/clothing)
        a.findViewById<View>(R.id.lytMainBannerButton).performClick()
        a.awaitList("the clothing list", listOf(title(1), title(2)), absent = listOf(title(3)))
        // goToHome between taps returns to the dashboard, so each banner is tapped from the same
        // screen.
        a.goToHome()
        // middle banner: shop all categories
        a.findViewById<View>(R.id.lytMiddleBannerButton).performClick()
        a.await<CategoryLandingFragment>("the category landing")
        a.goToHome()
        // About "Learn more": the stories page of the web site
        a.findViewById<View>(R.id.btnLearnMore).performClick()
        assertEquals(Uri.parse(FooterLinks.BASE_URL), nextView(a).data)

        // story carousel: a CMS story opens in the story screen, a link in the web view screen
        val pager = find(a.findViewById(R.id.carousel)) { it is RecyclerView } as RecyclerView
        // A holder for position 0 exists only after the page is bound, and clicking before that
        // would find nothing.
        AppHarness.idleUntil("the story pages") { pager.findViewHolderForAdapterPosition(0) != null }
        pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val storyIntent = nextView(a)
        assertEquals(GoodwillStoryActivity::class.java.name, storyIntent.component?.className)
        val story = Robolectric.buildActivity(GoodwillStoryActivity::class.java, storyIntent).setup().get()
        AppHarness.idleUntil("the story page") {
            // The story screen loads HTML with loadDataWithBaseURL, so the check reads the last
            // data passed to the WebView rather than a URL.
            shadowOf(story.findViewById<WebView>(R.id.wvGoodwill)).lastLoadDataWithBaseURL?.data?.contains("finished our retail training") == true
        }
        // The second page is scrolled into place first, since a holder exists only for a bound
        // position.
        pager.scrollToPosition(1)
        AppHarness.idleUntil("the second story page") { pager.findViewHolderForAdapterPosition(1) != null }
        pager.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val webIntent = nextView(a)
        assertEquals(WebviewActivity::class.java.name, webIntent.component?.className)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, webIntent).setup().get()
        // A plain link opens WebviewActivity, which loads the address directly as a URL.
        assertEquals("https://blog.example.test/books", shadowOf(web.findViewById<WebView>(R.id.wvGoodwill)).lastLoadedUrl)
    }

    @Test
    fun job13_drawerCategoriesDrillDownBackUpAndOpenALeaf() {
        val a = home()
        openDrawer(a)
        a.findViewById<View>(R.id.layoutCategories).performClick()
        val rows = a.findViewById<RecyclerView>(R.id.rvCategories)
        AppHarness.idleUntil("the menu categories") { texts(rows).containsAll(listOf("All Categories", "Clothing", "Toys")) }
        tap(rows, "Clothing")
        // Drilling into Clothing replaces the rows with its children, so the top-level Toys must
        // be gone.
        AppHarness.idleUntil("Clothing's sub-categories") { texts(rows).containsAll(listOf("All Clothing", "Women", "Men")) && !texts(rows).contains("Toys") }
        val back = a.findViewById<TextView>(R.id.tvMenuBack)
        assertEquals(a.getString(R.string.back), back.text.toString())
        // back up: the top level again, then the main menu
        a.findViewById<View>(R.id.layoutCatMenuBack).performClick()
        AppHarness.idleUntil("the top level again") { texts(rows).contains("Toys") }
        // Back at the top level, the back row's label changes to the main-menu text.
        assertEquals(a.getString(R.string.main_menu), back.text.toString())
        a.findViewById<View>(R.id.layoutCatMenuBack).performClick()
        // A second back leaves the category menu and shows the drawer's own categories row again.
        assertTrue(shown(a, R.id.layoutCategories))
        // down to a leaf: its product list
        a.findViewById<View>(R.id.layoutCategories).performClick()
        AppHarness.idleUntil("the menu categories") { texts(rows).contains("Shoes") }
        tap(rows, "Shoes")
        AppHarness.idleUntil("Shoes' sub-categories") { texts(rows).contains("Boots") }
        tap(rows, "Boots")
        // A category without children opens its product list in the main container rather than
        // another menu level.
        a.awaitList("the boots list", listOf(title(4)), absent = listOf(title(3), title(1)))
    }

    @Test
    fun job14_shopAllCategoriesLandingListsTheCategoriesAndOpensOne() {
        val a = home()
        a.findViewById<View>(R.id.btnViewMoreCats).performClick()
        val landing = a.await<CategoryLandingFragment>("the category landing") { count(it, R.id.rvShopAllCats) > 0 }
        val v = landing.requireView()
        val all = v.findViewById<RecyclerView>(R.id.rvShopAllCats)
        AppHarness.idleUntil("the category rows") { texts(all).contains("Shoes") }
        assertEquals("All Categories", v.findViewById<TextView>(R.id.tvBreadCrumb).text.toString())
        assertEquals("More Categories", v.findViewById<TextView>(R.id.tvMoreTitle).text.toString())
        // The landing lists all eight categories, while the dashboard shows only six.
        assertEquals(8, count(v, R.id.rvShopAllCats))
        tap(all, "Shoes")
        val sub = a.await<SubCategoryLandingFragment>("the shoes landing") { texts(it).contains("Boots") }
        // The sub-category landing receives the chosen category's short name in its SHORT_NAME
        // argument.
        assertEquals("shoes", sub.requireArguments().getString("SHORT_NAME"))
    }

    @Test
    fun job15_subCategoryLandingShowsTheChildrenAndViewAllOpensTheirList() {
        val a = home()
        tap(a.findViewById(R.id.rvShopTopCats), "Clothing")
        val sub = a.await<SubCategoryLandingFragment>("the clothing landing") { texts(it).containsAll(listOf("Women", "Men")) }
        val v = sub.requireView()
        assertEquals("Shop the Rack: Clothing", v.findViewById<TextView>(R.id.tvBreadCrumb).text.toString())
        // The row holding the "Women" text is the TextView's parent. Its second child is clicked,
        // which opens the list of Women's items only.
        val row = textView(v, "Women").parent as ViewGroup
        row.getChildAt(1).performClick()
        a.awaitList("the women's list", listOf(title(1)), absent = listOf(title(2)))
    }

    @Test
    fun job16_themedListsShowTheirGroupsItems() {
        val a = home()
        a.findViewById<View>(R.id.tvFeaturedViewAll).performClick()
        val list = a.awaitList("the featured list", listOf(title(1), title(3)), absent = listOf(title(2)))
        // The featured list receives a Search model whose selectedGroup is Constants.FEATURED.
        assertEquals(Constants.FEATURED, (list.requireArguments().getSerializable("SEARCH_MODEL") as Search).selectedGroup)
        a.goToHome()
        openDrawer(a)
        // The drawer row layoutHot50 opens the new-today list.
        a.findViewById<View>(R.id.layoutHot50).performClick()
        a.awaitList("the new today list", listOf(title(10), title(12)), absent = listOf(title(1)))
        a.goToHome()
        // the dashboard tiles: 1-cent shipping, Buy It Now, Last Chance
        a.findViewById<View>(R.id.imgTile1Banner).performClick()
        a.awaitList("the 1-cent list", listOf(title(5), title(6)), absent = listOf(title(1)))
        a.goToHome()
        a.findViewById<View>(R.id.imgTile2Banner).performClick()
        a.awaitList("the buy-it-now list", listOf(title(3)), absent = listOf(title(1), title(5)))
        a.goToHome()
        a.findViewById<View>(R.id.imgTile3Banner).performClick()
        a.awaitList("the last-chance list", listOf(title(4)), absent = listOf(title(1)))
    }

    @Test
    fun job17_recommendedForYouListsTheRecommendationsAndOpensOne() {
        val a = home()
        AppHarness.idleUntil("the recommended strip") { count(a.root, R.id.rvRecommended) > 0 }
        a.findViewById<View>(R.id.btnViewMoreRecommended).performClick()
        // The recommended list must show all five recommendations before an item is tapped.
        val rec = a.await<RecommendedProductListFragment>("the recommended list") { count(it, R.id.rvProductList) == 5 }
        // the stand-in's predictions: the open items ending soonest, the first in four hours
        tap(rec.requireView(), title(4))
        val detail = a.await<ProductDetailsFragment>("the item page")
        // The item page receives the tapped item's id as its PRODUCT_ID argument.
        assertEquals(4, detail.requireArguments().getInt("PRODUCT_ID"))
    }

    @Test
    fun job18_sellerLandingFromTheItemPage() {
        val a = home()
        tap(a.findViewById(R.id.rvFeatured), title(1))
        // The wait holds until the seller line is filled from the item's seller data, not just
        // until the page opens.
        val detail = a.await<ProductDetailsFragment>("the item page") { it.findViewById<TextView>(R.id.tvSeller).text.contains("Portland Thrift Works") }
        detail.requireView().findViewById<View>(R.id.tvSeller).performClick()
        val seller = a.await<SellerLandingFragment>("the seller page") { count(it, R.id.rvSellerItems) > 0 }
        val v = seller.requireView()
        assertEquals("Portland Thrift Works", v.findViewById<TextView>(R.id.tvBreadCrumb).text.toString())
        assertEquals("Mon-Sat 9:00-16:00", v.findViewById<TextView>(R.id.tvWhen).text.toString())
        assertEquals("1 Market St, Portland, OR 97204", v.findViewById<TextView>(R.id.tvAddress).text.toString())
        // The landing page shows at most four of the seller's items; View all shows the rest.
        assertTrue(count(v, R.id.rvSellerItems) <= 4)
        // store picker
        v.findViewById<View>(R.id.etStore).performClick()
        // The store picker opens as a dialog, so it is searched under the dialog window's decor
        // view.
        val stores = ShadowDialog.getLatestDialog().window!!.decorView
        AppHarness.idleUntil("the store picker") { texts(stores).contains("Portland East") }
        tap(stores, "Portland East")
        assertEquals("Portland East", v.findViewById<TextView>(R.id.etStore).text.toString())
        // contact support
        v.findViewById<View>(R.id.tvContactSupport).performClick()
        assertEquals(Uri.parse(FooterLinks.CONTACT_SUPPORT_URL), nextView(a).data)
        // view all: the seller's items
        v.findViewById<View>(R.id.tvViewAll).performClick()
        val own = items().filter { it.get("sellerId").asInt == 1 }.map { it.get("title").asString }
        val list = a.awaitList("the seller's list", listOf(title(1), title(2)), absent = listOf(title(3), title(5)))
        // Every visible text that matches some item's title must belong to seller 1, so no other
        // seller's item shows up in this list.
        assertTrue(texts(list.requireView()).filter { t -> items().any { it.get("title").asString == t } }.all { it in own })
    }

    @Test
    fun job46_infoPagesAndSocialLinksOpenTheirAddresses() {
        val a = home()
        openDrawer(a)
        // Each drawer row and social icon must start an ACTION_VIEW for its address. The resource
        // entry name is the assertion message, so a failure names the view.
        mapOf(
            R.id.layoutPriPolicy to FooterLinks.PRIVACY_POLICY_URL, R.id.layoutCalPriRights to FooterLinks.CALIFORNIA_PRIVACY_POLICY_URL,
            R.id.layoutTermsUse to FooterLinks.TERMS_OF_USE_URL, R.id.layoutOurVision to FooterLinks.OUR_VISION_URL,
            R.id.layoutAccessibility to FooterLinks.ACCESSIBILITY_URL, R.id.layoutContactSupport to FooterLinks.CONTACT_SUPPORT_URL,
            R.id.layoutHelpCenter to FooterLinks.HELP_CENTER_URL, R.id.layoutDonate to FooterLinks.DONATE_URL,
            R.id.layoutAboutGoodwill to FooterLinks.ABOUT_GOODWILL_URL, R.id.layoutBlog to FooterLinks.GOODWILL_BLOG_URL,
            R.id.ivFaceBook to Constants.FACEBOOK_PROFILE_URL, R.id.ivInstagram to Constants.INSTAGRAM_PROFILE_URL,
            R.id.ivYouTube to Constants.YOUTUBE_CHANNEL_URL,
        ).forEach { (id, url) ->
            a.findViewById<View>(id).performClick()
            val intent = nextView(a)
            assertEquals(a.resources.getResourceEntryName(id), Intent.ACTION_VIEW, intent.action)
            assertEquals(a.resources.getResourceEntryName(id), Uri.parse(url), intent.data)
        }
    }

    @Test
    fun job47_maintenanceMessageOpensTheMailChooser() {
        val access = server.db.getAsJsonObject("mobileAccess")
        access.addProperty("android", false)
        // The gate flag is closed only for the start and restored once the maintenance view shows.
        val a = try {
            start().get().also { a -> AppHarness.idleUntil("the maintenance view") { shown(a, R.id.tvMaintenanceMessage) } }
        } finally {
            access.addProperty("android", true)
        }
        a.findViewById<View>(R.id.tvMaintenanceMessage).performClick()
        val chooser = nextView(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real mail intent in EXTRA_INTENT, and that intent must be a SENDTO
        // with a mailto address.
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
    }

    @Test
    fun job48_anOfferedUpdateStartsTheImmediateFlowAndACancelStartsItAgain() {
        AppHarness.prepare()
        // The activity is built but not set up, so its update fields can be replaced before its
        // lifecycle runs.
        val c = Robolectric.buildActivity(HomeActivity::class.java)
        val a = c.get()
        // the Play Store offers version 2: the app's own manager answers with it
        val manager = field(a, "appUpdateManager") as FakeAppUpdateManager
        manager.setUpdateAvailable(2)
        // appUpdateInfoTask is replaced with the fake's task so that the activity sees the offered
        // update when setup runs.
        HomeActivity::class.java.getDeclaredField("appUpdateInfoTask").apply { isAccessible = true }.set(a, manager.appUpdateInfo)
        c.setup()
        AppHarness.idleUntil("the immediate update flow") { manager.isImmediateFlowVisible }
        assertTrue(texts(a.root).contains("IMMEDIATE"))
        // Rejecting the update hides the immediate flow, so the next wait can only pass if the app
        // starts the flow again.
        manager.userRejectsUpdate()
        assertFalse(manager.isImmediateFlowVisible)
        // onActivityResult is called by reflection with RESULT_CANCELED, the same way the activity
        // would get a cancelled flow.
        @Suppress("DEPRECATION") HomeActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(a, 990, Activity.RESULT_CANCELED, null)
        AppHarness.idleUntil("the update flow again") { manager.isImmediateFlowVisible }
    }

    /**
     * Reads a private field of o by reflection; the caller casts the result.
     */
    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    // ---- rules and error paths ----

    @Test
    fun missingPagesAndMaintenanceShowTheirViews() {
        // the main banner points at a category that isn't there
        val main = banner("Main")
        // "/c/" names no category. It is set back in finally after home() has loaded the dashboard
        // with it.
        main.addProperty("button1URL", "/c/")
        val a = try { home() } finally { main.addProperty("button1URL", "/c/clothing") }

        // the missing category: the not-found view, and its Home button back to the dashboard
        a.findViewById<View>(R.id.lytMainBannerButton).performClick()
        // The missing category shows the not-found view in place of the home content.
        AppHarness.idleUntil("the not-found view") { shown(a, R.id.rlApiNotFoundErr) }
        assertFalse(shown(a, R.id.layoutHomeContent))
        a.findViewById<View>(R.id.btnHomeAPIError).performClick()
        AppHarness.idleUntil("the dashboard again") { shown(a, R.id.rvFeatured) && !shown(a, R.id.rlApiNotFoundErr) }

        // the server goes down for maintenance: a refresh shows the maintenance view
        server.db.addProperty("maintenance", true)
        try {
            pullToRefresh(a)
            AppHarness.idleUntil("the maintenance view") { shown(a, R.id.tvMaintenanceMessage) }
        } finally {
            server.db.addProperty("maintenance", false)
        }
        // the logo: the gate again, now open (tapped again while a late answer of the refresh brings the maintenance view back)
        var tapped = 0L
        AppHarness.idleUntil("the dashboard after maintenance") {
            // A late answer from the refresh can bring the maintenance view back after a logo tap,
            // so the logo is tapped again at most once a second while that view shows.
            if (shown(a, R.id.tvMaintenanceMessage) && System.currentTimeMillis() - tapped > 1000) {
                tapped = System.currentTimeMillis(); a.findViewById<View>(R.id.imgBtnLogo).performClick()
            }
            shown(a, R.id.rvFeatured) && !shown(a, R.id.tvMaintenanceMessage)
        }
    }

    @Test
    fun guestsTappingAccountTilesAreSentToLogIn() {
        val a = home()
        // Each of these tiles needs an account, so a guest tap must start LoginActivity instead of
        // opening a page.
        listOf(R.id.cvMyFavorites, R.id.cvOpenAuction, R.id.cvPaymentDue).forEach { id ->
            a.findViewById<View>(id).performClick()
            assertEquals("org.dalmenix.app.view.LoginActivity", nextView(a).component?.className)
        }
        // None of the taps placed a fragment in the main container.
        assertEquals(null, a.fragment())
    }
}

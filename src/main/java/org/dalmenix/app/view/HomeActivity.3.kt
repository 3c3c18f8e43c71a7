/*
 * Sets up the home screen: a navigation drawer opened from the toolbar, view models scoped to this
 * activity, and the dashboard lists with pull-to-refresh. getDashboardData drives loading. It
 * shows a shimmer placeholder, asks the dashboard, category, search and customer-service view
 * models for data, and reposts myRunnable on handler after each load. isFeatureCall makes the
 * featured request happen on the first load only; later loads fetch favorites only when
 * featuredList holds items. performPushNavigation reads the launch intent's "title" extra and, for
 * a logged-in user, opens the auctions-in-progress menu by simulating taps.
 */
package org.dalmenix.app.view

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.collections.emptyList
import kotlin.concurrent.thread
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.enum_.CategoryEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.LoginViewModel
import org.dalmenix.app.viewmodel.OrderViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {
    /**
     * Every view access goes through this binding, so it must be assigned before any method below
     * runs, or lateinit access throws.
     */
    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var customerServiceViewModel : CustomerServiceViewModel
    /**
     * handler and myRunnable work as a pair: getDashboardData removes and reposts myRunnable on
     * handler, so both must be assigned before the first load.
     */
    private lateinit var handler: Handler
    private lateinit var myRunnable: Runnable

    /**
     * Starts empty; getDashboardData fetches favorites only when this holds items and
     * isFeatureCall is already false.
     */
    private var featuredList: List<Product> = emptyList()

    /**
     * Set by performPushNavigation on every call, whether or not any navigation follows.
     */
    private var isPushNavigationDone = false
    /**
     * True only until the first getDashboardData call, which clears it so the featured request is
     * made once.
     */
    private var isFeatureCall = true

    private fun initDrawer() {
        // The home button's accessibility description follows whether the start drawer is
        // currently open.
        if ((findViewById<View>(R.id.dlHome) as DrawerLayout).isDrawerOpen(Gravity.START)) {
            supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_close)
        } else {
            supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
        }
        // The toggle ties the drawer to the toolbar; syncState aligns its indicator with the
        // drawer's present state.
        drawerToggle = ActionBarDrawerToggle(
            this,
            homeBinding.dlHome,
            homeBinding.toolbarHome,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerToggle.syncState()
        // hamburger icon click toggles the drawer
        drawerToggle.toolbarNavigationClickListener =
            View.OnClickListener {
                // ActionBarDrawerToggle calls this listener only while its drawer indicator is
                // disabled, which setupActionBar(true) arranges just below.
                val drawer = findViewById<View>(R.id.dlHome) as DrawerLayout
                if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START) else drawer.openDrawer(
                    Gravity.START
                )
            }
        // Replaces the toggle's indicator with ic_menu, so it must run after drawerToggle is
        // assigned; the description is then set again after that change.
        setupActionBar(true)
        if ((findViewById<View>(R.id.dlHome) as DrawerLayout).isDrawerOpen(Gravity.START)) {
            supportActionBar?.let {
                it.setHomeActionContentDescription(R.string.navigation_drawer_close)
            }
        } else {
            supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
        }
    }

    /**
     * With isEnable false only the action bar flags change and drawerToggle is never touched, so
     * only that form can run before initDrawer.
     */
    private fun setupActionBar(isEnable: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(isEnable)
        supportActionBar?.setHomeButtonEnabled(isEnable)
        if (isEnable) {
            drawerToggle.setDrawerIndicatorEnabled(false)
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    /**
     * Each view model comes from this activity's ViewModelProvider, so the same instance is
     * returned across configuration changes.
     */
    private fun initViewModels() {
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)
        categoryViewModel =
            ViewModelProvider(this).get(CategoryViewModel::class.java)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        productViewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        customerServiceViewModel = ViewModelProvider(this).get(CustomerServiceViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private fun performPushNavigation() {
        isPushNavigationDone = true
        if (GoodWillCache.isUserLoggedIn()) {
            intent?.extras?.let { bundle ->
                if (bundle.getString("title").toString().contains("Ending Soon")) {
                    Log.e("title", "Ending Soon ........")
                    // Taps layoutMyGoodwill, then layoutMenuAucInProg, in that order; both titles
                    // lead to the same pair of taps.
                    homeBinding.iMainMenu.layoutMyGoodwill.performClick()
                    homeBinding.iMenuMyG.layoutMenuAucInProg.performClick()
                } else if (bundle.getString("title").toString().contains("Outbid Notice")) {
                    Log.e("title", "Outbid Notice ........")
                    homeBinding.iMainMenu.layoutMyGoodwill.performClick()
                    homeBinding.iMenuMyG.layoutMenuAucInProg.performClick()
                }
            }
        }
    }


    /**
     * Under maintenance it returns right after the image reload, so no request is made and no
     * refresh is posted; isShowHomeView false only skips revealing the content and starting the
     * shimmer.
     */
    fun getDashboardData(isShowHomeView: Boolean = true) {
        reloadLearnMoreButtonImg()
        if (DalmeNix.isUnderMaintenance()) return
        if (isShowHomeView) {
            runOnUiThread {
                homeBinding.layoutHomeContent.visibility = View.VISIBLE
                homeBinding.iDashboard.shimmerViewContainer.startShimmer()
            }
        }
        runOnUiThread {
            homeBinding.tvPTTime.text = "Time - " + TimeUtils.getPTTime() + " PT"
        }
        showLoader()
        dashboardViewModel.getBannerImageURL()
        dashboardViewModel.getMyStoryData()
        getEmarsysRecommProducts()
        // Example: first call, isFeatureCall true, removes any pending myRunnable and requests
        // featured data; a later call with featuredList non-empty requests favorites; with it
        // empty, neither is requested.
        when {
            isFeatureCall -> {
                handler.removeCallbacks(myRunnable)
                isFeatureCall = false
                dashboardViewModel.getFeaturedData()
            }
            featuredList.isNotEmpty() -> {
                searchViewModel.getFavoriteItemsByUser()
            }
        }
        // schedule the next refresh in 7.5 minutes
        handler.postDelayed(myRunnable, 450000L)

        // The shimmer is hidden right after the requests are issued, not when they return; any
        // exception from these views is discarded.
        runOnUiThread {
            try {
                homeBinding.iDashboard.shimmerViewContainer.stopShimmer()
                homeBinding.iDashboard.shimmerViewContainer.visibility = View.GONE
                homeBinding.iDashboard.homeViewContainer.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
        // Categories and the unread count are requested on every load, refreshes included.
        categoryViewModel.getCategories(CategoryEnum.SHOP_TOP.pageType)
        getUnreadMessagesCount()
    }

    private fun reloadLearnMoreButtonImg() {
        val context = this@HomeActivity

        // Glide requires clearing the disk cache off the main thread, so it runs on a new worker
        // thread.
        thread(start = true) {
            Glide.get(context).clearDiskCache()
        }
        // After 50 ms on the main looper, both banner buttons are given the learn-more image URL.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                homeBinding.iDashboard.lytMiddleBannerButton.setImgUrl(FooterLinks.LEARN_MORE_BUTTON_IMG)
                // lytMainBannerButton is nullable; the ?. call skips it when the layout lacks that
                // view.
                homeBinding.iDashboard.lytMainBanner.lytMainBannerButton?.setImgUrl(
                    FooterLinks.LEARN_MORE_BUTTON_IMG
                )
            },
            50
        )
    }

    fun getUnreadMessagesCount() {
        // Guests trigger no request, so their unread count is never fetched here.
        if (GoodWillCache.isUserLoggedIn()) {
            customerServiceViewModel.getUnreadCountCustomerServices()
        }
    }


    /***
     * set up on screen UI elements properties
     */
    private fun setupUI() {
        homeBinding.iMenuCat.rvCategories.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The ad container is always hidden when the UI is set up.
        homeBinding.iDashboard.adContainer.adContainer.visibility =
            View.GONE
        if (GoodWillCache.isUserLoggedIn()) {
            // The buyer's first name fills both the visible greeting and its content description;
            // the logout entry shows only for a logged-in user.
            homeBinding.iUserInfo.tvUserName.text = "Hello, ${GoodWillCache.getBuyerFirstName()}"
            homeBinding.iUserInfo.tvUserName.contentDescription =
                "Hello, ${GoodWillCache.getBuyerFirstName()}"
            homeBinding.iUserInfo.layoutLogout.visibility = View.VISIBLE
        } else {
            homeBinding.iUserInfo.layoutLogout.visibility = View.GONE
        }

        /***
         * pull-to-refresh indicator color from color resource file
         */
        homeBinding.srlHome.setColorSchemeColors(
            ContextCompat.getColor(
                this@HomeActivity,
                R.color.colorAccent
            )
        )

        // pull to refresh reloads the dashboard and resets the search box
        homeBinding.srlHome.setOnRefreshListener {
            // Reloads with the home view shown; isRefreshing is cleared at once, so the spinner
            // does not wait for the requests.
            getDashboardData()
            homeBinding.srlHome.isRefreshing = false
            homeBinding.iDashboard.lytMainBanner.tvSearchError.visibility = View.INVISIBLE
            homeBinding.iDashboard.lytMainBanner.etSearchOuter.text.clear()
        }

        // Shop-top categories use a two-column grid, while the recommended and featured lists
        // below scroll horizontally.
        homeBinding.iDashboard.iShopTop.rvShopTopCats.layoutManager =
            GridLayoutManager(this@HomeActivity, 2)

        homeBinding.iDashboard.iRecommended.rvRecommended.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        homeBinding.iDashboard.iFeatured.rvFeatured.layoutManager = LinearLayoutManager(
            this@HomeActivity, RecyclerView.HORIZONTAL, false
        )
    }
}

/*
 * Hosts the home screen: it builds the view binding, toolbar, drawer, view models, observers and
 * search-field listeners in onCreate, then refreshes the greeting, in-app update state and Emarsys
 * push and contact state on every onResume. A single AppUpdateManager is shared by the startup
 * check, the resume check and the install listener that is unregistered in onDestroy. Main-thread
 * handler callbacks, observers and references are released in onDestroy, and the Glide disk cache
 * is cleared on a background thread at both creation and destruction.
 */
package org.dalmenix.app.view

import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.emarsys.Emarsys
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.adapter.CategoriesAdapter
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.adapter.RecommendedAdapter
import org.dalmenix.app.adapter.ShopTopCategoriesAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.fcm.DalmeNixFCMService
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.AppUtils.Companion.applyEdgeToEdgePadding
import org.dalmenix.app.utils.ConnectionHandler
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.dialogfragment.PlaceBidDialogFragment
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.LoginViewModel
import org.dalmenix.app.viewmodel.OrderViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SearchViewModel
import android.util.Log
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.collections.emptyList
import kotlin.concurrent.thread
import org.dalmenix.app.enum_.CategoryEnum
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.TimeUtils
import android.content.Intent
import org.dalmenix.app.utils.SocialMediaOpener
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.view.fragments.AdvancedSearchFragment
import org.dalmenix.app.view.fragments.CategoryLandingFragment
import org.dalmenix.app.view.fragments.ClosedAuctionsFragment
import org.dalmenix.app.view.fragments.CustomerServiceFragment
import org.dalmenix.app.view.fragments.MyFavoritesFragment
import org.dalmenix.app.view.fragments.MyProfileFragment
import org.dalmenix.app.view.fragments.NotificationsFragment
import org.dalmenix.app.view.fragments.OpenAuctionsFragment
import org.dalmenix.app.view.fragments.OpenOrdersFragment
import org.dalmenix.app.view.fragments.PersonalShopperFragment
import org.dalmenix.app.view.fragments.PickupScheduleFragment
import org.dalmenix.app.view.fragments.RecommendedProductListFragment
import org.dalmenix.app.view.fragments.SavedSearchesFragment
import org.dalmenix.app.view.fragments.ShippedOrdersFragment
import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.android.play.core.install.model.ActivityResult
import com.google.gson.internal.LinkedTreeMap
import org.dalmenix.app.model.login.RevokeTokenRequest
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.fragments.ProductListFragment
import me.relex.circleindicator.CircleIndicator2
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.BuildConfig
import org.dalmenix.app.model.dashboard.BannerData
import org.dalmenix.app.utils.AppConstants
import org.dalmenix.app.view.dialogfragment.BuyNowDialogFragment
import org.dalmenix.app.enum_.CMSPageRedirectionEnum
import org.dalmenix.app.enum_.TargetTypeEnum
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.view.fragments.SellerLandingFragment
import org.dalmenix.app.view.fragments.SubCategoryLandingFragment
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import androidx.fragment.app.FragmentManager

const val BUNDLE_PRODUCT_DETAILS_FROM = "BUNDLE_PRODUCT_DETAILS_FROM"
const val PN = "pn"

internal var APP_UPDATE_CODE = 990

/**
 * Home screen activity.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {
    /**
     * Incremented once per connection event received.
     */
    private var internetCheckCount = 0
    /**
     * Starts true, so the screen behaves as online until the first connection event arrives.
     * Starts as true, so checkAllowMobile sends its request unless something sets this flag to
     * false first.
     */
    private var isConnected: Boolean = true
    /**
     * Stays true for two seconds after a back press that reaches doublePressToExit.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var orderViewModel: OrderViewModel
    /**
     * Points at this activity once onCreate runs, so code holding only the BuyNowActions type
     * reaches the same object.
     */
    private var buyNowActions: BuyNowActions? = null

    /**
     * Class of the fragment most recently opened through onClick. It is assigned just before each
     * matching replaceFragment call, and it stays null until the first such click.
     * Records ProductListFragment just before each replaceFragment call made by the product-list
     * paths.
     */
    private var fragmentClass: Class<*>? = null
    private lateinit var connectionHandler: ConnectionHandler
    /**
     * Trimmed text of the last submitted search from either search field. It stays empty until a
     * search button is clicked.
     * Last search text, read by the productDetail observer either as a numeric item id or as a
     * list query.
     */
    private var searchHomeStr = ""
    /**
     * Passed as-is to every new PlaceBidDialogFragment, so it is null whenever no value has been
     * stored.
     */
    private var minimumBid: Double? = null
    private var menuSearchView: View? = null

    /**
     * Set by bindStoryData to the banner behind the Learn More button.
     */
    var learnMoreBtnBannerData: Banner? = null

    /**
     * Created at construction from DalmeNix.context rather than the activity, so the manager
     * exists before onCreate; the startup check, the resume check and listener removal all use
     * this one instance.
     */
    private val appUpdateManager: AppUpdateManager = if (java.lang.Boolean.getBoolean("dalmenix.play.fake")) FakeAppUpdateManager(DalmeNix.context) else AppUpdateManagerFactory.create(DalmeNix.context)

    // Task used to check for an available update
    private val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
    /**
     * Only DOWNLOADING and DOWNLOADED produce a snackbar; every other install status, including
     * failures and cancellation, falls through the when with no effect.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        when {
            state.installStatus() == InstallStatus.DOWNLOADING -> {
                popupSnackbarForCompleteUpdate("An update is downloading")
            }

            state.installStatus() == InstallStatus.DOWNLOADED -> {
                popupSnackbarForCompleteUpdate("An update has been downloaded")
            }
        }
    }

    private lateinit var recommendedAdapter: RecommendedAdapter

    private var featuredAdapter: FeaturedAdapter? = null
    /**
     * Cleared to null when the category menu steps back, just before the top-level menu categories
     * are requested again.
     */
    private var categoriesAdapter: CategoriesAdapter? = null
    private lateinit var shopTopCategoriesAdapter: ShopTopCategoriesAdapter

    /**
     * Stays null until the options menu exists, and setActionSearchVisibility does nothing while
     * it is null.
     */
    private var homeMenu: Menu? = null

    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Set to 1 or 2 in performMenuCategoryNavigation when a leaf is picked while the menu shows
     * the back label.
     * The category level starts at 1.
     * Starts at 1, and both keyword searches set it back to 1. The featured, new-today and hot-50
     * lists pass whatever value it currently holds.
     * Reset to 1 before a search result list is shown.
     * Kept between taps, so a list tap that skips the path lookup reuses the level from the
     * previous tap, starting at 1.
     * Recomputed on every category check as 1 or 2, then passed on to showProductList.
     */
    private var categoryLevel = 1 // level of category

    private var categoryList: List<Category> = emptyList()
    /**
     * Starts empty; getDashboardData fetches favorites only when this holds items and
     * isFeatureCall is already false.
     * Shared with the favorites observer, which flips isFavorite on these items in place; while
     * the list is empty, favorites responses change nothing.
     */
    private var featuredList: List<Product> = emptyList()
    /**
     * Assigned in onCreate and used in onDestroy, so onDestroy depends on onCreate having run
     * first.
     * handler and myRunnable work as a pair: getDashboardData removes and reposts myRunnable on
     * handler, so both must be assigned before the first load.
     */
    private lateinit var handler: Handler
    private lateinit var myRunnable: Runnable

    /**
     * Starts true and is set back to true whenever myRunnable runs on the main-thread handler.
     * True only until the first getDashboardData call, which clears it so the featured request is
     * made once.
     */
    private var isFeatureCall = true
    /**
     * Set by performPushNavigation on every call, whether or not any navigation follows.
     * Checked in bindFeatureList, so performPushNavigation is only attempted while this is false.
     */
    private var isPushNavigationDone = false
    /**
     * Set to true in showMaintenanceView; none of the code here sets it back to false.
     */
    var isInMaintenance = false
    /**
     * Read by addNewFragment and onBackPressed to decide whether the search overlay has to be
     * closed first.
     */
    private var isSearchLayoutVisible = false
    /**
     * Copied into every Search that showProductList builds.
     * True when the last parent category expanded in the menu has the short name "wedding",
     * ignoring case.
     */
    private var isWeddingCategory = false
    var isInAPIError = false
    // Each show method sets only its own flag, so the fields record which error was last raised.
    var isInNotFoundAPIError = false
    /**
     * Holds the most recently shown bid dialog.
     * When its isDialogHide flag is set, popping back redisplays this dialog; goToHome clears the
     * flag so the dialog does not come back.
     */
    private var placeBidDialogFragment: PlaceBidDialogFragment? = null

    var bannerSpace: String? = null
    var bannerSpaceAltText: String? = null

    // Must be assigned before any show or hide method runs, or the posted UI block throws on
    // access.
    /**
     * Initialized in onCreate before any view access; touching it earlier throws
     * UninitializedPropertyAccessException.
     * Every view access goes through this binding, so it must be assigned before any method below
     * runs, or lateinit access throws.
     * The lateinit bindings and view models must be assigned before any click reaches onClick.
     * Reading them earlier throws UninitializedPropertyAccessException.
     * Root binding whose nested include bindings (iMainMenu, iMenuMyG, iDashboard, iGlbSearch and
     * others) reach the views that get click listeners.
     */
    private lateinit var homeBinding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set status bar style to match brandPrimary color to tie top edge into the header
        val ctx = this
        // The dark style draws light status-bar icons over the brandPrimary background.
        val statusBarStyle = SystemBarStyle.dark(
            ContextCompat.getColor(ctx, R.color.brandPrimary)
        )
        enableEdgeToEdge(
            statusBarStyle = statusBarStyle,
        )
        // The binding must be set before setContentView and before every later step that reads
        // homeBinding, including setupUI and the listener setup.
        homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)

        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate the
        // home menu into it.
        setSupportActionBar(homeBinding.toolbarHome)

        // Apply edge-to-edge padding to the root layout
        homeBinding.root.applyEdgeToEdgePadding()

        connectionHandler = ConnectionHandler(this)

        // Check for update
        appUpgrade()

        //Clear Glide cache
        val runnable = Runnable { Glide.get(this@HomeActivity).clearDiskCache() }
        // Glide requires clearDiskCache to run off the main thread, so it gets its own thread and
        // does not block onCreate.
        val thread = Thread(runnable)
        thread.start()

        // configure objects
        buyNowActions = this

        // For Crashlytics
        if (GoodWillCache.isUserLoggedIn) {
            // Crashlytics reports are tagged with the buyer id only when a user is logged in.
            Firebase.crashlytics.setUserId(GoodWillCache.buyerId.toString())
        }
        // Initialise all view model objects
        initViewModels()

        initDrawer()

        handler = Handler(Looper.getMainLooper())
        // This runnable is kept in a field so the handler can run it later and onDestroy can
        // cancel it through removeCallbacksAndMessages.
        myRunnable = Runnable { isFeatureCall = true }

        // Remove the activity title
        setTitle("")

        setupUI()
        initClickListener()
        setupObservers()
        initTextChangeListener()

        // After recreation with fragments still on the back stack, the fragment container is shown
        // in place of the dashboard content, so the user returns to the restored fragment instead
        // of the home layout.
        if (savedInstanceState != null && supportFragmentManager.backStackEntryCount > 0) {
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            homeBinding.layoutHomeContent.visibility = View.GONE
        }
        // isFeatureCall starts true, so push navigation runs here only if one of the setup calls
        // above has set it to false.
        if (!isFeatureCall) performPushNavigation()
    }


    /**
     * Initializes view model objects
     */
    private fun initViewModels() {
        // Define dashboardViewModel
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]

        // Define categoryViewModel
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]

        // Define search view model
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        // Define productViewModel
        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]

        // Define login view model
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // View Model for customer services chat
        customerServiceViewModel = ViewModelProvider(this)[CustomerServiceViewModel::class.java]

        // Order View Model : For Pay Now
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)

        // The menu is kept so its items can be changed after this call, for example when the
        // maintenance state changes.
        this.homeMenu = menu

        homeMenu?.findItem(R.id.action_search)?.let {
            // Visibility and the enabled flag both follow isInMaintenance, so search is hidden and
            // cannot be used while in maintenance.
            it.isVisible = !isInMaintenance
        }

        homeMenu?.findItem(R.id.action_search)?.let {
            it.isEnabled = !isInMaintenance
        }

        // The action view for a menu item exists only after the menu has been laid out, so the
        // lookup is posted to run after this method returns.
        Handler(Looper.getMainLooper()).post {
            menuSearchView = findViewById(R.id.action_search)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Handle item selection
        if (item.itemId == R.id.action_search) {
            // Display search bar at top for search for items
            showSearchView()
        }
        // Returns true for every item, so each selection is treated as handled whatever its id.
        return true
    }

    /**
     * Initializes text change listeners
     */
    private fun initTextChangeListener() {
        homeBinding.iDashboard.lytMainBanner.etSearchOuter.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(newSearchText: Editable?) {
                    // Hides error tv
                    if (newSearchText != null && !TextUtils.isEmpty(newSearchText.toString())) {
                        // INVISIBLE keeps the error text's space in the layout, so hiding it does
                        // not shift the search field; the error stays visible while the text is
                        // empty.
                        homeBinding.iDashboard.lytMainBanner.tvSearchError.visibility =
                            View.INVISIBLE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

        homeBinding.iDashboard.lytMainBanner.etSearchOuter.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // If the event is a key-down event on the "enter" button
                if (event?.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // Perform action on key press
                    AppUtils.hideKeyboard(this@HomeActivity)

                    return true
                }
                return false
            }

        })

        homeBinding.iGlbSearch!!.etSearchInner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(newSearchText: Editable?) {
                // Hides error tv
                if (newSearchText != null && !TextUtils.isEmpty(newSearchText.toString())) {
                    // Passing null clears the TextInputLayout error once the inner search field
                    // has text.
                    homeBinding.iGlbSearch!!.tilSearchInner.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        DalmeNix.currentActivity = this

        /******* UPDATE IN-APP  ******/
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only an immediate update already started by the app is resumed, so returning to the
        // screen during such an update reopens its flow; other availability states are ignored
        // here.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, this, APP_UPDATE_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // A failed update intent is logged and the screen continues to load normally.
                    AppUtils.log("Error starting update flow : $e", true)
                }
            }
        }.addOnFailureListener { e: Exception ->
            AppUtils.log("Failed to retrieve app update info : $e", true)
        }

        // Check if user is logged in
        val isLoggedIn = GoodWillCache.isUserLoggedIn
        if (isLoggedIn) {
            // The text and the content description get the same greeting, so screen readers
            // announce what is displayed.
            homeBinding.iUserInfo!!.tvUserName.text =
                "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo!!.tvUserName.contentDescription =
                "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo!!.layoutLogout.visibility = View.VISIBLE
        } else {
            homeBinding.iUserInfo!!.layoutLogout.visibility = View.GONE
        }

        // Runs on every resume without a loader, so coming back to the screen makes no visible
        // loading state.
        checkAllowMobile(isShowLoader = false)

        // Update Emarsys configuration on this activity's onResume call
        updateEmarsysConfig()

    }

    /**
     * Update device and user identity in Emarsys
     */
    private fun updateEmarsysConfig() {
        // This will help determine whether notifications were disabled at device level
        val notificationManager = NotificationManagerCompat.from(this)

        // When notifications are not fully enabled on the device, the push token is cleared;
        // otherwise the token is fetched again so it stays mapped, since the user can change this
        // setting outside the app.
        if (!AppUtils.areNotificationsFullyEnabled(notificationManager)) {
            // Remove device token and stop push notifications from receiving
            Emarsys.getPush().clearPushToken()
        } else {
            // Re-map device token with Emarsys
            DalmeNixFCMService.getDeviceToken()
        }

        // Associate the user by buyer id on the first login
        if (GoodWillCache.isUserLoggedIn && GoodWillCache.isFirstTimeLogin) {
            // The contact is set with the decoded buyer id, and the first-time flag is cleared
            // only after that succeeds; a null or blank id leaves the flag set, so the next resume
            // tries again.
            GoodWillCache.buyerId?.let {
                if (it.isNotBlank()) {
                    Emarsys.setContact(
                        Constants.EMARSYS_CONTACT_FIELD_ID,
                        AppUtils.decryptDecode(it)
                    )
                    GoodWillCache.isFirstTimeLogin = false
                }
            }
        }
    }

    override fun onPause() {
        // onPause runs on the main thread, so runOnUiThread runs the stop at once, before
        // super.onPause.
        runOnUiThread {
            homeBinding.iDashboard.shimmerViewContainer.stopShimmer()
        }
        super.onPause()

        // Called after super.onPause and again in onDestroy, so clearReferences is invoked more
        // than once per lifecycle.
        clearReferences()

    }

    override fun onDestroy() {
        // Remove observer for LiveData
        removeObservers()

        // Clears all references
        clearReferences()

        // Removes all pending callbacks, including myRunnable, so none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        // Unregistering stops the install listener from showing snackbars on a destroyed activity.
        appUpdateManager.unregisterListener(installStateUpdatedListener)

        //Clear Glide cache
        val runnable = Runnable { Glide.get(this@HomeActivity).clearDiskCache() }
        val thread = Thread(runnable)
        thread.start()

        // super.onDestroy runs last, after observers, references, callbacks and the update
        // listener have been released.
        super.onDestroy()
    }

    /*
     * Sets up the home screen: a navigation drawer opened from the toolbar, view models scoped to this
     * activity, and the dashboard lists with pull-to-refresh. getDashboardData drives loading. It
     * shows a shimmer placeholder, asks the dashboard, category, search and customer-service view
     * models for data, and reposts myRunnable on handler after each load. isFeatureCall makes the
     * featured request happen on the first load only; later loads fetch favorites only when
     * featuredList holds items. performPushNavigation reads the launch intent's "title" extra and, for
     * a logged-in user, opens the auctions-in-progress menu by simulating taps.
     */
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

    private fun performPushNavigation() {
        isPushNavigationDone = true
        if (GoodWillCache.isUserLoggedIn) {
            intent?.extras?.let { bundle ->
                if (bundle.getString("title").toString().contains("Ending Soon")) {
                    Log.e("title", "Ending Soon ........")
                    // Taps layoutMyGoodwill, then layoutMenuAucInProg, in that order; both titles
                    // lead to the same pair of taps.
                    homeBinding.iMainMenu!!.layoutMyGoodwill.performClick()
                    homeBinding.iMenuMyG!!.layoutMenuAucInProg.performClick()
                } else if (bundle.getString("title").toString().contains("Outbid Notice")) {
                    Log.e("title", "Outbid Notice ........")
                    homeBinding.iMainMenu!!.layoutMyGoodwill.performClick()
                    homeBinding.iMenuMyG!!.layoutMenuAucInProg.performClick()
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
        if (DalmeNix.isUnderMaintenance) return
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
        if (GoodWillCache.isUserLoggedIn) {
            customerServiceViewModel.getUnreadCountCustomerServices()
        }
    }


    /***
     * set up on screen UI elements properties
     */
    private fun setupUI() {
        homeBinding.iMenuCat!!.rvCategories.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The ad container is always hidden when the UI is set up.
        homeBinding.iDashboard.adContainer.adContainer.visibility =
            View.GONE
        if (GoodWillCache.isUserLoggedIn) {
            // The buyer's first name fills both the visible greeting and its content description;
            // the logout entry shows only for a logged-in user.
            homeBinding.iUserInfo!!.tvUserName.text = "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo!!.tvUserName.contentDescription =
                "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo!!.layoutLogout.visibility = View.VISIBLE
        } else {
            homeBinding.iUserInfo!!.layoutLogout.visibility = View.GONE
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

    /*
     * HomeActivity is the home screen, and its single click handler dispatches on the id of the
     * clicked view. Search clicks read and trim the query. Digit-only queries go to the search view
     * model as a product id, and any other query opens a product list. Most navigation branches record
     * the target in fragmentClass and then pass the same class to replaceFragment. Account-only
     * screens check GoodWillCache first and start LoginActivity when no user is logged in. The shared
     * fields fragmentClass, searchHomeStr, categoryLevel and categoriesAdapter are overwritten by
     * these branches and are never reset in between.
     */
    //--------------------------------------------------------------------------------------------------
    // Routes each clicked view to search, navigation, fragments, web pages or logout.
    override fun onClick(view: View) {
        // A view id that matches no branch does nothing.
        when (view.id) {
            R.id.btnSearchHome -> {
                AppUtils.hideKeyboard(this)
                homeBinding.apply {
                    // Focus moves to the outer search field before its text is read.
                    iDashboard.lytMainBanner.etSearchOuter.requestFocus()
                    // Trimming means input such as "  lamp " is searched as "lamp".
                    searchHomeStr = iDashboard.lytMainBanner.etSearchOuter.text.trim().toString()
                    // Whitespace-only input counts as blank and shows the inline search error
                    // instead of searching.
                    if (searchHomeStr.isNotBlank()) {
                        // The global search field is filled with the same query, so both search
                        // boxes show the same text.
                        iGlbSearch!!.etSearchInner.setText(searchHomeStr)
                        // A purely numeric query is treated as a product id
                        if (searchHomeStr.matches("^[0-9]+$".toRegex())) {
                            // The regex accepts any number of digits, so a value too large for Int
                            // still reaches toInt. For example, "99999999999" passes the regex,
                            // toInt throws NumberFormatException, and the catch shows the error
                            // text instead of crashing.
                            try {
                                searchViewModel.getProductById(searchHomeStr.toInt())
                            } catch (e: NumberFormatException) {
                                iDashboard.lytMainBanner.tvSearchError.visibility = View.VISIBLE
                                e.printStackTrace()
                            }
                        } else {
                            categoryLevel = 1
                            // A keyword search always starts from category level 1.
                            showProductList(Constants.KEYWORD, searchHomeStr, "0", categoryLevel, null, 4)
                        }
                    } else
                        iDashboard.lytMainBanner.tvSearchError.visibility = View.VISIBLE
                }
            }
            // Popup search repeats the home search rules, but it reports problems on the input
            // field itself. An overflowing number sets the field's error, and blank input sets the
            // error on the surrounding input layout.
            R.id.btnSearchPopup -> {
                AppUtils.hideKeyboard(this)
                searchHomeStr = homeBinding.iGlbSearch!!.etSearchInner.text.trim().toString()
                if (searchHomeStr.isNotBlank())
                    if (searchHomeStr.matches("^[0-9]+$".toRegex())) {
                        try {
                            searchViewModel.getProductById(searchHomeStr.toInt())
                        } catch (e: NumberFormatException) {
                            homeBinding.iGlbSearch!!.etSearchInner.error =
                                getString(R.string.err_enter_search_text)
                            e.printStackTrace()
                        }
                    } else {
                        // The popup field is emptied after a keyword search is submitted, unlike
                        // the home branch, which copies the query into it.
                        homeBinding.iGlbSearch!!.etSearchInner.setText("")
                        categoryLevel = 1
                        showProductList("Keyword", searchHomeStr, "0", 1, null, 4)
                    }
                else
                    homeBinding.iGlbSearch!!.tilSearchInner.error =
                        getString(R.string.plz_fillout_field)
            }
            R.id.tvMaintenanceMessage -> openContactUsLink()
            // Logo and API-error clicks empty both search fields before returning home, so a stale
            // query is not left behind. checkAllowMobile(true) then runs after goToHome.
            R.id.btnHomeAPIError, R.id.imgBtnLogo, R.id.layoutHomeLogo -> {
                homeBinding.iGlbSearch!!.etSearchInner.setText("")
                homeBinding.iDashboard.lytMainBanner.etSearchOuter.setText("")
                goToHome()
                checkAllowMobile(true)
            }
            // The offline view is hidden only when a network is available. Otherwise the click has
            // no visible effect.
            R.id.btnTryAgain, R.id.btnTryAgainAPIError -> if (AppUtils.isNetworkAvailable()) hideNoInternetView()
            R.id.btnViewMoreCats -> {
                fragmentClass = CategoryLandingFragment::class.java
                replaceFragment(CategoryLandingFragment::class.java, null, false)
            }
            // Recommended products are added through addNewFragment, and fragmentClass is left
            // unchanged.
            R.id.btnViewMoreRecommended -> addNewFragment(RecommendedProductListFragment::class.java, null)

            // The current label of tvMenuBack decides what the back row does, and the progress
            // indicator is shown before either path runs.
            R.id.layoutCatMenuBack ->
                with(homeBinding.iMenuCat!!) {
                    categoryMenuProgress.visibility = View.VISIBLE
                    when (tvMenuBack.text) {
                        getString(R.string.main_menu) -> {
                            showMainMenu()
                        }
                        // On the "back" label the adapter is dropped and the top-level menu
                        // categories are fetched. The label then changes to "main menu", so the
                        // next press returns to the main menu.
                        getString(R.string.back) -> {
                            categoriesAdapter = null
                            categoryViewModel.getCategories(CategoryEnum.MENU.pageType)
                            tvMenuBack.text = getString(R.string.main_menu)
                        }
                    }
                }
            R.id.layoutMainMenuBack -> showMainMenu()


            R.id.imgCloseSearch -> hideSearchView()
            // The search icons forward to their buttons through performClick, so each search's
            // rules live in one branch.
            R.id.imgSearchHome -> homeBinding.iDashboard.lytMainBanner.btnSearchHome.performClick()
            R.id.imgSearchPopup -> homeBinding.iGlbSearch!!.btnSearchPopup.performClick()

            // Only the featured list hides the keyboard before opening.
            R.id.layoutFeatured, R.id.tvFeaturedViewAll -> {
                AppUtils.hideKeyboard(this)
                showProductList(Constants.FEATURED, "", "0", categoryLevel, null, 1)
            }
            R.id.tvNewTodayViewAll, R.id.layoutHot50 ->
                showProductList(Constants.NEW_TODAY, "", "0", categoryLevel, null, -1)
            R.id.tvHot50ViewAll -> {
                showProductList(Constants.HOT50, "", "0", categoryLevel, null, -1)
            }
            // Each social icon opens its fixed profile URL through SocialMediaOpener.
            R.id.ivFaceBook -> {
                SocialMediaOpener.openFacebookPage(this, Constants.FACEBOOK_PROFILE_URL)
            }
            R.id.ivInstagram ->
                SocialMediaOpener.openInstagramProfile(this, Constants.INSTAGRAM_PROFILE_URL)
            R.id.ivYouTube ->
                SocialMediaOpener.openYoutubeChannel(this, Constants.YOUTUBE_CHANNEL_URL)
            // The dashboard and global-search advanced-search links both open the same fragment.
            R.id.tvAdvancedSearch, R.id.tvGlobAdvancedSearch -> {
                fragmentClass = AdvancedSearchFragment::class.java
                replaceFragment(AdvancedSearchFragment::class.java, null, false)
            }

            // The drawer closes before either the profile or the login screen opens.
            R.id.ivAvatar, R.id.tvUserName, R.id.layoutMenuAccInfo -> {
                homeBinding.dlHome.closeDrawers()
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = MyProfileFragment::class.java
                    replaceFragment(MyProfileFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            // The main menu's progress indicator is shown while the menu categories are requested.
            R.id.layoutCategories -> {
                homeBinding.iMainMenu!!.categoryProgress.visibility = View.VISIBLE
                categoryViewModel.getCategories(CategoryEnum.MENU.pageType)
            }
            // Each footer row opens a fixed URL in a web view. The blog and stories rows share one
            // URL.
            R.id.layoutPriPolicy -> openWebView(FooterLinks.PRIVACY_POLICY_URL)
            R.id.layoutCalPriRights -> openWebView(FooterLinks.CALIFORNIA_PRIVACY_POLICY_URL)
            R.id.layoutTermsUse -> openWebView(FooterLinks.TERMS_OF_USE_URL)
            R.id.layoutOurVision -> openWebView(FooterLinks.OUR_VISION_URL)
            R.id.layoutAccessibility -> openWebView(FooterLinks.ACCESSIBILITY_URL)
            R.id.layoutContactSupport -> openWebView(FooterLinks.CONTACT_SUPPORT_URL)
            R.id.layoutHelpCenter -> openWebView(FooterLinks.HELP_CENTER_URL)
            R.id.layoutDonate -> openWebView(FooterLinks.DONATE_URL)
            R.id.layoutAboutGoodwill -> openWebView(FooterLinks.ABOUT_GOODWILL_URL)
            R.id.layoutBlog, R.id.layoutStories -> openWebView(FooterLinks.GOODWILL_BLOG_URL)

            R.id.layoutCloseNavigation -> homeBinding.dlHome.closeDrawers()
            // Logout runs only from the confirmation dialog's callback. Dismissing the dialog
            // leaves the session in place.
            R.id.layoutLogout -> {
                homeBinding.dlHome.closeDrawers()
                CustomAlerts.showCustomAlert(this, getString(R.string.log_out), getString(R.string.logout_confirmation)) {
                    doLogout()
                }
            }
            // Payment-due and open-orders share a destination. A user who is not logged in is sent
            // to LoginActivity instead.
            R.id.cvPaymentDue, R.id.layoutMenuOpenOrders -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = OpenOrdersFragment::class.java
                    replaceFragment(OpenOrdersFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.cvOpenAuction, R.id.layoutMenuAucInProg -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = OpenAuctionsFragment::class.java
                    replaceFragment(OpenAuctionsFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuClosedAuc -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = ClosedAuctionsFragment::class.java
                    replaceFragment(ClosedAuctionsFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuSavedSearch -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = SavedSearchesFragment::class.java
                    replaceFragment(SavedSearchesFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            // Notifications open without the login check that the neighbouring menu items apply.
            R.id.layoutMenuNotifications, R.id.cvAlerts -> {
                fragmentClass = NotificationsFragment::class.java
                replaceFragment(NotificationsFragment::class.java, null, false)
            }
            R.id.layoutMenuPersonalShop -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = PersonalShopperFragment::class.java
                    replaceFragment(PersonalShopperFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuPickupSched -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = PickupScheduleFragment::class.java
                    replaceFragment(PickupScheduleFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuShippedOrders -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = ShippedOrdersFragment::class.java
                    replaceFragment(ShippedOrdersFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuCustService -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = CustomerServiceFragment::class.java
                    replaceFragment(CustomerServiceFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.cvMyFavorites, R.id.layoutMyFavorites -> {
                if (GoodWillCache.isUserLoggedIn) {
                    fragmentClass = MyFavoritesFragment::class.java
                    replaceFragment(MyFavoritesFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            // The My Goodwill submenu replaces the main menu by swapping visibility only. No
            // fragment changes and fragmentClass is untouched.
            R.id.layoutMyGoodwill -> {
                homeBinding.iMainMenu!!.layoutMenuMain.visibility = View.GONE
                homeBinding.iMenuMyG!!.layoutMenuMyGoodwill.visibility = View.VISIBLE
            }
        }
    }

    /*
     * Hosts the home screen. It builds product-list searches and swaps in a ProductListFragment, fills
     * the dashboard's recommended strip from Emarsys, switches between the content, no-internet and
     * maintenance views, logs the user out and runs Play in-app updates. Update checks start in
     * appUpgrade, which reads the lazily created update-info task and may launch an immediate flow
     * under APP_UPDATE_CODE. That result comes back through onActivityResult, which on cancel or
     * failure calls showForceUpdateDialog to start the flow again. The no-internet and maintenance
     * views both rely on homeMenu already being captured to hide the search action.
     */
    /**
     * Does nothing when the preferences are empty, which is treated as no session to end. The
     * revoke request leaves the browser and IP fields blank and sends the cached refresh token
     * as refreshToken.
     */
    fun doLogout(showLogin: Boolean = false) {
        val prefAll = GoodWillCache.preferences.all
        if (prefAll.isNotEmpty()) {
            val revokeTokenRequest = RevokeTokenRequest(
                browser = "",
                clientIpAddress = "",
                mobAppPlatform = AppUtils.getOSInfo(),
                mobAppVersion = AppUtils.getAppVersion(),
                mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                refreshToken = GoodWillCache.refreshToken ?: ""
            )
            loginViewModel.revokeToken(revokeTokenRequest)
            // The cache is cleared only after the request above has read deviceToken and
            // refreshToken from it.
            GoodWillCache.clear()
            Emarsys.clearContact()
            // The home screen finishes before the next activity starts, so it does not stay in the
            // back stack behind it.
            finish()
            if (showLogin) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("isSessionExpire", true)
                startActivity(intent)
            } else {
                // Without showLogin, this restarts the intent that originally launched this
                // activity.
                startActivity(intent)
            }
        }
    }

    private fun appUpgrade() {
        Log.e("SP", "Called appUpgrade")
        // The callback compares the result code with APP_UPDATE_CODE before it switches on that
        // same code.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == APP_UPDATE_CODE) {
                val intent = result.data
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        Toast.makeText(this, "RESULT_OK", Toast.LENGTH_LONG).show()
                    }

                    Activity.RESULT_CANCELED -> {
                        Log.d("TAG", "Result Cancelled............")
                        Toast.makeText(this, "RESULT_CANCELED", Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        Toast.makeText(this, "No result", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Runs once the cached task succeeds. Several checks can match the same info, and each
        // shows its own snackbar. UPDATE_AVAILABLE shows "IMMEDIATE" and then starts the blocking
        // immediate flow.
        appUpdateInfoTask.addOnSuccessListener {
            Log.e("SP", "Update Availability 1 ${it.updateAvailability()}")
            Log.e("SP", "Update Availability 2 ${it.installStatus()}")
            Log.e("SP", "Update Availability 3 ${it.availableVersionCode()}")
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                popupSnackbarForCompleteUpdate("IMMEDIATE")
                appUpdateManager.startUpdateFlowForResult(
                    it, AppUpdateType.IMMEDIATE, this, APP_UPDATE_CODE
                )
            }
            if (it.installStatus() == InstallStatus.DOWNLOADING) {
                popupSnackbarForCompleteUpdate("DOWNLOADING")
            }
            if (it.installStatus() == InstallStatus.CANCELED) {
                popupSnackbarForCompleteUpdate("CANCELED")
            }
            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate("DOWNLOADED")
            }
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                popupSnackbarForCompleteUpdate("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
            }
        }

        // Lets later download progress reach installStateUpdatedListener after this one-time
        // check.
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    /**
     * Only APP_UPDATE_CODE is handled. Cancel and in-app-update failure both relaunch the
     * immediate flow, so the user is sent back into the update until it completes. RESULT_OK is
     * only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            APP_UPDATE_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.d("TAG", "Result Ok")
                }

                Activity.RESULT_CANCELED -> {
                    Log.d("TAG", "Result Cancelled")
                    showForceUpdateDialog()
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Log.d("TAG", "Update Failure")
                    showForceUpdateDialog()
                }
            }
        }
    }

    /**
     * Exceptions thrown while starting the info request are logged to Crashlytics. Exceptions
     * raised later inside the success listener run outside this try block and are not caught here.
     */
    private fun showForceUpdateDialog() {
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                appUpdateManager.startUpdateFlowForResult(
                    it, AppUpdateType.IMMEDIATE, this, APP_UPDATE_CODE
                )
            }
        } catch (_e: java.lang.Exception) {
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(_e)
        }
    }


    /**
     * Anchored on the drawer layout dlHome; the message is the raw status name passed in.
     */
    private fun popupSnackbarForCompleteUpdate(message: String) {
        CustomSnackBar.showSnackBar(findViewById(R.id.dlHome), message, false)
    }

    /**
     * Uses personal logic for a logged-in user and home logic otherwise, asking for at most five
     * products.
     */
    private fun getEmarsysRecommProducts() {
        Emarsys.predict.recommendProducts(
            logic = if (GoodWillCache.isUserLoggedIn) {
                RecommendationLogic.personal(
                    listOf(
                        "1",
                    )
                )
            } else {
                RecommendationLogic.home(
                    listOf(
                        "1",
                    )
                )
            },
            limit = 5
        ) {
            // A null result skips all UI work. An empty list hides the section but still installs
            // a new adapter.
            it.result?.let { recommendProducts ->
                if (recommendProducts.isEmpty()) {
                    homeBinding.iDashboard.iRecommended.llRecommended.visibility = View.GONE
                } else {
                    homeBinding.iDashboard.iRecommended.llRecommended.visibility = View.VISIBLE
                }
                // The cast assumes the SDK hands back an ArrayList.
                recommendedAdapter = RecommendedAdapter(
                    recommendProducts as ArrayList<com.emarsys.predict.api.model.Product>, false, homeBinding.iDashboard.iRecommended.rvRecommended
                )
                homeBinding.iDashboard.iRecommended.rvRecommended.adapter = recommendedAdapter
                recommendedAdapter.onItemClicked = { itemId ->
                    goToProductDetails(itemId)
                }
            }
            // Errors are only logged, so the section keeps whatever visibility it had before.
            it.errorCause?.let { error ->
                Log.e("Home", "Error happened: ${error.message}")
            }
        }
    }

    /**
     * Only a LinkedTreeMap, the form Gson gives untyped JSON objects, is handled; any other input
     * leaves the screen unchanged.
     */
    private fun showProductListSearch(search: Any?) {
        if (search is LinkedTreeMap<*, *>) {
            val searchModel = GsonUtils.treeMapToClass(search, Search::class.java)
            if (!searchModel.catIds.isNullOrBlank()) {
                // For example, "0,12,34,56" splits into four entries; the leading "0" is dropped,
                // leaving [12,34,56]. "-1,0,7" loses both leading entries and leaves [7].
                val catIdsArr = ArrayList(searchModel.catIds!!.split(","))
                // Drop up to two leading root placeholders ("0" or "-1")
                if (catIdsArr[0] == "0" || catIdsArr[0] == "-1") {
                    catIdsArr.removeAt(0)
                }
                if (catIdsArr.isNotEmpty() && (catIdsArr[0] == "0" || catIdsArr[0] == "-1")) {
                    catIdsArr.removeAt(0)
                }
                // Defaults to level 1 and id 0, which is what an empty list produces after both
                // placeholders are removed.
                var level = 1
                var catId = 0
                if (catIdsArr.size > 0) {
                    // Both branches behave the same: with two or more ids the second one is used
                    // at level 2, so [12,34,56] gives catId 34. A single id [7] gives catId 7 at
                    // level 1.
                    if (catIdsArr.size > 2) {
                        level = 2
                        catId = catIdsArr[1].toInt()
                    } else if (catIdsArr.size > 1) {
                        level = 2
                        catId = catIdsArr[1].toInt()
                    } else if (catIdsArr.size == 1) {
                        catId = catIdsArr[0].toInt()
                        level = 1
                    }
                }
                searchModel.categoryId = catId.toString()
                searchModel.categoryLevel = level
            }
            // The string "false" is replaced by an empty string; any other value is kept.
            searchModel.searchBuyNowOnly =
                if (searchModel.searchBuyNowOnly == "false") "" else searchModel.searchBuyNowOnly

            fragmentClass = ProductListFragment::class.java

            val fragment: ProductListFragment = ProductListFragment()
            val args = Bundle()
            args.putSerializable("SEARCH_MODEL", searchModel)
            args.putSerializable("IS_CALL_NEW_LIST_API", false)
            // Only these three groups send pn 5; other searches from this path add no pn.
            if (searchModel.selectedGroup == "OneCent" ||
                searchModel.selectedGroup == "BuyItNow" ||
                searchModel.selectedGroup == "LastChance"
            ) {
                args.putSerializable("pn", 5)
            }
            // The third argument is false here, as in showProductList.
            replaceFragment(fragment.javaClass as Class<Fragment>, args, false)

        }
    }

    /**
     * categoryId is filled only when type is empty or KEYWORD. categoryName also receives catId. pn is always put into the args, so the default
     * -1 is sent when the caller gives none.
     */
    fun showProductList(
        type: String, text: String, catId: String, categoryLevel: Int, catIds: ArrayList<Int>?,
        pn: Int = -1
    ) {
        val search = Search(
            selectedCategoryIds = catIds?.joinToString(",") ?: "",
            searchText = text,
            selectedGroup = type,
            categoryId = if (type.isEmpty() || (type.isNotEmpty() && type == Constants.KEYWORD)) catId else "",
            categoryLevel = categoryLevel,
            page = 1,
            isWeddingCatagory = isWeddingCategory,
            categoryName = catId
        )

        fragmentClass = ProductListFragment::class.java

        val fragment: ProductListFragment = ProductListFragment()
        val args = Bundle()
        args.putSerializable("SEARCH_MODEL", search)
        args.putSerializable("pn", pn)
        replaceFragment(fragment.javaClass as Class<Fragment>, args, false)
    }

    /**
     * Hides the content and clears the action bar and search item, so the user cannot start a
     * search while offline.
     */
    private fun showNoInternetView() {
        homeBinding.layoutHomeContent.visibility = View.GONE
        homeBinding.lytNoInternet.rlNoInternet.visibility = View.VISIBLE
        homeBinding.isNoInternet = true
        setupActionBar(false)
        setActionSearchVisibility(false)
    }

    private fun hideNoInternetView() {
        // checkAllowMobile(true) runs only when no fragment is on the back stack, meaning the home
        // content is showing.
        supportFragmentManager.backStackEntryCount.let {
            if (it == 0) {
                checkAllowMobile(true)
            }
        }
        homeBinding.isNoInternet = false
        setupActionBar(true)
        setActionSearchVisibility(true)
        // The home button's description follows the drawer state: an open drawer is labelled with
        // the close string, a closed one with the open string.
        findViewById<DrawerLayout>(R.id.dlHome).let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_close)
            } else {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
            }
        }
    }

    private fun openContactUsLink() {
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@store.example")
        }
        startActivity(Intent.createChooser(sendIntent, "Contact Us"))
    }

    /**
     * May be called off the main thread. Both flags are set at once on the calling thread, while
     * the view changes are posted with runOnUiThread.
     */
    fun showMaintenanceView() {
        hideLoader()
        isInMaintenance = true
        // Process-wide flag on DalmeNix, separate from this activity's isInMaintenance.
        DalmeNix.isUnderMaintenance = true
        runOnUiThread {
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.isUnderMaintenance = true
            setupActionBar(false)
            setActionSearchVisibility(false)
        }

    }

    /**
     * Sets both visibility and enabled state, so a hidden search item cannot still be triggered.
     */
    private fun setActionSearchVisibility(isVisible: Boolean) {
        homeMenu?.findItem(R.id.action_search)?.let {
            it.isVisible = isVisible
        }
        homeMenu?.findItem(R.id.action_search)?.let {
            it.isEnabled = isVisible
        }
    }


    /*
     * Shows and hides the full-screen maintenance, API-error and not-found states on the home screen.
     * Each method sets its own Boolean field on the calling thread, then posts the UI changes with
     * runOnUiThread, so network callbacks can call it from any thread. Showing an error hides the home
     * content, the toolbar actions and search, and clears the other error flag. Hiding one restores
     * them and reloads the dashboard only when no fragment sits on the back stack.
     */
    /**
     * Method that hides the maintenance view
     */
    fun hideMaintenanceView() {
        // Clears the app-wide maintenance flag as well as this activity's own field.
        DalmeNix.isUnderMaintenance = false
        isInMaintenance = false
        // An empty back stack means the dashboard itself is showing, so only then does it refetch
        // data.
        if (supportFragmentManager.backStackEntryCount == 0) {
            getDashboardData()
        }
        runOnUiThread {
            homeBinding.isUnderMaintenance = false
            setupActionBar(true)
            setActionSearchVisibility(true)
            // The home button's description names the action a tap will perform, so it reads close
            // while the drawer is open and open otherwise.
            if ((findViewById<View>(R.id.dlHome) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_close)
            } else {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
            }
        }
    }

    /**
     * Method that shows the API error view
     */
    fun showAPIErrorView() {
        isInAPIError = true
        runOnUiThread {
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.isApiErr = true
            // Clearing the not-found flag keeps only one error layout bound at a time.
            homeBinding.isApiNotFound = false
            setupActionBar(false)
            setActionSearchVisibility(false)
        }
    }

    /**
     * Method that shows the API not found view
     */
    fun showAPIErrorNotFoundView() {
        isInNotFoundAPIError = true
        runOnUiThread {
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.isApiErr = false
            homeBinding.isApiNotFound = true
            setupActionBar(false)
            setActionSearchVisibility(false)
        }
    }

    /**
     * Method that hides the API error view
     */
    fun hideAPIErrorView() {
        isInAPIError = false
        if (supportFragmentManager.backStackEntryCount == 0) {
            getDashboardData()
        }
        runOnUiThread {
            homeBinding.layoutHomeContent.visibility = View.VISIBLE
            homeBinding.isApiErr = false
            setupActionBar(true)
            setActionSearchVisibility(true)
            if ((findViewById<View>(R.id.dlHome) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_close)
            } else {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
            }
        }
    }

    /**
     * Method that hides the API Not found view
     */
    fun hideAPINotFoundErrorView() {
        isInNotFoundAPIError = false
        runOnUiThread {
            homeBinding.layoutHomeContent.visibility = View.VISIBLE
            homeBinding.isApiNotFound = false
            setupActionBar(true)
            setActionSearchVisibility(true)
            if ((findViewById<View>(R.id.dlHome) as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_close)
            } else {
                supportActionBar?.setHomeActionContentDescription(R.string.navigation_drawer_open)
            }
        }
        // Unlike the other hide methods, the reload here starts after the UI update is posted.
        if (supportFragmentManager.backStackEntryCount == 0) {
            getDashboardData()
        }
    }


    /*
     * Drives the home screen by wiring LiveData from the dashboard, category, search, customer-service
     * and product view models to binding and navigation helpers. setupObservers reads lateinit fields,
     * so connectionHandler, homeBinding and every view model must be assigned before it runs. A
     * search's outcome flows through searchHomeStr: the productDetail flag decides whether that text
     * opens one item by id or becomes a product-list query. Buy-now and bid events each show a
     * one-shot dialog and are then cleared. bindStoryData fills the about section and the stories
     * carousel from a single BannerData.
     */
    /**
     * Serves as its own view click listener and as the BuyNowActions callback target.
     */
    /**
     * Registers observers listening LiveData objects
     */
    private fun setupObservers() {
        // Each connection update records the state and shows or hides the no-internet view.
        connectionHandler.observe(this) {
            AppUtils.log("Internet status " + !it.isConnected)
            isConnected = it.isConnected
            internetCheckCount++
            if (!isConnected) {
                showNoInternetView()
            } else {
                hideNoInternetView()
            }
        }

        dashboardViewModel.isAllowMobileApp.observe(this) { isAllow ->
            if (!isAllow) showMaintenanceView() else hideMaintenanceView()
        }

        categoryViewModel.listCategories.observe(this) {
            bindCategories(it)
        }

        // Matching is a nested loop over featured items and favorites, marking only matches true
        // and leaving the rest unchanged; with featured ids 5 and 7 and favorites [7], item 7
        // becomes true and item 5 keeps its earlier flag. A null data payload clears every flag
        // instead.
        searchViewModel.favItemsByUserResponse.observe(this) {
            if (it.data != null) {
                for (i in featuredList.indices) {
                    for (j in it.data.indices) {
                        if (it.data[j].itemId == featuredList[i].itemId) {
                            featuredList[i].isFavorite = true
                        }
                    }
                }
            } else {
                for (i in featuredList.indices) {
                    featuredList[i].isFavorite = false
                }
            }

            // Flags were changed inside existing items rather than by a new list, so the adapter
            // must be told to rebind everything.
            featuredAdapter?.notifyDataSetChanged()

        }

        dashboardViewModel.listFeaturedProducts.observe(this) {
            bindFeatureList(it)
        }
        // True means the search text is an item id: "123" opens product 123, while "lamp" throws
        // NumberFormatException and shows the search error text instead. False or null shows a
        // list filtered by the text at category level 1.
        searchViewModel.productDetail.observe(this) { isProduct ->
            if (isProduct != null && isProduct) {
                try {
                    goToProductDetails(searchHomeStr.toInt())
                } catch (e: NumberFormatException) {
                    homeBinding.iDashboard.lytMainBanner.tvSearchError.visibility = View.VISIBLE
                    e.printStackTrace()
                }
            } else {
                categoryLevel = 1
                showProductList("", searchHomeStr, "", categoryLevel, null, -1)
            }
        }
        customerServiceViewModel.unReadCustomerServiceCount.observe(this) {
            bindcustomerServiceUnreadCount(it)
        }
        categoryViewModel.listShopTopCategories.observe(this) {
            bindShopTopCategoryData(it)
        }
        // Banner URLs arriving also ends the loading state before the banners are set.
        dashboardViewModel.bannerImageURLs.observe(this) {
            hideLoader()
            setBanners(it)
        }
        dashboardViewModel.listMyStories.observe(this) { bannerData ->
            bindStoryData(bannerData)
        }


        productViewModel.showLoader.observe(this) { isLoaderShow ->
            if (isLoaderShow) {
                showLoader(getString(R.string.loading))
            } else {
                hideLoader()
            }
        }

        // Observe BuyNow info and show dialog when available
        productViewModel.buyNowInfo.observe(this) { info ->
            if (info != null) {
                // Showing is skipped once state is saved or the activity is finishing or
                // destroyed, since a fragment transaction then fails; a remaining
                // IllegalStateException is caught.
                try {
                    if (!supportFragmentManager.isStateSaved && !isFinishing && !isDestroyed) {
                        val fragment = BuyNowDialogFragment.newInstance(info, false, 1)
                        fragment.show(supportFragmentManager, "BuyNowDialogFragment")
                    }
                } catch (e: IllegalStateException) {
                    // swallow exception if fragment manager cannot perform transactions
                } finally {
                    // Clearing in finally consumes the event whether or not a dialog appeared, so
                    // a re-subscribing observer does not show it again.
                    productViewModel.clearBuyNowInfo()
                }
            }
        }

        productViewModel.bidInfo.observe(this) { bid ->
            if (bid != null) {
                // Same guard and one-shot clearing as the buy-now dialog, and the shown fragment
                // is kept in placeBidDialogFragment.
                try {
                    if (!supportFragmentManager.isStateSaved && !isFinishing && !isDestroyed) {
                        placeBidDialogFragment = PlaceBidDialogFragment.newInstance(bid, minimumBid)
                        placeBidDialogFragment?.show(supportFragmentManager, "PlaceBidDialogFragment")
                    }
                } catch (e: IllegalStateException) {
                    // swallow exception if fragment manager cannot perform transactions
                } finally {
                    productViewModel.clearBidInfo()
                }
            }
        }
    }

    private fun bindStoryData(bannerData: BannerData?) {
        // A null payload returns early and leaves whatever was bound before.
        if (bannerData == null) return
        val imageList = mutableListOf<CarouselItem>()

        val carousel: ImageCarousel =
            findViewById(R.id.carousel)
        // Ties the carousel to this activity's lifecycle.
        carousel.registerLifecycle(lifecycle)

        learnMoreBtnBannerData = bannerData.bannerImage
        homeBinding.iDashboard.iAboutG.btnLearnMore.text = bannerData.bannerImage?.buttonText
        homeBinding.iDashboard.iAboutG.btnReadGoodwillStories.text =
            bannerData.bannerImage?.button1Text
        homeBinding.iDashboard.iAboutG.txtAboutGoodwillTitle.text =
            bannerData.bannerImage?.headerText
        homeBinding.iDashboard.iAboutG.txtAboutDesc.text =
            bannerData.bannerImage?.description

        // Both button listeners capture this bannerData; Learn More only redirects when a
        // buttonURL exists, passing false to performCMSRedirection.
        homeBinding.iDashboard.iAboutG.btnLearnMore.setOnClickListener {
            if (bannerData.bannerImage != null) {
                if (bannerData.bannerImage?.buttonURL != null) {
                    performCMSRedirection(bannerData.bannerImage, false)
                }
            }
        }

        // Opens the secondary button's URL in a web view only when button1URL is non-null.
        homeBinding.iDashboard.iAboutG.btnReadGoodwillStories.setOnClickListener {
            if (bannerData.bannerImage != null) {
                if (bannerData.bannerImage?.button1URL != null) {
                    openWebView(bannerData.bannerImage?.button1URL!!)
                }
            }
        }
        // One carousel item per story in the same order, so a carousel position indexes myStories
        // directly. With 3 stories, the second with text "X" gets "Story Item 2 of 3 X", and
        // without text "Stories Item 2 of 3 current".
        for (i in 0 until bannerData.myStories.size) {
            imageList.add(
                CarouselItem(
                    imageUrl = bannerData.myStories[i].mobileImageURL,
                    caption = if (!bannerData.myStories[i].myStoryText.isNullOrEmpty()) "Story Item ${(i + 1)} of ${bannerData.myStories.size} ${bannerData.myStories[i].myStoryText}" else "Stories Item ${(i + 1)} of ${bannerData.myStories.size} current"
                )
            )
        }
        val wormDotsIndicator: CircleIndicator2 =
            findViewById(R.id.custom_indicator)
        carousel.setCurrentPosition(0)
        // The indicator is attached before data is set, then made visible.
        carousel.setIndicator(wormDotsIndicator)


        carousel.setData(imageList)
        wormDotsIndicator.visibility = View.VISIBLE
        // A target equal to CMS_STORIES opens GoodwillStoryActivity with the story id; any other
        // non-empty target opens WebviewActivity with that URL; a null or empty target does
        // nothing.
        val storyClickListener = object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                if (bannerData.myStories[position].url != null && !bannerData.myStories[position].url!!.isEmpty()) {
                    if (bannerData.myStories[position].url == AppConstants.CMS_STORIES) {
                        val intent = Intent(
                            this@HomeActivity,
                            GoodwillStoryActivity::class.java
                        )
                        intent.putExtra(AppConstants.MY_STORY_ID, bannerData.myStories[position].id)
                        startActivity(intent)
                    } else {
                        val intent = Intent(
                            this@HomeActivity,
                            WebviewActivity::class.java
                        )
                        intent.putExtra(
                            AppConstants.WEBVIEW_URL,
                            bannerData.myStories[position].url
                        )
                        startActivity(intent)
                    }
                }
            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {

            }


        }

        // The carousel keeps one listener: this one logs touches in debug builds and passes
        // clicks on to storyClickListener.
        carousel.setCarouselListener(object : CarouselListener {
            override fun onScrolled(dx: Int, dy: Int) {

            }

            // Disable autoPlay when user touch the Carousel
            override fun onTouched(position: Int, action: Int) {
                if (BuildConfig.DEBUG) {
                    Log.i(
                        "CarouselTouchActivity",
                        "touched: $position, $action"
                    )
                }

                // Once the user touches the carousel, autoplay stays off; nothing here turns it
                // back on.
                carousel.autoPlay = false
            }

            override fun onClick(position: Int, carouselItem: CarouselItem) {
                storyClickListener.onClick(position, carouselItem)
            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {

            }


        })
    }

    /*
     * Runs the home screen: it routes CMS banner taps, drives the drawer's category menu and binds the
     * featured-items strip. performCMSRedirection picks a banner button URL, takes its last path
     * segment and, based on the banner's target page type, replaces the content fragment, opens a
     * product, or opens a web view. bindCategories installs the category adapter once, with an "All
     * Categories" entry that has id "-1". After that, performMenuCategoryNavigation either drills into
     * child lists in place or navigates for a leaf. bindFeatureList fills the featured list, refreshes
     * favourites, attempts push navigation while it has not been done, and hides the loader.
     */
    /**
     * Returns without action for a null banner or a null targetPageType, and a type matching no
     * branch also does nothing. isButton1Url chooses button1URL over buttonURL. For
     * CATEGORY_LISTING, "/c/shoes?sort=1" gives "shoes?sort=1" and then "shoes". For
     * PRODUCT_DETAIL, ".../item/123" opens item 123.
     */
    fun performCMSRedirection(bannerImage: Banner?, isButton1Url: Boolean) {
        if (bannerImage == null) return
        val targetPageType = bannerImage.targetPageType ?: return
        val buttonURL: String? = if (isButton1Url) bannerImage.button1URL else bannerImage.buttonURL
        when (targetPageType) {
            CMSPageRedirectionEnum.LISTING.value -> showProductListSearch(bannerImage.bannerImageURLData)
            CMSPageRedirectionEnum.CATEGORY_LISTING.value -> {
                performCategoryCheck(getLastWord(buttonURL)?.split("?")?.first().toString())
            }

            CMSPageRedirectionEnum.PRODUCT_DETAIL.value -> {
                getLastWord(buttonURL)?.split("?")?.first()?.toIntOrNull()?.let { goToProductDetails(it) }
            }

            CMSPageRedirectionEnum.SHOP_ALL_CATEGORIES.value -> {
                gotoCategoryLandingPage()
            }

            CMSPageRedirectionEnum.ADVANCE_SEARCH.value -> {
                homeBinding.iGlbSearch!!.tvGlobAdvancedSearch.performClick()
            }


            CMSPageRedirectionEnum.SUBCATEGORY_LANDING.value -> {
                getLastWord(buttonURL)?.let {
                    gotoSubCategoryLandingPage(it)
                }
            }

            CMSPageRedirectionEnum.SELLER_LANDING.value -> {
                goToSellerLanding(getLastWord(buttonURL))
            }

            CMSPageRedirectionEnum.ABOUT_GOODWILL.value,
            CMSPageRedirectionEnum.DONATE.value,
            CMSPageRedirectionEnum.STORIES.value,
            CMSPageRedirectionEnum.CONTACT_SUPPORT.value,
            CMSPageRedirectionEnum.HELP_CENTER.value,
            CMSPageRedirectionEnum.PRIVACY.value,
            CMSPageRedirectionEnum.TERMS_OF_USE.value,
            CMSPageRedirectionEnum.ACCESSIBILITY.value,
            CMSPageRedirectionEnum.EXTERNAL.value -> {
                // Relative links are resolved against the site's base URL
                if (buttonURL != null)
                    openWebView(
                        ((if (buttonURL.contains(FooterLinks.BASE_URL) || buttonURL.contains("http")) "" else FooterLinks.BASE_URL) + buttonURL)
                    )
            }
        }
    }

    /**
     * Returns the text after the last '/'. With no slash, lastIndexOf is -1, so the whole string
     * comes back, and a trailing slash yields "". Null input gives null, and any exception from
     * substring becomes "".
     */
    private fun getLastWord(buttonURL: String?): String? = buttonURL?.let {
        kotlin.runCatching {
            it.substring(it.lastIndexOf('/') + 1, it.length)
        }.getOrDefault("")
    }


    private fun goToSellerLanding(sellerName: String?) {
        val bundle = Bundle()
        // The seller name may be null here when the button URL was null.
        bundle.putString("SELLER_NAME", sellerName)
        replaceFragment(SellerLandingFragment::class.java as Class<Fragment>, bundle, false)
    }


    //Menu
    private fun bindCategories(categories: ArrayList<Category>?) {
        // categoryList is the same list object as categories, so the sentinel inserted below also
        // appears in categoryList.
        categoryList = categories ?: listOf()
        homeBinding.iMainMenu!!.categoryProgress.visibility = View.GONE
        homeBinding.iMenuCat!!.categoryMenuProgress.visibility = View.GONE

        // The adapter is built only on the first bind, so the "All Categories" sentinel is
        // inserted once. Later binds keep the existing adapter and its contents.
        if (categoriesAdapter == null) {

            categories?.add(
                0, Category(
                    categoryId = "-1",
                    categoryName = "All Categories",
                    fullName = "All Categories",
                )
            )
            categoriesAdapter = categories?.let { CategoriesAdapter(it) }
            homeBinding.iMenuCat!!.rvCategories.adapter = categoriesAdapter
        }

        // The click handler is attached again on every bind, so it always routes to
        // performMenuCategoryNavigation.
        categoriesAdapter?.onItemClick = { category ->
            performMenuCategoryNavigation(category)
        }
        // Only the categories panel is left visible; the My Goodwill and main menu panels are
        // hidden.
        homeBinding.iMenuMyG!!.layoutMenuMyGoodwill.visibility = View.GONE
        homeBinding.iMainMenu!!.layoutMenuMain.visibility = View.GONE
        homeBinding.iMenuCat!!.layoutMenuCategories.visibility = View.VISIBLE

        // Runs after layout passes of the list until the first row exists and layout is not
        // being computed; that row then gets both input focus and accessibility focus.
        homeBinding.iMenuCat!!.rvCategories.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            if (categoriesAdapter?.itemCount != null) {
                if (categoriesAdapter!!.itemCount > 0) {
                    if (homeBinding.iMenuCat!!.rvCategories.getChildAt(0) != null) {
                        // Ensure layout computations are complete before requesting focus
                        if (!homeBinding.iMenuCat!!.rvCategories.isComputingLayout()) {
                            homeBinding.iMenuCat!!.rvCategories.getChildAt(0).requestFocus()
                            val rvCategoriesFirstChild = homeBinding.iMenuCat!!.rvCategories.getChildAt(0)
                            rvCategoriesFirstChild.accessibilityFocus()
                            homeBinding.iMenuCat!!.rvCategories.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            }
          }
        })
    }

    private fun performMenuCategoryNavigation(category: Category) {
        // A parent with children is expanded in place. An "All <name>" entry carrying the parent's
        // ids, short name and target page is prepended. For example, "Clothing" with three
        // children shows four rows.
        if (category.childCategories != null && category.childCategories?.isNotEmpty() == true) {  //category = all parent category
            category.childCategories?.add(
                0,
                Category(
                    categoryName = "All ${category.categoryName}",
                    fullName = "All ${category.categoryName}",
                    categoryId = category.categoryId,
                    categoryDisplayMapId = category.categoryDisplayMapId,
                    shortName = category.shortName,
                    targetPage = category.targetPage,
                )
            )
            homeBinding.iMenuCat!!.tvMenuBack.text = getString(R.string.back)
            categoriesAdapter?.categories?.clear()
            // The adapter's own list is cleared and refilled, then notifyDataSetChanged redraws
            // every row.
            categoriesAdapter?.categories?.addAll(category.childCategories as MutableList<Category>)
            categoriesAdapter?.notifyDataSetChanged()
            isWeddingCategory = category.shortName?.lowercase()?.equals("wedding") == true
        } else {
            // A leaf closes the drawer first. SUB_LANDING targets open the subcategory landing,
            // "-1" opens the category landing, and anything else resolves a short name.
            homeBinding.dlHome.closeDrawers()
            if (category.targetPage != null && category.targetPage == TargetTypeEnum.SUB_LANDING.pageType) {
                val bundle = Bundle()
                bundle.putString("SHORT_NAME", category.shortName)
                replaceFragment(SubCategoryLandingFragment::class.java as Class<Fragment>, bundle, false)
            } else if (category.categoryId != "-1") {
                // The level is only recomputed when the back label is showing, i.e. inside a
                // drilled-down list. "All Clothing" gives 1 and "Shirts" gives 2.
                if (homeBinding.iMenuCat!!.tvMenuBack.text == getString(R.string.back)) {
                    categoryLevel = if (category.categoryName.startsWith("All ")) {
                        1
                    } else {
                        2
                    }
                }
                // The display map id is preferred over categoryId. The short name arrives in the
                // callback and is passed to performCategoryCheck.
                CategoryRepo.getCategoryShortName(
                    (category.categoryDisplayMapId ?: category.categoryId).toString(),
                    fromcat = false
                ) { shortName ->
                    performCategoryCheck(shortName)
                }
            } else {
                gotoCategoryLandingPage()
            }
        }
    }


    private fun gotoCategoryLandingPage() {
        // Records the landing class in fragmentClass before the fragment is replaced.
        fragmentClass = CategoryLandingFragment::class.java
        replaceFragment(CategoryLandingFragment()::class.java as Class<Fragment>, null, false)
    }


    //Featured Item
    private fun bindFeatureList(products: List<Product>?) {
        // Null leaves the featured section as it was, while an empty list hides it below.
        if (products == null) return
        // Favourites are refetched on every bind so like states can be refreshed.
        searchViewModel.getFavoriteItemsByUser()

        featuredList = products

        if (products.isEmpty()) {
            homeBinding.iDashboard.iFeatured.llFeatured.visibility = View.GONE
        } else {
            homeBinding.iDashboard.iFeatured.llFeatured.visibility = View.VISIBLE
        }
        // The cast needs products to be an ArrayList at runtime; the adapter receives that same
        // list object.
        featuredAdapter = FeaturedAdapter(featuredList as ArrayList<Product>, false, homeBinding.iDashboard.iFeatured.rvFeatured)
        homeBinding.iDashboard.iFeatured.rvFeatured.adapter = featuredAdapter
        featuredAdapter?.onItemClicked = { goToProductDetails(it.toInt()) }
        // A like toggle sets isFavorite on the matching product in featuredList. This is the list
        // the adapter was given, so the change is visible to it.
        featuredAdapter?.likeUnlikeItem = { itemId, isLiked ->
            val product = featuredList.find { it.itemId == itemId }
            product?.let {
                featuredList[featuredList.indexOf(it)].isFavorite = isLiked
            }
        }
        // Push navigation waits until featured data has been bound once, and the loader is hidden
        // after it.
        if (!isPushNavigationDone) performPushNavigation()
        hideLoader()
    }

    private fun bindcustomerServiceUnreadCount(count: Int?) {
        // Null or 0 hides the unread badge; 3 shows it with the text "3".
        if (count == null || count == 0) {
            homeBinding.iMenuMyG!!.tvMessageCount.visibility = View.GONE
        } else {
            homeBinding.iMenuMyG!!.tvMessageCount.visibility = View.VISIBLE
            homeBinding.iMenuMyG!!.tvMessageCount.text = count.toString()
        }
    }



    /*
     * Hosts the home dashboard and swaps other screens into fcvMainContainer, hiding the dashboard
     * content whenever a fragment is shown. The top-category tiles are bound from a category list.
     * Each tap is routed by the category's target page, either to a product list with a derived
     * category path and level, or to a subcategory landing fragment. Content banners are matched by
     * their type string to dashboard views, and their clicks are wired to throttled redirects.
     * homeBinding and productViewModel are lateinit, so they must be assigned before any of these
     * methods run.
     */
    private fun bindShopTopCategoryData(list: List<Category>?) {
        if (list == null) return
        // Caps the tiles at six; for example, nine categories give the first six, in order.
        val categoryList = if (list.size > 6) list.take(6) else list

        shopTopCategoriesAdapter = ShopTopCategoriesAdapter(categoryList as ArrayList<Category>)

        homeBinding.iDashboard.iShopTop.rvShopTopCats.adapter = shopTopCategoriesAdapter

        shopTopCategoriesAdapter.onItemClick = {
            when (it.targetPage) {
                TargetTypeEnum.LIST.pageType -> {
                    if (!it.shortName.isNullOrEmpty()) {
                        // Resolves the short name from the display map id, then checks it, and
                        // only inside that second callback builds the path and opens the list.
                        CategoryRepo.getCategoryShortName(
                            it.categoryDisplayMapId.toString(),
                            false
                        ) { shortName ->
                            CategoryRepo.categoryCheck(shortName) {
                                // Builds the category path from the top down: main, then parent,
                                // then this category, skipping any ancestor id that is null or -1.
                                val convertToList = arrayListOf<Int>()

                                convertToList.apply {
                                    if (it.mainCatId != null && it.mainCatId != -1)
                                        add(it.mainCatId!!)
                                    if (it.parentCatId != null && it.parentCatId != -1)
                                        add(it.parentCatId!!)
                                    add(it.categoryId.toInt())
                                }

                                // Derives the level from the path length: [5, 12, 40] gives 2, [0,
                                // 40] gives 1, [7, 40] gives 2, and [40] gives 1.
                                if (convertToList.size > 3) {
                                    categoryLevel = 2

                                } else if (convertToList.size < 3) {
                                    if (convertToList.size == 2) {
                                        categoryLevel =
                                            if (convertToList[0] == 0) 1 else 2

                                    } else if (convertToList.size == 1) {
                                        categoryLevel = 1
                                    }


                                } else {
                                    categoryLevel = 2
                                }

                                showProductList(
                                    Constants.KEYWORD,
                                    "",
                                    it.categoryId,
                                    categoryLevel,
                                    convertToList,
                                    3
                                )
                            }
                        }

                        // Sits outside the callbacks, so the dashboard content is hidden as soon
                        // as the lookup is started.
                        homeBinding.layoutHomeContent.visibility = View.GONE
                    } else {
                        // With no short name, the list opens with no path and the stored
                        // categoryLevel.
                        showProductList(
                            Constants.KEYWORD,
                            "",
                            it.categoryId,
                            categoryLevel,
                            null,
                            3
                        )
                    }

                }


                // A null short name, or any other target page, leaves the tap without effect.
                TargetTypeEnum.SUB_LANDING.pageType -> it.shortName?.let(::gotoSubCategoryLandingPage)
            }
        }
    }

    private fun gotoSubCategoryLandingPage(shortName: String) {
        // The landing fragment reads the short name under the "SHORT_NAME" key.
        val b = Bundle()
        b.putString("SHORT_NAME", shortName)
        // Passing false keeps the current fragment on the back stack.
        replaceFragment(
            SubCategoryLandingFragment::class.java as Class<Fragment>,
            b,
            false
        )
    }

    private fun setBanners(list: List<Banner>?) {
        // A null or empty list changes nothing; banners with a null or unmatched type are skipped,
        // and a later banner of the same type rebinds the same views.
        list?.let {
            if (it.isNotEmpty()) {
                it.forEach { banner ->
                    banner.type?.let { type ->
                        when (type) {
                            "Web - Banner" -> {
                                homeBinding.iDashboard.setMainBanner(banner)

                                // The button is reached through safe calls, so if it is absent the
                                // main banner gets no click handler.
                                homeBinding.iDashboard.lytMainBanner.lytMainBannerButton?.btnLearnMoreHome?.let { btn ->

                                    with(AppUtils) {
                                        btn.clickWithThrottle {
                                            performCMSRedirection(banner, true)
                                        }
                                    }
                                }
                            }

                            "Web - Middle Banner" -> {
                                homeBinding.iDashboard.setMiddleBanner(banner)
                                with(AppUtils) {
                                    homeBinding.iDashboard.lytMiddleBannerButton.btnLearnMoreHome.clickWithThrottle {
                                        performCMSRedirection(banner, true)
                                    }
                                }
                            }

                            "Web - Bottom Banner" -> {
                                homeBinding.iDashboard.setBottomBanner(banner)
                                // Keeps the bottom banner's alt text and mobile image URL in
                                // fields and hands the URL to GoodWillCache.
                                bannerSpaceAltText = banner.imageAltText
                                bannerSpace = banner.mobileImageURL
                                GoodWillCache.bannerImageFromDb = bannerSpace
                            }

                            "Web - 1cent" -> {
                                homeBinding.iDashboard.setTile1Banner(banner)
                                with(AppUtils) {
                                    homeBinding.iDashboard.imgTile1Banner.clickWithThrottle {
                                        performCMSRedirection(banner, true)  // Handle tile 1 redirection
                                    }
                                }
                            }

                            "Web - Buy It Now" -> {
                                homeBinding.iDashboard.setTile2Banner(banner)
                                with(AppUtils) {
                                    homeBinding.iDashboard.imgTile2Banner.clickWithThrottle {
                                        performCMSRedirection(banner, true)  // Handle tile 2 redirection
                                    }
                                }
                            }

                            "Web - Last Chance" -> {
                                homeBinding.iDashboard.setTile3Banner(banner)
                                with(AppUtils) {
                                    homeBinding.iDashboard.imgTile3Banner.clickWithThrottle {
                                        performCMSRedirection(banner, true)  // Handle tile 3 redirection
                                    }
                                }
                            }


                            else -> {

                            }
                        }

                    }
                }
            }
        }
    }


    fun updateProductDetails(productId: String) {
        // Acts only when the fragment in the main container is a ProductDetailsFragment; the id
        // must parse as an Int, or toInt throws NumberFormatException.
        when (supportFragmentManager.findFragmentById(R.id.fcvMainContainer)) {

            is ProductDetailsFragment -> {
                goToProductDetails(productId.toInt())
            }
        }
    }

    fun showBuyNowDialog(itemId: Int) {
        // Shows the loader before the request; this method does not handle the response or hide
        // the loader.
        showLoader(getString(R.string.loading))
        productViewModel.getBuyNowInfo(itemId)
    }


    fun showQuickBidDialog(itemId: Int, minBid: Double?) {
        showLoader(getString(R.string.loading))
        // Stores the caller's minimum bid in a field, because getBidInfo receives only the item
        // id.
        minimumBid = minBid
        productViewModel.getBidInfo(itemId)
    }




    /**
     * Shows the main menu by hiding the My Goodwill and category menus first.
     */
    private fun showMainMenu() {
        homeBinding.iMenuMyG!!.layoutMenuMyGoodwill.visibility = View.GONE
        homeBinding.iMenuCat!!.layoutMenuCategories.visibility = View.GONE
        homeBinding.iMainMenu!!.layoutMenuMain.visibility = View.VISIBLE
    }

    fun replaceFragment(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        removeCurrentFragmentFromStack: Boolean
    ) {
        // Only IllegalStateException is caught; any other exception from the navigation steps
        // reaches the caller.
        try {
            // Close any open UI components
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                // Closes the navigation drawer only if it is open, so the new screen is not
                // covered.
                homeBinding.dlHome.closeDrawers()
            }
            // Hides the global search layout only while the flag says it is visible.
            if (isSearchLayoutVisible) {
                homeBinding.iGlbSearch!!.layoutMainSearch.visibility = View.GONE
            }
            // Hides the dashboard content and shows the fragment container before the transaction,
            // so the replaced fragment is the one on screen.
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            // Lets FragmentUtils perform the transaction; the flag decides whether the current
            // fragment leaves the back stack.
            FragmentUtils.replaceFragment(fragmentClass as Class<Fragment>, bundle,  this, removeCurrentFragmentFromStack)

        } catch (e: IllegalStateException) {
            // Prevent crash if called after onSaveInstanceState
            Firebase.crashlytics.log("Navigation blocked after state saved")
            // Records the blocked navigation and drops it; the UI changes made above this point
            // stay in place.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Follows the same steps as replaceFragment, but has no back-stack flag and delegates to
     * FragmentUtils.replaceFragmentNew.
     */
    fun replaceFragmentNew(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?
    ) {
        try {
            // Close any open UI components
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                homeBinding.dlHome.closeDrawers()
            }
            if (isSearchLayoutVisible) {
                homeBinding.iGlbSearch!!.layoutMainSearch.visibility = View.GONE
            }
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            // Runs after the drawer, search and container visibility changes, as in
            // replaceFragment.
            FragmentUtils.replaceFragmentNew(fragmentClass as Class<Fragment>, bundle,  this)

        } catch (e: IllegalStateException) {
            // As in replaceFragment, a state exception is logged and recorded, and the navigation
            // is dropped instead of crashing.
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }





    /*
     * Hosts the home screen, which switches between an inline dashboard layout and a fragment
     * container for pushed screens, alongside a navigation drawer and a search overlay. Navigation
     * methods hide the dashboard and push fragments. Back handling pops them, and once the stack is
     * down to its last entry it restores the dashboard and clears both search fields. Flags for
     * connectivity, maintenance and API errors decide what a back press does, with a two-press exit as
     * the fallback. Fragment transactions that throw IllegalStateException are logged to Crashlytics
     * instead of crashing the activity.
     */
    /**
     * The drawer and the search overlay are closed before the fragment is pushed, so the new
     * screen is never shown underneath them.
     */
    fun addNewFragment(fragmentClass: Class<out Fragment>, bundle: Bundle?) {
        try {
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                homeBinding.dlHome.closeDrawers()
            }
            if (isSearchLayoutVisible) {
                homeBinding.iGlbSearch!!.layoutMainSearch.visibility = View.GONE
            }
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            FragmentUtils.addNewFragment(
                fragmentClass as Class<Fragment>,
                bundle,
                this@HomeActivity
            )
        } catch (e: IllegalStateException) {
            // The exception comes from a fragment transaction committed after the activity's state
            // was saved, so navigation is dropped and the failure is only recorded.
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }

    fun openWebView(url: String) {
        AppUtils.openLink(url, this)
    }

    /**
     * Builds the ID list in this order: mainCatId and parentCatId when nonzero, then every ID in
     * categoryId. For example, main 5, parent 0 and categoryId "12" give [5, 12]; main 0, parent 0
     * and "7" give [7].
     */
    private fun performCategoryCheck(shortName: String) {
        CategoryRepo.categoryCheck(shortName) { cat ->
            val catIds = ArrayList<Int>()
            cat.mainCatId?.toInt()?.let {
                if (it != 0) {
                    catIds.add(it)
                }
            }
            cat.parentCatId?.toInt()?.let {
                if (it != 0) {
                    catIds.add(it)
                }
            }
            val categoryId = cat.categoryId
            // A comma-separated categoryId contributes each piece in order; a piece that is not
            // numeric makes toInt throw NumberFormatException.
            if (cat.categoryId.contains(",")) {
                val allIds = categoryId.split(",")
                val updatedSafely = allIds.map { catIds.add(it.toInt()) }
            } else {
                catIds.add(categoryId.toInt())
            }

            // The category level follows from how many ids the category resolves to
            if (catIds.size <= 3) {
                when {
                    catIds.size < 3 -> {
                        if (catIds.size == 2) {
                            categoryLevel = if (catIds[0] == 0) {
                                1
                            } else {
                                2
                            }
                        } else if (catIds.size == 1) {
                            categoryLevel = 1
                        }
                    }

                    else -> {
                        categoryLevel = 2
                    }
                }
            } else {
                categoryLevel = 2
            }

            // The raw categoryId string is passed along with the computed level and the full ID
            // list.
            showProductList(
                Constants.KEYWORD,
                "",
                categoryId,
                categoryLevel,
                catIds,
                3
            )
        }
    }

    override fun onBackPressed() {
        try {
            // Connectivity is read again on every press, so a lost connection changes which branch
            // handles it.
            isConnected = AppUtils.isNetworkAvailable()
            homeBinding.iDashboard.lytMainBanner.tvSearchError.visibility = View.INVISIBLE
            homeBinding.iGlbSearch!!.tilSearchInner.error = null
            // An open drawer uses up the press, and nothing else happens.
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                homeBinding.dlHome.closeDrawer(homeBinding.nvDashboard)
                return
            }
            when {
                isConnected && !isInMaintenance -> {
                    if (isSearchLayoutVisible) {
                        // Closing goes through the close button's click handler, so whatever that
                        // listener resets also runs.
                        homeBinding.iGlbSearch!!.imgCloseSearch.callOnClick()
                    } else {
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            // With one entry left, this pop returns to the dashboard, so featured
                            // data is fetched again behind the loader; deeper pops just hide the
                            // loader.
                            if (supportFragmentManager.backStackEntryCount == 1) {
                                showLoader(getString(R.string.loading))
                                isFeatureCall = false
                                dashboardViewModel.getFeaturedData()
                            } else {
                                hideLoader()
                            }
                            // popBackStack is asynchronous, so the count checked below still
                            // includes the entry being popped: a count of 1 restores the
                            // dashboard, a count of 2 keeps the container.
                            supportFragmentManager.popBackStack()
                            // A bid dialog hidden when a screen was pushed over it is shown again
                            // once that screen is popped.
                            placeBidDialogFragment?.let {
                                if (it.isDialogHide) {
                                    placeBidDialogFragment?.diaplayDialog()
                                }
                            }
                            if ((supportFragmentManager.backStackEntryCount <= 1)) {
                                homeBinding.iDashboard.lytMainBanner.etSearchOuter.setText("")
                                homeBinding.iGlbSearch!!.etSearchInner.setText("")
                                homeBinding.layoutHomeContent.visibility = View.VISIBLE
                                homeBinding.fcvMainContainer.visibility = View.GONE
                            }
                        } else {
                            doublePressToExit()
                        }
                    }
                }
                // In an error state the first press shows that state's view if it is not on screen
                // yet; a press while it is on screen counts towards exiting.
                isInMaintenance -> {
                    if(homeBinding.isUnderMaintenance == false){
                        showMaintenanceView()
                    } else {
                        doublePressToExit()
                    }
                }
                isInAPIError -> {
                    if(homeBinding.isApiErr == false){
                        showAPIErrorView()
                    } else {
                        doublePressToExit()
                    }
                }
                isInNotFoundAPIError -> {
                    if(homeBinding.isApiNotFound == false){
                        showAPIErrorNotFoundView()
                    } else {
                        doublePressToExit()
                    }
                }
                else -> {
                    doublePressToExit()
                }
            }
        } catch (e: IllegalStateException) {
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Empties the whole back stack inclusively, then resets search text, the not-found flag and
     * the scroll position so the dashboard starts fresh.
     */
    fun goToHome() {
        try {
            homeBinding.fcvMainContainer.visibility = View.GONE
            placeBidDialogFragment?.isDialogHide=false
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            homeBinding.iDashboard.lytMainBanner.etSearchOuter.setText("")
            homeBinding.iGlbSearch!!.etSearchInner.setText("")
            homeBinding.layoutHomeContent.visibility = View.VISIBLE
            homeBinding.isApiNotFound=false
            homeBinding.iDashboard.nestedScrollViewMain.scrollTo(0, 0)

        } catch (e: IllegalStateException) {
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Pops every entry like goToHome but leaves the container and dashboard visibility as they
     * are.
     */
    fun clearAllBacks() {
        try {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (e: IllegalStateException) {
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * ProductDetailsFragment receives the item under the "PRODUCT_ID" key.
     */
    private fun goToProductDetails(itemId: Int) {
        val bundle = Bundle().apply {
            putInt("PRODUCT_ID", itemId)

        }
        addNewFragment(
            ProductDetailsFragment::class.java as Class<Fragment>,
            bundle
        )
    }

    /**
     * A second press within the 2000 ms window calls the default back handling and finishAffinity,
     * which finishes every activity below this one in the task. A first press shows the exit toast
     * and posts a reset of the flag on the main looper.
     */
    private fun doublePressToExit() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            finishAffinity()
            return
        }
        doubleBackToExitPressedOnce = true
        AppUtils.toast(resources.getString(R.string.exit_message))
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
    }

    /**
     * The loader is a data-binding variable, so the layout alone decides how it appears.
     */
    fun showLoader(message: String = "") {
        homeBinding.isShowLoader = true
    }

    fun hideLoader() {
        homeBinding.isShowLoader = false
    }

    /**
     * Moves both input focus and accessibility focus to the field before raising the keyboard, so
     * screen readers land on it too.
     */
    private fun showSearchView() {
        homeBinding.iGlbSearch!!.layoutMainSearch.visibility = View.VISIBLE
        homeBinding.iGlbSearch!!.etSearchInner.requestFocus()
        homeBinding.iGlbSearch!!.etSearchInner.accessibilityFocus()
        AppUtils.showKeyboard(this, homeBinding.iGlbSearch!!.etSearchInner)
        isSearchLayoutVisible = true
    }

    /**
     * Clears text and error so the overlay opens empty next time, then returns accessibility focus
     * to the menu search view if there is one.
     */
    private fun hideSearchView() {
        AppUtils.hideKeyboard(this)
        homeBinding.iGlbSearch!!.tilSearchInner.error = null
        homeBinding.iGlbSearch!!.layoutMainSearch.visibility = View.GONE
        homeBinding.iGlbSearch!!.etSearchInner.setText("")
        isSearchLayoutVisible = false
        menuSearchView?.accessibilityFocus()
    }

    /**
     * The global reference is cleared only while it still points here, so a newer activity that
     * has already registered itself is not wiped.
     */
    private fun clearReferences() {
        if (this == DalmeNix.currentActivity) {
            DalmeNix.currentActivity = null
        }
    }

    /*
     * Hosts the home screen: a view binding and four view models are held in lateinit fields, and one
     * activity instance handles every click from the menus, dashboard, search bar and error panels.
     * isConnected decides whether checkAllowMobile asks the dashboard view model about app access or
     * shows the offline view. removeObservers detaches this activity, as lifecycle owner, from the
     * view models' data streams. The binding and view models must be assigned before
     * initClickListener, checkAllowMobile or removeObservers run, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    /**
     * As View.OnClickListener, the activity is the one target for every view registered in
     * initClickListener; as BuyNowActions, it takes buy-now callbacks such as onBuyNowError.
     */
    /**
     * Each removeObservers(this) call drops every observer this activity registered on that
     * stream, so calling the method twice does no harm; streams not listed here keep their
     * observers.
     */
    private fun removeObservers() {
        categoryViewModel.listCategories.removeObservers(this)
        dashboardViewModel.listFeaturedProducts.removeObservers(this)
        categoryViewModel.listShopTopCategories.removeObservers(this)
        dashboardViewModel.bannerImageURLs.removeObservers(this)
        dashboardViewModel.listMyStories.removeObservers(this)
        customerServiceViewModel.unReadCustomerServiceCount.removeObservers(this)
        searchViewModel.productDetail.removeObservers(this)
    }


    /**
     * The default is true, so a plain call shows the loader before the request, while
     * checkAllowMobile(false) sends the same request with no loader.
     */
    fun checkAllowMobile(isShowLoader: Boolean = true){
        if(isConnected) {
            if (isShowLoader) showLoader("")
            // The platform is passed as the literal "android"; when offline this line is skipped
            // and no loader is shown.
            dashboardViewModel.isAllowMobileApp("android")
        } else showNoInternetView()
    }

    /**
     * Every view here needs an inflated homeBinding, so this must run after the binding is set.
     * Setting a listener also makes a view clickable.
     */
    private fun initClickListener(){
        homeBinding.iMainMenu!!.layoutHot50.setOnClickListener(this)
        homeBinding.iDashboard.iFeatured.tvFeaturedViewAll.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutFeatured.setOnClickListener(this)
        homeBinding.iUserInfo!!.ivAvatar.setOnClickListener(this)
        homeBinding.iUserInfo!!.tvUserName.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutMyGoodwill.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuAccInfo.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuPersonalShop.setOnClickListener(this)
        homeBinding.iUserInfo!!.layoutLogout.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutCategories.setOnClickListener(this)
        homeBinding.iMenuMyG!!.iMenuBack.layoutMainMenuBack.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMyFavorites.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuNotifications.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvAlerts.setOnClickListener(this)
        homeBinding.iGlbSearch!!.imgCloseSearch.setOnClickListener(this)
        homeBinding.iGlbSearch!!.imgSearchPopup.setOnClickListener(this)
        homeBinding.iGlbSearch!!.btnSearchPopup.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvMyFavorites.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvOpenAuction.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvPaymentDue.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.imgSearchHome.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.btnSearchHome.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.tvAdvancedSearch.setOnClickListener(this)
        homeBinding.iGlbSearch!!.tvGlobAdvancedSearch.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutStories.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutAboutGoodwill.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutBlog.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutContactSupport.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutAccessibility.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutCalPriRights.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutPriPolicy.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutTermsUse.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutDonate.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutOurVision.setOnClickListener(this)
        homeBinding.iMainMenu!!.layoutHelpCenter.setOnClickListener(this)
        homeBinding.iUserInfo!!.ivYouTube.setOnClickListener(this)
        homeBinding.iUserInfo!!.ivInstagram.setOnClickListener(this)
        homeBinding.iUserInfo!!.ivFaceBook.setOnClickListener(this)
        homeBinding.iDashboard.iShopTop.btnViewMoreCats.setOnClickListener(this)
        homeBinding.iDashboard.iRecommended.btnViewMoreRecommended.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuOpenOrders.setOnClickListener(this)
        homeBinding.iMenuCat!!.layoutCatMenuBack.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuClosedAuc.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuAucInProg.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuSavedSearch.setOnClickListener(this)
        // The retry buttons on the offline and API-error panels, and the maintenance message, send
        // their taps to this same handler.
        homeBinding.lytNoInternet.btnTryAgain.setOnClickListener(this)
        homeBinding.rlApiNotFoundErr.btnHomeAPIError.setOnClickListener(this)
        homeBinding.rlApiError.btnTryAgainAPIError.setOnClickListener(this)
        homeBinding.rlMaintenance.tvMaintenanceMessage.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuShippedOrders.setOnClickListener(this)
        homeBinding.layoutHomeLogo.setOnClickListener(this)
        homeBinding.imgBtnLogo.setOnClickListener(this)
        // Because this loader view is now clickable, it takes taps itself instead of passing them
        // to views beneath it.
        homeBinding.rlProgressLoader.rlProgressMain2.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuCustService.setOnClickListener(this)
        homeBinding.iMenuMyG!!.layoutMenuPickupSched.setOnClickListener(this)
        homeBinding.iUserInfo!!.layoutCloseNavigation.setOnClickListener(this)
    }

    override fun onBuyNowError(error: String) {}
    fun showAPIErr(errType: String){}
}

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

/**
 * Home screen activity.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {
    private var internetCheckCount = 0
    private var isConnected = true
    private var doubleBackToExitPressedOnce = false

    private var dashboardViewModel: DashboardViewModel? = null
    private var categoryViewModel: CategoryViewModel? = null
    private var searchViewModel: SearchViewModel? = null
    private var productViewModel: ProductViewModel? = null
    private var loginViewModel: LoginViewModel? = null
    private var customerServiceViewModel: CustomerServiceViewModel? = null
    private var orderViewModel: OrderViewModel? = null
    /**
     * Points at this activity once onCreate runs, so code holding only the BuyNowActions type
     * reaches the same object.
     */
    private var buyNowActions: BuyNowActions? = null
    var fragmentClass: Class<*>? = null

    private var connectionHandler: ConnectionHandler? = null
    private var searchHomeStr = ""
    private var minimumBid: Double? = null
    private var menuSearchView: View? = null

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

    private var recommendedAdapter: RecommendedAdapter? = null
    private var featuredAdapter: FeaturedAdapter? = null
    private var categoriesAdapter: CategoriesAdapter? = null
    private var shopTopCategoriesAdapter: ShopTopCategoriesAdapter? = null
    private var homeMenu: Menu? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * The category level starts at 1.
     */
    private var categoryLevel = 1
    private var categoryList: List<Category> = emptyList()
    private var featuredList: List<Product> = emptyList()
    /**
     * Assigned in onCreate and used in onDestroy, so onDestroy depends on onCreate having run
     * first.
     */
    private lateinit var handler: Handler
    private var myRunnable: Runnable? = null
    /**
     * Starts true and is set back to true whenever myRunnable runs on the main-thread handler.
     */
    private var isFeatureCall = true
    private var isPushNavigationDone = false
    var isInMaintenance = false
    private var isSearchLayoutVisible = false
    private var isWeddingCategory = false
    var isInAPIError = false
    var isInNotFoundAPIError = false
    private var placeBidDialogFragment: PlaceBidDialogFragment? = null

    var bannerSpace: String? = null
    var bannerSpaceAltText: String? = null

    /**
     * Initialized in onCreate before any view access; touching it earlier throws
     * UninitializedPropertyAccessException.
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
        if (GoodWillCache.isUserLoggedIn()) {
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

    override fun onClick(view: View?) {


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

        homeBinding.iGlbSearch.etSearchInner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(newSearchText: Editable?) {
                // Hides error tv
                if (newSearchText != null && !TextUtils.isEmpty(newSearchText.toString())) {
                    // Passing null clears the TextInputLayout error once the inner search field
                    // has text.
                    homeBinding.iGlbSearch.tilSearchInner.setError(null)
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
        DalmeNix.setCurrentActivity(this)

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
        val isLoggedIn = GoodWillCache.isUserLoggedIn()
        if (isLoggedIn) {
            // The text and the content description get the same greeting, so screen readers
            // announce what is displayed.
            homeBinding.iUserInfo.tvUserName.text =
                "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo.tvUserName.contentDescription =
                "Hello, ${GoodWillCache.buyerFirstName}"
            homeBinding.iUserInfo.layoutLogout.visibility = View.VISIBLE
        } else {
            homeBinding.iUserInfo.layoutLogout.visibility = View.GONE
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
        if (GoodWillCache.isUserLoggedIn() && GoodWillCache.isFirstTimeLogin()) {
            // The contact is set with the decoded buyer id, and the first-time flag is cleared
            // only after that succeeds; a null or blank id leaves the flag set, so the next resume
            // tries again.
            GoodWillCache.buyerId?.let {
                if (it.isNotBlank()) {
                    Emarsys.setContact(
                        Constants.EMARSYS_CONTACT_FIELD_ID,
                        AppUtils.decryptDecode(it)
                    )
                    GoodWillCache.setFirstTimeLogin(false)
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
}

/*
 * Hosts the home screen. It builds product-list searches and swaps in a ProductListFragment, fills
 * the dashboard's recommended strip from Emarsys, switches between the content, no-internet and
 * maintenance views, logs the user out and runs Play in-app updates. Update checks start in
 * appUpgrade, which reads the lazily created update-info task and may launch an immediate flow
 * under APP_UPDATE_CODE. That result comes back through onActivityResult, which on cancel or
 * failure calls showForceUpdateDialog to start the flow again. The no-internet and maintenance
 * views both rely on homeMenu already being captured to hide the search action.
 */
package org.dalmenix.app.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.Product
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.internal.LinkedTreeMap
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.adapter.RecommendedAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.login.RevokeTokenRequest
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.fragments.ProductListFragment
import org.dalmenix.app.viewmodel.LoginViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {

    private lateinit var homeBinding: ActivityHomeBinding

    private lateinit var recommendedAdapter: RecommendedAdapter

    /**
     * Copied into every Search that showProductList builds.
     */
    private var isWeddingCategory: Boolean = false

    /**
     * Set to true in showMaintenanceView; none of the code here sets it back to false.
     */
    private var isInMaintenance: Boolean = false

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Records ProductListFragment just before each replaceFragment call made by the product-list
     * paths.
     */
    private var fragmentClass: Class<*>? = null

    /**
     * Stays null until the options menu exists, and setActionSearchVisibility does nothing while
     * it is null.
     */
    private var homeMenu: Menu? = null

    /**
     * Lazy, so the manager is created on first use, when the activity already exists as its
     * context.
     */
    private val appUpdateManager: AppUpdateManager by lazy { if (java.lang.Boolean.getBoolean("dalmenix.play.fake")) FakeAppUpdateManager(this) else AppUpdateManagerFactory.create(this) }

    /**
     * Lazy, so appUpgrade attaches to one cached task, while showForceUpdateDialog asks the
     * manager for fresh info instead.
     */
    private val appUpdateInfoTask: Task<AppUpdateInfo> by lazy { appUpdateManager.appUpdateInfo }

    /**
     * Registered in appUpgrade and reacts only to the DOWNLOADED status, reporting it through the
     * same snackbar as the one-off checks.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate("DOWNLOADED")
        }
    }

    /**
     * Does nothing when the preferences are empty, which is treated as no session to end. The
     * revoke request leaves the access and refresh fields blank and sends the cached refresh token
     * as userToken.
     */
    fun doLogout(showLogin: Boolean = false) {
        val prefAll = GoodWillCache.preferences.all
        if (prefAll.isNotEmpty()) {
            val revokeTokenRequest = RevokeTokenRequest(
                accessToken = "",
                refreshToken = "",
                platform = AppUtils.getOSInfo(),
                version = AppUtils.getAppVersion(),
                deviceToken = GoodWillCache.deviceToken ?: "",
                userToken = GoodWillCache.refreshToken ?: ""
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
            logic = if (GoodWillCache.isUserLoggedIn()) {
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
                    recommendProducts as ArrayList<Product>, false, homeBinding.iDashboard.iRecommended.rvRecommended
                )
                homeBinding.iDashboard.iRecommended.rvRecommended.adapter = recommendedAdapter
                recommendedAdapter.setOnItemClicked { itemId ->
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
     * categoryId is filled only when type is empty or KEYWORD, and idLowPrice is true only for
     * NEW_TODAY. categoryName also receives catId. pn is always put into the args, so the default
     * -1 is sent when the caller gives none.
     */
    fun showProductList(
        type: String, text: String, catId: String, categoryLevel: Int, catIds: ArrayList<Int>?,
        pn: Int = -1
    ) {
        val search = Search(
            categoryIds = catIds?.joinToString(",") ?: "",
            searchTitle = text,
            groupName = type,
            categoryId = if (type.isEmpty() || (type.isNotEmpty() && type == Constants.KEYWORD)) catId else "",
            categoryLevel = categoryLevel,
            idLowPrice = type.isNotEmpty() && type == Constants.NEW_TODAY,
            fromDate = TimeUtils.getDaysAgo(0),
            page = 1,
            isWeddingCategory = isWeddingCategory,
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
        DalmeNix.underMaintenance = true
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

}

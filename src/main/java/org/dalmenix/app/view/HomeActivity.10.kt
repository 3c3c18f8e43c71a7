/*
 * Hosts the home screen, which switches between an inline dashboard layout and a fragment
 * container for pushed screens, alongside a navigation drawer and a search overlay. Navigation
 * methods hide the dashboard and push fragments. Back handling pops them, and once the stack is
 * down to its last entry it restores the dashboard and clears both search fields. Flags for
 * connectivity, maintenance and API errors decide what a back press does, with a two-press exit as
 * the fallback. Fragment transactions that throw IllegalStateException are logged to Crashlytics
 * instead of crashing the activity.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.view.dialogfragment.PlaceBidDialogFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.viewmodel.DashboardViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var fragmentClass: Class<*>
    private var menuSearchView: View? = null
    /**
     * Recomputed on every category check as 1 or 2, then passed on to showProductList.
     */
    private var categoryLevel = 1
    /**
     * Stays true for two seconds after a back press that reaches doublePressToExit.
     */
    private var doubleBackToExitPressedOnce = false
    private var isConnected = true
    private var isInAPIError = false
    private var isInMaintenance = false
    private var isInNotFoundAPIError = false
    /**
     * Read by addNewFragment and onBackPressed to decide whether the search overlay has to be
     * closed first.
     */
    private var isSearchLayoutVisible = false
    /**
     * When its isDialogHide flag is set, popping back redisplays this dialog; goToHome clears the
     * flag so the dialog does not come back.
     */
    private var placeBidDialogFragment: PlaceBidDialogFragment? = null
    private var isFeatureCall = true
    /**
     * The drawer and the search overlay are closed before the fragment is pushed, so the new
     * screen is never shown underneath them.
     */
    fun addNewFragment(fragmentClass: Class<Fragment>, bundle: Bundle?) {
        try {
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                homeBinding.dlHome.closeDrawers()
            }
            if (isSearchLayoutVisible) {
                homeBinding.iGlbSearch.layoutMainSearch.visibility = View.GONE
            }
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            FragmentUtils.addNewFragment(
                fragmentClass,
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
            homeBinding.iGlbSearch.tilSearchInner.error = null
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
                        homeBinding.iGlbSearch.imgCloseSearch.callOnClick()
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
                                homeBinding.iGlbSearch.etSearchInner.setText("")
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
            homeBinding.iGlbSearch.etSearchInner.setText("")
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
        homeBinding.iGlbSearch.layoutMainSearch.visibility = View.VISIBLE
        homeBinding.iGlbSearch.etSearchInner.requestFocus()
        homeBinding.iGlbSearch.etSearchInner.accessibilityFocus()
        AppUtils.showKeyboard(this, homeBinding.iGlbSearch.etSearchInner)
        isSearchLayoutVisible = true
    }

    /**
     * Clears text and error so the overlay opens empty next time, then returns accessibility focus
     * to the menu search view if there is one.
     */
    private fun hideSearchView() {
        AppUtils.hideKeyboard(this)
        homeBinding.iGlbSearch.tilSearchInner.error = null
        homeBinding.iGlbSearch.layoutMainSearch.visibility = View.GONE
        homeBinding.iGlbSearch.etSearchInner.setText("")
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
}

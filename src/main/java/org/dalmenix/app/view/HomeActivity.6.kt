/*
 * Shows and hides the full-screen maintenance, API-error and not-found states on the home screen.
 * Each method sets its own Boolean field on the calling thread, then posts the UI changes with
 * runOnUiThread, so network callbacks can call it from any thread. Showing an error hides the home
 * content, the toolbar actions and search, and clears the other error flag. Hiding one restores
 * them and reloads the dashboard only when no fragment sits on the back stack.
 */
package org.dalmenix.app.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.iface.BuyNowActions

class HomeActivity : AppCompatActivity(), View.OnClickListener
        , BuyNowActions {

    // Must be assigned before any show or hide method runs, or the posted UI block throws on
    // access.
    private lateinit var homeBinding: ActivityHomeBinding

    private var isInMaintenance: Boolean = false

    private var isInAPIError: Boolean = false

    // Each show method sets only its own flag, so the fields record which error was last raised.
    private var isInNotFoundAPIError: Boolean = false

    /**
     * Method that hides the maintenance view
     */
    fun hideMaintenanceView() {
        // Clears the app-wide maintenance flag as well as this activity's own field.
        DalmeNix.setUnderMaintenance(false)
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

}

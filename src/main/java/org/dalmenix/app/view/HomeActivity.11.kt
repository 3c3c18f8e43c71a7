/*
 * Hosts the home screen: a view binding and four view models are held in lateinit fields, and one
 * activity instance handles every click from the menus, dashboard, search bar and error panels.
 * isConnected decides whether checkAllowMobile asks the dashboard view model about app access or
 * shows the offline view. removeObservers detaches this activity, as lifecycle owner, from the
 * view models' data streams. The binding and view models must be assigned before
 * initClickListener, checkAllowMobile or removeObservers run, because reading an unassigned
 * lateinit property throws UninitializedPropertyAccessException.
 */
package org.dalmenix.app.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

/**
 * As View.OnClickListener, the activity is the one target for every view registered in
 * initClickListener; as BuyNowActions, it takes buy-now callbacks such as onBuyNowError.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {

    /**
     * Root binding whose nested include bindings (iMainMenu, iMenuMyG, iDashboard, iGlbSearch and
     * others) reach the views that get click listeners.
     */
    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var customerServiceViewModel: CustomerServiceViewModel

    /**
     * Starts as true, so checkAllowMobile sends its request unless something sets this flag to
     * false first.
     */
    private var isConnected: Boolean = true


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
        homeBinding.iMainMenu.layoutHot50.setOnClickListener(this)
        homeBinding.iDashboard.iFeatured.tvFeaturedViewAll.setOnClickListener(this)
        homeBinding.iMainMenu.layoutFeatured.setOnClickListener(this)
        homeBinding.iUserInfo.ivAvatar.setOnClickListener(this)
        homeBinding.iUserInfo.tvUserName.setOnClickListener(this)
        homeBinding.iMainMenu.layoutMyGoodwill.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuAccInfo.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuPersonalShop.setOnClickListener(this)
        homeBinding.iUserInfo.layoutLogout.setOnClickListener(this)
        homeBinding.iMainMenu.layoutCategories.setOnClickListener(this)
        homeBinding.iMenuMyG.iMenuBack.layoutMainMenuBack.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMyFavorites.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuNotifications.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvAlerts.setOnClickListener(this)
        homeBinding.iGlbSearch.imgCloseSearch.setOnClickListener(this)
        homeBinding.iGlbSearch.imgSearchPopup.setOnClickListener(this)
        homeBinding.iGlbSearch.btnSearchPopup.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvMyFavorites.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvOpenAuction.setOnClickListener(this)
        homeBinding.iDashboard.iHomeStat.cvPaymentDue.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.imgSearchHome.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.btnSearchHome.setOnClickListener(this)
        homeBinding.iDashboard.lytMainBanner.tvAdvancedSearch.setOnClickListener(this)
        homeBinding.iGlbSearch.tvGlobAdvancedSearch.setOnClickListener(this)
        homeBinding.iMainMenu.layoutStories.setOnClickListener(this)
        homeBinding.iMainMenu.layoutAboutGoodwill.setOnClickListener(this)
        homeBinding.iMainMenu.layoutBlog.setOnClickListener(this)
        homeBinding.iMainMenu.layoutContactSupport.setOnClickListener(this)
        homeBinding.iMainMenu.layoutAccessibility.setOnClickListener(this)
        homeBinding.iMainMenu.layoutCalPriRights.setOnClickListener(this)
        homeBinding.iMainMenu.layoutPriPolicy.setOnClickListener(this)
        homeBinding.iMainMenu.layoutTermsUse.setOnClickListener(this)
        homeBinding.iMainMenu.layoutDonate.setOnClickListener(this)
        homeBinding.iMainMenu.layoutOurVision.setOnClickListener(this)
        homeBinding.iMainMenu.layoutHelpCenter.setOnClickListener(this)
        homeBinding.iUserInfo.ivYouTube.setOnClickListener(this)
        homeBinding.iUserInfo.ivInstagram.setOnClickListener(this)
        homeBinding.iUserInfo.ivFaceBook.setOnClickListener(this)
        homeBinding.iDashboard.iShopTop.btnViewMoreCats.setOnClickListener(this)
        homeBinding.iDashboard.iRecommended.btnViewMoreRecommended.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuOpenOrders.setOnClickListener(this)
        homeBinding.iMenuCat.layoutCatMenuBack.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuClosedAuc.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuAucInProg.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuSavedSearch.setOnClickListener(this)
        // The retry buttons on the offline and API-error panels, and the maintenance message, send
        // their taps to this same handler.
        homeBinding.lytNoInternet.btnTryAgain.setOnClickListener(this)
        homeBinding.rlApiNotFoundErr.btnHomeAPIError.setOnClickListener(this)
        homeBinding.rlApiError.btnTryAgainAPIError.setOnClickListener(this)
        homeBinding.rlMaintenance.tvMaintenanceMessage.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuShippedOrders.setOnClickListener(this)
        homeBinding.layoutHomeLogo.setOnClickListener(this)
        homeBinding.imgBtnLogo.setOnClickListener(this)
        // Because this loader view is now clickable, it takes taps itself instead of passing them
        // to views beneath it.
        homeBinding.rlProgressLoader.rlProgressMain2.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuCustService.setOnClickListener(this)
        homeBinding.iMenuMyG.layoutMenuPickupSched.setOnClickListener(this)
        homeBinding.iUserInfo.layoutCloseNavigation.setOnClickListener(this)
    }

    override fun onBuyNowError(error: String) {}
    fun showAPIErr(errType: String){}
}

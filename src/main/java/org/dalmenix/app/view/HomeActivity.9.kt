/*
 * Hosts the home dashboard and swaps other screens into fcvMainContainer, hiding the dashboard
 * content whenever a fragment is shown. The top-category tiles are bound from a category list.
 * Each tap is routed by the category's target page, either to a product list with a derived
 * category path and level, or to a subcategory landing fragment. Content banners are matched by
 * their type string to dashboard views, and their clicks are wired to throttled redirects.
 * homeBinding and productViewModel are lateinit, so they must be assigned before any of these
 * methods run.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ShopTopCategoriesAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.enum_.TargetTypeEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.view.fragments.SubCategoryLandingFragment
import org.dalmenix.app.viewmodel.ProductViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {

    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var fragmentClass: Class<*>
    private lateinit var productViewModel: ProductViewModel

    private var isSearchLayoutVisible = false
    private var minimumBid: Double? = null
    private lateinit var shopTopCategoriesAdapter: ShopTopCategoriesAdapter

    /**
     * Kept between taps, so a list tap that skips the path lookup reuses the level from the
     * previous tap, starting at 1.
     */
    private var categoryLevel = 1

    private var bannerSpace: String? = null
    private var bannerSpaceAltText: String? = null

    private fun bindShopTopCategoryData(list: List<Category>?) {
        if (list == null) return
        // Caps the tiles at six; for example, nine categories give the first six, in order.
        val categoryList = if (list.size > 6) list.take(6) else list

        shopTopCategoriesAdapter = ShopTopCategoriesAdapter(categoryList as ArrayList<Category>)

        homeBinding.iDashboard.iShopTop.rvShopTopCats.adapter = shopTopCategoriesAdapter

        shopTopCategoriesAdapter.setOnItemClick {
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
                                GoodWillCache.setBannerImageFromDb(bannerSpace)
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
        homeBinding.iMenuMyG.layoutMenuMyGoodwill.visibility = View.GONE
        homeBinding.iMenuCat.layoutMenuCategories.visibility = View.GONE
        homeBinding.iMainMenu.layoutMenuMain.visibility = View.VISIBLE
    }

    fun replaceFragment(
        fragmentClass: Class<Fragment>,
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
                homeBinding.iGlbSearch.layoutMainSearch.visibility = View.GONE
            }
            // Hides the dashboard content and shows the fragment container before the transaction,
            // so the replaced fragment is the one on screen.
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            // Lets FragmentUtils perform the transaction; the flag decides whether the current
            // fragment leaves the back stack.
            FragmentUtils.replaceFragment(fragmentClass, bundle,  this, removeCurrentFragmentFromStack)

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
        fragmentClass: Class<Fragment>,
        bundle: Bundle?
    ) {
        try {
            // Close any open UI components
            if (homeBinding.dlHome.isDrawerOpen(homeBinding.nvDashboard)) {
                homeBinding.dlHome.closeDrawers()
            }
            if (isSearchLayoutVisible) {
                homeBinding.iGlbSearch.layoutMainSearch.visibility = View.GONE
            }
            homeBinding.layoutHomeContent.visibility = View.GONE
            homeBinding.fcvMainContainer.visibility = View.VISIBLE
            // Runs after the drawer, search and container visibility changes, as in
            // replaceFragment.
            FragmentUtils.replaceFragmentNew(fragmentClass, bundle,  this)

        } catch (e: IllegalStateException) {
            // As in replaceFragment, a state exception is logged and recorded, and the navigation
            // is dropped instead of crashing.
            Firebase.crashlytics.log("Navigation blocked after state saved")
            Firebase.crashlytics.recordException(e)
        }
    }




}

/*
 * HomeActivity is the home screen, and its single click handler dispatches on the id of the
 * clicked view. Search clicks read and trim the query. Digit-only queries go to the search view
 * model as a product id, and any other query opens a product list. Most navigation branches record
 * the target in fragmentClass and then pass the same class to replaceFragment. Account-only
 * screens check GoodWillCache first and start LoginActivity when no user is logged in. The shared
 * fields fragmentClass, searchHomeStr, categoryLevel and categoriesAdapter are overwritten by
 * these branches and are never reset in between.
 */
package org.dalmenix.app.view

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.dalmenix.app.R
import org.dalmenix.app.adapter.CategoriesAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.enum_.CategoryEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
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
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {

    /**
     * Class of the fragment most recently opened through onClick. It is assigned just before each
     * matching replaceFragment call, and it stays null until the first such click.
     */
    private var fragmentClass: Class<*>? = null
    /**
     * Trimmed text of the last submitted search from either search field. It stays empty until a
     * search button is clicked.
     */
    private var searchHomeStr: String = ""
    /**
     * Cleared to null when the category menu steps back, just before the top-level menu categories
     * are requested again.
     */
    private var categoriesAdapter: CategoriesAdapter? = null
    /**
     * Starts at 1, and both keyword searches set it back to 1. The featured, new-today and hot-50
     * lists pass whatever value it currently holds.
     */
    private var categoryLevel = 1
    /**
     * The lateinit bindings and view models must be assigned before any click reaches onClick.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var searchViewModel: SearchViewModel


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
                        iGlbSearch.etSearchInner.setText(searchHomeStr)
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
                searchHomeStr = homeBinding.iGlbSearch.etSearchInner.text.trim().toString()
                if (searchHomeStr.isNotBlank())
                    if (searchHomeStr.matches("^[0-9]+$".toRegex())) {
                        try {
                            searchViewModel.getProductById(searchHomeStr.toInt())
                        } catch (e: NumberFormatException) {
                            homeBinding.iGlbSearch.etSearchInner.error =
                                getString(R.string.err_enter_search_text)
                            e.printStackTrace()
                        }
                    } else {
                        // The popup field is emptied after a keyword search is submitted, unlike
                        // the home branch, which copies the query into it.
                        homeBinding.iGlbSearch.etSearchInner.setText("")
                        categoryLevel = 1
                        showProductList("Keyword", searchHomeStr, "0", 1, null, 4)
                    }
                else
                    homeBinding.iGlbSearch.tilSearchInner.error =
                        getString(R.string.plz_fillout_field)
            }
            R.id.tvMaintenanceMessage -> openContactUsLink()
            // Logo and API-error clicks empty both search fields before returning home, so a stale
            // query is not left behind. checkAllowMobile(true) then runs after goToHome.
            R.id.btnHomeAPIError, R.id.imgBtnLogo, R.id.layoutHomeLogo -> {
                homeBinding.iGlbSearch.etSearchInner.setText("")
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
                with(homeBinding.iMenuCat) {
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
            R.id.imgSearchPopup -> homeBinding.iGlbSearch.btnSearchPopup.performClick()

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
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = MyProfileFragment::class.java
                    replaceFragment(MyProfileFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            // The main menu's progress indicator is shown while the menu categories are requested.
            R.id.layoutCategories -> {
                homeBinding.iMainMenu.categoryProgress.visibility = View.VISIBLE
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
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = OpenOrdersFragment::class.java
                    replaceFragment(OpenOrdersFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.cvOpenAuction, R.id.layoutMenuAucInProg -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = OpenAuctionsFragment::class.java
                    replaceFragment(OpenAuctionsFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuClosedAuc -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = ClosedAuctionsFragment::class.java
                    replaceFragment(ClosedAuctionsFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuSavedSearch -> {
                if (GoodWillCache.isUserLoggedIn()) {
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
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = PersonalShopperFragment::class.java
                    replaceFragment(PersonalShopperFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuPickupSched -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = PickupScheduleFragment::class.java
                    replaceFragment(PickupScheduleFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuShippedOrders -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = ShippedOrdersFragment::class.java
                    replaceFragment(ShippedOrdersFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.layoutMenuCustService -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = CustomerServiceFragment::class.java
                    replaceFragment(CustomerServiceFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.cvMyFavorites, R.id.layoutMyFavorites -> {
                if (GoodWillCache.isUserLoggedIn()) {
                    fragmentClass = MyFavoritesFragment::class.java
                    replaceFragment(MyFavoritesFragment::class.java, null, false)
                } else
                    startActivity(Intent(this, LoginActivity::class.java))
            }
            // The My Goodwill submenu replaces the main menu by swapping visibility only. No
            // fragment changes and fragmentClass is untouched.
            R.id.layoutMyGoodwill -> {
                homeBinding.iMainMenu.layoutMenuMain.visibility = View.GONE
                homeBinding.iMenuMyG.layoutMenuMyGoodwill.visibility = View.VISIBLE
            }
        }
    }
}

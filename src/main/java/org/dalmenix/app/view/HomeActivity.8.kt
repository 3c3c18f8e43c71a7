/*
 * Runs the home screen: it routes CMS banner taps, drives the drawer's category menu and binds the
 * featured-items strip. performCMSRedirection picks a banner button URL, takes its last path
 * segment and, based on the banner's target page type, replaces the content fragment, opens a
 * product, or opens a web view. bindCategories installs the category adapter once, with an "All
 * Categories" entry that has id "-1". After that, performMenuCategoryNavigation either drills into
 * child lists in place or navigates for a leaf. bindFeatureList fills the featured list, refreshes
 * favourites, attempts push navigation while it has not been done, and hides the loader.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.dalmenix.app.R
import org.dalmenix.app.adapter.CategoriesAdapter
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.enum_.CMSPageRedirectionEnum
import org.dalmenix.app.enum_.TargetTypeEnum
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.view.fragments.CategoryLandingFragment
import org.dalmenix.app.view.fragments.SellerLandingFragment
import org.dalmenix.app.view.fragments.SubCategoryLandingFragment
import org.dalmenix.app.viewmodel.SearchViewModel

class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {
    /**
     * Checked in bindFeatureList, so performPushNavigation is only attempted while this is false.
     */
    private var isPushNavigationDone = false

    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var searchViewModel: SearchViewModel

    private var categoriesAdapter: CategoriesAdapter? = null
    private var categoryList = listOf<Category>()

    private var featuredAdapter: FeaturedAdapter? = null
    private var featuredList = listOf<Product>()

    /**
     * Set to 1 or 2 in performMenuCategoryNavigation when a leaf is picked while the menu shows
     * the back label.
     */
    private var categoryLevel = 1 // level of category

    private var fragmentClass: Class<*>? = null

    /**
     * True when the last parent category expanded in the menu has the short name "wedding",
     * ignoring case.
     */
    private var isWeddingCategory = false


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
                getLastWord(buttonURL)?.toInt()?.let { goToProductDetails(it) }
            }

            CMSPageRedirectionEnum.SHOP_ALL_CATEGORIES.value -> {
                gotoCategoryLandingPage()
            }

            CMSPageRedirectionEnum.ADVANCE_SEARCH.value -> {
                homeBinding.iGlbSearch.tvGlobAdvancedSearch.performClick()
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
        homeBinding.iMainMenu.categoryProgress.visibility = View.GONE
        homeBinding.iMenuCat.categoryMenuProgress.visibility = View.GONE

        // The adapter is built only on the first bind, so the "All Categories" sentinel is
        // inserted once. Later binds keep the existing adapter and its contents.
        if (categoriesAdapter == null) {

            categories?.add(
                0, Category(
                    categoryId = "-1",
                    categoryName = "All Categories",
                    longName = "All Categories",
                )
            )
            categoriesAdapter = categories?.let { CategoriesAdapter(it) }
            homeBinding.iMenuCat.rvCategories.adapter = categoriesAdapter
        }

        // The click handler is attached again on every bind, so it always routes to
        // performMenuCategoryNavigation.
        categoriesAdapter?.setOnItemClick { category ->
            performMenuCategoryNavigation(category)
        }
        // Only the categories panel is left visible; the My Goodwill and main menu panels are
        // hidden.
        homeBinding.iMenuMyG.layoutMenuMyGoodwill.visibility = View.GONE
        homeBinding.iMainMenu.layoutMenuMain.visibility = View.GONE
        homeBinding.iMenuCat.layoutMenuCategories.visibility = View.VISIBLE

        // Runs after every layout pass of the list. Once the first row exists and layout is not
        // being computed, it gets both input focus and accessibility focus.
        homeBinding.iMenuCat.rvCategories.viewTreeObserver.addOnGlobalLayoutListener {
            if (categoriesAdapter?.itemCount != null) {
                if (categoriesAdapter!!.itemCount > 0) {
                    if (homeBinding.iMenuCat.rvCategories.getChildAt(0) != null) {
                        // Ensure layout computations are complete before requesting focus
                        if (!homeBinding.iMenuCat.rvCategories.isComputingLayout()) {
                            homeBinding.iMenuCat.rvCategories.getChildAt(0).requestFocus()
                            val rvCategoriesFirstChild = homeBinding.iMenuCat.rvCategories.getChildAt(0)
                            rvCategoriesFirstChild.accessibilityFocus()
                        }
                    }
                }
            }
        }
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
                    longName = "All ${category.categoryName}",
                    categoryId = category.categoryId,
                    categoryDisplayMapId = category.categoryDisplayMapId,
                    shortName = category.shortName,
                    targetPage = category.targetPage,
                )
            )
            homeBinding.iMenuCat.tvMenuBack.text = getString(R.string.back)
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
                if (homeBinding.iMenuCat.tvMenuBack.text == getString(R.string.back)) {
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
                    isCallFromWeddingRegistry = false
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
        featuredAdapter?.setOnItemClicked { goToProductDetails(it.toInt()) }
        // A like toggle sets isFavorite on the matching product in featuredList. This is the list
        // the adapter was given, so the change is visible to it.
        featuredAdapter?.setLikeUnlikeItem { itemId, isLiked ->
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
            homeBinding.iMenuMyG.tvMessageCount.visibility = View.GONE
        } else {
            homeBinding.iMenuMyG.tvMessageCount.visibility = View.VISIBLE
            homeBinding.iMenuMyG.tvMessageCount.text = count.toString()
        }
    }


}

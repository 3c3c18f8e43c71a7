/*
 * Drives the home screen by wiring LiveData from the dashboard, category, search, customer-service
 * and product view models to binding and navigation helpers. setupObservers reads lateinit fields,
 * so connectionHandler, homeBinding and every view model must be assigned before it runs. A
 * search's outcome flows through searchHomeStr: the productDetail flag decides whether that text
 * opens one item by id or becomes a product-list query. Buy-now and bid events each show a
 * one-shot dialog and are then cleared. bindStoryData fills the about section and the stories
 * carousel from a single BannerData.
 */
package org.dalmenix.app.view

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import me.relex.circleindicator.CircleIndicator2
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.BuildConfig
import org.dalmenix.app.R
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.databinding.ActivityHomeBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.model.dashboard.BannerData
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.utils.AppConstants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ConnectionHandler
import org.dalmenix.app.view.dialogfragment.BuyNowDialogFragment
import org.dalmenix.app.view.dialogfragment.PlaceBidDialogFragment
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

/**
 * Serves as its own view click listener and as the BuyNowActions callback target.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, BuyNowActions {
    private lateinit var connectionHandler: ConnectionHandler
    /**
     * Starts true, so the screen behaves as online until the first connection event arrives.
     */
    private var isConnected: Boolean = true
    /**
     * Last search text, read by the productDetail observer either as a numeric item id or as a
     * list query.
     */
    private var searchHomeStr: String = ""
    /**
     * Holds the most recently shown bid dialog.
     */
    private var placeBidDialogFragment: PlaceBidDialogFragment? = null

    private var featuredAdapter: FeaturedAdapter? = null

    private lateinit var homeBinding: ActivityHomeBinding

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var productViewModel: ProductViewModel

    /**
     * Incremented once per connection event received.
     */
    private var internetCheckCount = 0
    /**
     * Shared with the favorites observer, which flips isFavorite on these items in place; while
     * the list is empty, favorites responses change nothing.
     */
    private var featuredList: List<Product> = emptyList()
    /**
     * Passed as-is to every new PlaceBidDialogFragment, so it is null whenever no value has been
     * stored.
     */
    private var minimumBid: Double? = null
    /**
     * Set by bindStoryData to the banner behind the Learn More button.
     */
    private var learnMoreBtnBannerData: Banner? = null
    /**
     * Reset to 1 before a search result list is shown.
     */
    private var categoryLevel = 1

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
        carousel.setCarouselListener(object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                if (bannerData.myStories[position].targetURL != null && !bannerData.myStories[position].targetURL!!.isEmpty()) {
                    if (bannerData.myStories[position].targetURL == AppConstants.CMS_STORIES) {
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
                            bannerData.myStories[position].targetURL
                        )
                        startActivity(intent)
                    }
                }
            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {

            }


        })

        // This listener's only effect is on touch, logging the position and action in debug
        // builds.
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

            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {

            }


        })
    }
}

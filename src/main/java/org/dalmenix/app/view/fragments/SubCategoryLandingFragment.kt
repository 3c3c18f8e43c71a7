/*
 * Shows a sub-category landing screen for the category whose short name arrives in the fragment
 * arguments. onViewCreated sets up click handlers and LiveData observers, then asks
 * CategoryViewModel for the page. When the category response arrives, the fragment requests story
 * data from DashboardViewModel, shows the about section and bottom banner, and builds one header
 * row and one RecyclerView in code for each category. Taps on the breadcrumb, a child category or
 * a view-all link look up category ids through CategoryRepo callbacks, pack them into a Search and
 * open ProductListFragment through HomeActivity. Every cast to HomeActivity assumes that activity
 * hosts the fragment.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import kotlin.math.min
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ShopTopCategoriesAdapter
import org.dalmenix.app.adapter.SubCategoriesLandingAdapter
import org.dalmenix.app.databinding.FragmentSubcategoryLandingBinding
import org.dalmenix.app.enum_.CMSPageRedirectionEnum
import org.dalmenix.app.model.category.CategoryResponse
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel

class SubCategoryLandingFragment : Fragment() {
    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment and
     * not shared with the activity.
     */
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Set again on every onCreateView, so the view-building code always refers to the view that
     * currently exists.
     */
    private lateinit var _binding: FragmentSubcategoryLandingBinding
    /**
     * Read from the "SHORT_NAME" argument in onViewCreated and sent as the page key to
     * getSubCategoryPage.
     */
    private lateinit var shortName: String
    /**
     * Holds the destination class and is assigned just before each navigation call, so it only has
     * a value after a navigation has happened.
     */
    private lateinit var fragmentClass: Class<out Fragment>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubcategoryLandingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        // The !! makes the "SHORT_NAME" argument a precondition: a missing or null value throws
        // NullPointerException before any UI is set up.
        shortName = arguments?.getString("SHORT_NAME")!!

        AppUtils.logCrashEvent(CrashEvents.SUB_CATEGORY_LANDING_START)
        setupUI()
        // Observers are attached before the request below starts, so the loader state and the
        // response reach the already wired views.
        setupObservers()
        if (AppUtils.isNetworkAvailable()) {
            categoryViewModel.getSubCategoryPage(shortName)
        } else {
            // With no network no request is made, so the category observer never fires and the
            // hidden sections below stay hidden.
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutSubCategoryLand, false)
        }

        // The about block and bottom banner stay hidden until the category observer makes them
        // visible, so the page never shows them with empty content.
        _binding.iAboutG.lytAbout.visibility = View.GONE
        _binding.imgBottomBanner.visibility = View.GONE

    }

    private fun setupUI() {
        _binding.ivPath.setOnClickListener {
            //Bread crumb
            (activity as HomeActivity).goToHome()
        }

        _binding.tvPath.setOnClickListener {

            // Reads the last loaded response; a tap before any data arrives does nothing.
            val data = categoryViewModel.categoryResponse.value
            if (data != null) {

                if (data.parentCategoryShortName.isNullOrEmpty().not()) {
                    // The callback runs once CategoryRepo has resolved the parent; navigation
                    // happens only inside it.
                    CategoryRepo.categoryCheck(data.parentCategoryShortName) { checkCat ->
                        var catIds = listOfNotNull(checkCat.mainCatId, checkCat.parentCatId, checkCat.categoryId).joinToString(",")
                        if (catIds.startsWith(",")) catIds = catIds.substring(1)
                        if (catIds.endsWith(",")) catIds = catIds.substring(0, catIds.length - 1)
                        // The breadcrumb search is a level 1 keyword search on the parent
                        // category. The child-category paths in showProductList use level 2.
                        val search = Search(
                            searchText = "",
                            selectedGroup = "Keyword",
                            selectedCategoryIds = checkCat.categoryId,
                            closedAuctionEndingDate = TimeUtils.getDaysAgo(0),
                            page = 1,
                            categoryLevel = "1".toInt(),
                            categoryLevelNo = "1".toInt(),
                            catIds = catIds,
                            categoryId = checkCat.categoryId
                        )
                        fragmentClass = ProductListFragment::class.java
                        val bundle = Bundle()
                        bundle.putInt("pn", 3)
                        bundle.putSerializable("SEARCH_MODEL", search)
                        (activity as HomeActivity).replaceFragment(fragmentClass, bundle, false)
                    }
                }
            }
        }
        _binding.iAboutG.btnLearnMore.setOnClickListener {
            // When the learn-more target is this same page type, the view only scrolls back to the
            // top and does not navigate again.
            if ((activity as HomeActivity).learnMoreBtnBannerData?.targetPageType == CMSPageRedirectionEnum.SUBCATEGORY_LANDING.value) {
                _binding.nscrollMain.fullScroll(View.FOCUS_UP)
            } else {
                with((activity as HomeActivity)) {
                    performCMSRedirection(
                        learnMoreBtnBannerData, false
                    )
                }
            }
        }
        _binding.iAboutG.btnReadGoodwillStories.setOnClickListener {
            openWebView(FooterLinks.GOODWILL_BLOG_ENGLISH_URL)
        }
        // The content description is only replaced when the activity supplies non-empty alt text;
        // otherwise the layout's value stays.
        if ((activity as HomeActivity).bannerSpaceAltText.isNullOrEmpty().not()) _binding.imgBottomBanner.contentDescription =
            (activity as HomeActivity).bannerSpaceAltText
         // Glide shows ic_placeholder while loading and ic_error if bannerSpace cannot be loaded.
         Glide.with(this).load((activity as HomeActivity).bannerSpace)
                .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_error).fitCenter()
                .into(_binding.imgBottomBanner)
    }

    private fun setupObservers() {
        // Drives the activity-wide loader, so showing and hiding both depend on HomeActivity.
        categoryViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // Registered through the observeOnce helper. Each response it delivers starts the story
        // request, shows the two sections hidden in onViewCreated and rebuilds the category rows.
        categoryViewModel.categoryResponse.observeOnce(viewLifecycleOwner, { categoryResponse ->
            dashboardViewModel.getMyStoryData()

            _binding.iAboutG.lytAbout.visibility = View.VISIBLE
            _binding.imgBottomBanner.visibility = View.VISIBLE
            setSubCatData(categoryResponse)
        })

        dashboardViewModel.listMyStories.observe(viewLifecycleOwner, { listMyStoryData ->

            _binding.iAboutG.carousel.registerLifecycle(lifecycle)
            val imageList = mutableListOf<CarouselItem>()
            // The bannerImage texts are read with safe calls, so a missing bannerImage sets these
            // views to null text.
            _binding.iAboutG.btnLearnMore.text = listMyStoryData.bannerImage?.buttonText
            _binding.iAboutG.btnReadGoodwillStories.text = listMyStoryData.bannerImage?.button1Text
            _binding.iAboutG.txtAboutGoodwillTitle.text = listMyStoryData.bannerImage?.headerText
            _binding.iAboutG.txtAboutDesc.text = listMyStoryData.bannerImage?.description
            // At most 10 stories go into the carousel. With 14 stories, items 1 to 10 are built
            // and each caption still says "of 14".
            val limit = min(listMyStoryData.myStories.size, 10)
            for (i in 0 until limit) {
                val currentMyStory = listMyStoryData.myStories[i]

                // Each caption gives the item's position and the full story count. The story text
                // is appended when present, and the word "current" is used when it is missing.
                val carouselItem = CarouselItem(
                    imageUrl = currentMyStory.mobileImageURL,
                    /**
                     * Caption is optional!
                     */
                    caption = if (currentMyStory.myStoryText.isNullOrEmpty()) {
                        "Stories Item ${i + 1} of ${listMyStoryData.myStories.size} current"
                    } else {
                        "Story Item ${i + 1} of ${listMyStoryData.myStories.size} ${currentMyStory.myStoryText}"
                    }


                )
                imageList.add(carouselItem)
            }

            with(_binding.iAboutG) {


                 // Inside with(_binding.iAboutG), customIndicator resolves as a member of that
                 // included binding.
                 _binding.iAboutG.carousel.setIndicator(customIndicator)

            }

            // The list is built fresh on each emission, so setData receives only the current
            // stories.
            _binding.iAboutG.carousel.setData(imageList)

            _binding.iAboutG.carousel.setCarouselListener(
                SubCategoryLandingFragmentSetupObserversClosure3x1(listMyStoryData, this@SubCategoryLandingFragment)
            )
            _binding.iAboutG.carousel.setCarouselListener(
                SubCategoryLandingFragmentSetupObserversClosure3x2(this@SubCategoryLandingFragment, listMyStoryData)
            )
        })
    }

    /**
     * Builds the category section from the response: a breadcrumb label, a heading, then one row
     * and one list per non-null category.
     */
    private fun setSubCatData(it: CategoryResponse) {
                         _binding.tvPath.text = "/ ${it.parentCategoryName}"
                         _binding.tvBreadCrumb.text = "Shop the Rack: ${it.parentCategoryName}"
                         _binding.tvBreadCrumb.contentDescription = "Shop the Rack: ${it.parentCategoryName} heading"
                         //Loop to create multiple Category
                         val layoutSubMain = _binding.layoutSubMain
                         // Clears earlier rows so that a second delivery of the response rebuilds
                         // the section and does not add to it.
                         layoutSubMain.removeAllViews()

            if (it.categories != null) {
                // Null entries are skipped. A null categories list leaves the section empty after
                // the clear above.
                for (category in it.categories.filterNotNull()) {
                    val categoryName = TextView(requireContext())
                    with(categoryName) {
                        text = category.categoryName
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.black
                            )
                        )
                        isAllCaps = true
                        textSize = 18f
                    }
                    // Layout params are created here but applied only after the branch below,
                    // because the non-"more" branch first sets weights on them.
                    val catNameLP = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                    val viewAllTxt = TextView(requireContext())
                    with(viewAllTxt) {
                        text = AppUtils.toHTML(getString(R.string.view_all))
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorAccent
                            )
                        )


                    }
                    val viewAllLP = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                    // The horizontal row that holds the category name and, for most categories,
                    // the view-all link.
                    val linearLayout = LinearLayout(requireContext())
                    linearLayout.layoutParams = LinearLayout.LayoutParams(
                        MATCH_PARENT, WRAP_CONTENT
                    )
                    linearLayout.orientation = LinearLayout.HORIZONTAL

                    // Every row has its own RecyclerView, placed under the header row in
                    // layoutSubMain.
                    val recyclerView = RecyclerView(requireContext())
                    val recyclerViewLP = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    recyclerView.setHasFixedSize(true)
                    var recyclerViewAdapter: SubCategoriesLandingAdapter? = null
                    linearLayout.addView(categoryName)

                    //Categories named "more" show up to 6 items in a 2-column grid
                    if (category.categoryName.lowercase(Locale.ROOT).contains("more")) {
                        recyclerView.layoutManager =
                            GridLayoutManager(requireContext(), 2)
                        recyclerViewLP.setMargins(0, 20, 0, 20)
                        // At most 6 children are shown. A null childCategories becomes an empty
                        // list through orEmpty, which gives an empty grid.
                        val catList = category.childCategories?.take(6)


                        val recyclerViewTopCatAdapter =
                            ShopTopCategoriesAdapter(ArrayList(catList.orEmpty()))
                        recyclerView.adapter = recyclerViewTopCatAdapter

                        recyclerViewTopCatAdapter.onItemClick = {
                            CategoryRepo.getCategoryShortName(
                                it.categoryDisplayMapId.toString(), false
                            ) { shortName ->
                                CategoryRepo.categoryCheck(shortName) { checkCat ->
                                    val catIds = arrayListOf<Any>()
                                    // In this grid path, main and parent ids are kept as strings
                                    // and skipped when they are -1 or 0.
                                    if (checkCat.mainCatId != null) {
                                        val mainCatId = checkCat.mainCatId.toInt()
                                        if (mainCatId != -1 && mainCatId != 0) {
                                            catIds.add(mainCatId.toString())
                                        }
                                    }
                                    if (checkCat.parentCatId != null) {
                                        val parentCatId = checkCat.parentCatId.toInt()
                                        if (parentCatId != -1 && parentCatId != 0) {
                                            catIds.add(parentCatId.toString())
                                        }
                                    }
                                    AppUtils.log("***********************************")
                                    AppUtils.log(checkCat.categoryId)
                                    // Removes ".0" from the category id, so "45.0" becomes "45"
                                    // before the ids are joined, for example "3,12,45".
                                    catIds.add(checkCat.categoryId.replace(".0", ""))
                                    val catIdsStr = catIds.joinToString(",")
                                    AppUtils.log(catIdsStr)
                                    // Landing-page categories search by their own short name with
                                    // no category id. All others use the keyword group and pass
                                    // the category id.
                                    showProductList(
                                        if (checkCat.isFromLandingPage == true) shortName
                                        else Constants.KEYWORD,
                                        catIdsStr,
                                        checkCat.categoryId,
                                        if (checkCat.isFromLandingPage == true) null else checkCat.categoryId
                                    )
                                }
                            }
                        }

                        // In this branch viewAllTxt is never added to the row, so the header holds
                        // only the centered category name.
                        categoryName.gravity = Gravity.CENTER_HORIZONTAL

                    } else {
                        //This is to display other categories
                        catNameLP.weight = 0.4f
                        // The name takes the 0.4 weight share of the row and the right-aligned
                        // view-all link takes 0.6.
                        viewAllLP.weight = 0.6f
                        viewAllTxt.gravity = Gravity.END

                        recyclerView.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        if (category.childCategories != null) {
                            recyclerViewAdapter =
                                SubCategoriesLandingAdapter(category.childCategories!!)
                        }
                        // When childCategories is null the adapter stays null, and the
                        // RecyclerView is attached without items.
                        recyclerView.adapter = recyclerViewAdapter
                        recyclerViewAdapter?.let {
                            it.onItemClick = { it ->
                                CategoryRepo.getCategoryShortName(
                                    it.categoryDisplayMapId.toString(), false
                                ) { shortName ->
                                    CategoryRepo.categoryCheck(shortName) { checkCat ->
                                        val catIds = arrayListOf<Any>()
                                        // Unlike the grid path, ids here are kept as Ints, and
                                        // only -1 is skipped; 0 is kept.
                                        if (checkCat.mainCatId != null) {
                                            val mainCatId = checkCat.mainCatId.toInt()
                                            if (mainCatId != -1) {
                                                catIds.add(mainCatId)
                                            }
                                        }
                                        if (checkCat.parentCatId != null) {
                                            val parentCatId = checkCat.parentCatId.toInt()
                                            if (parentCatId != -1) {
                                                catIds.add(parentCatId)
                                            }
                                        }
                                        // A comma list such as "7,9" adds 7 and 9 separately.
                                        // Every piece is parsed with toInt, so each one must be
                                        // plain integer text.
                                        if (checkCat.categoryId.contains(",")) checkCat.categoryId.split(
                                            ","
                                        ).forEach { catIds.add(it.toInt()) }
                                        else catIds.add(checkCat.categoryId.toInt())
                                        // For non-landing categories the second-to-last id is used
                                        // when there are more than two ids: [5, 12, 40] gives
                                        // "12", and [12, 40] gives "40". With no ids it falls back
                                        // to the tapped item's categoryId; for landing categories
                                        // it is null.
                                        val mainCat =
                                            if (checkCat.isFromLandingPage != true) if (catIds.isNotEmpty()) {
                                                if (catIds.size > 2) (catIds[catIds.size - 2] as Int).toString()
                                                else (catIds[catIds.size - 1] as Int).toString()
                                            } else {
                                                it.categoryId
                                            }
                                            else null
                                        // Landing categories search by the tapped item's short
                                        // name with the raw category id string. Otherwise the
                                        // joined ids go under the keyword group.
                                        showProductList(
                                            if (checkCat.isFromLandingPage == true) it.shortName!!
                                            else Constants.KEYWORD,
                                            if (checkCat.isFromLandingPage == true) checkCat.categoryId
                                            else catIds.joinToString(","),
                                            checkCat.categoryId,
                                            mainCat
                                        )
                                    }
                                }
                            }
                        }
                        linearLayout.addView(viewAllTxt)

                    }
                    // Applied after the branch so that the weights set for non-"more" rows take
                    // effect.
                    viewAllTxt.layoutParams = viewAllLP
                    categoryName.layoutParams = catNameLP
                    recyclerView.layoutParams = recyclerViewLP
                    viewAllTxt.setOnClickListener {
                        // The !! requires every category whose view-all link is tapped to have a
                        // short name.
                        CategoryRepo.categoryCheck(category.shortName!!) { checkCat ->
                            val catIds = arrayListOf<Any>()
                            if (checkCat.mainCatId != null) {
                                val mainCatId = checkCat.mainCatId.toInt()
                                if (mainCatId != -1) {
                                    catIds.add(mainCatId)
                                }
                            }
                            if (checkCat.parentCatId != null) {
                                val parentCatId = checkCat.parentCatId.toInt()
                                if (parentCatId != -1) {
                                    catIds.add(parentCatId)
                                }
                            }
                            // Builds ids the same way as the horizontal-list tap, so parent 4 and
                            // category "7,9" give "4,7,9".
                            if (checkCat.categoryId.contains(",")) checkCat.categoryId.split(",")
                                .forEach { catIds.add(it.toInt()) }
                            else catIds.add(checkCat.categoryId.toInt())
                            showProductList(
                                if (checkCat.isFromLandingPage == true) category.shortName
                                else Constants.KEYWORD,
                                catIds.joinToString(","),
                                checkCat.categoryId,
                                if (checkCat.isFromLandingPage == true) null else checkCat.categoryId
                            )
                        }
                    }

                    // The header row is added before its list, so each category appears as a title
                    // followed by its items.
                    layoutSubMain.addView(linearLayout)
                    layoutSubMain.addView(recyclerView)


                }
            }
    }

    /**
     * Builds a level 2 Search for the product list and replaces this screen with
     * ProductListFragment. The Search is passed under "SEARCH_MODEL" together with "pn" set to 3.
     */
    private fun showProductList(
        shortName: String, catIdsStr: String, selectedCatIds: String, categoryId: String?
    ) {
        val search = Search(
            searchText = "",
            selectedGroup = shortName,
            selectedCategoryIds = selectedCatIds,
            closedAuctionEndingDate = TimeUtils.getDaysAgo(0),
            page = 1,
            catIds = catIdsStr,
            categoryLevel = "2".toInt(),
            categoryLevelNo = "2".toInt(),
            isWeddingCatagory = shortName.lowercase(Locale.ROOT) == "wedding",
            categoryId = categoryId
        )
        fragmentClass = ProductListFragment::class.java
        val bundle = Bundle()
        bundle.putSerializable("SEARCH_MODEL", search)
        bundle.putInt("pn", 3)
        (activity as HomeActivity).replaceFragment(fragmentClass, bundle, false)

    }

    override fun onDetach() {
        // The stop event is logged before super.onDetach, which pairs it with the start event
        // logged in onViewCreated.
        AppUtils.logCrashEvent(CrashEvents.SUB_CATEGORY_LANDING_STOP)
        super.onDetach()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Observers attached with viewLifecycleOwner are also dropped by LiveData when the view
        // lifecycle reaches DESTROYED.
        removeObservers()
    }

    private fun removeObservers() {
        // Removes observers registered with the fragment itself as owner, on the three LiveData
        // fields this screen uses.
        dashboardViewModel.listMyStories.removeObservers(this)
        categoryViewModel.showLoader.removeObservers(this)
        categoryViewModel.categoryResponse.removeObservers(this)
    }

    fun openWebView(url: String) {
        // Hands the URL to AppUtils.openLink with the host activity. requireActivity throws if the
        // fragment is not attached.
        AppUtils.openLink(url, requireActivity())
    }
}

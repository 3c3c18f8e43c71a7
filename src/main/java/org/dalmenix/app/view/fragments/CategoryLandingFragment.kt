/*
 * Builds the category landing screen. It fetches the category page and the story data through two
 * fragment-scoped view models. The first returned category fills a breadcrumb and a vertical list,
 * the second fills a titled two-column grid, and the stories feed a carousel with its banner
 * texts. The host activity supplies the bottom banner, loader, navigation and CMS redirection.
 * Click handlers and observers are attached before any fetch starts, and a tap on a category
 * either opens a product list, possibly after resolving its short name, or opens the sub-category
 * landing.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.adapter.CategoriesLandingAdapter
import org.dalmenix.app.adapter.ShopTopCategoriesAdapter
import org.dalmenix.app.databinding.FragmentCategoryLandingBinding
import org.dalmenix.app.enum_.CMSPageRedirectionEnum
import org.dalmenix.app.enum_.TargetTypeEnum
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.repository.CategoryRepo
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel

class CategoryLandingFragment : Fragment() {
    private lateinit var dashboardViewModel: DashboardViewModel
    var fragmentClass: Class<*>? = null
    private lateinit var categoryViewModel: CategoryViewModel
    /**
     * Set in onCreateView and read by every other method, so it must not be touched before the
     * view exists.
     */
    private lateinit var _binding: FragmentCategoryLandingBinding
    private lateinit var moreCategoriesAdapter: ShopTopCategoriesAdapter
    private lateinit var categoriesLandingAdapter: CategoriesLandingAdapter
    /**
     * Passed unchanged to every showProductList call, since nothing in this class changes it.
     */
    private var categoryLevel = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        _binding = FragmentCategoryLandingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment, so they outlive a configuration change but
        // are not shared with the activity.
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.CATEGORY_LANDING_START)
        // UI wiring and observers are set up before the network check, so buttons and layouts work
        // even when no data will arrive.
        setupUI()
        setupObservers()
        // When offline only the snackbar is shown, and neither fetch starts, so both lists and the
        // carousel stay empty until the view is created again.
        if (!AppUtils.isNetworkAvailable()) {
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutCategoryLand, false)
            return
        }
        getCategoryData()
        dashboardViewModel.getMyStoryData()
    }

    private fun getCategoryData() {
        categoryViewModel.getAllCategoryPage()
    }

    private fun setupUI() {
        _binding.ivPath.setOnClickListener {
            (activity as HomeActivity).goToHome()
        }
        _binding.iAboutG.btnLearnMore.setOnClickListener {
            // A banner that targets the all-categories page points at this screen, so it scrolls
            // back to the top instead of redirecting.
            if ((activity as HomeActivity).learnMoreBtnBannerData?.targetPageType == CMSPageRedirectionEnum.SHOP_ALL_CATEGORIES.value) {
                _binding.nscrollMain.fullScroll(ScrollView.FOCUS_UP)
            } else {
                (activity as HomeActivity).performCMSRedirection(
                    (activity as HomeActivity).learnMoreBtnBannerData,
                    false
                )
            }
        }
        _binding.iAboutG.btnReadGoodwillStories.setOnClickListener {
            openWebView(FooterLinks.GOODWILL_BLOG_ENGLISH_URL)
        }
        // The "more" categories use a two-column grid, while the main list is a single vertical
        // column.
        _binding.rvMoreCats.layoutManager = GridLayoutManager(context, 2)
        _binding.rvShopAllCats.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The activity's alt text replaces the content description only when it is non-empty;
        // otherwise the layout's own description stays.
        if ((activity as HomeActivity).bannerSpaceAltText.isNullOrEmpty().not()) {
            _binding.imgBottomBanner.contentDescription =
                (activity as HomeActivity).bannerSpaceAltText
        }
        // The same error drawable serves as placeholder and as failure image, so a missing or
        // failing banner URL shows that icon.
        GlideApp.with(this)
            .load((activity as HomeActivity).bannerSpace)
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .fitCenter()
            .into(_binding.imgBottomBanner)
    }

    private fun setupObservers() {
        // The loader lives in the host activity, so this only forwards the view model's true/false
        // state to it.
        categoryViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it)
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            else
                (activity as HomeActivity).hideLoader()
        }

        // The response is expected to hold at least two top-level categories: index 0 drives the
        // breadcrumb and vertical list, index 1 the titled grid.
        categoryViewModel.categoryResponse.observeOnce(viewLifecycleOwner) { it ->
            if (it.categories.isNullOrEmpty().not()) {
                // A null result from the conversion becomes an empty list, so the adapter always
                // gets a list.
                val categories = GsonUtils.treeMapToList<Category>(
                    it.categories?.get(0)?.childCategories as List<Category>
                ) ?: emptyList()
                val catName = it.categories?.get(0)?.categoryName
                _binding.tvBreadCrumb.text = catName
                // Screen readers hear the name followed by "heading", for example "Books heading".
                _binding.tvBreadCrumb.contentDescription = "$catName heading"

                categoriesLandingAdapter = CategoriesLandingAdapter(categories)
                _binding.rvShopAllCats.adapter = categoriesLandingAdapter
                // Both adapters route taps to loadCategoryPage, so items in the list and in the
                // grid navigate the same way.
                categoriesLandingAdapter.onItemClick = {
                    loadCategoryPage(it)
                }
                if ((it.categories?.size ?: 0) > 1) {
                    val moreCategories = GsonUtils.treeMapToList<Category>(
                        it.categories?.get(1)?.childCategories as List<Category>
                    ) ?: emptyList()
                    _binding.tvMoreTitle.text = it.categories?.get(1)?.categoryName
                    moreCategoriesAdapter = ShopTopCategoriesAdapter(moreCategories)
                    _binding.rvMoreCats.adapter = moreCategoriesAdapter
                    moreCategoriesAdapter.onItemClick = {
                        loadCategoryPage(it)
                    }
                }
            }
        }
        dashboardViewModel.listMyStories.observe(viewLifecycleOwner) {
            // Registering the view lifecycle lets the carousel follow the view's start and
            // stop.
            _binding.iAboutG.carousel.registerLifecycle(viewLifecycleOwner.lifecycle)
            val list = mutableListOf<CarouselItem>()
            _binding.iAboutG.btnLearnMore.text = it.bannerImage?.buttonText
            _binding.iAboutG.btnReadGoodwillStories.text = it.bannerImage?.button1Text
            _binding.iAboutG.txtAboutGoodwillTitle.text = it.bannerImage?.headerText
            _binding.iAboutG.txtAboutDesc.text = it.bannerImage?.description
            // At most the first 10 stories are shown in the carousel
            for (i in it.myStories.indices) {
                // With 12 stories only indexes 0 to 9 are added, but labels count against the full
                // size, so the last one reads "Story Item 10 of 12 ...".
                if (i < 10)
                    list.add(
                        CarouselItem(
                            it.myStories[i].mobileImageURL,
                            if (!it.myStories[i].myStoryText.isNullOrEmpty())
                                "Story Item ${i.plus(1)} of ${it.myStories.size} ${it.myStories[i].myStoryText}"
                            else "Stories Item ${i.plus(1)} of ${it.myStories.size} current"
                        )
                    )
            }
            // The custom indicator is attached before the data is set.
            _binding.iAboutG.carousel.setIndicator(_binding.iAboutG.customIndicator)
            _binding.iAboutG.carousel.setData(list)

            _binding.iAboutG.carousel.setCarouselListener(object : CarouselListener {
                override fun onLongClick(position: Int, dataObject: CarouselItem) {

                }

                override fun onBindViewHolder(imageView: ImageView, data: CarouselItem, position: Int
                ) {
                    // The image is loaded from the story list by position, not from the
                    // CarouselItem, with the same placeholder and error drawable as the banner.
                    GlideApp.with(this@CategoryLandingFragment)
                        .load(it.myStories[position].mobileImageURL)
                        .fitCenter()
                        .placeholder(R.drawable.ic_error)
                        .error(R.drawable.ic_error)
                        .into(imageView)
                }

                override fun onClick(position: Int, dataObject: CarouselItem) {

                }
            })

            _binding.iAboutG.carousel.setCarouselListener(object : CarouselListener {
                override fun onLongClick(position: Int, dataObject: CarouselItem) {

                }

                override fun onBindViewHolder(
                    imageView: ImageView,
                    data: CarouselItem,
                    position: Int,
                ) {
                    GlideApp.with(this@CategoryLandingFragment)
                        .load(it.myStories[position].mobileImageURL)
                        .fitCenter()
                        .placeholder(R.drawable.ic_error)
                        .error(R.drawable.ic_error)
                        .into(imageView)
                }

                override fun onClick(position: Int, dataObject: CarouselItem) {

                }
            })

        }
    }

    private fun loadCategoryPage(cat: Category) {
        // Only the list and sub-landing target types act; any other target page value makes the
        // tap do nothing.
        when (cat.targetPage) {
            TargetTypeEnum.LIST.pageType -> {//list
                // Without a short name the product list opens straight away with the category id
                // and no id list.
                if (cat.shortName.isNullOrEmpty()) {
                    (activity as HomeActivity).showProductList(
                        Constants.KEYWORD,
                        "",
                        cat.categoryId,
                        categoryLevel,
                        null
                    )
                } else
                    CategoryRepo.getCategoryShortName(
                        cat.categoryDisplayMapId.toString(),
                        false
                    ) { catID ->
                        CategoryRepo.categoryCheck(catID) { shortCat ->
                            run {
                                // Main, parent and own category ids, skipping -1 placeholders
                                val catIDArray = ArrayList<Int>()
                                // Example: mainCatId 5, parentCatId -1 and categoryId "12,13" give
                                // the list [5, 12, 13].
                                val mainCat = shortCat.mainCatId
                                if (mainCat != null && mainCat != -1)
                                    catIDArray.add(mainCat)
                                val parentCat = shortCat.parentCatId
                                if (parentCat != null && parentCat != -1)
                                    catIDArray.add(parentCat)
                                // Each comma-separated part is parsed with toInt, which throws
                                // NumberFormatException on a non-numeric or space-padded part.
                                if (shortCat.categoryId.contains(",")) {
                                    val id = shortCat.categoryId.split(",")
                                    for (ids in id) {
                                        catIDArray.add(ids.toInt())
                                    }
                                } else {
                                    catIDArray.add(shortCat.categoryId.toInt())
                                }
                                (activity as HomeActivity).showProductList(
                                    Constants.KEYWORD,
                                    "",
                                    shortCat.categoryId,
                                    categoryLevel,
                                    catIDArray
                                )
                            }
                        }
                    }
            }
            TargetTypeEnum.SUB_LANDING.pageType -> {//landing
                val bundle = Bundle()
                // The sub-landing screen gets only the short name, under the key "SHORT_NAME".
                bundle.putString("SHORT_NAME", cat.shortName)
                (activity as HomeActivity).replaceFragment(
                    SubCategoryLandingFragment::class.java as Class<Fragment>,
                    bundle,
                    false
                )
            }
        }
    }

    override fun onDestroyView() {
        // The stop event is logged before the view is torn down.
        AppUtils.logCrashEvent(CrashEvents.CATEGORY_LANDING_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        // Observers are removed by this fragment as owner, while setupObservers registered them
        // with viewLifecycleOwner.
        categoryViewModel.showLoader.removeObservers(this@CategoryLandingFragment)
        categoryViewModel.categoryResponse.removeObservers(this@CategoryLandingFragment)
        dashboardViewModel.listMyStories.removeObservers(this@CategoryLandingFragment)
    }

    internal fun openWebView(url: String) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the stories button is tapped.
        val mActivity = requireActivity()
        AppUtils.openLink(url, mActivity)
    }

}

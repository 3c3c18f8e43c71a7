/*
 * Collects search options from a form into the fragment's fields and turns them into a Search
 * model when btnSearch is pressed. Tapping the category, size or location fields opens bottom
 * sheets whose callbacks store the chosen ids and ask SearchViewModel for the next category level.
 * The observers in setupObservers fill the lower dropdowns and the size row from those replies. A
 * search term made only of digits goes to getProductById instead, and the productDetail observer
 * then opens ProductDetailsFragment or, on false, runs the list search. Either way the model is
 * stored in SearchModelCache and only its key is passed to ProductListFragment.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentAdvancedSearchBinding
import org.dalmenix.app.enum_.DaysEnum
import org.dalmenix.app.enum_.SortByEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.SearchModelCache
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.dialogfragment.CategoryBottomSheet
import org.dalmenix.app.view.dialogfragment.SellerLocationBottomSheet
import org.dalmenix.app.view.dialogfragment.SizeBottomSheet
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.SearchViewModel

class AdvancedSearchFragment : Fragment() {
    /**
     * list holds the top-level categories with defaultAllCategory at index 0, filled by the
     * listAllCategories observer. list1 and list2 back the second and third dropdowns, and
     * listSize backs SizeBottomSheet.
     */
    private var list = ArrayList<Category>()
    private var list1 = ArrayList<Category>()
    private var list2 = ArrayList<Category>()
    private var listSize = ArrayList<Category>()

    /**
     * Ids picked in SizeBottomSheet. They are cleared whenever the top or third-level category
     * changes. A non-empty list makes getSearchModel set isSize and category level number 4.
     */
    private var selectedSizeIds = ArrayList<Int>()

    /**
     * Both defaults are built in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var defaultAllCategory: Category
    private lateinit var defaultAllLocation: SellerLocation
    /**
     * Assigned in onCreateView. Every listener and observer reaches the views through it, so none
     * may run before the view exists.
     */
    private lateinit var _binding: FragmentAdvancedSearchBinding
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Last non-empty search term. The productDetail observer parses it again as the product id, so
     * it must be set before getProductById is called.
     */
    var searchHomeStr = ""
    /**
     * Mirror the two radio groups. The shipping group leaves at most one of the first three flags
     * true. The ship-to group leaves exactly one of the last three true, and US is the starting
     * choice.
     */
    private var searchOneCentShippingOnly = false
    private var searchNoPickupOnly = false
    private var searchPickupOnly = false
    private var searchUSOnlyShipping = true
    private var searchInternationalShippingOnly = false
    private var searchCanadaShipping = false

    /**
     * Read from rbAVSearchDesc each time getSearchModel runs.
     */
    private var sortDesc = false
    /**
     * A value of 0 means nothing is chosen at that level. selectedCatId is recomputed from the
     * others in getSearchModel.
     */
    private var selectedParentCatId = 0
    private var selectedChildCatId1 = 0
    private var selectedChildCatId2 = 0
    private var selectedCatId = 0
    /**
     * The default 7 matches the days_7 label that clearAllFields writes. Checking rbOpenAuc sets
     * it to 0.
     */
    private var selectedDaysBack = 7
    /**
     * The default 1 matches the ending_date label that clearAllFields writes into the sort field.
     */
    private var selectedSortCol = 1
    private var isSelectedClosedAuc = false
    private var selectedSellerIds = ArrayList<Int>()
    /**
     * getSearchModel only raises these two values; clearAllFields puts them back to 1.
     */
    private var selectedLevel = 1
    private var selectedLevelNo = 1
    /**
     * True when the chosen top category's categoryName is exactly "Wedding". In that case either
     * lower dropdown stores its pick as the first child id and requests level 3.
     */
    private var isWeddingSelected = false
    private var isSize = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAdvancedSearchBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to this fragment, so they outlive a view recreation but not
        // the fragment.
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

        // Its id "0" parses to 0 in the 'C' callback, so choosing it fails the > 0 check in
        // getSearchModel and means no category filter.
        defaultAllCategory = Category(
            categoryId = "0",
            categoryName = "All Categories",
            fullName = "All Categories"
        )

        defaultAllLocation = SellerLocation(
            sellerId = 0,
            searchFilterName = "All Sellers",
            searchFilterNameLong = "All Sellers"
        )

        // region : CHECKPOINT [ CRASH : Advanced Search Start ]
        AppUtils.logCrashEvent(CrashEvents.ADVANCED_SEARCH_START)
        // endregion

        setupUI()
        // Observers are attached before getAllCategories runs below, so its reply is handled by
        // the listAllCategories observer.
        setupObservers()

        // Only the max field has a watcher, so editing min alone does not recheck the range until
        // max changes or the search runs.
        _binding.etSearchPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: min "10" and max "5" gives 5 < 10, so the error row shows. Clearing either
            // field hides it. Text that is not a number throws, is caught, and leaves the error
            // row as it was.
            override fun afterTextChanged(s: Editable?) {
                try {
                    // hide error if either price field to set range is empty
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(_binding.etSearchPriceMin.text)) {
                        _binding.llError.visibility = View.GONE
                    }
                    // if both price fields to set range have numbers then show error if required
                    else {
                        var maxPrice = 0.0
                        maxPrice = s.toString().toDouble()
                        if (maxPrice < _binding.etSearchPriceMin.text.toString().toDouble()) {
                            _binding.llError.visibility = View.VISIBLE
                        } else {
                            _binding.llError.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // The reply arrives through listAllCategories, whose observer puts defaultAllCategory
        // first.
        categoryViewModel.getAllCategories()

    }

    private fun setupUI() {

        // The second and third dropdowns stay disabled until their observers receive a non-empty
        // list.
        _binding.etSearchCategory1.isEnabled = false
        _binding.etSearchCategory1.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.disabled_input_background)
        _binding.etSearchCategory2.isEnabled = false
        _binding.etSearchCategory2.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.disabled_input_background)

        // With a screen reader on, fuller hints are used and some content descriptions are set.
        // The lower dropdown hints are only set in that case.
        if (activity?.isScreenReaderOn() == true) {
            _binding.etSearchCategory.hint = getString(R.string.all_categories_desc_)
            _binding.etSearchCategory.contentDescription = getString(R.string.all_categories_desc_)
            _binding.etSearchCategory1.hint = getString(R.string.select_category_desc)
            _binding.etSearchCategory2.hint = getString(R.string.select_category_desc)
            _binding.etSearchLocation.hint = getString(R.string.select_location_desc)
            _binding.etSearchLocation.contentDescription = getString(R.string.select_location_desc)
            _binding.etSearchSortBy.hint = getString(R.string.sort_by_desc_)
        } else {
            _binding.etSearchCategory.hint = getString(R.string.all_categories_desc)
            _binding.etSearchLocation.hint = getString(R.string.select_location)
            _binding.etSearchSortBy.hint = getString(R.string.sort_by)
        }

        // show single choice dialogs for the dropdowns
        _binding.etBackFromToday.setOnClickListener {
            // The entry whose days equals selectedDaysBack is checked. When selectedDaysBack is 0,
            // set after rbOpenAuc, the first entry is checked instead.
            val dialogItems: MutableList<DialogItem> = mutableListOf()
            DaysEnum.values().forEachIndexed { index, daysEnum ->
                if (daysEnum.days == selectedDaysBack || (selectedDaysBack == 0 && index == 0)) {
                    dialogItems.add(DialogItem(daysEnum.daysString, daysEnum.days, true))
                } else {
                    dialogItems.add(DialogItem(daysEnum.daysString, daysEnum.days))
                }
            }
            CustomAlerts.showSingleChoiceDialog(requireActivity(), ArrayList(dialogItems), R.string.back_from_today) {
                // The dialog hands back the value stored in the chosen DialogItem, which is the
                // Int days value.
                selectedDaysBack = it as Int
                _binding.etBackFromToday.setText(DaysEnum.valueOf(selectedDaysBack))
            }
        }

        _binding.etSearchSortBy.setOnClickListener {
            val dialogItems: MutableList<DialogItem> = mutableListOf()
            // An entry is checked when its id equals selectedSortCol. The first entry is also
            // checked while selectedSortCol holds its default 1.
            SortByEnum.values().forEachIndexed { index, sortByEnum ->
                if (sortByEnum.id == selectedSortCol || (selectedSortCol == 1 && index == 0)) {
                    dialogItems.add(DialogItem(sortByEnum.text, sortByEnum.id, true))
                } else {
                    dialogItems.add(DialogItem(sortByEnum.text, sortByEnum.id))
                }
            }
            CustomAlerts.showSingleChoiceDialog(requireActivity(), ArrayList(dialogItems), R.string.sort_by) {
                selectedSortCol = it as Int
                _binding.etSearchSortBy.setText(SortByEnum.valueOf(selectedSortCol))
            }
        }

        // open bottom sheets to select category, size and seller location
        _binding.etSearchCategory.setOnClickListener {
            // No sheet is opened while the host activity is finishing. The char picks the sheet:
            // 'C' top category, '1' and '2' lower levels, 'S' sizes, 'L' seller locations.
            if (!activity!!.isFinishing) {
                showSelectionDialog('C')
            }
        }

        _binding.etSearchCategory1.setOnClickListener {
            if (!activity!!.isFinishing) {
                showSelectionDialog('1')
            }
        }

        _binding.etSearchCategory2.setOnClickListener {
            if (!activity!!.isFinishing) {
                showSelectionDialog('2')
            }
        }

        _binding.etSearchSize.setOnClickListener {
            if (!activity!!.isFinishing) {
                showSelectionDialog('S')
            }
        }

        _binding.etSearchLocation.setOnClickListener {
            if (!activity!!.isFinishing) {
                showSelectionDialog('L')
            }
        }

        // rbOpenAuc hides the days row and zeroes selectedDaysBack. rbClosedAuc shows the row but
        // keeps the current value. So switching open then closed sends closedAuctionDaysBack 0
        // until a days choice is made.
        _binding.rgSearchListingType.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbOpenAuc -> {
                    _binding.layoutBackFromToday.visibility = View.GONE
                    selectedDaysBack = 0
                    isSelectedClosedAuc = false
                }
                R.id.rbClosedAuc -> {
                    _binding.layoutBackFromToday.visibility = View.VISIBLE
                    isSelectedClosedAuc = true
                }
            }
        }

        // Each option rewrites all three flags, so a flag from an earlier choice never stays set.
        _binding.rgSearchShippingOp.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbAllItems -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = false
                }
                R.id.rbExcludePickupOnly -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = true
                    searchOneCentShippingOnly = false
                }
                R.id.rbPickupOnly -> {
                    searchPickupOnly = true
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = false
                }
                R.id.rb1cShippingOnly -> {
                    searchPickupOnly = false
                    searchNoPickupOnly = false
                    searchOneCentShippingOnly = true
                }
            }
        }
        // Exactly one destination flag is true after any change.
        _binding.rgShipTo.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbAmerica -> {
                    searchUSOnlyShipping = true
                    searchCanadaShipping = false
                    searchInternationalShippingOnly = false
                }
                R.id.rbCanada -> {
                    searchUSOnlyShipping = false
                    searchCanadaShipping = true
                    searchInternationalShippingOnly = false
                }
                R.id.rbInternational -> {
                    searchUSOnlyShipping = false
                    searchCanadaShipping = false
                    searchInternationalShippingOnly = true
                }
            }
        }

        _binding.btnSearch.setOnClickListener {
            // This starting value is always replaced by the price parsing below.
            var maxPriceE = 999999.00

            // Example: "12345" matches and goes to getProductById(12345). "12a" does not match and
            // runs the normal list search.
            if (_binding.etSearchTerm.text != null && !TextUtils.isEmpty(_binding.etSearchTerm.text)) {
                searchHomeStr = _binding.etSearchTerm.text.toString()
                if (_binding.etSearchTerm.text.matches("^[0-9]+$".toRegex())) {
                    // A digit string beyond Int range passes the regex but fails toInt. It is
                    // shown as a field error, and the click still returns.
                    try {
                        searchViewModel.getProductById(searchHomeStr.toInt())
                    } catch (e: NumberFormatException) {
                        _binding.etSearchTerm.error = getString(R.string.err_valid_productid)
                        e.printStackTrace()
                    }
                    // Navigation for this path happens in the productDetail observer once the
                    // lookup result arrives.
                    return@setOnClickListener
                }
            }

            // validate price range to search listings
            maxPriceE = if (_binding.etSearchPriceMax.text.toString()
                    .isNotEmpty()
            ) _binding.etSearchPriceMax.text.toString().toDoubleOrNull() ?: 999999.00 else 999999.00
            val minPriceE = if (_binding.etSearchPriceMin.text.toString()
                    .isNotEmpty()
            ) _binding.etSearchPriceMin.text.toString().toDoubleOrNull() ?: 0.00 else 0.00

            // The search stops here with the error row shown, and the form is left as entered.
            if (minPriceE > maxPriceE) {
                _binding.llError.visibility = View.VISIBLE
            } else {
                _binding.etSearchCategory.setText(getString(R.string.all_categories))

                val bundle = Bundle()
                // The model is stored in the cache and only its key goes into the bundle.
                // getSearchModel must run before clearAllFields, because it reads the fields and
                // ids that clearAllFields resets.
                val modelCacheKey = SearchModelCache.putSearchModel(getSearchModel())
                bundle.putString("SEARCH_MODEL_KEY", modelCacheKey)
                // A boxed Boolean is Serializable, so putSerializable accepts it.
                bundle.putSerializable("IS_CALL_NEW_LIST_API", false)
                clearAllFields()
                (activity as HomeActivity).replaceFragment(
                    ProductListFragment::class.java,
                    bundle,
                    false
                )
            }
        }
    }

    private fun clearAllFields() {
        _binding.etSearchTerm.setText("")
        _binding.etItemPartNo.setText("")
        _binding.cbSearchTitleDesc.isChecked = false

        _binding.etSearchCategory.setText(getString(R.string.all_categories))
        _binding.etSearchCategory1.setText("")
        _binding.etSearchCategory2.setText("")
        _binding.etSearchSize.setText("")
        _binding.etSearchLocation.setText("")

        _binding.rbOpenAuc.isChecked = true
        // Label kept in step with selectedDaysBack = 7 below.
        _binding.etBackFromToday.setText(getString(R.string.days_7))
        _binding.etSearchPriceMin.setText("")
        _binding.etSearchPriceMax.setText("")
        _binding.cbBuyItNow.isChecked = false
        // Label kept in step with selectedSortCol = 1 below.
        _binding.etSearchSortBy.setText(getString(R.string.ending_date))
        _binding.rbAVSearchAsc.isChecked = true
        _binding.rbAllItems.isChecked = true
        _binding.rbAmerica.isChecked = true

        selectedSizeIds = ArrayList()

        // Must come after rbOpenAuc is checked, whose listener would otherwise leave this at 0.
        selectedDaysBack = 7
        selectedParentCatId = 0
        selectedChildCatId1 = 0
        selectedChildCatId2 = 0
        selectedSortCol = 1

        searchNoPickupOnly = false
        searchPickupOnly = false
        searchOneCentShippingOnly = false
        sortDesc = false
        isSelectedClosedAuc = false

        selectedSellerIds = ArrayList()

        selectedLevel = 1
        selectedLevelNo = 1

        // Brings the form back to the top for the next visit.
        _binding.nsAdvancedSearch.scrollTo(0, 0)
    }

    private fun goToProductDetails(itemId: Int) {
        // The keyboard is hidden before the details fragment replaces this one.
        AppUtils.hideKeyboard(requireActivity())
        val b = Bundle()
        b.putInt("PRODUCT_ID", itemId)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, b, false)
    }

    /**
     * Observers are bound to viewLifecycleOwner. All except productDetail also ignore values that
     * arrive while the view is not RESUMED.
     */
    private fun setupObservers() {
        // The second-level reply preselects its first entry. Example: [A(5), B(6)] shows A and
        // sets selectedChildCatId1 to 5. An empty reply disables the field and leaves the id as it
        // was, which is 0 after a top-level pick.
        searchViewModel.listCategoriesById.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.size > 0) {
                    list1 = it
                    _binding.etSearchCategory1.setText(list1[0].categoryName)
                    selectedChildCatId1 = list1[0].categoryId.toInt()
                    _binding.etSearchCategory1.isEnabled = true
                    _binding.etSearchCategory1.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.input_background)
                } else {
                    _binding.etSearchCategory1.isEnabled = false
                    _binding.etSearchCategory1.background =
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.disabled_input_background
                        )
                }

            }
        }
        // Same handling for the third dropdown. Its first entry becomes selectedChildCatId2.
        searchViewModel.listCategoriesById1.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.size > 0) {
                    list2 = it
                    _binding.etSearchCategory2.setText(list2[0].categoryName)
                    selectedChildCatId2 = list2[0].categoryId.toInt()
                    _binding.etSearchCategory2.isEnabled = true
                    _binding.etSearchCategory2.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.input_background)
                } else {
                    _binding.etSearchCategory2.isEnabled = false
                    _binding.etSearchCategory2.background =
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.disabled_input_background
                        )
                }
            }
        }
        // Shows the size row only when sizes came back. An empty reply hides it but keeps the
        // previous listSize.
        searchViewModel.listCategorySizes.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.size > 0) {
                    listSize = it
                    _binding.layoutSize.visibility = View.VISIBLE
                } else {
                    _binding.layoutSize.visibility = View.GONE
                }
            }
        }
        searchViewModel.showLoader.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it) {
                    (activity as HomeActivity).showLoader(getString(R.string.loading))
                } else {
                    (activity as HomeActivity).hideLoader()
                }
            }
        }
        // The list is changed in place, so the ViewModel's own list gains the default entry. The
        // contains check stops a second insert when that list is delivered again.
        categoryViewModel.listAllCategories.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (!it.contains(defaultAllCategory))
                    it.add(0, defaultAllCategory)
                list = it
            }
        }
        // True opens the product details. Any other value, including null, runs the list search
        // using the form's current values.
        searchViewModel.productDetail.observe(viewLifecycleOwner) { isProductDetailViewVisible ->
            if (isProductDetailViewVisible == true) {
                try {
                    // searchHomeStr holds the digits that were sent to getProductById from the
                    // search button.
                    goToProductDetails(searchHomeStr.toInt())
                } catch (e: NumberFormatException) {
                    _binding.etSearchTerm.error = getString(R.string.err_valid_productid)
                    e.printStackTrace()
                }
            } else {
                // validate price range to search listings
                val maxPriceE = if (_binding.etSearchPriceMax.text.toString()
                        .isNotEmpty()
                ) _binding.etSearchPriceMax.text.toString().toDouble() else 999999.00
                val minPriceE = if (_binding.etSearchPriceMin.text.toString()
                        .isNotEmpty()
                ) _binding.etSearchPriceMin.text.toString().toDouble() else 0.00

                if (minPriceE > maxPriceE) {
                    _binding.llError.visibility = View.VISIBLE
                } else {
                    _binding.etSearchCategory.setText(getString(R.string.all_categories))
                    val bundle = Bundle()
                    val modelCacheKey = SearchModelCache.putSearchModel(getSearchModel())
                    bundle.putString("SEARCH_MODEL_KEY", modelCacheKey)
                    bundle.putSerializable("IS_CALL_NEW_LIST_API", false)
                    (activity as HomeActivity).replaceFragment(
                        ProductListFragment::class.java,
                        bundle,
                        false
                    )

                }
            }
        }
    }

    /**
     * Opens the sheet chosen by type. Each callback writes the selection into fields and, for
     * categories, requests the next level from SearchViewModel.
     */
    private fun showSelectionDialog(type: Char) {

        when (type) {
            'C' -> {
                CategoryBottomSheet(getString(R.string.select_category), list, {
                    isWeddingSelected = it.categoryName == "Wedding"
                    // Parsing through Double accepts both "12" and "12.0". The default entry's "0"
                    // gives 0.
                    selectedParentCatId = it.categoryId.toDouble().toInt()
                    _binding.etSearchCategory.setText(it.fullName)

                    // A new top category empties both lower levels, their ids and any sizes, so no
                    // stale children leak into the next search.
                    _binding.etSearchCategory1.setText("")
                    _binding.etSearchCategory1.isEnabled = false
                    _binding.etSearchCategory1.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.disabled_input_background
                    )
                    _binding.etSearchCategory2.setText("")
                    _binding.etSearchCategory2.isEnabled = false
                    _binding.etSearchCategory2.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.disabled_input_background
                    )

                    selectedChildCatId1 = 0
                    selectedChildCatId2 = 0
                    _binding.etSearchSize.setText("")
                    _binding.layoutSize.visibility = View.GONE
                    selectedSizeIds.clear()
                    // Level 1 children come back through listCategoriesById, which fills the
                    // second dropdown.
                    searchViewModel.getCategoriesById(selectedParentCatId, 1)
                }).show(activity?.supportFragmentManager!!, "CategoryBottomSheet")
            }
            '1', '2' -> {
                // Both lower dropdowns share one sheet. type selects list1 or list2 as its items.
                CategoryBottomSheet(
                    getString(R.string.select_category),
                    if (type == '1') list1 else list2,
                    { singleCategory ->
                        if (isWeddingSelected) {
                            // In the wedding branch, a pick from either dropdown is stored as the
                            // first child id. The third field is cleared, and the children are
                            // requested with level 3.
                            selectedChildCatId1 = singleCategory.categoryId.toInt()
                            _binding.etSearchCategory1.setText(singleCategory.categoryName)
                            _binding.etSearchCategory2.setText("")
                            searchViewModel.getCategoriesById(selectedChildCatId1, 3)
                        } else if (type == '1') {
                            // Changing the second level invalidates the third, so its text,
                            // enabled state and id are reset before level 2 children are
                            // requested.
                            selectedChildCatId1 = singleCategory.categoryId.toInt()
                            _binding.etSearchCategory1.setText(singleCategory.categoryName)
                            _binding.etSearchCategory2.setText("")
                            _binding.etSearchCategory2.isEnabled = false
                            _binding.etSearchCategory2.background = ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.disabled_input_background
                            )
                            selectedChildCatId2 = 0
                            searchViewModel.getCategoriesById(selectedChildCatId1, 2)
                        } else {
                            // Changing the third level resets the chosen sizes before its children
                            // are requested with level 3.
                            selectedChildCatId2 = singleCategory.categoryId.toInt()
                            _binding.etSearchCategory2.setText(singleCategory.categoryName)

                            _binding.etSearchSize.setText("")
                            _binding.layoutSize.visibility = View.GONE
                            // removeAll with its own list empties it in place, so the same list
                            // object is kept.
                            selectedSizeIds.removeAll(selectedSizeIds)

                            searchViewModel.getCategoriesById(selectedChildCatId2, 3)
                        }
                    }).show(activity?.supportFragmentManager!!, "CategoryBottomSheet")
            }

            'S' -> {
                // The callback rebuilds the ids and a comma-separated label. Example: S(11) and
                // M(12) give ids [11, 12] and text "S, M". An empty pick leaves both empty.
                SizeBottomSheet(
                    getString(R.string.select_size), listSize, { tempSelectedSizes ->
                        selectedSizeIds.removeAll(selectedSizeIds)
                        var selectedSizesItems = ""
                        tempSelectedSizes.forEachIndexed { index, category ->
                            selectedSizeIds.add(category.categoryId.toInt())
                            selectedSizesItems += if (index == tempSelectedSizes.size - 1) {
                                category.categoryName
                            } else {
                                "${category.categoryName}, "
                            }
                        }
                        _binding.etSearchSize.setText(selectedSizesItems)
                    }).show(activity?.supportFragmentManager!!, "SizeBottomSheet")
            }

            'L' -> {
                // The sheet receives the current selectedSellerIds. Its callback refills that same
                // list and joins searchFilterNameLong values with ", " for the field.
                SellerLocationBottomSheet.newInstance(
                    getString(R.string.select_location), selectedSellerIds, { tempSelectedSellers ->
                        selectedSellerIds.removeAll(selectedSellerIds)
                        var selectedSellersItems = ""
                        tempSelectedSellers.forEachIndexed { index, sellerLocation ->
                            selectedSellerIds.add(sellerLocation.sellerId)
                            selectedSellersItems += if (index == tempSelectedSellers.size - 1) {
                                sellerLocation.searchFilterNameLong
                            } else {
                                "${sellerLocation.searchFilterNameLong}, "
                            }
                        }
                        _binding.etSearchLocation.setText(selectedSellersItems)
                    }).show(activity?.supportFragmentManager!!, "SellerLocationBottomSheet")
            }
        }
    }

    /**
     * Builds the Search from the form and the stored ids. Example: parent 4, child1 9, no child2,
     * no sizes gives categoryId "9", catIds "4,9", selectedCategoryIds "9" and level 2/2. Adding
     * child2 15 and sizes [21, 22] gives catIds "4,9,15,21,22", selectedCategoryIds "21,22",
     * levelNo 4 and isSize true. With nothing chosen it gives categoryId "0" and empty id strings.
     */
    private fun getSearchModel(): Search {
        val maxPrice = if (_binding.etSearchPriceMax.text.toString().isNotEmpty())
            _binding.etSearchPriceMax.text.toString().toDoubleOrNull() ?: 999999.00 else 999999.00
        val minPrice = if (_binding.etSearchPriceMin.text.toString().isNotEmpty())
            _binding.etSearchPriceMin.text.toString().toDoubleOrNull() ?: 0.00 else 0.00

        val sizeIds: ArrayList<Int> = arrayListOf()
        // These two are reset on every call, unlike selectedLevel and selectedLevelNo.
        selectedCatId = 0
        isSize = false
        if (selectedParentCatId > 0) {
            selectedCatId = selectedParentCatId
            sizeIds.add(selectedParentCatId)
        }
        if (selectedChildCatId1 > 0) {
            selectedLevel = 2
            selectedLevelNo = 2
            selectedCatId = selectedChildCatId1
            sizeIds.add(selectedChildCatId1)
        }

        // The third level adds to catIds and the level number but never becomes selectedCatId.
        if (selectedChildCatId2 > 0) {
            selectedLevelNo = 3
            sizeIds.add(selectedChildCatId2)
        }

        // Chosen sizes override the category levels: levelNo becomes 4 and selectedCategoryIds
        // carries only the size ids.
        if (selectedSizeIds.size > 0) {
            isSize = true
            selectedLevelNo = 4
            sizeIds.addAll(selectedSizeIds)
        }

        sortDesc = _binding.rbAVSearchDesc.isChecked

        // searchBuyNowOnly is the string "1" when checked, else empty. selectedCategoryIds falls
        // back to the deepest category id in sizeIds.
        val searchModel = Search(
            categoryId = selectedCatId.toString(),
            catIds = sizeIds.joinToString(","),
            selectedSellerIds = selectedSellerIds.joinToString(","),
            searchText = _binding.etSearchTerm.text.toString(),
            searchDescriptions = _binding.cbSearchTitleDesc.isChecked,
            searchClosedAuctions = isSelectedClosedAuc,
            searchOneCentShippingOnly = searchOneCentShippingOnly,
            searchNoPickupOnly = searchNoPickupOnly,
            searchPickupOnly = searchPickupOnly,
            closedAuctionDaysBack = selectedDaysBack,
            selectedCategoryIds = if (isSize)
                selectedSizeIds.joinToString(",") else if (sizeIds.isNotEmpty())
                sizeIds[sizeIds.size - 1].toString() else "",
            partNumber = _binding.etItemPartNo.text.toString(),
            searchUSOnlyShipping = searchUSOnlyShipping,
            searchCanadaShipping = searchCanadaShipping,
            searchInternationalShippingOnly = searchInternationalShippingOnly,
            closedAuctionEndingDate = TimeUtils.getDaysAgo(0),
            sortDescending = sortDesc,
            isSize = isSize,
            sortColumn = selectedSortCol,
            categoryLevel = selectedLevel,
            categoryLevelNo = selectedLevelNo,
            searchBuyNowOnly = if (_binding.cbBuyItNow.isChecked) "1" else "",
            isWeddingCatagory = isWeddingSelected,
            lowPrice = minPrice,
            highPrice = maxPrice
        )

        return searchModel
    }

    /**
     * Logs the stop checkpoint, then detaches the LiveData observers listed in removeObservers.
     */
    override fun onDestroyView() {
        // region : CHECKPOINT [ CRASH : Advanced Search Stop ]
        AppUtils.logCrashEvent(CrashEvents.ADVANCED_SEARCH_STOP)
        // endregion
        super.onDestroyView()
        removeObservers()
    }

    /**
     * Observers bound to viewLifecycleOwner are also dropped by LiveData once that owner is
     * destroyed, including those not listed here.
     */
    private fun removeObservers() {
        searchViewModel.listSellerLocation.removeObservers(viewLifecycleOwner)
        searchViewModel.listCategoriesById.removeObservers(viewLifecycleOwner)
        searchViewModel.listCategoriesById1.removeObservers(viewLifecycleOwner)
        categoryViewModel.listAllCategories.removeObservers(viewLifecycleOwner)
        searchViewModel.productDetail.removeObservers(viewLifecycleOwner)
    }
}

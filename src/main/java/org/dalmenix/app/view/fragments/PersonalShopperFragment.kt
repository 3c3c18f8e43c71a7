/*
 * Shows a searchable list of saved personal shopper searches and lets the user add, edit, delete
 * or preview each one. onViewCreated gets the view models, builds two reusable bottom sheets and
 * the observers, then asks BuyerViewModel for the list. Each list emission rebuilds the adapter
 * and wires its delete, edit and preview callbacks, and a successful save reloads the list. The
 * form state lives in the selected* fields and personalShopperId, which the reset, load and
 * getPSModel methods share. On edit the form must be reset before it is filled.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.EnumSet
import org.dalmenix.app.R
import org.dalmenix.app.adapter.CategoriesAdapter
import org.dalmenix.app.adapter.PersonalShopperAdapter
import org.dalmenix.app.databinding.AddPersonalShopperBottomSheetBinding
import org.dalmenix.app.databinding.FragmentPersonalShopperBinding
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.enum_.EmailDurationEnum
import org.dalmenix.app.enum_.EmailFrequencyEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.buyer.PersonalShopper
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.BuyerViewModel
import org.dalmenix.app.viewmodel.CategoryViewModel

class PersonalShopperFragment : Fragment() {

    private lateinit var _binding: FragmentPersonalShopperBinding

    private lateinit var selectionDialog: BottomSheetDialog
    private lateinit var selBinding: SelectionBottomSheetBinding

    private lateinit var newShopperDialog: BottomSheetDialog
    private lateinit var shopperBinding: AddPersonalShopperBottomSheetBinding

    private lateinit var categoryViewModel: CategoryViewModel
    private var categoriesAdapter: CategoriesAdapter? = null

    private lateinit var buyerViewModel: BuyerViewModel
    private var personalShopperAdapter: PersonalShopperAdapter? = null

    private lateinit var fragmentClass: Class<ProductListFragment>

    /**
     * Category chosen in the form; 0 stands for the synthetic "All Categories" entry built in
     * onViewCreated.
     */
    private var selectedCatId =0
    /**
     * Starts at 30 to match the value resetShopperDialog restores.
     */
    private var selectedEmailDur = 30
    private var selectedEmailFreq = 0
    /**
     * Id of the entry being edited; resetShopperDialog sets it to 0, and setPSModel sets it from
     * an existing entry.
     */
    private var personalShopperId = 0
    /**
     * Blocks repeated save taps; the save handler clears it 1500 ms after a save attempt.
     */
    private var isSaveProcessingStart = false

    /**
     * Pseudo-category with id "0", put at the top of the category picker so "all" can be chosen
     * like any other row.
     */
    private lateinit var defaultAllCategory: Category

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPersonalShopperBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        buyerViewModel = ViewModelProvider(this)[BuyerViewModel::class.java]
        defaultAllCategory = Category(
            categoryId = "0",
            fullName = "All Categories",
            categoryName = "All Categories",
        )

        AppUtils.logCrashEvent(CrashEvents.PERSONAL_SHOPPER_START)
        setupUI()
        setupObservers()

        // The list is only requested when online; otherwise a snackbar is shown and the list stays
        // empty.
        if (AppUtils.isNetworkAvailable()) {
            getPersonalShopperData()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlPersonalShopper, false)
        }
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.PERSONAL_SHOPPER_STOP)
        super.onDestroy()
    }

    private fun setupUI() {
        // Set up category selection dialog
        selectionDialog = BottomSheetDialog(requireActivity())
        // Both sheets are built once per view and reused; their bindings are kept so each show can
        // rebind listeners and reset fields.
        selBinding = DataBindingUtil.inflate(layoutInflater, R.layout.selection_bottom_sheet, null, false)
        selectionDialog.setContentView(selBinding.root)
        // Not cancelable, so only the sheet's own close controls dismiss it.
        selectionDialog.setCancelable(false)

        // setup new shopper dialog
        newShopperDialog = BottomSheetDialog(requireActivity())
        shopperBinding = DataBindingUtil.inflate(layoutInflater, R.layout.add_personal_shopper_bottom_sheet, null, false)
        newShopperDialog.setContentView(shopperBinding.root)
        newShopperDialog.setCancelable(false)

        _binding.btnNew.setOnClickListener {
            showNewShopperDialog()
        }

        // set up personal shopper items
        _binding.rvShopperItems.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding.etSearchKeywords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Filters on every keystroke; the safe calls make typing a no-op until the first list
            // has created an adapter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { personalShopperAdapter?.filter?.filter(s) }
            override fun afterTextChanged(s: Editable?) {}
        })
        _binding.btnClear.setOnClickListener { _binding.etSearchKeywords.setText("") }
    }

    private fun setupObservers() {
        buyerViewModel.showLoader.observe(viewLifecycleOwner) {
            if(it) (activity as HomeActivity).showLoader(getString(R.string.loading)) else (activity as HomeActivity).hideLoader()
        }

        buyerViewModel.listPersonalShopper.observe(viewLifecycleOwner) { dataList ->
            Log.e("test", viewLifecycleOwner.lifecycle.currentState.toString())

            // Only acts when RESUMED, so a value delivered while the view is merely STARTED is
            // dropped rather than applied.
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                personalShopperAdapter = PersonalShopperAdapter(dataList)
                _binding.rvShopperItems.adapter = personalShopperAdapter
                // The observer is given the list and the no-records view so the empty state
                // follows the adapter's contents.
                personalShopperAdapter?.registerAdapterDataObserver(RVEmptyObserver(_binding.rvShopperItems, _binding.tvNoRecords))
                // Clearing the box fires onTextChanged with empty text, so the new adapter starts
                // unfiltered.
                _binding.etSearchKeywords.setText("")

                personalShopperAdapter?.setOnDeleteClick {
                    // The callback hands over an untyped value; it is cast to the row index that
                    // removePSItem takes once the user confirms.
                    val index = it as Int
                    CustomAlerts.showCustomAlert(requireActivity(), getString(R.string.delete_shopper), getString(R.string.delete_shopper_confirmation)) {
                        buyerViewModel.removePSItem(index)
                    }
                }

                personalShopperAdapter?.setOnEditClick {
                    // Order matters: showNewShopperDialog resets the form, so filling it first
                    // would have the reset wipe the loaded entry.
                    showNewShopperDialog()
                    setPSModel(it)
                }

                personalShopperAdapter?.setOnPreviewClick {
                    previewProductList(it)
                }
            }
        }

        buyerViewModel.shopperResponse.observe(viewLifecycleOwner) { response ->
            if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                if (response.status) {
                    CustomSnackBar.showSuccessSnackBar(_binding.rlPersonalShopper, response.message, false)
                    // On success the sheet closes and the list is fetched again to show the saved
                    // entry.
                    newShopperDialog.dismiss()
                    getPersonalShopperData()
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.rlPersonalShopper, response.message, false)
                }
        }
    }

    private fun previewProductList(ps: PersonalShopper) {

        // A category of 0 or less becomes an empty catIds string, while selectedCategoryIds always
        // gets the number, e.g. 0 gives catIds "" and selectedCategoryIds "0".
        val catId = if (ps.categoryId > 0) ps.categoryId.toString() else ""
        val searchDescription = ps.searchDescription
        val keyword = ps.keywords
        val endDateTime = TimeUtils.getDaysAgo(0)
        val highPrice = ps.hPrice
        val lowPrice = ps.lPrice
        val selectedCategoryStr = ps.categoryId.toString()

        // The search always starts at page 1 with no selected group.
        val sModel = Search(
            catIds = catId, searchDescriptions = searchDescription, searchText = keyword, selectedGroup = "",
            closedAuctionEndingDate = endDateTime, highPrice = highPrice, lowPrice = lowPrice, page = 1, selectedCategoryIds = selectedCategoryStr,
        )

        fragmentClass = ProductListFragment::class.java
        val args = Bundle()
        // ProductListFragment receives the search under these two keys, with IS_CALL_NEW_LIST_API
        // set to false.
        args.putSerializable("SEARCH_MODEL", sModel)
        args.putSerializable("IS_CALL_NEW_LIST_API", false)
        (activity as HomeActivity).replaceFragment(fragmentClass, args, false)
    }

    private fun getPersonalShopperData() {
        buyerViewModel.getAllPSItems()
    }

    /** shopper functionality */
    // show new shopper bottom sheet dialog
    private fun showNewShopperDialog() {
        newShopperDialog.show()
        // Opened fully expanded so the whole form is visible without dragging.
        newShopperDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Every opening starts from the defaults; the edit path then overwrites them through
        // setPSModel.
        resetShopperDialog()

        // Listeners are set again on each show; setOnClickListener replaces the earlier one, so
        // they don't stack.
        shopperBinding.ivClose.setOnClickListener { newShopperDialog.dismiss() }
        shopperBinding.btnClose.setOnClickListener { newShopperDialog.dismiss() }

        shopperBinding.etCategory.setOnClickListener { showSelectionDialog() }

        // selection of email frequency setting
        shopperBinding.etEmailFreq.setOnClickListener {
            val freqList: ArrayList<DialogItem> = ArrayList()
            for ((index, location) in EnumSet.allOf(EmailFrequencyEnum::class.java).withIndex()) {
                // Marks the stored frequency as checked, and also the first enum entry when the
                // stored value is 0; e.g. after a reset (0) the first entry is checked.
                if(location.freq == selectedEmailFreq || (index == 0 && selectedEmailFreq == 0)) freqList.add(DialogItem(location.freqString, location.freq, true))
                else freqList.add(DialogItem(location.freqString, location.freq))
            }
            CustomAlerts.showSingleChoiceDialog(requireActivity(), freqList, R.string.select_email_freq) {
                selectedEmailFreq = it as Int
                shopperBinding.etEmailFreq.setText(EmailFrequencyEnum.valueOf(selectedEmailFreq))
                // A frequency of 0 disables the duration field and dims it to half opacity; any
                // other value re-enables it.
                if(selectedEmailFreq==0) {
                    shopperBinding.etEmailDuration.isEnabled = false
                    shopperBinding.etEmailDuration.alpha = 0.5f
                }
                else {
                    shopperBinding.etEmailDuration.isEnabled = true
                    shopperBinding.etEmailDuration.alpha = 1.0f
                }
            }
        }

        // selection of email duration setting
        shopperBinding.etEmailDuration.setOnClickListener {
            val durationList: ArrayList<DialogItem> = ArrayList()
            for ((index, duration) in EnumSet.allOf(EmailDurationEnum::class.java).withIndex()) {
                // Same checked-item rule as frequency, using selectedEmailDur.
                if(duration.dur == selectedEmailDur || (index==0 && selectedEmailDur==0)) durationList.add(DialogItem(duration.durString, duration.dur, true))
                else durationList.add(DialogItem(duration.durString, duration.dur))
            }

            CustomAlerts.showSingleChoiceDialog(requireActivity(), durationList, R.string.select_email_duration) {
                selectedEmailDur = it as Int
                shopperBinding.etEmailDuration.setText(EmailDurationEnum.valueOf(selectedEmailDur))
            }
        }

        shopperBinding.btnSave.setOnClickListener {
            val keywords = shopperBinding.etKeywords.text.toString()
            // Blank or unparsable input counts as 0.0, e.g. "abc" gives 0.0, so two empty price
            // fields pass the range check.
            val minPrice = shopperBinding.etMinPrice.text.toString().takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: 0.0
            val maxPrice = shopperBinding.etMaxPrice.text.toString().takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: 0.0

            // Only the first failing check shows an error: empty keywords win over the price
            // check, and min 50 with max 20 flags the max field.
            when {
                // keywords is empty or not
                keywords.isEmpty() -> {
                    shopperBinding.tilKeywords.error = getString(R.string.keywords_required)
                    return@setOnClickListener
                }
                // validate min-max price
                minPrice > maxPrice -> {
                    shopperBinding.tilMaxPrice.error = getString(R.string.max_price_error)
                    return@setOnClickListener
                }
                else -> {
                    shopperBinding.tilKeywords.error = null
                    shopperBinding.tilMaxPrice.error = null
                }
            }

            // Taps within 1500 ms of a save attempt are ignored, offline attempts included.
            if(!isSaveProcessingStart){
                isSaveProcessingStart = true
                if(AppUtils.isNetworkAvailable()) {
                        // getPSModel reads both prices again from the fields rather than reusing
                        // the values parsed above.
                        buyerViewModel.savePSItem(getPSModel(keywords))
                } else CustomSnackBar.showNoInternetSnackBar(_binding.rlPersonalShopper, false)
                Handler(Looper.getMainLooper()).postDelayed({ isSaveProcessingStart = false }, 1500)
            }
        }
    }

    private fun resetShopperDialog() {
        // Clearing the id makes the next save build a model not tied to an existing entry.
        personalShopperId = 0
        shopperBinding.tvShopperTitle.text = getString(R.string.add_to_ps)
        shopperBinding.etKeywords.setText(R.string.empty)
        shopperBinding.tilKeywords.error = null
        // Title-only search is the default; the two checkboxes are always set as opposites here
        // and in setPSModel.
        shopperBinding.cbTitle.isChecked = true
        shopperBinding.cbTitleDesc.isChecked = false
        shopperBinding.etMinPrice.setText(R.string.zeros)
        shopperBinding.etMaxPrice.setText(R.string.zeros)
        shopperBinding.tilMaxPrice.error = null

        selectedEmailDur = 30
        shopperBinding.etEmailDuration.setText(EmailDurationEnum.valueOf(selectedEmailDur))

        selectedEmailFreq = 0
        shopperBinding.etEmailFreq.setText(EmailFrequencyEnum.valueOf(selectedEmailFreq))

        // Goes back to the "All Categories" choice, matching the label set on the next line.
        selectedCatId = 0
        shopperBinding.etCategory.setText(getString(R.string.all_categories))
    }

    private fun setPSModel(personalShopper: PersonalShopper) {
        personalShopperId = personalShopper.personalShopperId
        shopperBinding.tvShopperTitle.text = getString(R.string.edit_shopper)
        shopperBinding.etKeywords.setText(personalShopper.keywords)

        if (personalShopper.searchDescription) {
            shopperBinding.cbTitleDesc.isChecked = true
            shopperBinding.cbTitle.isChecked = false
        } else {
            shopperBinding.cbTitle.isChecked = true
            shopperBinding.cbTitleDesc.isChecked = false
        }

        shopperBinding.etMinPrice.setText(personalShopper.lPrice.toString())
        shopperBinding.etMaxPrice.setText(personalShopper.hPrice.toString())

        // The stored duration goes through valueOfDur before use, while the frequency below is
        // used as stored.
        selectedEmailDur = EmailDurationEnum.valueOfDur(personalShopper.emailDuration)
        shopperBinding.etEmailDuration.setText(EmailDurationEnum.valueOf(selectedEmailDur))

        selectedEmailFreq = personalShopper.emailFrequency
        shopperBinding.etEmailFreq.setText(EmailFrequencyEnum.valueOf(selectedEmailFreq))

        selectedCatId = personalShopper.categoryId
        // Category 0 shows the localized all-categories label instead of the entry's categoryName.
        if(personalShopper.categoryId==0) shopperBinding.etCategory.setText(getString(R.string.all_categories)) else shopperBinding.etCategory.setText(personalShopper.categoryName)
    }

    private fun getPSModel(keywords: String): PersonalShopper {
        val searchDescription = shopperBinding.cbTitleDesc.isChecked
        val minPrice = shopperBinding.etMinPrice.text.toString().takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: 0.0
        val maxPrice = shopperBinding.etMaxPrice.text.toString().takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: 0.0
        // Arguments are positional, so their order must match the PersonalShopper constructor; the
        // id is 0 for a new entry or the loaded one when editing.
        val personalShopper = PersonalShopper(selectedCatId, selectedEmailDur, selectedEmailFreq, maxPrice, keywords, minPrice, personalShopperId, searchDescription)
        return personalShopper
    }
    /** shopper functionality */

    /** for category selection */
    private fun showSelectionDialog() {
        selectionDialog.show()
        selectionDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        selBinding.rvSelection.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        selBinding.ivClose.setOnClickListener { selectionDialog.dismiss() }
        selBinding.tvSelectionTitle.text = getString(R.string.select_category)

        // Categories are requested on each opening, and the list observer is registered again each
        // time.
        categoryViewModel.getAllCategories()
        categoryViewModel.listAllCategories.observe(viewLifecycleOwner) { catList ->
            if(!catList.contains(defaultAllCategory))
                catList.add(0, defaultAllCategory)

            categoriesAdapter = CategoriesAdapter(catList)
            selBinding.rvSelection.adapter = categoriesAdapter
            categoriesAdapter?.onItemClick = {
                selectedCatId = if(it.categoryId.contains(".")) it.categoryId.toDouble().toInt() else it.categoryId.toInt()
                shopperBinding.etCategory.setText(it.fullName)
                selectionDialog.dismiss()
            }
        }
    }
    /** for category selection */
}

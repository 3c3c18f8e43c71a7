/*
 * Shows the user's favorite products in a RecyclerView that can switch between grid and list, with
 * tabs for open, closed and all items, a text search, a sort picker and bulk removal. getFavorites
 * asks ProductViewModel for every favorite. The listFavoritesByType observer stores the result in
 * productList, narrows it to listByType for the current tab, and pushes that slice into
 * MyFavoritesAdapter together with the type, view type and sort column. Like, unlike and notes
 * callbacks from the adapter go to ProductRepo, DashboardViewModel or ProductViewModel, then
 * update isFavorite in place and refresh the tab counts. onViewCreated must create the layout,
 * observers and adapter before the first fetch.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.dalmenix.app.R
import org.dalmenix.app.adapter.MyFavoritesAdapter
import org.dalmenix.app.databinding.FragmentMyFavoritesBinding
import org.dalmenix.app.enum_.CloseFavoriteSortEnum
import org.dalmenix.app.enum_.FavoriteEnum
import org.dalmenix.app.enum_.OpenFavoriteSortEnum
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.register.RemoveMultiItemsRequest
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyItemCountObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.ProductViewModel

/**
 * Implements the adapter's onAllSelectedListener so the adapter can tick or untick the select-all
 * checkbox.
 */
class MyFavoritesFragment : Fragment(), MyFavoritesAdapter.onAllSelectedListener {

    private var myFavoritesAdapter: MyFavoritesAdapter? = null
    private lateinit var productViewModel: ProductViewModel
    private lateinit var dashboardViewModel: DashboardViewModel

    private lateinit var layoutManager: GridLayoutManager

    private lateinit var sortSelectionDialog: BottomSheetDialog
    private lateinit var sortSelectionDialogView: View

    /**
     * Sort columns are sort indexes, starting at 1. The open column is reset to 1 whenever the
     * Open or All tab is picked, while the closed column keeps its last value across tab switches.
     */
    private var selectedOpenSortCol = 1
    private var selectedCloseSortCol = 1

    /**
     * Either 1 (list) or 2 (grid). The adapter's view type is gridSpanCount - 1, so list gives 0
     * and grid gives 1.
     */
    private var gridSpanCount = 2
    /**
     * Compared with FavoriteEnum text values to choose which products go into listByType. Set from
     * the selected tab's position and mapped back to a tab index in onResume.
     */
    private var type = FavoriteEnum.valueOf(0)
    /**
     * Either "Open" or "Close". The All tab also uses "Open", so it offers the open sort options.
     */
    private var sortType = "Open"

    /**
     * productList holds every favorite from the last fetch, and listByType is the slice shown for
     * the current tab. On the All tab both names refer to the same list object, so clearing or
     * editing one also changes the other.
     */
    var productList = ArrayList<Product>()
    var listByType = ArrayList<Product>()

    private lateinit var _binding: FragmentMyFavoritesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyFavoritesBinding.inflate(inflater, container, false)
        val root: View = _binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        // Scoped to the activity, so like and unlike changes reach other screens of the same
        // activity. Throws if the fragment is detached.
        dashboardViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity")
        )[DashboardViewModel::class.java]

        _binding.selectedTab = FavoriteEnum.OPEN.text

        AppUtils.logCrashEvent(CrashEvents.MY_FAVOURITE_START)

        setupUI()
        setupObservers()
        initProductAdapter()
        initProductAdapterListeners()

        // Always fetches the ALL set. Tab filtering happens locally in the listFavoritesByType
        // observer.
        getFavorites(FavoriteEnum.ALL.text)
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.MY_FAVOURITE_STOP)
        // Every later use of the adapter goes through ?., so after this those calls do nothing.
        myFavoritesAdapter = null
        super.onDestroy()
    }

    private fun setupObservers() {
        productViewModel.showLoader.observe(viewLifecycleOwner) {
            // Casts the host to HomeActivity. Any other host activity throws ClassCastException
            // here.
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        productViewModel.removedCloseFavorites.observe(viewLifecycleOwner) {
            if (it) {
                CustomSnackBar.showSuccessSnackBar(_binding.layoutFavorites, getString(R.string.remove_closed_success), false)
                // Refetches after a successful bulk removal so the list and tab counts no longer
                // show the closed items.
                getFavorites(FavoriteEnum.ALL.text)
            } else {
                CustomSnackBar.showErrorSnackBar(_binding.layoutFavorites, getString(R.string.remove_closed_error), false)
            }
        }

        productViewModel.favoriteSaved.observe(viewLifecycleOwner) {
            // The shared fireFavListner flag decides whether this emission is handled, and it is
            // reset after every emission. A value that LiveData re-delivers to a new observer
            // therefore shows no snackbar unless a new save set the flag again.
            if (ProductRepo.fireFavListner) {
                if (it.status) {
                    CustomSnackBar.showSuccessSnackBar(_binding.layoutFavorites, it.message, false)
                    getFavorites(FavoriteEnum.ALL.text)
                    // Re-apply the current search text so the adapter filter runs again
                    _binding.etSearchWishlist.setText(_binding.etSearchWishlist.text)
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.layoutFavorites, it.message, false)
                }
            }
            ProductRepo.fireFavListner = false
        }

        productViewModel.listFavoritesByType.observe(viewLifecycleOwner) {
            // Each new list arrives with the select-all checkbox cleared.
            _binding.cbItem.isChecked = false
            // Requires the LiveData to emit an ArrayList. Any other List implementation makes this
            // cast throw.
            productList = it as ArrayList<Product>

            // For example, on the Closed tab, type equals the CLOSE text, so only products whose
            // type matches it are copied into a new list. On the All tab the same list object is
            // reused.
            listByType = if (type == FavoriteEnum.ALL.text) {
                productList
            } else {
                ArrayList(productList.filter { it.type == type })
            }
            setNoOfResults()

            // Every fetched product is marked favorite. The tab counts only include isFavorite
            // items, so an item unliked later stays on screen but drops out of the counts.
            var index = 0
            productList.forEach { product ->
                productList[index++].isFavorite = true
            }

            Log.e("setData-->>","setData 162")
            myFavoritesAdapter?.setData(listByType)
            myFavoritesAdapter?.setType(type)
            // A span of 2 gives view type 1 (grid), and a span of 1 gives view type 0 (list).
            myFavoritesAdapter?.setItemViewType(gridSpanCount - 1)
            // The Open and All tabs sort by the open column, and the Closed tab sorts by the
            // closed column.
            myFavoritesAdapter?.sortBy(
                if (type == FavoriteEnum.OPEN.text || type == FavoriteEnum.ALL.text) {
                    selectedOpenSortCol
                } else {
                    selectedCloseSortCol
                }
            )

            setTabTitleWithCount()
        }
    }

    private fun initProductAdapterListeners() {
        // A saved note goes through ProductViewModel.saveFavorite. Its result comes back through
        // the favoriteSaved observer, which shows the message and refetches.
        myFavoritesAdapter?.onNotesSaved = { favoriteItem ->
            productViewModel.saveFavorite(favoriteItem)
        }

        // Unliking removes the item on the server, and on success mirrors the change into
        // DashboardViewModel. The row stays in the list with isFavorite set to false, so its icon
        // changes and the tab counts drop by one.
        myFavoritesAdapter?.onUnliked = { product ->
            product?.let {
                ProductRepo.removeFromFavorite(product.itemId) { status, msg ->
                    if (status) {
                        dashboardViewModel.likeUnlikeItem(product.itemId, false)
                        CustomSnackBar.showSuccessSnackBar(_binding.rvMyFavorites, msg, false)
                    } else {
                        CustomSnackBar.showErrorSnackBar(_binding.rvMyFavorites, msg, false)
                    }
                    // indexOf relies on Product equality to find the row. Clearing the recycled
                    // view pool makes every visible row bind a fresh view holder with the new
                    // favorite state.
                    if (listByType.indexOf(product) != -1) {
                        listByType[listByType.indexOf(product)].isFavorite = false
                        _binding.rvMyFavorites.recycledViewPool.clear()
                        myFavoritesAdapter?.notifyDataSetChanged()
                    }

                    setTabTitleWithCount()
                }
            }
        }

        // Mirrors onUnliked: adds the item on the server, updates DashboardViewModel on success
        // and sets the row's isFavorite back to true.
        myFavoritesAdapter?.onLiked = { product ->
            product?.let {
                ProductRepo.addToFavorite(product.itemId) { status, msg->
                    if (status) {
                        dashboardViewModel.likeUnlikeItem(product.itemId, true)
                        CustomSnackBar.showSuccessSnackBar(_binding.rvMyFavorites, msg, false)
                    } else {
                        CustomSnackBar.showErrorSnackBar(_binding.rvMyFavorites, msg, false)
                    }

                    if (listByType.indexOf(product) != -1) {
                        listByType[listByType.indexOf(product)].isFavorite = true
                        _binding.rvMyFavorites.recycledViewPool.clear()
                        myFavoritesAdapter?.notifyDataSetChanged()
                    }

                    setTabTitleWithCount()
                }
            }
        }
    }

    private fun initProductAdapter() {
        // The adapter starts on the listByType instance and uses this fragment as its all-selected
        // listener.
        myFavoritesAdapter = MyFavoritesAdapter(listByType,this)
        _binding.rvMyFavorites.adapter = myFavoritesAdapter
        // The observer receives the list, the no-records text and the result-count view, and
        // reacts to the adapter's data changes.
        myFavoritesAdapter?.registerAdapterDataObserver(
            RVEmptyItemCountObserver(
                _binding.rvMyFavorites, _binding.tvNoRecords, _binding.tvNoOfResults
            )
        )
    }

    /**
     * Counts come from productList, not listByType, so every tab title shows totals whatever tab
     * or search is active. For example, 3 open and 2 closed favorites with one closed item unliked
     * give "Open Items (3)", "Closed Items (1)" and "All Items (4)".
     */
    private fun setTabTitleWithCount() {
        _binding.closeItemCount = productList.filter {
            it.type == FavoriteEnum.CLOSE.text && it.isFavorite
        }.size

        _binding.tlMyFavorites.getTabAt(0)?.let {
            it.text = "Open Items (${productList.filter {
                    it.type == FavoriteEnum.OPEN.text && it.isFavorite
                }.size})"
        }

        _binding.tlMyFavorites.getTabAt(1)?.let {
            it.text = "Closed Items (${productList.filter {
                    it.type == FavoriteEnum.CLOSE.text && it.isFavorite
                }.size})"
        }

        _binding.tlMyFavorites.getTabAt(2)?.let {
            it.text = "All Items (${productList.filter {
                    it.isFavorite
                }.size})"
        }
    }

    private fun setNoOfResults() {
        // Counts the tab slice before any text search is applied.
        _binding.resultCount = listByType.size
    }

    private fun setupUI() {
        _binding.bannerImage = (activity as HomeActivity).bannerSpace
        _binding.layoutBanner.visibility = View.GONE

        _binding.tvSortBy.text = OpenFavoriteSortEnum.valueOf(selectedOpenSortCol).text
        // Throws if the fragment has no context. During onViewCreated the fragment is attached.
        sortSelectionDialog = context?.let { BottomSheetDialog(it) }!!
        sortSelectionDialogView = layoutInflater.inflate(R.layout.sort_selection_bottom_sheet, null)
        sortSelectionDialog.setContentView(sortSelectionDialogView)

        layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
        _binding.rvMyFavorites.layoutManager = layoutManager

        _binding.layoutSortBy.setOnClickListener {
            showSortSelectionDialog()
        }

        // Picking a tab first empties the list and refreshes the adapter, so the old tab's rows
        // disappear before the refetch. It also clears the search text and sets the sort label,
        // then fetches the ALL set again.
        _binding.tlMyFavorites.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // On the All tab this also empties productList, because both fields refer to the
                // same list.
                listByType.clear()
                myFavoritesAdapter?.notifyDataSetChanged()
                tab?.let {
                    when(tab.position) {
                        0 -> { // Open
                            sortType = "Open"
                            _binding.selectedTab = FavoriteEnum.OPEN.text
                            _binding.etSearchWishlist.setText("")
                            selectedOpenSortCol = 1
                            _binding.tvSortBy.text = OpenFavoriteSortEnum.valueOf(selectedOpenSortCol).text
                        }

                        1 -> { // close
                            sortType = "Close"
                            _binding.selectedTab = FavoriteEnum.CLOSE.text
                            _binding.etSearchWishlist.setText("")
                            _binding.tvSortBy.text = CloseFavoriteSortEnum.valueOf(selectedCloseSortCol).text
                        }

                        2 -> {
                            sortType = "Open"
                            _binding.selectedTab = FavoriteEnum.ALL.text
                            _binding.etSearchWishlist.setText("")
                            selectedOpenSortCol = 1
                            _binding.tvSortBy.text = OpenFavoriteSortEnum.valueOf(selectedOpenSortCol).text
                        }
                    }
                    // FavoriteEnum.valueOf maps the tab position to the type value, and onResume
                    // maps it back with FavoriteEnum.idOf.
                    type = FavoriteEnum.valueOf(it.position)
                    // Any scroll in progress stops before the recycled views are discarded.
                    _binding.rvMyFavorites.stopScroll()
                    _binding.rvMyFavorites.recycledViewPool.clear()
                    getFavorites(FavoriteEnum.ALL.text)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        _binding.etSearchWishlist.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Filters through the adapter's Filter on every change. The setText("") calls made on
            // tab switches also land here and reset the filter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("setData-->>","doOnTextChanged 343")
                _binding.rvMyFavorites.stopScroll()
                myFavoritesAdapter?.filter?.filter(s)
            }
        })

        _binding.ivList.setOnClickListener {
            changeGridSelection(false)
        }
        _binding.ivGrid.setOnClickListener {
            changeGridSelection(true)
        }

        _binding.btnRemoveSelectedItems.setOnClickListener {
            var anythingSelected = false

            // Selection is read from the adapter's productFilterList. A null or empty list goes
            // straight to the "select at least one" toast.
            if (myFavoritesAdapter != null && !myFavoritesAdapter!!.productFilterList.isNullOrEmpty()) {
                myFavoritesAdapter!!.productFilterList?.let {
                    // The labelled run block lets return@loop end the scan at the first selected
                    // product.
                    run loop@ {
                        it.forEach { product ->
                            if (product.isSelected) {
                                anythingSelected = true
                                return@loop
                            }
                        }
                    }

                    if (anythingSelected) {
                        // Sends item ids as strings. This local productList shadows the field of
                        // the same name.
                        val productList = ArrayList(it.filter { product -> product.isSelected }.map { product -> product.itemId.toString() })
                        productViewModel.removeMultiItemsFromFavoriteItem(RemoveMultiItemsRequest(productList))
                        // The same id list is passed on to the activity-scoped DashboardViewModel.
                        dashboardViewModel.likeUnlikeItem(-1, false, productList)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.str_select_atleast_one),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.str_select_atleast_one),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        _binding.btnRemoveAllClosedItems.setOnClickListener {
            // The result arrives through the removedCloseFavorites observer, which shows a
            // snackbar and refetches on success.
            productViewModel.removeCloseFavorites()
        }

        _binding.cbItem.setOnClickListener {
            // Reads the checkbox after the click has toggled it and applies that state to every
            // item through the adapter.
            myFavoritesAdapter?.setAllSelected(_binding.cbItem.isChecked)
        }
    }

    /**
     * Switches between two columns and one. It moves the highlight background and tint to the
     * active icon, updates both content descriptions, and changes the layout manager's span
     * together with the adapter's view type so the item layout matches the column count.
     */
    private fun changeGridSelection(isGrid: Boolean) {
        if (isGrid && gridSpanCount == 1) { // list to grid
            _binding.ivGrid.contentDescription = getString(R.string.view_in_grid_current)
            _binding.ivList.contentDescription = getString(R.string.view_in_list)
            _binding.ivGrid.background = ContextCompat.getDrawable(requireContext(), R.drawable.corner_radius_grey_right)
            _binding.ivGrid.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            _binding.ivList.background = null
            _binding.ivList.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
            gridSpanCount = 2
            layoutManager.spanCount = gridSpanCount
            myFavoritesAdapter?.setItemViewType(gridSpanCount - 1)
        } else if (gridSpanCount == 2) { // grid to list
            _binding.ivList.contentDescription = getString(R.string.view_in_list) + " Current"
            _binding.ivGrid.contentDescription = getString(R.string.view_in_grid)
            _binding.ivList.background = ContextCompat.getDrawable(requireContext(), R.drawable.corner_radius_grey_left)
            _binding.ivList.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            _binding.ivGrid.background = null
            _binding.ivGrid.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
            gridSpanCount = 1
            layoutManager.spanCount = gridSpanCount
            myFavoritesAdapter?.setItemViewType(gridSpanCount - 1)
        }
    }

    /**
     * Builds one dialog item per enum value and checks the one matching the stored column. If the
     * stored column is 0, the first entry is checked instead. For example, with
     * selectedOpenSortCol = 1, the open sort whose index is 1 is checked.
     */
    private fun showSortSelectionDialog() {
        val sortList: ArrayList<DialogItem> = arrayListOf()

        if (sortType == "Open") {
            OpenFavoriteSortEnum.values().forEachIndexed { index, sort ->
                if (sort.index == selectedOpenSortCol ||
                    (selectedOpenSortCol == 0 && index == 0)
                ) {
                    sortList.add(DialogItem(sort.text, sort.index, true))
                } else {
                    sortList.add(DialogItem(sort.text, sort.index))
                }
            }
        } else {
            CloseFavoriteSortEnum.values().forEachIndexed { index, sort ->
                if (sort.index == selectedCloseSortCol ||
                    (selectedCloseSortCol == 0 && index == 0)
                ) {
                    sortList.add(DialogItem(sort.text, sort.index, true))
                } else {
                    sortList.add(DialogItem(sort.text, sort.index))
                }
            }
        }

        // The chosen index goes through valueOf, is stored as the tab's column and shown on the
        // label. The adapter then re-sorts its current data without a refetch.
        CustomAlerts.showSingleChoiceDialog(requireActivity(), sortList, R.string.sort_by) { index ->
            if (sortType == "Open") {
                val sort = OpenFavoriteSortEnum.valueOf(index)
                selectedOpenSortCol = sort.index
                _binding.tvSortBy.text = sort.text
                myFavoritesAdapter?.sortBy(sort.index)
            } else {
                val sort = CloseFavoriteSortEnum.valueOf(index)
                selectedCloseSortCol = sort.index
                _binding.tvSortBy.text = sort.text
                myFavoritesAdapter?.sortBy(sort.index)
            }
        }
    }

    /**
     * The type parameter shadows the field. Every caller passes the ALL text. When offline, a
     * snackbar is shown and the current list stays as it is.
     */
    fun getFavorites(type: String) {
        _binding.cbItem.isChecked = false
        if (AppUtils.isNetworkAvailable()) {
            productViewModel.getAllFavoritesByType(type)
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutFavorites, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Selects the tab for the current type. If that tab is already selected, TabLayout reports
        // a reselection, which does nothing here. Otherwise onTabSelected runs and refetches.
        _binding.tlMyFavorites.getTabAt(FavoriteEnum.idOf(type))?.select()
    }

    override fun onAllSelected(status: Boolean) {
        // The adapter calls this when the all-selected state of its items changes.
        _binding.cbItem.isChecked = status
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, and any exception from removing the observers is caught and ignored.
        try {
            productViewModel.favoriteSaved.removeObservers(this)
        }catch (e: Exception){}
    }
}

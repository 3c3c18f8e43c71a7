/*
 * Shows the user's saved searches in a list that can be filtered as the user types, lets them
 * delete one after a confirmation, and opens one as a product listing. onViewCreated gets the
 * SearchViewModel, wires the filter field and clear button, and attaches LiveData observers. It
 * then asks for the list only when a network is available. Each list emission builds a new
 * SavedSearchAdapter. A successful delete triggers another fetch, so the list refreshes through
 * the same observer. The loader shown during requests follows the view model's showLoader flag
 * through the hosting HomeActivity.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.adapter.SavedSearchAdapter
import org.dalmenix.app.databinding.FragmentSavedSearchesBinding
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.SearchViewModel

class SavedSearchesFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every use below depends on the view having been inflated first.
     */
    private lateinit var _binding: FragmentSavedSearchesBinding
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var saveSearches: List<Search>
    /**
     * Stays null until the first list arrives, so the safe calls on it do nothing before that.
     */
    private var saveSearchAdapter: SavedSearchAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSavedSearchesBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchViewModel =
            ViewModelProvider(this)[SearchViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.SAVED_SEARCH_START)
        setupUI()
        setupObservers()
        // Observers are attached before the fetch so its result is delivered. When offline, no
        // request is made and only the snackbar appears.
        if (AppUtils.isNetworkAvailable())
            getSavedSearches()
        else
            CustomSnackBar.showNoInternetSnackBar(_binding.rlSavedSearches, false)
    }

    private fun setupUI() {
        _binding.rvSavedSearches.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding.etSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change re-runs the adapter's filter with the whole current text, not just
                // the typed characters.
                saveSearchAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        _binding.btnClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which re-filters with an empty query.
            _binding.etSearchOrder.setText("")
        }
    }

    private fun setupObservers() {
        searchViewModel.showLoader.observe(viewLifecycleOwner) {
            // The host activity must be a HomeActivity for the cast to succeed.
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()

            }
        }
        searchViewModel.listSavedSearches.observe(viewLifecycleOwner) {
            // Emissions that arrive while the view lifecycle is not RESUMED are dropped, not
            // deferred.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                saveSearches = it
                // A new adapter replaces the old one on every emission, so the delete and edit
                // callbacks and the empty-state observer are registered again each time.
                saveSearchAdapter = SavedSearchAdapter(saveSearches)
                _binding.rvSavedSearches.adapter = saveSearchAdapter
                saveSearchAdapter?.registerAdapterDataObserver(
                    RVEmptyObserver(
                        _binding.rvSavedSearches, _binding.tvNoRecords
                    )
                )
                saveSearchAdapter?.onDeleteClick = { savedSearchId ->
                    CustomAlerts.showCustomAlert(
                        requireActivity(),
                        getString(R.string.delete_saved_search),
                        getString(R.string.delete_saved_search_confirmation)
                    ) {
                        searchViewModel.deleteSavedSearch(savedSearchId)
                        // Clearing the field after a confirmed delete resets any active filter
                        // before the refreshed list arrives.
                        _binding.etSearchOrder.setText("")
                    }
                }
                // On click saved search item
                saveSearchAdapter?.onEditClick = { search ->
                    // fall back to the selected category ids when no cat ids are set
                    if (search.catIds.isNullOrEmpty()) {
                        // This changes the Search object held by the adapter's list, so the
                        // fallback stays on that item.
                        search.catIds = search.selectedCategoryIds
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("SEARCH_MODEL", search)
                    bundle.putBoolean("FROM_SAVED_SEARCH", true)
                    bundle.putSerializable("IS_CALL_NEW_LIST_API", false)

                    (activity as HomeActivity).replaceFragment(
                        ProductListFragment::class.java,
                        bundle,
                        false
                    )
                }
            }

        }
        searchViewModel.deleteSearchResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // On success the list is fetched again, and the new emission rebuilds the adapter.
                // On failure the current list is left unchanged.
                if (it.status) {
                    CustomSnackBar.showSuccessSnackBar(_binding.rlSavedSearches, it.message, false)
                    getSavedSearches()
                } else
                    CustomSnackBar.showErrorSnackBar(_binding.rlSavedSearches, it.message, false)
            }
        }
    }

    private fun getSavedSearches() {
        searchViewModel.getSavedSearches()
    }

    override fun onDestroyView() {
        // The stop event is logged before the view is torn down.
        AppUtils.logCrashEvent(CrashEvents.SAVED_SEARCH_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        searchViewModel.showLoader.removeObservers(this)
        searchViewModel.listSavedSearches.removeObservers(this)
        searchViewModel.deleteSearchResponse.removeObservers(this)

    }

}

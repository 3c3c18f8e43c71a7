/*
 * Fetches places through a BuyerViewModel scoped to this sheet and lists them in a cancelable
 * bottom sheet. Tapping an entry closes the sheet and passes its Location to callback.
 * onViewCreated builds the UI and attaches the observers before it starts the request, so the
 * observers are already in place when results arrive. isState and itemShippingOption choose which
 * request runs. Each list emission creates a new adapter that receives selectedState.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.dalmenix.app.adapter.LocationAdapter
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.model.register.Location
import org.dalmenix.app.viewmodel.BuyerViewModel

class LocationBottomSheet(
    private val title: String,
    private val isState: Boolean,
    private val selectedState: String?,
    private val itemShippingOption: Int?,
    private val callback: (Location) -> Unit
) : BottomSheetDialogFragment() {

    // For the fragment manager, which re-creates a shown sheet after rotation or a process restore.
    // The caller's data and callback are gone then, so onViewCreated closes it.
    constructor() : this("", false, null, null, {})

    private lateinit var _binding: SelectionBottomSheetBinding

    private lateinit var buyerViewModel: BuyerViewModel

    private lateinit var locationAdapter: LocationAdapter
    private val locationUS = "US"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SelectionBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { dismiss(); return }
        isCancelable = true
        buyerViewModel = ViewModelProvider(this).get(BuyerViewModel::class.java)
        setupUI()
        setupObservers()
        // isState takes priority and loads the states of "US" whatever itemShippingOption holds.
        // Otherwise a non-null option loads checkout countries, so isState false with option 2
        // calls getAllCountryForCheckout(true, 2), and with no option every country is loaded.
        if (isState) {
            buyerViewModel.getStatesByCountry(locationUS)
        } else if(itemShippingOption != null) {
            buyerViewModel.getAllCountryForCheckout(true, itemShippingOption ?: 1)
        } else {
            buyerViewModel.getAllCountry(true)
        }
    }

    private fun setupUI() {
        _binding.rvSelection.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding.ivClose.setOnClickListener {
            dismiss()
        }
        _binding.tvSelectionTitle.text = title
    }

    private fun setupObservers() {
        // While loading, the spinner takes the list's place, and the list returns once the flag
        // turns false.
        buyerViewModel.showSelectionLoader.observe(viewLifecycleOwner, Observer {
            if (it) {
                _binding.rvSelection.visibility = View.GONE
                _binding.rlProgressSelection.visibility = View.VISIBLE
            } else {
                _binding.rlProgressSelection.visibility = View.GONE
                _binding.rvSelection.visibility = View.VISIBLE
            }
        })
        // Country and state results arrive on separate LiveData, but both are handled the same
        // way. Each emission replaces the adapter instead of updating it.
        buyerViewModel.listLocations.observe(viewLifecycleOwner, Observer {
            locationAdapter = LocationAdapter(it, selectedState)
            _binding.rvSelection.adapter = locationAdapter
            // Unlike CategoryBottomSheet, this sheet dismisses before the callback runs.
            locationAdapter.onItemClick = { location ->
                dismiss()
                callback(location)
            }
        })
        buyerViewModel.listLocationsStates.observe(viewLifecycleOwner, Observer {
            locationAdapter = LocationAdapter(it, selectedState)
            _binding.rvSelection.adapter = locationAdapter
            locationAdapter.onItemClick = { location ->
                dismiss()
                callback(location)
            }
        })
    }

    companion object {
        const val TAG = "LocationBottomSheet"

    }
}

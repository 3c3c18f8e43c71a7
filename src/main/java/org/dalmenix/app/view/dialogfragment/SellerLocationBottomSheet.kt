/*
 * A bottom sheet for picking seller locations from a list loaded through SearchViewModel.
 * newInstance stores the title, the preselected ids and a result callback before the sheet is
 * shown. onViewCreated then builds the UI, registers the list observer and starts the load. When a
 * list arrives, it is sorted, given an All Locations entry at the top, marked from the preselected
 * ids and handed to a new adapter. Done collects the checked entries, dismisses the sheet and
 * passes them to the callback.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Collections
import org.dalmenix.app.adapter.SellerLocationAdapter
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.viewmodel.SearchViewModel

class SellerLocationBottomSheet : BottomSheetDialogFragment() {

    /**
     * A copy of selectedIds, filled in setupUI and read when the list arrives, to mark those
     * entries as selected.
     */
    private var selectedSellerIds = arrayListOf<Int>()
    private var items: ArrayList<SellerLocation> = arrayListOf()
    private var selectedIds = arrayListOf<Int>()
    private var callback: ((items: List<SellerLocation>) -> Unit)? = null
    private var title: String = ""
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var sellerLocationAdapter: SellerLocationAdapter
    /**
     * A scratch list filled on Done. The callback receives this same list object, and it is
     * cleared once the callback returns.
     */
    private val selected: MutableList<SellerLocation> = arrayListOf()

    private lateinit var _binding: SelectionBottomSheetBinding
    private lateinit var defaultAllLocation: SellerLocation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectionBottomSheetBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancelling off, taps outside the sheet do not close it; the back key is handled
        // below.
        isCancelable = false

        searchViewModel =
            ViewModelProvider(this)[SearchViewModel::class.java]

        setupUI()
        setupObservers()

        // setData inserts this entry, so it must be set before any list is delivered.
        defaultAllLocation = SellerLocation("", "All Locations", "All Locations", 0, false)

        searchViewModel.getLocations()

        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The sheet is not cancelable, so the back key is routed to the close button
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    _binding.ivClose.performClick()
                    return true
                }
                return false
            }
        })
    }

    private fun setupObservers() {
        searchViewModel.listSellerLocation.observeOnce(viewLifecycleOwner) {
            setData(it)
        }
    }

    private fun setupUI() {
        // The ids given to newInstance are read only here.
        selectedSellerIds.addAll(selectedIds)
        _binding.rlProgressSelection.visibility = View.VISIBLE
        _binding.rvSelection.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        with(_binding) {
            ivClose.setOnClickListener {
                dismiss()
            }

            tvSelectionTitle.text = title

            // While picking, only Done is shown; the close icon is made visible only after Done is
            // tapped.
            showCloseButton(false)
            tvDone.setOnClickListener {
                // Before any list arrives, items is empty and Done passes back an empty list;
                // otherwise entries with isSelected set are collected in list order.
                for (i in items) {
                    if (i.isSelected) {
                        selected.add(i)
                    }
                }

                showCloseButton(true)
                dismiss()
                callback?.invoke(selected)
                // Clearing afterwards keeps entries from an earlier Done out of the next one.
                selected.removeAll(selected)
            }
        }
    }

    private fun showCloseButton(show: Boolean) {
        if (show) {
            _binding.ivClose.visibility = View.VISIBLE
            _binding.tvDone.visibility = View.GONE
        } else {
            _binding.ivClose.visibility = View.GONE
            _binding.tvDone.visibility = View.VISIBLE
        }
    }

    private fun setData(list: ArrayList<SellerLocation>) {
        _binding.rlProgressSelection.visibility = View.GONE

        // items and list are the same object, so the sort and the inserted All Locations entry
        // below also show up in items.
        items = list

        // Sorts the received list in place by filter name
        Collections.sort(list) { s1, s2 ->
            s1?.searchFilterName?.compareTo(s2?.searchFilterName!!)!!
        }

        // The entry is inserted at index 0 after sorting, so it stays first. The contains check
        // skips the insert when an equal entry is already present.
        if (!list.contains(defaultAllLocation)) {
            list.add(0, defaultAllLocation)
        }
        // Marks each entry whose sellerId is in the preselected ids. For example, ids [3, 7] mark
        // the entries with sellerId 3 and 7 and leave the others as they were.
        if (selectedSellerIds.isNotEmpty()) {

            for (x in list) {
                if (selectedSellerIds.contains(x.sellerId)) {
                    x.isSelected = true
                }
            }
        }

        // A new adapter is built for each delivered list.
        sellerLocationAdapter = SellerLocationAdapter(list)
        _binding.rvSelection.adapter = sellerLocationAdapter
    }

    companion object {
        const val TAG = "SellerLocationBottomSheet"

        /**
         * Title, ids and callback are kept in plain fields, not in fragment arguments, and must be
         * set through this method before the sheet is shown.
         */
        fun newInstance(
            title: String,
            selectedIds: ArrayList<Int>,
            callback: (items: List<SellerLocation>) -> Unit
        ): SellerLocationBottomSheet =
            SellerLocationBottomSheet().apply {
                this.title = title
                this.selectedIds = selectedIds
                this.callback = callback
            }
    }
}

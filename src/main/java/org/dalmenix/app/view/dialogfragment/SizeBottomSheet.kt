/*
 * Shows a non-cancelable bottom sheet for choosing sizes and reports the choice through the
 * callback when Done is tapped. setupUI seeds selectedSizes from the entries already marked
 * isSelected. The adapter's onSizeSelected then adds or removes entries as the user toggles them.
 * Done passes that list to the callback and dismisses the sheet. The close icon is hidden, so Done
 * is the user's way out.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import org.dalmenix.app.adapter.FilterSizeAdapter
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.model.category.Category

class SizeBottomSheet(
    private val title: String,
    private val sizes: ArrayList<Category>,
    private val callback: (ArrayList<Category>) -> Unit
) : BottomSheetDialogFragment() {

    // For the fragment manager, which re-creates a shown sheet after rotation or a process restore.
    // The caller's data and callback are gone then, so onViewCreated closes it.
    constructor() : this("", arrayListOf(), {})

    companion object {
        const val TAG = "SizeBottomSheet"
    }

    private lateinit var _binding: SelectionBottomSheetBinding
    /**
     * Holds entries taken from sizes; the contains checks keep each entry in it at most once.
     */
    private var selectedSizes = arrayListOf<Category>()
    private lateinit var filterSizeAdapter: FilterSizeAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectionBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { dismiss(); return }

        isCancelable = false

        setupUI()

    }

    private fun setupUI() {

        sizes.forEach { size ->
            if (size.isSelected) {
                if (!selectedSizes.contains(size)) {
                    selectedSizes.add(size)
                }
            }
        }

        _binding.rvSelection.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )

        _binding.ivClose.visibility = View.GONE
        _binding.tvDone.visibility = View.VISIBLE

        _binding.tvDone.setOnClickListener {
            // The callback receives this sheet's own list object, not a copy of it.
            callback(selectedSizes)
            dismiss()
        }

        _binding.tvSelectionTitle.text = title
        // The adapter is given every size, selected or not, so the user can toggle any of them.
        filterSizeAdapter = FilterSizeAdapter(sizes,"")
        _binding.rvSelection.adapter = filterSizeAdapter
        // Selecting an entry that is already present, or deselecting one that is absent, leaves
        // the list unchanged.
        filterSizeAdapter.onSizeSelected = { category, selected ->
            if (selected){
                if(!selectedSizes.contains(category)){
                    selectedSizes.add(category)
                }
            }else{
                if (selectedSizes.contains(category)){
                    selectedSizes.remove(category)
                }
            }
        }


    }

}

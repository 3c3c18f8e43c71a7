/*
 * Shows a bottom sheet with the given categories in a vertical list, passes the tapped category to
 * the caller's callback and then closes. onCreateView creates the binding that every later step
 * reads. onViewCreated then sets up the list, title and close button through setupUI, and adds a
 * back-key handler. Because the sheet is not cancelable, the close icon, that back handler and an
 * item tap are its only ways to close.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.dalmenix.app.adapter.CategoriesAdapter
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.model.category.Category

class CategoryBottomSheet(private val title: String, private val categories: ArrayList<Category>, private val callback: (Category) -> Unit) : BottomSheetDialogFragment() {

    // For the fragment manager, which re-creates a shown sheet after rotation or a process restore.
    // The caller's data and callback are gone then, so onViewCreated closes it.
    constructor() : this("", arrayListOf(), {})

    private lateinit var _binding: SelectionBottomSheetBinding

    private lateinit var categoriesAdapter: CategoriesAdapter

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
        // A saved state exists only for a re-created instance. Returning before setupUI means its
        // empty title and list are never shown.
        if (savedInstanceState != null) { dismiss(); return }
        isCancelable = false
        setupUI()
        // The root view must be focusable and hold focus, or its key listener never receives the
        // back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // The back key is sent to the close icon, so it dismisses the sheet even though
                // isCancelable is false. Returning true consumes the key.
                return if(keyCode == KeyEvent.KEYCODE_BACK) {
                    _binding.ivClose.performClick()
                    true
                } else {
                    false
                }
            }

        })
    }

    private fun setupUI() {
        _binding.rvSelection.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        _binding.ivClose.setOnClickListener {
            dismiss()
        }
        _binding.tvSelectionTitle.text = title
        categoriesAdapter = CategoriesAdapter(categories)
        _binding.rvSelection.adapter = categoriesAdapter
        // The callback runs before dismiss, so the caller gets the category while the sheet is
        // still attached.
        categoriesAdapter.onItemClick = {
            callback(it)
            dismiss()
        }
    }

    companion object {
        const val TAG = "CategoryBottomSheet"
    }
}

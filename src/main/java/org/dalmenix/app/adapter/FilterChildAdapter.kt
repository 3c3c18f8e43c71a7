/*
 * Shows a list of Filter rows as checkable buttons where only one can be chosen at a time. Each
 * row's checked state comes from the shared selectedIds string rather than from the Filter itself.
 * A click replaces that string with the clicked row's category id, reports the filter to
 * onChildFilterSelected, and rebinds every row, so the old choice unchecks.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.FilterChildItemBinding
import org.dalmenix.app.model.filter.Filter

class FilterChildAdapter(
    private var filterList: List<Filter>,
    var selectedIds: String
) :
    RecyclerView.Adapter<FilterChildAdapter.FilterChildItemHolder>() {

    var onChildFilterSelected: ((Filter, Boolean) -> Unit)? = null
    private lateinit var _binding: FilterChildItemBinding
    private var selectedPosition: Int = -1
    
    inner class FilterChildItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The binding is read back from the inflated root view, and the !! throws if the view was
         * not inflated through data binding.
         */
        private val _binding: FilterChildItemBinding = DataBindingUtil.getBinding(v)!!
        private var filter: Filter? = null

        fun bindCategory(filter: Filter) {
            this.filter = filter
            _binding.rbFilterItem.text = filter.label.toString()
            _binding.rbFilterItem.contentDescription = filter.label.toString()

            // Clears any old listener so that setting isChecked below triggers nothing.
            _binding.rbFilterItem.setOnCheckedChangeListener(null)

            // checked when the selected ids contain this filter's category id
            _binding.rbFilterItem.isChecked = selectedIds.split(Regex("[^\\w-]+")).contains(filter.categoryId.toString())

            _binding.rbFilterItem.setOnClickListener {
                // report this filter category to the listener
                this@FilterChildAdapter.selectedIds = filter.categoryId.toString()
                selectedPosition = bindingAdapterPosition
                onChildFilterSelected?.invoke(filter, true)
                // A full rebind runs the check above on every row again, which unchecks the row
                // chosen before.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FilterChildItemHolder {
        _binding = FilterChildItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val view = _binding.root

        return FilterChildItemHolder(view)
    }

    override fun onBindViewHolder(holder: FilterChildItemHolder, position: Int) {
        val filter = filterList[position]
        // Marks each holder as not recyclable, so its view is not reused for another row.
        holder.setIsRecyclable(false)
        holder.bindCategory(filter)
    }

    override fun getItemCount() = filterList.size
}

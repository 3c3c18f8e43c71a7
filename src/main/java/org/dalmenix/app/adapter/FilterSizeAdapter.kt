/*
 * Shows a list of size categories as checkboxes where any number can be ticked. The
 * comma-separated selectedIds is split once, when the adapter is built, and binding marks each
 * listed category as selected. After that, the isSelected flag on each Category holds the checked
 * state. Ticking or unticking a box writes that flag and then calls onSizeSelected.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.FilterSizeItemBinding
import org.dalmenix.app.model.category.Category

class FilterSizeAdapter(
    var filterList: List<Category>, var selectedIds: String,
) : RecyclerView.Adapter<FilterSizeAdapter.FilterSizeItemHolder>() {

    var onSizeSelected: ((Category, Boolean) -> Unit)? = null
    private lateinit var _binding: FilterSizeItemBinding
    /**
     * This is computed only once, so later changes to selectedIds do not affect it. For example,
     * "3,5" gives ["3", "5"], but " 5" with a leading space would not match id 5.
     */
    var selectedSizeIds: List<String> = selectedIds.split(",")

    inner class FilterSizeItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: FilterSizeItemBinding = DataBindingUtil.getBinding(v)!!
        private var size: Category? = null

        fun bindCategory(size: Category) {
            this.size = size
            _binding.cbFilterItem.text = size.categoryName
            // The listener is cleared before isChecked is set, so restoring the state does not
            // update the model or call onSizeSelected.
            _binding.cbFilterItem.setOnCheckedChangeListener(null)
            _binding.cbFilterItem.isChecked = size.isSelected
            // Each change writes to the shared Category object, so the state stays with the model
            // when the row is bound again.
            _binding.cbFilterItem.setOnCheckedChangeListener { buttonView, isChecked ->
                size.isSelected = isChecked
                onSizeSelected?.invoke(size, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FilterSizeItemHolder {
        _binding = FilterSizeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val view = _binding.root

        return FilterSizeItemHolder(view)
    }

    override fun onBindViewHolder(holder: FilterSizeItemHolder, position: Int) {
        val size = filterList[position]
        holder.setIsRecyclable(false)
        // check if its selected
        if (selectedSizeIds.contains(size.categoryId.toString())) {
            // This only ever sets the flag, so a category whose id is not in the list keeps
            // whatever isSelected value it already has.
            size.isSelected = true
        }
        holder.bindCategory(size)
    }

    override fun getItemCount() = filterList.size

}

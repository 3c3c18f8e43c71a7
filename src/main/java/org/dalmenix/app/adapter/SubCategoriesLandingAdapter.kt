/*
 * Lists subcategories on a landing screen, colours the tag of alternate rows and passes a tapped
 * Category to onItemClick. Holders are never recycled, so every bind works on a fresh row.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.databinding.SubCategoryItemBinding
import org.dalmenix.app.model.category.Category

class SubCategoriesLandingAdapter(var categories: ArrayList<Category>) :
    RecyclerView.Adapter<SubCategoriesLandingAdapter.CategoryItemHolder>() {

    var onItemClick: ((category: Category) -> Unit)? = null

    private lateinit var _binding: SubCategoryItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        _binding = SubCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        val category = categories[position]
        // Keeping holders out of the recycle pool means the accent set on an even row is never
        // carried over to an odd one. This matters because odd rows have no branch that resets the
        // colour.
        holder.setIsRecyclable(false)
        holder.bindCategory(category, position)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: SubCategoryItemBinding = DataBindingUtil.getBinding(v)!!
        private var category: Category? = null
        private var view: View = v

        fun bindCategory(category: Category, position: Int) {
            this.category = category
            _binding.category = category
            // The listener is attached again on every bind and captures this call's category
            // argument. If onItemClick is unset, a tap does nothing.
            _binding.flItem.setOnClickListener { view ->
                onItemClick?.let {
                    it(category)
                }
            }

            // Even rows get the accent tag background
            if (position % 2 == 0) {
                // Here, view is the holder's field, not the lambda parameter, and its context
                // resolves the colour. Positions 0, 2 and 4 get the accent, while 1 and 3 keep the
                // layout's default.
                _binding.layoutTag.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorAccent))
            }
        }

    }
}

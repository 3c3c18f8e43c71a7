/*
 * Lists categories through a data-bound row layout and reports taps through onItemClick. Each
 * whole Category is passed to the binding so the layout fills its own fields. The adapter inflates
 * rows and picks the category by position, and the holder attaches the click listener.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.CategoryListItemBinding
import org.dalmenix.app.model.category.Category

class CategoriesLandingAdapter(
    var categories: List<Category>
) : RecyclerView.Adapter<CategoriesLandingAdapter.CategoryItemHolder>() {

    /**
     * Receives the tapped Category; while it is null, clicks are ignored.
     */
    var onItemClick: ((Category) -> Unit)? = null

    private lateinit var _binding: CategoryListItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        _binding = CategoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CategoryItemHolder(v = _binding.root)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        val mCategory: Category = categories[position]
        // Opts the holder out of recycling, so a row is never reused for another position.
        holder.setIsRecyclable(false)
        holder.bindCategory(category = mCategory)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: CategoryListItemBinding = DataBindingUtil.getBinding(v)!!

        private var category: Category? = null

        fun bindCategory(category: Category) {
            this.category = category
            // The layout reads the category's fields itself through data binding, so no text is
            // set here.
            _binding.category = category
            _binding.layoutCategory.setOnClickListener {
                if (onItemClick != null) {
                    onItemClick?.invoke(category)
                }
            }
        }
    }
}

/*
 * Shows categories as clickable rows, each with a cleaned-up name, a spoken label and a forward
 * arrow when the category has children. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the category at that position to the holder. The holder then wires row
 * taps to onItemClick.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.VerticalCategoryItemBinding
import org.dalmenix.app.model.category.Category

class CategoriesAdapter(
    var categories: ArrayList<Category>
) : RecyclerView.Adapter<CategoriesAdapter.CategoryItemHolder>() {

    /**
     * Set by the host to receive the tapped category; while it is null, taps do nothing.
     */
    var onItemClick: ((Category) -> Unit)? = null

    private lateinit var _binding: VerticalCategoryItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        _binding = VerticalCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CategoryItemHolder(v = _binding.root)
    }

    override fun onBindViewHolder(holder: CategoryItemHolder, position: Int) {
        val mCategory: Category = categories[position]
        // Keeps this holder out of RecyclerView's reuse pool, so each position gets its own row.
        holder.setIsRecyclable(false)
        holder.bindCategory(category = mCategory)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: VerticalCategoryItemBinding = DataBindingUtil.getBinding(v)!!

        private var category: Category? = null

        fun bindCategory(category: Category) {
            this.category = category
            // Strips carriage returns, newlines and tabs before trimming, so "Shoes\r\n " displays
            // as "Shoes".
            var cat = category.categoryName.replace("[\\r\\n\\t]".toRegex(), "")
            cat = cat.trim()
            _binding.tvItemName.text = cat
            _binding.layoutClickItem.setOnClickListener {
                if (onItemClick != null) {
                    onItemClick?.invoke(category)
                }
            }

            //for talkback
            _binding.layoutClickItem.contentDescription = "$cat button"
            // The arrow is shown only when childCategories is neither null nor empty.
            if (!category.childCategories.isNullOrEmpty()) {
                _binding.imgNext.visibility = View.VISIBLE
            }
        }
    }
}

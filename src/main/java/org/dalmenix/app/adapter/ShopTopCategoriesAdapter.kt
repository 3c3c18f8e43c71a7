/*
 * Shows top-level categories in a RecyclerView and reports a tapped row through onItemClick. Each
 * holder sets its click listener once, in init, on the binding the adapter has just inflated. Each
 * bind then stores that row's Category in the holder, and the listener hands it back.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.HomeCategoryItemBinding
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.utils.AppUtils

class ShopTopCategoriesAdapter(var categories: List<Category>) : RecyclerView.Adapter<ShopTopCategoriesAdapter.ShopTopCategoryItemHolder>() {

    var onItemClick: ((category: Category) -> Unit)? = null

    /**
     * Set on every onCreateViewHolder call. The holder's init reads it straight after, so it must
     * be assigned before the holder is built.
     */
    private lateinit var _binding: HomeCategoryItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopTopCategoryItemHolder {
        _binding = HomeCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopTopCategoryItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: ShopTopCategoryItemHolder, position: Int) {
        val category = categories[position]
        // The holder is kept out of the recycle pool, so it is never reused for another position.
        holder.setIsRecyclable(false)
        holder.bindCategory(category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class ShopTopCategoryItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: HomeCategoryItemBinding = DataBindingUtil.getBinding(v)!!
        private var category: Category? = null

        init {
            with(AppUtils) {
                _binding.layoutShopTopCat.clickWithThrottle {
                    // The listener reads category when the tap happens, so it reports the last
                    // bound row. It depends on bindCategory having run first, because the !! fails
                    // while category is still null.
                    onItemClick?.invoke(category!!)
                }
            }
        }

        fun bindCategory(category: Category) {
            this.category = category
            _binding.category = category
        }
    }
}

/*
 * Lists seller locations as checkboxes whose checked state is read from and written back to each
 * SellerLocation's isSelected flag. Binding sets the label, then the checked state, then a new
 * listener, in that order.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.databinding.VerticalSelectionItemBinding
import org.dalmenix.app.model.seller.SellerLocation

class SellerLocationAdapter(
    var categories: List<SellerLocation>
) : RecyclerView.Adapter<SellerLocationAdapter.SellerItemHolder>() {

    private lateinit var _binding: VerticalSelectionItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerItemHolder {
        _binding = VerticalSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SellerItemHolder(_binding.root)
    }


    override fun onBindViewHolder(holder: SellerItemHolder, position: Int) {
        val item = categories[position]
        // Marking holders as not recyclable keeps them out of the recycled pool.
        holder.setIsRecyclable(false)
        holder.bindCategory(item)
    }

    override fun getItemCount(): Int = categories.size

    inner class SellerItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: VerticalSelectionItemBinding = DataBindingUtil.getBinding(v)!!


        private lateinit var sellerLocation: SellerLocation

        fun bindCategory(sellerLocation: SellerLocation) {
            this.sellerLocation = sellerLocation
            _binding.cbItem.text = sellerLocation.searchFilterNameLong
            // Detaching the listener first stops the isChecked assignment below from writing into
            // the previously bound location's flag.
            _binding.cbItem.setOnCheckedChangeListener(null)
            _binding.cbItem.isChecked = sellerLocation.isSelected
            // Toggling the box updates the model in place without notifying the adapter.
            _binding.cbItem.setOnCheckedChangeListener { buttonView, isChecked ->
                sellerLocation.isSelected = isChecked

            }

        }

    }


}

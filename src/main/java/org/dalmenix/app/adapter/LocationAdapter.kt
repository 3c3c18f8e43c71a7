/*
 * Shows Location entries as tappable rows and highlights the row whose code or id equals the
 * current selection. onCreateViewHolder inflates the row binding and onBindViewHolder fills it
 * through bindCategory. A tap stores the tapped location's code (or id) as the new selection, then
 * passes the location to onItemClick.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.databinding.VerticalCategoryItemBinding
import org.dalmenix.app.model.register.Location

class LocationAdapter(
        var categories: List<Location>,
        var selectedItem: String?
) : RecyclerView.Adapter<LocationAdapter.CountryItemHolder>() {

    // Binding of the most recently created item view
    private lateinit var _binding: VerticalCategoryItemBinding
    var onItemClick: (Location.() -> Unit)? = null
    /**
     * Copied once from selectedItem at construction, so later writes to selectedItem do not change
     * it; only onClick does.
     */
    private var selectedItemCode: String? = selectedItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryItemHolder {
        _binding = VerticalCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = _binding.root
        return CountryItemHolder(view)
    }

    override fun onBindViewHolder(holder: CountryItemHolder, position: Int) {
        val category = categories[position]
        // bindCategory only ever applies the highlight and never clears it, so keeping holders out
        // of recycling stops a reused row from showing another location's colours.
        holder.setIsRecyclable(false)
        holder.bindCategory(category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CountryItemHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private var view: View = v
        private var location: Location? = null
        private val binding = DataBindingUtil.getBinding<VerticalCategoryItemBinding>(v)!!

        init {
            v.setOnClickListener(this)
        }

        fun bindCategory(location: Location) {
            this.location = location
            binding.tvItemName.text = location.name
            binding.layoutClickItem.setOnClickListener(this)
            if (selectedItemCode != null) {
                // Matches on either field: with a selection of "7", a location whose id is "7" is
                // highlighted even if its code differs.
                if (selectedItemCode == location.code || selectedItemCode == location.id) {
                    binding.tvItemName.contentDescription = location.name+" Current"
                    binding.layoutClickItem.setBackgroundColor( ContextCompat.getColor(view.getContext(), R.color.colorAccent))
                    binding.tvItemName.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                }
            }
        }

        override fun onClick(v: View) {
            // Prefers code, then id, and stores an empty string when nothing is bound yet. No
            // rebind is requested, so the highlight moves only when rows are bound again.
            selectedItemCode = location?.code ?: if (location != null) location!!.id else ""
            // Returns early without calling the callback if no location is bound.
            onItemClick?.invoke(location ?: return)
        }

    }
}

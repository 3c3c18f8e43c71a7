/*
 * Backs a list view of seller locations, each shown with its searchFilterName and a checkbox, and
 * lets the user narrow the list by text. getView reads rows from filteredSellerLocations, which
 * the Filter replaces with the matches from the full mList. Checkbox state is worked out on each
 * bind from whether selectedIds holds the row's sellerId. A click reports only the name to the
 * callback, so a box's shown state changes only after selectedIds changes and the list is redrawn,
 * for instance through uncheckSellerLocation.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import org.dalmenix.app.R
import org.dalmenix.app.model.seller.SellerLocation

class PeopleAdapter(
    private val mList: List<SellerLocation>,
    private val selectedIds: ArrayList<Int>,
    private val checkChangeInterfaceSellerLocation: CheckChangeInterfaceSellerLocation
) : BaseAdapter(), Filterable {

    /**
     * Copies the full list so every location shows until a filter runs.
     */
    private var filteredSellerLocations: List<SellerLocation> = mList.toList() // Initially set to the original list

    // Refreshes the list so the checkboxes follow the current selectedIds
    fun uncheckSellerLocation(sellerId: Int) {
        notifyDataSetChanged()
    }

    override fun getCount() = filteredSellerLocations.size

    override fun getItem(position: Int) = filteredSellerLocations[position]

    /**
     * Ids are positions, so the same location gets a different id when filtering moves it.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given and inflates only for new rows. The lookups below
        // then run on whichever view results.
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_seller_location, parent, false)
        val sellerLocation: TextView = view.findViewById(R.id.tvSellerLocation)
        val checkBox: CheckBox = view.findViewById(R.id.ckSellerLocation)

        val item = getItem(position)

        sellerLocation.text = item.searchFilterName

        // Set from selectedIds on every call, so a reused view does not keep another row's check.
        checkBox.isChecked = selectedIds.contains(item.sellerId)

        // Passes the location's name, not its sellerId. The box's checked state is read again from
        // selectedIds on the next redraw.
        checkBox.setOnClickListener{
            checkChangeInterfaceSellerLocation.onCheckChangeSellerLocation(item.searchFilterName)
        }
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // Null or empty text restores the whole list.
                if (constraint.isNullOrEmpty()) {
                    results.values = mList
                    results.count = mList.size
                } else {
                    val filterPattern = constraint
                    // Uses a case-insensitive substring match, so "oak" matches both "Oakville"
                    // and "Red Oak".
                    val filteredList = mList.filter {
                        it.searchFilterName.contains(filterPattern, ignoreCase = true)
                    }
                    results.values = filteredList
                    results.count = filteredList.size
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Falls back to the full list when no list result arrives, such as when results is
                // null.
                filteredSellerLocations = if (results?.values is List<*>) {
                    results.values as List<SellerLocation>
                } else {
                    mList
                }
                // Redraws so that getCount and getView pick up the new list.
                notifyDataSetChanged()
            }
        }
    }

    fun interface CheckChangeInterfaceSellerLocation {
        fun onCheckChangeSellerLocation(value: String)
    }
}

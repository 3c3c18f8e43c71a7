/*
 * Shows the user's saved searches in a RecyclerView and narrows them by a typed query. The
 * constructor's list stays as the full source, while saveSearchFilterList is what the adapter
 * counts and binds. The filter builds a new matching list and publishResults swaps it in and
 * redraws. Each row holder binds one Search, turns its stored group code into a display label, and
 * passes edit and delete taps out through the two optional callbacks.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.dalmenix.app.databinding.SaveSearchItemBinding
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.utils.AppUtils

/**
 * savedSearches is the unfiltered source. Filtering only reads it and never changes it.
 */
class SavedSearchAdapter(public var savedSearches: List<Search>) : RecyclerView.Adapter<SavedSearchAdapter.SearchItemHolder>(), Filterable {

    // Declare the binding variable
    private lateinit var _binding: SaveSearchItemBinding
    /**
     * Set from the view of each SearchItemHolder as it is created, so it stays uninitialized until
     * the first row holder exists.
     */
    lateinit var context: Context
    /**
     * Called with the savedSearchId of the row whose delete button was tapped.
     */
    var onDeleteClick: ((Int) -> Unit)? = null
    /**
     * Called with the whole Search bound to the row whose edit button was tapped.
     */
    var onEditClick: ((Search) -> Unit)? = null

    /**
     * The list actually on screen. getItemCount and onBindViewHolder read this list, not
     * savedSearches.
     */
    var saveSearchFilterList: ArrayList<Search> = ArrayList()

    init {
        // Starts as the same list object as savedSearches, so every saved search shows before any
        // filtering. The cast requires the caller to pass an ArrayList.
        saveSearchFilterList = savedSearches as ArrayList<Search>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The holder later gets this binding back from the root view through
        // DataBindingUtil.getBinding.
        _binding = SaveSearchItemBinding.inflate(inflater, parent, false)
        val view = _binding.root
        return SearchItemHolder(view)
    }

    override fun onBindViewHolder(holder: SearchItemHolder, position: Int) {
        // Position indexes the filtered list, not the full one.
        val search = saveSearchFilterList[position]
        holder.setIsRecyclable(false)
        holder.bindCategory(search)
    }

    override fun getItemCount(): Int {
        return saveSearchFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Lowercasing the query and each field makes the match ignore case.
                val charString = charSequence.toString().lowercase()

                // An empty query restores the full list.
                val filteredList = if (charString.isEmpty()) {
                    savedSearches as ArrayList<Search>
                } else {
                    ArrayList<Search>().apply {
                        for (row in savedSearches) {
                            val searchText = row.searchText.lowercase()
                            val categoryName = row.categoryName?.lowercase()
                            // Built the same way as the price text in bindCategory, so the query
                            // matches what the row displays.
                            val priceRange = "${AppUtils.formatItemPriceToUSPriceFormat(row.lowPrice)} - ${AppUtils.formatItemPriceToUSPriceFormat(row.highPrice)}"
                            // Uses the same code-to-label mapping as bindCategory, so the query is
                            // matched against the visible label. For example, a stored "gallery"
                            // is searched as "Featured". A "keyword" group maps to an empty
                            // string, which the test below skips.
                            val selectedGroup = if(!TextUtils.isEmpty(row.selectedGroup)){
                                if(row.selectedGroup.lowercase() == "onecent") "1¢Shipping"
                                else if(row.selectedGroup.lowercase() == "gallery") "Featured"
                                else if(row.selectedGroup.lowercase() == "lastchance") "Last Chance"
                                else if(row.selectedGroup.lowercase() == "buyitnow") "Buy it Now"
                                else if(row.selectedGroup.lowercase() == "new") "New Today"
                                else if(row.selectedGroup.lowercase() == "keyword") ""
                                else row.selectedGroup.replace("?","¢")
                            }else ""
                            val sortBy = row.sort?.lowercase()
                            val seller = row.sellerName?.lowercase()
                            val searchOptions = row.searchOption?.lowercase()

                            // A row is kept if any one field contains the query. A null field
                            // counts as no match.
                            if (
                                priceRange.contains(charString) ||
                                searchText.contains(charString) ||
                                (categoryName?.contains(charString) == true) ||
                                (sortBy?.contains(charString) == true) ||
                                (selectedGroup.isNotEmpty() && selectedGroup.lowercase(Locale.getDefault()).contains(charString)) ||
                                (seller?.contains(charString) == true) ||
                                (searchOptions?.contains(charString) == true)
                            ) {
                                add(row)
                            }
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList

                return filterResults
            }

            /**
             * Replaces the displayed list with the filtered one and redraws every row.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filterResults?.values?.let {
                    saveSearchFilterList = it as ArrayList<Search>
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class SearchItemHolder(v: View) : RecyclerView.ViewHolder(v) {

        private var view: View = v
        private var search: Search? = null
        /**
         * This binding was attached to the view when onCreateViewHolder inflated it.
         */
        private val _binding: SaveSearchItemBinding = DataBindingUtil.getBinding(v)!!

        init {
            // Updates the adapter-wide context each time a holder is created.
            context = v.context

            _binding.btnEdit.setOnClickListener {
                // search is set by bindCategory, so a tap acts on the row currently bound to this
                // holder.
                onEditClick?.invoke(search!!)

            }

            _binding.btnDelete.setOnClickListener {
                onDeleteClick?.invoke(search?.savedSearchId!!)

            }
        }

        fun bindCategory(search: Search) {
            this.search = search

            _binding.tvKeywords.setText(search.searchText)
            _binding.tvCategory.setText(search.categoryName)
            _binding.tvPriceRange.setText(AppUtils.formatItemPriceToUSPriceFormat(search.lowPrice) + " - " + AppUtils.formatItemPriceToUSPriceFormat(search.highPrice))
            _binding.tvSelectedGroup.setText(if(search.selectedGroup.lowercase() == "onecent") "1¢Shipping" else if(search.selectedGroup.lowercase() == "gallery") "Featured" else if(search.selectedGroup.lowercase() == "lastchance") "Last Chance" else if(search.selectedGroup.lowercase() == "buyitnow") "Buy it Now" else if(search.selectedGroup.lowercase() == "new") "New Today"  else if(search.selectedGroup.lowercase() == "keyword") "" else search.selectedGroup.replace("?","¢"))
            _binding.tvSortBy.setText(search.sort)
            _binding.tvSearchOptions.setText(search.searchOption)
            _binding.tvSeller.setText(search.sellerName)

            // The position is 0-based, so the first row is announced as "Saved Search 1".
            _binding.btnDelete.contentDescription = "Delete Saved Search ${bindingAdapterPosition + 1} button"
            _binding.btnEdit.contentDescription = "View or Edit Saved Search ${bindingAdapterPosition + 1} button"

        }

    }
}

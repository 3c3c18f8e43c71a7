/*
 * Shows personal shopper entries in a RecyclerView. Each row renders keywords, search scope,
 * category, price range, email frequency and remaining days, and has preview, edit and delete
 * buttons that forward to callbacks set by the owner. The full list stays in personalShoppers,
 * while rows are read from shopperFilterList. The Filter from getFilter matches a lowercased query
 * against the shown texts and swaps shopperFilterList on publish. context is first assigned when a
 * holder is created, so a non-empty filter query needs at least one holder built beforehand.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.dalmenix.app.R
import org.dalmenix.app.databinding.VerticalShopperItemBinding
import org.dalmenix.app.enum_.EmailFrequencyEnum
import org.dalmenix.app.model.buyer.PersonalShopper

class PersonalShopperAdapter(
    var personalShoppers: List<PersonalShopper>,
) :
    RecyclerView.Adapter<PersonalShopperAdapter.ShopperItemHolder>(), Filterable {
    /**
     * Read by getItemCount and onBindViewHolder. It starts as the same list object as
     * personalShoppers, and the init cast throws ClassCastException unless that list is an
     * ArrayList at runtime.
     */
    var shopperFilterList: ArrayList<PersonalShopper> = ArrayList()

    /**
     * Assigned from each new holder's view and used for string resources while binding and
     * filtering.
     */
    lateinit var context: Context
    private var onPreviewClick: ((PersonalShopper) -> Unit)? = null
    private var onEditClick: ((PersonalShopper) -> Unit)? = null
    /**
     * Receives the shopper's personalShopperId, not the adapter position.
     */
    private var onDeleteClick: ((Int) -> Unit)? = null
    private lateinit var _binding: VerticalShopperItemBinding

    init {
        shopperFilterList = personalShoppers as ArrayList<PersonalShopper>
    }

    public fun getOnPreviewClick(): ((PersonalShopper) -> Unit)?{
        return this.onPreviewClick
    }

    public fun setOnPreviewClick(onPreviewClick: ((PersonalShopper) -> Unit)?){
        this.onPreviewClick=onPreviewClick
    }

    public fun getOnEditClick(): ((PersonalShopper) -> Unit)?{
        return this.onEditClick
    }

    public fun setOnEditClick(onEditClick: ((PersonalShopper) -> Unit)?){
        this.onEditClick=onEditClick
    }

    public fun getOnDeleteClick(): ((Int) -> Unit)?{
        return this.onDeleteClick
    }

    public fun setOnDeleteClick(onDeleteClick: ((Int) -> Unit)?){
        this.onDeleteClick=onDeleteClick
    }

    inner class ShopperItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v
        private var personalShopper: PersonalShopper? = null
        /**
         * Reuses the binding that inflate attached to the root view; getBinding returns null for a
         * view not inflated through data binding, so the !! would throw.
         */
        private val _binding: VerticalShopperItemBinding = DataBindingUtil.getBinding(v)!!

        init {
            this@PersonalShopperAdapter.context = v.context
        }

        /**
         * The listeners fetch callbacks through the getters at click time, so callbacks set after
         * binding still take effect.
         */
        fun bindCategory(personalShopper: PersonalShopper) {
            this.personalShopper = personalShopper
            _binding.tvKeywords.text = personalShopper.keywords
            _binding.btnPSPreview.contentDescription="Preview Personal Shopper - "+personalShopper.keywords
            _binding.btnPSPreview.setOnClickListener{
                getOnPreviewClick()?.invoke(personalShopper)
            }
            _binding.btnPSEdit.contentDescription="Edit Personal Shopper - "+personalShopper.keywords
            _binding.btnPSEdit.setOnClickListener {
                getOnEditClick()?.invoke(personalShopper)
            }
            _binding.btnPSDelete.contentDescription="Delete Personal Shopper - "+personalShopper.keywords
            _binding.btnPSDelete.setOnClickListener {
                getOnDeleteClick()?.invoke(personalShopper.personalShopperId)
            }
            if (!personalShopper.searchDescription)
                _binding.tvSearchScope.text =
                    this@PersonalShopperAdapter.context.getString(R.string.search_title_only)
            else
                _binding.tvSearchScope.text =
                    this@PersonalShopperAdapter.context.getString(R.string.search_title_desc)
            // A categoryId of 0 shows the all-categories label instead of categoryName.
            if (personalShopper.categoryId == 0)
                _binding.tvCategory.text =
                    this@PersonalShopperAdapter.context.getString(R.string.all_categories)
            else
                _binding.tvCategory.text = personalShopper.categoryName
            // Both prices at 0.0 give "Over $0.00"; lPrice 5.0 and hPrice 20.5 give "Between $5.00
            // and $20.50", with the separator following the default locale.
            if (personalShopper.lPrice == 0.00 && personalShopper.hPrice == 0.00)
                _binding.tvPriceRange.text = "Over $0.00"
            else
                _binding.tvPriceRange.text =
                    "Between $" + String.format("%.2f", personalShopper.lPrice) + " and $" + String.format(
                        "%.2f",
                        personalShopper.hPrice
                    )
            _binding.tvEmailFreq.text =
                EmailFrequencyEnum.valueOf(personalShopper.emailFrequency)
            // A duration of 0 or less shows "Ended"; 7 shows "7 " followed by the days_remaining
            // string.
            _binding.tvEmailDuration.text = if (personalShopper.emailDuration <= 0) "Ended" else
                personalShopper.emailDuration
                    .toString() + " " + this@PersonalShopperAdapter.context.getString(R.string.days_remaining)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopperItemHolder {
        // Overwritten on every holder creation; each holder keeps its own binding, so this field
        // only holds the latest one.
        _binding =
            VerticalShopperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopperItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: ShopperItemHolder, position: Int) {
        val shopper = shopperFilterList[position]
        // Non-recyclable holders are not reused, so the RecyclerView inflates new rows instead of
        // rebinding old ones.
        holder.setIsRecyclable(false)
        holder.bindCategory(shopper)
    }

    override fun getItemCount(): Int {
        return shopperFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null", not an empty query; an empty query
                // returns the full personalShoppers object itself.
                val charSearch = constraint.toString().lowercase(Locale.getDefault())
                val filteredList = if (charSearch.isEmpty()) {
                    personalShoppers as ArrayList<PersonalShopper>
                } else {
                    val resultList = ArrayList<PersonalShopper>()
                    for (row in personalShoppers) {
                        // Prices are matched on Double.toString, so 5.0 matches "5.0" even though
                        // the row shows "5.00". The duration is matched together with the days
                        // label, and the scope is matched by its shown label.
                        if (row.keywords.lowercase(Locale.getDefault()).contains(charSearch) ||
                            row.categoryName?.lowercase(Locale.getDefault())
                                ?.contains(charSearch) == true ||
                            (row.emailDuration.toString()
                                .lowercase(Locale.getDefault()) +
                                    " "+ context.getString(R.string.days_remaining))
                                .contains(charSearch) ||
                            row.lPrice.toString().lowercase(Locale.getDefault())
                                .contains(charSearch) ||
                            row.hPrice.toString().lowercase(Locale.getDefault())
                                .contains(charSearch) ||
                            EmailFrequencyEnum.valueOf(row.emailFrequency)
                                .lowercase(Locale.getDefault())
                                .contains(charSearch) ||
                            (if (row.searchDescription)
                                context.getString(R.string.search_title_desc).lowercase(Locale.getDefault())
                            else
                                context.getString(R.string.search_title_only).lowercase(Locale.getDefault()))
                                .contains(charSearch)

                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null values leave the shown list as it was; otherwise every row is redrawn.
                if (results?.values != null) {
                    shopperFilterList = results.values as ArrayList<PersonalShopper>
                    notifyDataSetChanged()
                }
            }
        }
    }
}

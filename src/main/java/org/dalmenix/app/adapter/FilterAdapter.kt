/*
 * Backs a two-level expandable list of Filter groups and their children, and keeps one selection
 * across both levels. Group rows use one of two layouts, chosen by hasChild. Tapping a childless
 * group or a child row clears every state flag, marks the tapped item, records its ids in
 * selectedCatId and selectedParentCatId, fires a callback and redraws. onGroupSelectionChanged
 * selects a group from outside, preferring a first child whose name starts with "all ". setData,
 * appendData and removeData replace or edit the shared filterList, and each ends with
 * notifyDataSetChanged so rows rebind from the updated states.
 */
package org.dalmenix.app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import java.util.Locale

import org.dalmenix.app.R
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.utils.ui.inflate

/**
 * Filter objects in filterList are changed in place by the click handlers and selection methods,
 * so a caller holding the same list sees the new state flags. Both selected ids are strings
 * compared against categoryId.toString().
 */
class FilterAdapter(
    var filterList: ArrayList<Filter>,
    var selectedCatId: String,
    var selectedParentCatId: String,
    var listSize_: Int
) :
    BaseExpandableListAdapter() {

    /**
     * Starts as listSize_ and is replaced by setListSize.
     */
    var listsize = 0

    /**
     * Matched as a substring of the lowercased group label, so a label such as "Wedding Venues"
     * becomes "wedding venues" and counts as a wedding group.
     */
    private var wedding: String = "wedding"

    /**
     * Fired when a childless group's title is tapped, after that group becomes the only one
     * marked.
     */
    var onParentSelected: ((Filter) -> Unit)? = null

    /**
     * Arguments are the reported filter, whether it counts as from a child, whether the group
     * label contains "wedding", the group position, the group's clickedFromAllCategory flag, and a
     * step value. The step is 2 for child taps and 1 for onGroupSelectionChanged.
     */
    var onFilterSelected: ((Filter, isFromChild: Boolean, isWeddingCategoryCalled: Boolean, parentPosition : Int, clickedFromAllCategory: Boolean, step: Int) -> Unit)? =
        null
    var onDefaultSelected: ((Int, Filter) -> Unit)? = null

    init {
        this.listsize = this.listSize_
    }

    // Returns the child at the given position in the group
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return filterList[groupPosition].children[childPosition]
    }

    /**
     * Positions double as ids, so ids repeat across groups and shift when children change;
     * hasStableIds returns false to match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val child = filterList[groupPosition].children[childPosition]
        val filter = child
        // The wedding flag comes from the parent group's label, not from the child's own label.
        val labelCurrWordLower = filterList[groupPosition].label.lowercase(Locale.ROOT)
        val currIsWedding = labelCurrWordLower.contains(this.wedding)
        var titleText = filter.label

        var convertView = convertView
        // Inflates only when no recycled row is supplied; a recycled row keeps its old click
        // listener until it is replaced below.
        if (convertView == null) {
            convertView = parent?.inflate(R.layout.filter_list_view_item, false)
            convertView?.isClickable = false
        }

        val tvFilterTitle = convertView?.findViewById<RadioButton>(R.id.rbFilterTitle)
        // Detaching the listener first means setting isChecked below cannot fire a listener left
        // on a recycled row.
        tvFilterTitle?.setOnCheckedChangeListener(null)
        //if the child category id matches the selected category id then enable the state of the filter
        if (selectedCatId == child.categoryId.toString()) {
            child.state = true
        }
        tvFilterTitle?.text = titleText
        tvFilterTitle?.isChecked = child.state


        val imgDown = convertView?.findViewById<ImageView>(R.id.imgDown)

        //display the arrow drop down icon only if the item has any further children
        if (child.children.isNotEmpty()) {
            imgDown?.visibility = View.VISIBLE
        } else {
            imgDown?.visibility = View.GONE
        }

        tvFilterTitle?.setOnCheckedChangeListener(null)
        // Uses a click listener rather than a checked-change listener. It clears the state of
        // every group and child, marks only the tapped child, records the child's id and its
        // group's id, reports the tap, then redraws.
        tvFilterTitle?.setOnClickListener {
            for ((index, _) in filterList.withIndex()) {
                filterList[index].state = false
                if (filterList[index].children.size > 0) {
                    for ((cindex, _) in filterList[index].children.withIndex()) {
                        filterList[index].children[cindex].state = false
                    }
                }
            }

            for ((cindex, _) in filterList[groupPosition].children.withIndex()) {
                filterList[groupPosition].children[cindex].state = false
            }

            filterList[groupPosition].children[childPosition].state = true
            // Set the selected parent category id according to the selected child
            selectedCatId = filterList[groupPosition].children[childPosition].categoryId.toString()
            selectedParentCatId = filterList[groupPosition].categoryId.toString()
            onFilterSelected?.invoke(
                filter,
                true,
                currIsWedding,
                groupPosition,
                filterList[groupPosition].clickedFromAllCategory,
                2
            )
            // Rebinding every visible row makes all radio buttons reflect the cleared flags and
            // the one newly set flag.
            notifyDataSetChanged()
        }

        // Throws if no recycled row was given and parent is null, since nothing is inflated then.
        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (this.filterList.size > 0) {
            this.filterList[groupPosition].children.size
        } else {
            0
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return filterList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return filterList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // convertView is ignored. Each call inflates the layout that fits hasChild, so a recycled
        // row of the other kind is never reused.
        var groupConvertView: View? = null

        if (this.filterList[groupPosition].hasChild) {
            groupConvertView = parent?.inflate(R.layout.filter_list_item, false)
        } else {
            groupConvertView =
                parent?.inflate(R.layout.filter_list_item2, false)
        }

        if (this.filterList.size > 0) {
            if (this.filterList[groupPosition].hasChild) {
                val tvFilterTitle =
                    groupConvertView?.findViewById<TextView>(R.id.tvFilterTitle)
                tvFilterTitle?.text = filterList[groupPosition].label.toString()

                val ivIcon = groupConvertView?.findViewById<ImageView>(R.id.ivIcon)
                val vDivider = groupConvertView?.findViewById<View>(R.id.vDivider)

                // The arrow icon follows the expansion state that the list passes in.
                if (isExpanded) {
                    ivIcon?.setImageResource(R.drawable.ic_up)
                } else {
                    ivIcon?.setImageResource(R.drawable.ic_down)
                }

                if (this.filterList[groupPosition].showDivider) {
                    vDivider?.visibility = View.VISIBLE
                } else {
                    vDivider?.visibility = View.GONE
                }

            }

            if (!this.filterList[groupPosition].hasChild) {
                val tvFilterTitle2 =
                    groupConvertView?.findViewById<TextView>(R.id.tvFilterTitle2)
                tvFilterTitle2?.text = filterList[groupPosition].label.toString()

                val ivIcon2 = groupConvertView?.findViewById<ImageView>(R.id.ivIcon2)
                val vDivider2 = groupConvertView?.findViewById<View>(R.id.vDivider2)

                //display the check icon if it is in checked state
                if ((this.filterList[groupPosition].state) || (this.filterList[groupPosition].categoryId.toString() == this.selectedCatId) || (this.filterList[groupPosition].categoryId.toString() == this.selectedParentCatId)) {
                    ivIcon2?.setImageResource(R.drawable.ic_checked_2)
                } else {
                    ivIcon2?.setImageResource(android.R.color.transparent)
                }

                if (this.filterList[groupPosition].showDivider) {
                    vDivider2?.visibility = View.VISIBLE
                } else {
                    vDivider2?.visibility = View.GONE
                }

                // Resets every selection, marks this group and sets both ids to its categoryId, so
                // both id tests in the check condition above match it on redraw.
                tvFilterTitle2?.setOnClickListener {

                    for ((index, _) in filterList.withIndex()) {
                        filterList[index].state = false
                        if (filterList[index].hasChild) {
                            for ((cindex, _) in filterList[index].children.withIndex()) {
                                filterList[index].children[cindex].state = false
                            }
                        }

                        // Both ids are blanked here and then set again after the loop from the
                        // tapped group.
                        selectedCatId = ""
                        selectedParentCatId = ""
                    }

                    filterList[groupPosition].state = true

                    selectedCatId = filterList[groupPosition].categoryId.toString()
                    selectedParentCatId = filterList[groupPosition].categoryId.toString()
                    onParentSelected?.invoke(filterList[groupPosition])

                    notifyDataSetChanged()
                }
            }
        }



        return groupConvertView!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Replaces the list reference; later appendData and removeData calls then change the list the
     * caller passed in.
     */
    public fun setData(filterList: ArrayList<Filter>) {
        this.filterList = filterList
        notifyDataSetChanged()
    }

    /**
     * Matches items by Filter equality, and skips any item that is not present.
     */
    public fun removeData(newFilters: ArrayList<Filter>) {
        newFilters.forEach {
            if (filterList.contains(it))
                filterList.remove(it)
        }
        notifyDataSetChanged()
    }

    fun setListSize(num: Int) {
        this.listsize = num
        this.notifyDataSetChanged()
    }

    /**
     * For example, appending [A, B] when A is already present skips A. B gets
     * clickedFromAllCategory and showDivider, so the divider sits above the first newly added
     * item.
     */
    public fun appendData(newFilters: ArrayList<Filter>) {
        // Mark the appended filters and show a divider above the first new one
        var firstItem = false
        newFilters.forEach {

            if (!filterList.contains(it)) {
                it.clickedFromAllCategory = true
                if (!firstItem) {
                    it.showDivider = true
                    firstItem = true
                }
                filterList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Makes groupPosition the only marked group. In that group, children whose lowercased name
     * starts with "all " are marked; every other child in every group is cleared. groupPosition
     * must be in range whenever the list is non-empty.
     */
    fun onGroupSelectionChanged(groupPosition: Int) {
        for ((index, _) in filterList.withIndex()) {
            if (index == groupPosition) {
                filterList[index].state = true
            } else {
                filterList[index].state = false
            }
            if (filterList[index].hasChild) {
                for ((cindex, _) in filterList[index].children.withIndex()) {
                    val fl = filterList[index].children[cindex]
                    fl.state =
                        (index == groupPosition && filterList[index].children[cindex].name.lowercase(
                            Locale.ROOT
                        ).startsWith("all "))
                }
            }
        }

        if (filterList.size > 0) {
            selectedCatId = filterList[groupPosition].categoryId.toString()
        }


        // If the first child is an "all " entry, that child is reported with isFromChild false,
        // and the group's own id becomes the parent id. Otherwise a group with children is
        // reported itself, with its parentId as the parent id. A childless group fires no callback
        // but still gets its id stored in selectedCatId.
        if (filterList.size > 0 && filterList[groupPosition].hasChild && filterList[groupPosition].children[0].name.lowercase(
                Locale.ROOT
            ).startsWith("all ")
        ) {
            selectedParentCatId = filterList[groupPosition].categoryId.toString()
            onFilterSelected?.invoke(
                filterList[groupPosition].children[0],
                false,
                filterList[groupPosition].label.lowercase(Locale.ROOT).contains(this.wedding),
                groupPosition,
                filterList[groupPosition].clickedFromAllCategory, 1
            )
        } else if (filterList.size > 0 && filterList[groupPosition].hasChild) {
            //set the selected parent category id to the parent of the selected category
            selectedParentCatId = filterList[groupPosition].parentId.toString()
            onFilterSelected?.invoke(
                filterList[groupPosition],
                true,
                filterList[groupPosition].label.lowercase(Locale.ROOT).contains(this.wedding),
                groupPosition,
                filterList[groupPosition].clickedFromAllCategory, 1
            )
        }

        notifyDataSetChanged()
    }

    /**
     * Clears every flag and both ids without firing any callback.
     */
    fun clearAllSelection() {
        for ((index, _) in filterList.withIndex()) {
            filterList[index].state = false
            if (filterList[index].hasChild) {
                for ((cindex, _) in filterList[index].children.withIndex()) {
                    filterList[index].children[cindex].state = false
                }
            }
        }
        selectedCatId = ""
        selectedParentCatId = ""
        notifyDataSetChanged()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}

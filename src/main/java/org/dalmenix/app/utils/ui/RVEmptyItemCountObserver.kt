/*
 * Adapter observer that switches between a RecyclerView and an optional empty-state view and shows
 * a result count. It re-checks on every change, insert or remove notification, and once at
 * construction.
 */
package org.dalmenix.app.utils.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RVEmptyItemCountObserver(
    recyclerView: RecyclerView,
    ev: View?,
    noOfRecords: TextView
) : RecyclerView.AdapterDataObserver() {
    private val recyclerView: RecyclerView
    private val emptyView: View?
    private val noOfRecords_: TextView

    override fun onChanged() {
        checkIfEmpty()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
    }

    /**
     * Does nothing while emptyView or the adapter is null, so the count label is not updated
     * either. When the list is empty, the empty view is shown and given accessibility focus. For
     * example, 0 items hides the list and the count label, while 5 items shows the list and "5
     * results".
     */
    private fun checkIfEmpty() {
        if (emptyView != null && recyclerView.adapter != null) {
            val emptyViewVisible = recyclerView.adapter!!.itemCount == 0
            if (emptyViewVisible) emptyView.apply {
                visibility = View.VISIBLE
                accessibilityFocus()
            }
            else emptyView.visibility = View.GONE
            recyclerView.visibility = if (emptyViewVisible) View.GONE else View.VISIBLE

            noOfRecords_.visibility = if ((recyclerView.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
            noOfRecords_.text = recyclerView.adapter?.itemCount.toString() + " results"
        }
    }

    init {
        this.recyclerView = recyclerView
        emptyView = ev
        noOfRecords_ = noOfRecords
        checkIfEmpty()
    }
}

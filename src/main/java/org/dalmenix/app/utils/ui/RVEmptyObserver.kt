/*
 * Keeps a RecyclerView and an optional placeholder view in step with the adapter's item count:
 * with zero items the placeholder is VISIBLE and the list is GONE, otherwise the reverse.
 */
package org.dalmenix.app.utils.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [emptyView] and hides [recyclerView] while the adapter has no items.
 */
class RVEmptyObserver(
    private val recyclerView: RecyclerView,
    private val emptyView: View?
) : RecyclerView.AdapterDataObserver() {
    init {
        checkIfEmpty()
    }

    private fun checkIfEmpty() {
        // Nothing changes while emptyView is null or the list has no adapter, so the adapter must
        // be set before construction for the init check to act.
        if (emptyView != null && recyclerView.getAdapter() != null) {
            val adapter: RecyclerView.Adapter<*> = recyclerView.getAdapter()!!
            val emptyViewVisible = adapter.getItemCount() == 0
            if (emptyViewVisible) {
                emptyView.setVisibility(View.VISIBLE)
                emptyView.accessibilityFocus()
            } else {
                emptyView.setVisibility(View.GONE)
            }
            recyclerView.setVisibility(if (emptyViewVisible) View.GONE else View.VISIBLE)
        }
    }

    override fun onChanged() {
        checkIfEmpty()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
    }
}

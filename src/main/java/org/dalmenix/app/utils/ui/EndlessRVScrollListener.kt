/*
 * A scroll listener for paged lists that asks the subclass for the next page as the user nears the
 * end. Each onScrolled call compares the current item count with the last recorded one. A drop in
 * the count resets paging, and growth ends a pending load. Nearing the end while idle calls
 * onLoadMore and marks a load as pending, so the subclass must add items before another page is
 * requested.
 */
package org.dalmenix.app.utils.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.dalmenix.app.strings.Constants

abstract class EndlessRVScrollListener(layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var layoutManager: RecyclerView.LayoutManager

    private var currentPage = 1

    /**
     * True while a page request is outstanding; starting true means the first items to arrive
     * count as page 1 completing.
     */
    private var loading = true

    private val startingPageIndex = 1

    private var previousTotalItemCount = 0

    /**
     * Multiplied by spanCount, so the trigger distance equals the same number of rows for any grid
     * width.
     */
    private var visibleThreshold: Int = Constants.VISIBLE_THRESHOLD * layoutManager.spanCount

    init {
        this.layoutManager = layoutManager
    }

    /**
     * Returns the largest position across spans, e.g. [7, 9, 8] gives 9; an empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        return lastVisibleItemPositions
            .foldIndexed(0) { index: Int, maxSize: Int, lastVisibleItem: Int ->
                when {
                    index == 0 -> lastVisibleItem
                    lastVisibleItem > maxSize -> lastVisibleItem
                    else -> maxSize
                }
            }
    }

    override fun onScrolled(
        view: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                getLastVisibleItem(lastVisibleItemPositions!!)
            }
            is GridLayoutManager -> {
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            else -> 0
        }

        // A smaller count means the data was replaced, so paging restarts; an empty list waits for
        // fresh items.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With a threshold of 10 and 40 items, a last visible position of 31 gives 41 > 40 and
        // requests the next page; position 30 gives 40, which does not.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * Restores the initial state, so the next non-empty count is treated as a finished first page.
     */
    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }
}

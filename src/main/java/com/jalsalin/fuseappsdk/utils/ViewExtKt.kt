/*
 * View helpers: a visibility heuristic that clips a view's on-screen rectangle through its
 * ancestors and the display, and detaching a view from its parent.
 */
package com.jalsalin.fuseappsdk.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Checks if this view can be seen in the main application window.
 */
internal val View.isPossiblyVisible: Boolean
    get() {
        // first quick checks
        if (!(isShown && alpha > 0f)) return false
        // next, works for parents that are non-overlapping
        val childRect = Rect().apply { this@isPossiblyVisible.getGlobalVisibleRect(this) }
        // childRect is narrowed to each ancestor's visible area in turn; once any intersection is
        // empty the view is hidden by clipping.
        val parentRect = Rect()
        var parent = parent
        while (parent is View) {
            parent.getGlobalVisibleRect(parentRect)
            if (!childRect.setIntersect(childRect, parentRect)) return false
            parent = parent.parent
        }
        // finally, check if any part of the child is within the primary screen bounds
        val displayMetrics = Resources.getSystem().displayMetrics
        // Full display size from system metrics, anchored at origin.
        val primaryScreenRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        return childRect.intersect(primaryScreenRect)
    }

internal fun View.removeSelf() {
    (parent as? ViewGroup)?.removeView(this)
}

/*
 * Small view and LiveData helpers shared by screens: inflating a layout into a parent, observing
 * LiveData until its first non-null value, scrolling a NestedScrollView to a nested child, moving
 * accessibility focus, and detecting a spoken-feedback screen reader. Each function stands alone,
 * except that isScreenReaderOn falls back to accessibilityEnable when its first check finds
 * nothing.
 */
package org.dalmenix.app.utils.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

private const val TALKBACK_SETTING_ACTIVITY_NAME = "com.android.talkback.TalkBackPreferencesActivity"

/**
 * This group is passed as the root so the layout params from the XML apply; with the default
 * false, the view comes back unattached for the caller to add.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)!!

/**
 * The wrapper stays registered while values are null, so the caller's observer also sees those
 * nulls, and it detaches itself after delivering the first non-null value.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            if (t != null) {
                removeObserver(this)
            }
        }
    })
}

/**
 * Sums the top offsets of the view and of its ancestors up to this scroll view, at most 20 levels.
 * For example, a view at top 30 inside a direct child at top 100 scrolls to y 130.
 */
fun NestedScrollView.smoothScrollTo(view: View) {
    var y = view.top
    var v: View? = view.parent as View?
    var n = 0
    while (n++ < 20 && v !== this) {
        y += v!!.top
        v = v.parent as View?
    }
    smoothScrollTo(0, y)
}

/**
 * Returns the receiver so calls can be chained.
 */
fun View.accessibilityFocus(): View {
    this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)

    return this
}

/**
 * Check whether a screen reader service is on
 */
fun Context.isScreenReaderOn(): Boolean {
    var screenReaderInstalled = false
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    if (am.isEnabled) {
        val installedServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        if (!installedServices.isEmpty()) {
            screenReaderInstalled = true
        }
    }

    // Falls back to matching enabled spoken-feedback services against the TalkBack settings
    // activity name.
    if (!screenReaderInstalled) screenReaderInstalled = accessibilityEnable()


    return screenReaderInstalled
}

/**
 * Detect if Talkback is on by looking for its settings activity among the services returned by
 * [AccessibilityManager.getEnabledAccessibilityServiceList] for spoken feedback
 */
fun Context.accessibilityEnable(): Boolean {
    var isAccessibilityEnable = false
    // Any exception from the service lookup is swallowed and reported as false.
    try {
        val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        for (info in services) {
            val name = info.settingsActivityName
            if (!TextUtils.isEmpty(name) && name == TALKBACK_SETTING_ACTIVITY_NAME) {
                isAccessibilityEnable = true
            }
        }
    } catch (ignored: Exception) {
    }
    return isAccessibilityEnable
}

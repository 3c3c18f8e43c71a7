/*
 * Builds and shows Material Snackbars whose default content is hidden and covered by one of four
 * data-bound layouts (basic, success, warning, error), logging each attempt to Crashlytics first.
 * Every show method follows the same path: pick a host from the given view, usually through
 * findSuitableSnackbarParent, call Snackbar.make, inflate the binding with the shared companion
 * context, fill its text and optional action, then resize the snackbar's own view, clear its
 * background, insert the custom root at index 0 and call show(). The two methods that return a
 * Snackbar do that resizing and insertion later, in an onShown callback; the rest do it before
 * show(). Each show method wraps its work in a try block whose catch records the exception. So a
 * null message reaching message!!, or a layout-params cast that does not match the real host, ends
 * with nothing shown.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.SnackbarBasicBinding
import org.dalmenix.app.databinding.SnackbarErrorBinding
import org.dalmenix.app.databinding.SnackbarSuccessBinding
import org.dalmenix.app.databinding.SnackbarWarningBinding
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.AppUtils.Companion.toHTML

/**
 * Holds only a companion object, so every method is called on the class itself and no instance
 * state exists.
 */
class CustomSnackBar {
    companion object {
        /**
         * Read once, when the companion object is first initialized. Every show method takes its
         * layout inflater from this context rather than from the passed view, and
         * showNoInternetSnackBar also reads its string resource from it.
         */
        private val context = DalmeNix.context

        /**
         * Logged through AppUtils.log when getSnackBarLayout yields null in the methods that check
         * it before show(); in that case the snackbar is never shown.
         */
        private const val SNACK_BAR_ERROR_MESSAGE = "Failed to get snackBar layout"

        /**
         * Passed to setDuration. Snackbar reads any value other than its LENGTH_ constants as
         * milliseconds, so this keeps a bar up for 7000 ms.
         */
        private const val TOAST_TIME = 7000

        /**
         * Snackbar.view is typed as a plain View, but callers need a ViewGroup for addView. Any
         * other type gives null, and the caller then skips its customization.
         */
        fun getSnackBarLayout(snackbar: Snackbar): ViewGroup? {
            val snackBarView = snackbar.view
            return if (snackBarView is ViewGroup) snackBarView else null
        }

        // Walks up the hierarchy to a container the snackbar can attach to, skipping scroll views that hold content
        private fun findSuitableSnackbarParent(view: View): View {
            var currentView: View? = view
            var currentParent = currentView?.parent

            // The loop stops once a parent is not a View, which happens above the top of a
            // window's hierarchy. Example: a TextView placed directly in a NestedScrollView, which
            // sits in a CoordinatorLayout. The scroll view holds one child, so it is skipped, and
            // the CoordinatorLayout is returned.
            while (currentParent is View) {
                val parentView = currentParent as View
                // Both scroll view classes extend FrameLayout, so the second test always holds for
                // them. An empty scroll view is not skipped here, and the FrameLayout check below
                // returns it.
                if ((parentView is NestedScrollView || parentView is ScrollView) && parentView is FrameLayout) {
                    if ((parentView as FrameLayout).childCount > 0) {
                        currentParent = parentView.parent
                        continue
                    }
                }

                // The first matching ancestor wins, so a LinearLayout wrapping the view is
                // returned even when a CoordinatorLayout lies further up. Snackbar.make then runs
                // its own upward search from the returned view to choose the actual host.
                if (parentView is CoordinatorLayout || parentView is FrameLayout ||
                    parentView is LinearLayout || parentView is RelativeLayout) {
                    return parentView
                }

                currentParent = parentView.parent
            }

            // With no matching ancestor, or no parent at all, the view passed in is used as is.
            return view
        }
         /**
          * Shows the basic layout with its action hidden, for Snackbar.LENGTH_LONG.
          * isCoordinatorLayout must match the host Snackbar.make picks, because it selects the
          * LayoutParams type that the snackbar view's params are cast to. A wrong value throws
          * ClassCastException, which the catch records.
          */
         fun showSnackBar(view: View, message: String?, isCoordinatorLayout: Boolean) {
             // Crashlytics log lines are kept as breadcrumbs in later reports. They name the
             // passed view's class and its parent's class, or "No Parent" when the view is
             // detached.
             FirebaseCrashlytics.getInstance().log("Attempting to show Snackbar on: ${view.javaClass.name}")
             FirebaseCrashlytics.getInstance().log("Snackbar Parent View: ${view.parent?.javaClass?.name ?: "No Parent"}")
             try {
                if (message != null) {
                    AppUtils.logCrashEvent("showSnackBar_${37} $message")
                }
                // message.toString() turns null into the text "null" here. A null message then
                // throws at message!! below, so the bar is built but never shown.
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    Snackbar.LENGTH_LONG
                )

                if (snackbar.isShown) snackbar.dismiss()
                val snackbarHeight = AppUtils.dpToPixels(80F)

                // The inflater comes from the companion context, not from the view, so the custom
                // layout is inflated with that context's resources and theme.
                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent and attachToRoot false, so the root stays free to be
                // added into the snackbar view later.
                val binding: SnackbarBasicBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_basic, null, false
                )

                binding.tvSnackSuccessText.text = message!!.toHTML()
                binding.tvSnackActionText.visibility = View.GONE

                binding.tvSnackActionText.setOnClickListener { snackbar.dismiss() }

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    // R.id.snackbar_text is the Material library's own message view. Making it
                    // INVISIBLE rather than GONE keeps its space in the default content, which
                    // stays inside the snackbar behind the custom layout.
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    // A transparent snackbar background leaves only the custom layout's own look
                    // visible.
                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                        snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                    } else {
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    }

                    // Height is set from dpToPixels and width to MATCH_PARENT. Assigning
                    // layoutParams back makes the view apply the changed values.
                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    snackBarView.layoutParams = layoutParams
                    // Index 0 puts the custom root before the default content child inside the
                    // snackbar's ViewGroup. This must happen before show().
                    snackBarView.addView(binding.root, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Variant with an optional action. A null or empty actionText hides the action; otherwise
         * the action shows that text, and a tap dismisses the bar and then runs callback. Duration
         * 0 equals Snackbar.LENGTH_LONG.
         */
        fun showSnackBar(view: View, message: String?, actionText: String?, callback: () -> Unit) {
            FirebaseCrashlytics.getInstance().log("Attempting to show Snackbar on: ${view.javaClass.name}")
            FirebaseCrashlytics.getInstance().log("Snackbar Parent View: ${view.parent?.javaClass?.name ?: "No Parent"}")
            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()

                }

                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    0
                )

                if (snackbar.isShown) snackbar.dismiss()
                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarBasicBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_basic, null, false
                )

                binding.tvSnackSuccessText.text = message!!.toHTML()

                // isNullOrEmpty treats null and "" alike, so either one leaves only the message
                // visible.
                if (actionText.isNullOrEmpty()) {
                    binding.tvSnackActionText.visibility = View.GONE
                } else {
                    binding.tvSnackActionText.visibility = View.VISIBLE
                    binding.tvSnackActionText.text = actionText
                }

                // dismiss() is requested before callback runs, so the callback cannot keep this
                // bar on screen.
                binding.tvSnackActionText.setOnClickListener {
                    snackbar.dismiss()
                    callback()
                }

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    // Always cast to FrameLayout.LayoutParams, with no isCoordinatorLayout choice.
                    // CoordinatorLayout.LayoutParams does not extend FrameLayout's, so a
                    // CoordinatorLayout host throws into the catch.
                    val layoutParams: FrameLayout.LayoutParams = snackBarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams
                    snackBarView.addView(binding.root, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Success variant that returns the Snackbar so the caller can dismiss it, or null once an
         * exception is caught. The custom 9000 ms duration goes straight to make. The resize and
         * the custom layout insertion wait for onShown, so the default content is what animates
         * in, and the swap happens after the show animation ends.
         */
        fun showSuccessSnackBar(view: View, message: String?, isCoordinatorLayout: Boolean): Snackbar? {
            FirebaseCrashlytics.getInstance().log("Attempting to showSuccessSnackBar on: ${view.javaClass.name}")
            FirebaseCrashlytics.getInstance().log("SuccessSnackBar Parent View: ${view.parent?.javaClass?.name ?: "No Parent"}")
            // Unlike the other methods, this logging sits outside the try block.
            message?.let {
                AppUtils.logCrashEvent(it)
                it.toString()
            }
            try {
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    9000
                )

                if (snackbar.isShown) snackbar.dismiss()
                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarSuccessBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_success, null, false
                )

                // A null message throws here, inside the try block, so the method returns null
                // without showing anything.
                binding.tvSnackSuccessText.text = message!!.toHTML()
                binding.tvSnackActionText.visibility = View.GONE

                // The callback captures binding, snackbarHeight and isCoordinatorLayout from this
                // call. It reads the snackbar view through the transientBottomBar argument rather
                // than the local variable.
                snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(transientBottomBar: Snackbar) {
                        super.onShown(transientBottomBar)
                        // Puts the custom layout in place of the default snackbar content
                        val snackBarView = getSnackBarLayout(transientBottomBar) ?: return
                        val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                        textView.visibility = View.INVISIBLE

                        snackBarView.setBackgroundColor(Color.TRANSPARENT)
                        val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                            snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                        } else {
                            snackBarView.layoutParams as FrameLayout.LayoutParams
                        }
                        layoutParams.height = snackbarHeight
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        snackBarView.layoutParams = layoutParams
                        snackBarView.addView(binding.root, 0)
                    }
                })
                // addCallback runs before show(), so the callback is registered before onShown can
                // fire.
                snackbar.show()
                return snackbar
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                AppUtils.log(e.message.toString(), true)
            }
            return null
        }

        /**
         * Warning variant built like the success variant above: its custom content is added in
         * onShown, and it returns the Snackbar, or null when an exception is caught. It is made
         * with LENGTH_LONG, and setDuration(TOAST_TIME) then replaces that with 7000 ms.
         */
        fun showWarningSnackBar(view: View, message: String?, isCoordinatorLayout: Boolean): Snackbar? {
            FirebaseCrashlytics.getInstance().log("Attempting to showWarningSnackBar on: ${view.javaClass.name}")
            FirebaseCrashlytics.getInstance().log("WarningSnackBar Parent View: ${view.parent?.javaClass?.name ?: "No Parent"}")
            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    Snackbar.LENGTH_LONG
                )

                if (snackbar.isShown) snackbar.dismiss()
                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarWarningBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_warning, null, false
                )

                binding.tvSnackSuccessText.text = message!!.toHTML()

                binding.tvSnackActionText.visibility = View.GONE

                snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(transientBottomBar: Snackbar) {
                        super.onShown(transientBottomBar)
                        // Puts the custom layout in place of the default snackbar content
                        val snackBarView = getSnackBarLayout(transientBottomBar) ?: return
                        val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                        textView.visibility = View.INVISIBLE

                        snackBarView.setBackgroundColor(Color.TRANSPARENT)
                        val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                            snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                        } else {
                            snackBarView.layoutParams as FrameLayout.LayoutParams
                        }
                        layoutParams.height = snackbarHeight
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        snackBarView.layoutParams = layoutParams
                        snackBarView.addView(binding.root, 0)
                    }
                })
                // The duration must be set before show(), because show() passes the current
                // duration on to the snackbar manager.
                snackbar.setDuration(TOAST_TIME)
                snackbar.show()
                return snackbar
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return null
            }
        }

        /**
         * Success variant with an action. It customizes the bar before show(), casts to
         * FrameLayout.LayoutParams whatever the host, and returns nothing. actionText is non-null
         * here, so only an empty string hides the action; a tap dismisses the bar, then runs
         * callback.
         */
        fun showSuccessSnackBar(view: View, message: String?, actionText: String, callback: () -> Unit) {
            FirebaseCrashlytics.getInstance().log("Attempting to showSuccessSnackBar  on: ${view.javaClass.name}")
            FirebaseCrashlytics.getInstance().log("SuccessSnackBar Parent View: ${view.parent?.javaClass?.name ?: "No Parent"}")
            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    0
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarSuccessBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_success, null, false
                )

                binding.tvSnackSuccessText.text = message!!.toHTML()

                // isEmpty suffices because the parameter type already excludes null.
                if (actionText.isEmpty()) {
                    binding.tvSnackActionText.visibility = View.GONE
                } else {
                    binding.tvSnackActionText.visibility = View.VISIBLE
                    binding.tvSnackActionText.text = actionText
                }
                binding.tvSnackActionText.setOnClickListener {
                    snackbar.dismiss()
                    callback()
                }

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: FrameLayout.LayoutParams =
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams
                    // The duration 0 (LENGTH_LONG) given to make is replaced by TOAST_TIME, 7000
                    // ms, still before show().
                    snackbar.setDuration(TOAST_TIME)

                    // binding.root goes into a wrapper FrameLayout sized MATCH_PARENT by
                    // WRAP_CONTENT, and the wrapper, not the root, is inserted at index 0. The
                    // root was inflated without a parent, so addView gives it the wrapper's
                    // default layout params. The wrapper uses the snackbar view's context, while
                    // the binding used the companion one.
                    val wrapperLayout = FrameLayout(snackBarView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(binding.root)
                    }

                    snackBarView.addView(wrapperLayout, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Error variant that accepts a null view. The Crashlytics lines then fall back to "No
         * View", and the method returns without showing. The custom 7000 ms duration goes straight
         * to make.
         */
        fun showErrorSnackBar(view: View?, message: String?, isCoordinatorLayout: Boolean) {
            FirebaseCrashlytics.getInstance().log("Attempting to showErrorSnackBar on: ${view?.javaClass?.name ?: "No View"}")
            FirebaseCrashlytics.getInstance().log("ErrorSnackBar Parent View: ${view?.parent?.javaClass?.name ?: "No Parent"}")
            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }
                // The null check comes after the crash-event logging, so even a null view leaves
                // that event behind.
                if (view == null) return
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(view),
                    message.toString(),
                    7000
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarErrorBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_error, null, false
                )

                // The error layout exposes its message view as tvSnackErrorText, so every error
                // method fills that field instead of tvSnackSuccessText.
                binding.tvSnackErrorText.text = message!!.toHTML()

                binding.tvSnackActionText.visibility = View.GONE

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                        snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                    } else {
                        snackBarView.layoutParams as FrameLayout.LayoutParams

                    }

                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams
                    snackBarView.addView(binding.root, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Like the view-based showErrorSnackBar, but it wraps the custom root in a FrameLayout and
         * replaces LENGTH_LONG with setDuration(6000), 6000 ms, before show().
         */
        fun showErrorSnackBarLong(view: View?, message: String?, isCoordinatorLayout: Boolean) {
            FirebaseCrashlytics.getInstance().log("Attempting to show showErrorSnackBarLong on: ${view?.javaClass?.name ?: "No View"}")
            FirebaseCrashlytics.getInstance().log("ErrorSnackBarLong Parent View: ${view?.parent?.javaClass?.name ?: "No Parent"}")

            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }

                // The view itself is passed to make, with no call to findSuitableSnackbarParent.
                // Snackbar's own upward search starts from this view.
                if (view == null) return
                val snackbar = Snackbar.make(
                    view,
                    message.toString(),
                    Snackbar.LENGTH_LONG
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarErrorBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_error, null, false
                )

                binding.tvSnackErrorText.text = message!!.toHTML()

                binding.tvSnackActionText.visibility = View.GONE

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                        snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                    } else {
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    }

                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams
                    snackbar.setDuration(6000)

                    // Wrap binding.root in a FrameLayout
                    val wrapperLayout = FrameLayout(snackBarView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(binding.root) // Add the custom layout to FrameLayout
                    }

                    snackBarView.addView(wrapperLayout, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Error variant that needs no view: it uses the window of DalmeNix.currentActivity. It
         * writes no Crashlytics breadcrumbs, logs the crash event first, and returns silently when
         * there is no current activity or window.
         */
        fun showErrorSnackBar(message: String?, isCoordinatorLayout: Boolean) {
            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }

                // currentActivity is read at call time, so the bar lands on whichever activity it
                // refers to at that moment.
                var activity = DalmeNix.currentActivity ?: return
                // decorView.rootView is the top of the window's hierarchy, and its parent is not a
                // View. findSuitableSnackbarParent therefore returns it unchanged, and
                // Snackbar.make starts its own search there.
                val rootView = activity.window?.decorView?.rootView ?: return
                val snackbar = Snackbar.make(
                    findSuitableSnackbarParent(rootView),
                    message.toString(),
                    Snackbar.LENGTH_LONG
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(90F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarErrorBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_error, null, false
                )

                binding.tvSnackErrorText.text = message!!.toHTML()

                binding.tvSnackActionText.visibility = View.GONE

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                        snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                    } else {
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    }

                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams

                    // Wrap binding.root in a FrameLayout
                    val wrapperLayout = FrameLayout(snackBarView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(binding.root) // Add the custom layout to FrameLayout
                    }

                    // The wrapper goes in at index 0, as in the other wrapped variants, before
                    // show() is called.
                    snackBarView.addView(wrapperLayout, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Error variant with an action. The view goes to Snackbar.make as is, the height uses 80F,
         * the params are cast to FrameLayout.LayoutParams whatever the host, and the duration
         * stays LENGTH_LONG.
         */
        fun showErrorSnackBar(view: View, message: String?, actionText: String, callback: () -> Unit) {
            FirebaseCrashlytics.getInstance().log("Attempting to showErrorSnackBar on: ${view?.javaClass?.name ?: "No View"}")
            FirebaseCrashlytics.getInstance().log("ErrorSnackBar Parent View: ${view?.parent?.javaClass?.name ?: "No Parent"}")

            try {
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }

                val snackbar = Snackbar.make(
                    view,
                    message.toString(),
                    Snackbar.LENGTH_LONG
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(80F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarErrorBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_error, null, false
                )

                binding.tvSnackErrorText.text = message!!.toHTML()

                // Only an empty actionText hides the action; a tap dismisses the bar first, then
                // runs callback.
                if (actionText.isEmpty()) {
                    binding.tvSnackActionText.visibility = View.GONE
                } else {
                    binding.tvSnackActionText.visibility = View.VISIBLE
                    binding.tvSnackActionText.text = actionText
                }
                binding.tvSnackActionText.setOnClickListener {
                    snackbar.dismiss()
                    callback()
                }

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: FrameLayout.LayoutParams =
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams

                    // Wrap binding.root in a FrameLayout
                    val wrapperLayout = FrameLayout(snackBarView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(binding.root) // Add the custom layout to FrameLayout
                    }
                    snackBarView.addView(wrapperLayout, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Shows the fixed text of R.string.no_internet_message in the error layout. The passed
         * view goes straight to Snackbar.make, and duration 0 equals Snackbar.LENGTH_LONG.
         */
        fun showNoInternetSnackBar(view: View, isCoordinatorLayout: Boolean) {
            FirebaseCrashlytics.getInstance().log("Attempting to showNoInternetSnackBar on: ${view?.javaClass?.name ?: "No View"}")
            FirebaseCrashlytics.getInstance().log("NoInternetSnackBar Parent View: ${view?.parent?.javaClass?.name ?: "No Parent"}")

            try {
                // A fixed marker string is logged as the crash event, since this method takes no
                // message parameter.
                val message = "showNoInternetSnackBar"
                message?.let {
                    AppUtils.logCrashEvent(it)
                    it.toString()
                }

                val message2 = context.getString(R.string.no_internet_message)

                val snackbar = Snackbar.make(
                    view,
                    message2,
                    0
                )

                if (snackbar.isShown) snackbar.dismiss()

                val snackbarHeight = AppUtils.dpToPixels(80F)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: SnackbarErrorBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.snackbar_error, null, false
                )
                // The resource text is set as it is, without toHTML, and it cannot be null, so
                // this method has no message!! step.
                binding.tvSnackErrorText.text = message2
                binding.tvSnackActionText.visibility = View.GONE

                val snackBarView = getSnackBarLayout(snackbar)

                if (snackBarView != null) {
                    val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                    textView.visibility = View.INVISIBLE

                    snackBarView.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams: ViewGroup.MarginLayoutParams = if (isCoordinatorLayout) {
                        snackBarView.layoutParams as CoordinatorLayout.LayoutParams
                    } else {
                        snackBarView.layoutParams as FrameLayout.LayoutParams
                    }

                    layoutParams.height = snackbarHeight
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    snackBarView.layoutParams = layoutParams

                    // Wrap binding.root in a FrameLayout
                    val wrapperLayout = FrameLayout(snackBarView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(binding.root) // Add the custom layout to FrameLayout
                    }
                    snackBarView.addView(wrapperLayout, 0)
                    snackbar.show()

                } else {
                    AppUtils.log(SNACK_BAR_ERROR_MESSAGE, true)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

}

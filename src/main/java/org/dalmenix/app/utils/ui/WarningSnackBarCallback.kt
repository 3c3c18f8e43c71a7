/*
 * A Snackbar callback that replaces the standard look with a custom warning layout once the bar is
 * shown. onShown hides the stock text view, makes the background transparent, sizes the bar to
 * full width at the given height, and inserts the binding's root view beneath the existing
 * children.
 */
package org.dalmenix.app.utils.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import org.dalmenix.app.R
import org.dalmenix.app.databinding.SnackbarWarningBinding

class WarningSnackBarCallback internal constructor(
    private val isCoordinatorLayout: Boolean,
    private val height: Int,
    private val snackBinding: SnackbarWarningBinding
) : Snackbar.Callback() {

    override fun onShown(sb: Snackbar?) {
        super.onShown(sb)
        sb?.let { snackBar ->
            val snackbarLayout = CustomSnackBar.getSnackBarLayout(snackBar)
            if (snackbarLayout != null) {
                // This lookup is not null-checked, so the layout must contain R.id.snackbar_text
                // or the call throws.
                snackbarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE
                snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
                // isCoordinatorLayout must reflect the real parent, or the layout-params cast
                // throws a ClassCastException.
                val params = if (isCoordinatorLayout)
                    snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
                else
                    snackbarLayout.layoutParams as FrameLayout.LayoutParams
                params.height = height
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                snackbarLayout.layoutParams = params
                // Adding at index 0 keeps the custom view behind the stock children; the root view
                // must have no parent yet.
                snackbarLayout.addView(snackBinding.root, 0)
            }
        }
    }
}

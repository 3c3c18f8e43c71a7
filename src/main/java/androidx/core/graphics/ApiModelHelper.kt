/*
 * Forwards arguments unchanged to framework constructors and to a CoordinatorLayout method,
 * returning the new object where there is one. No state is kept, so the helpers can be called in
 * any order.
 */
package androidx.core.graphics

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.inputmethod.EditorBoundsInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Static wrappers around framework constructors and calls.
 */
class ApiModelHelper {
    companion object {
        /**
         * Builds a new JobWorkItem .
         */
        @JvmStatic
        fun newJobWorkItem(i: Intent?): JobWorkItem {
            return JobWorkItem(i)
        }

        @JvmStatic
        fun newShortcutInfoBuilder(context: Context?, id: String?): ShortcutInfo.Builder {
            // The nullable context and id go straight to the builder, and this wrapper does no
            // null check of its own.
            return ShortcutInfo.Builder(context, id)
        }

        @JvmStatic
        fun newEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
            return EditorBoundsInfo.Builder()
        }

        // Intentionally does nothing.
        @JvmStatic
        fun noOp() {
        }

        @JvmStatic
        fun saveStyleableAttributeData(
            coordinatorLayout: CoordinatorLayout,
            context: Context,
            attrs: IntArray,
            attributeSet: AttributeSet?,
            a: TypedArray?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) {
            // All six arguments are passed through in the same order, including a possibly null
            // attribute set and typed array.
            coordinatorLayout.saveAttributeDataForStyleable(
                context,
                attrs,
                attributeSet,
                a,
                defStyleAttr,
                defStyleRes
            )
        }
    }
}

/*
 * A map fragment that reports when the user presses or lifts a finger on the map. onCreateView
 * places a full-size FrameLayout on top of the map's own view. That layer's dispatchTouchEvent
 * calls the listener registered through setListener, then continues normal dispatch so the map
 * still handles the gesture.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class CustomMapFragment : SupportMapFragment() {

    /**
     * Null until setListener is called; touches then trigger no callback.
     */
    private var mListener: OnTouchListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super is cast to ViewGroup, so the overlay can be added as its last,
        // topmost child.
        val mView: View = super.onCreateView(inflater, parent, savedInstanceState)
        val mContext: Context = requireActivity()
        val frameLayout = TouchableWrapper(mContext)
        (mView as ViewGroup).addView(
            frameLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return mView
    }

    fun setListener(listener: OnTouchListener?) {
        mListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper : FrameLayout {
        constructor(context: Context) : super(context)

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Fires once on press and again on release, but not for the moves in between.
                MotionEvent.ACTION_DOWN -> mListener?.onTouch()
                MotionEvent.ACTION_UP -> mListener?.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }
    }
}

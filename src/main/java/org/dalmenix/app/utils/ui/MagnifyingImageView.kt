/*
 * ImageView that draws a circular magnifier under the finger. onTouchEvent records the touch
 * point, sets zooming while the finger is down or moving, and invalidates the view. onDraw paints
 * the normal image and, while zooming, a circle of radius sizeOfMagnifier filled with the
 * drawable's bitmap at twice its size. Only the attribute-set constructor reads can_zoom and
 * magnifier_size, so views built with the other constructors keep canZoom false and never magnify.
 */
package org.dalmenix.app.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import org.dalmenix.app.R

class MagnifyingImageView : ImageView {
    private var paint: Paint? = null
    private var shader: BitmapShader? = null
    private var bitmap: Bitmap? = null
    private var zoomPosition: PointF? = null
    private var zooming: Boolean = false
    private var canZoom: Boolean = false
    private var sizeOfMagnifier: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MagnifyingImageView, 0, 0)
        canZoom = a.getBoolean(R.styleable.MagnifyingImageView_can_zoom, true)
        sizeOfMagnifier = a.getInteger(R.styleable.MagnifyingImageView_magnifier_size, 300)
        a.recycle()
        init()
    }

    private fun init() {
        zoomPosition = PointF(0f, 0f)
        paint = Paint()
    }

    /**
     * Every event is consumed without calling super, so parents and click listeners never receive
     * touches on this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        zoomPosition!!.x = event.x
        zoomPosition!!.y = event.y
        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                zooming = true
                invalidate()
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                zooming = false
                invalidate()
                return true
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (zooming && canZoom && drawable != null) {
            // Only a BitmapDrawable can be magnified; any other drawable type draws no
            // magnifier.
            bitmap = (drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

                paint = Paint()
                paint!!.shader = shader

                // Maps the bitmap to where the image is drawn, then scales 2x about the touch
                // point.
                val shaderMatrix = Matrix()
                shaderMatrix.setRectToRect(
                    RectF(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat()),
                    RectF(drawable.bounds),
                    Matrix.ScaleToFit.FILL
                )
                shaderMatrix.postConcat(imageMatrix)
                shaderMatrix.postTranslate(paddingLeft.toFloat(), paddingTop.toFloat())
                shaderMatrix.postScale(
                    2f,
                    2f,
                    zoomPosition!!.x,
                    zoomPosition!!.y
                )
                paint!!.shader.setLocalMatrix(shaderMatrix)

                // The circle is centred on the finger, with its radius equal to the full magnifier
                // size.
                canvas.drawCircle(
                    zoomPosition!!.x,
                    zoomPosition!!.y,
                    sizeOfMagnifier.toFloat(),
                    paint!!
                )
            }
        }
    }
}

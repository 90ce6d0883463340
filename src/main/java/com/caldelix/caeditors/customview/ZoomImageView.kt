/*
 * Pans and pinch-zooms the image by changing its image matrix on each touch event. One finger
 * moves it by the distance travelled since the previous event. Two fingers scale it by the ratio
 * of their new spacing to their old spacing, about their midpoint. Each event copies imageMatrix,
 * changes the copy and writes it back, so the steps add up. The last point and the last spacing
 * carry state between events; down and pointer-up events reset them so that a move never jumps.
 */
package com.caldelix.caeditors.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot

/** An image that one finger drags and two fingers zoom, through its image matrix. */
class ZoomImageView(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val last = PointF()
    private var lastDistance = 0f

    init {
        // ImageView applies imageMatrix only in MATRIX mode.
        scaleType = ScaleType.MATRIX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val matrix = Matrix(imageMatrix)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            MotionEvent.ACTION_POINTER_DOWN -> lastDistance = distance(event)
            // The finger that stays on the screen goes on dragging from where it is.
            MotionEvent.ACTION_POINTER_UP -> {
                val stay = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(stay), event.getY(stay))
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1) {
                val distance = distance(event)
                if (lastDistance > 0f && distance > 0f) {
                    // For example, fingers 283 px apart that move to 141 px apart give 0.5, which
                    // halves the image.
                    val scale = distance / lastDistance
                    matrix.postScale(
                        scale, scale,
                        (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2
                    )
                }
                lastDistance = distance
            } else {
                matrix.postTranslate(event.x - last.x, event.y - last.y)
                last.set(event.x, event.y)
            }
        }
        imageMatrix = matrix
        return true
    }

    private fun distance(event: MotionEvent) =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}

package com.caldelix.caeditors.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws the outline of its text: a growing part of it while the animation that startTextAnim
 * starts runs, all of it once the animation has ended.
 */
class PathAnimTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val textPath = Path()
    private val drawnPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The drawn share of the outline, from 0 to 1. */
    var progress = 0f
        private set

    fun startTextAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val content = text.toString()
        paint.getTextPath(content, 0, content.length, totalPaddingLeft.toFloat(), baseline.toFloat(), textPath)
        val measure = PathMeasure(textPath, false)
        var total = 0f
        do total += measure.length while (measure.nextContour())

        // Each glyph's contour is drawn in turn until the drawn length reaches its share.
        var left = total * progress
        drawnPath.reset()
        measure.setPath(textPath, false)
        do {
            measure.getSegment(0f, minOf(left, measure.length), drawnPath, true)
            left -= measure.length
        } while (left > 0f && measure.nextContour())

        strokePaint.set(paint)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = currentTextColor
        canvas.drawPath(drawnPath, strokePaint)
    }
}

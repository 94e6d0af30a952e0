/*
 * A circular score gauge that animates two arcs from zero to a percentage. setProgress clamps the
 * input and starts an animator counting 0 to maxValue. On each frame the listener stores the
 * count, derives the score, reports both through callback and invalidates, so onDraw redraws from
 * currentValue. arcBounds is lateinit and only set in onSizeChanged, so a size change must happen
 * before the first draw.
 */
package com.dradenor.lite.activity.recite.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.baidu.homework.common.ui.util.ScreenUtil

class ScoreProgress: View {

    private var progress = 0
    private var currentValue = 0
    private var score = 0
    private lateinit var progressPaint: Paint
    private lateinit var trackPaint: Paint
    /**
     * Animator endpoint; currentValue / maxValue is the animation fraction from 0 to 1.
     */
    private var maxValue = 10000f
    private lateinit var arcBounds: RectF

    // Fits a square arc area centred in the view, inset by half the stroke width
    private fun updateArcBounds(w:Int, h:Int) {
        val radius:Int
        val top:Int
        val left:Int
        val right:Int
        val bottom:Int
        // Half the stroke is inset so the stroke, which is centred on the arc path, stays inside
        // the view.
        val circlePadding = progressPaint.strokeWidth.toInt()/ 2
        // With w=200, h=100 and a 6-pixel stroke, the padding is 3 and the radius 50, giving
        // bounds 53, 3, 147, 97.
        if (w > h) {
            radius = h / 2
            top = circlePadding
            left = w/2 - radius + circlePadding
            right = w/2 + radius - circlePadding
            bottom = h - circlePadding
        }else {
            radius = w / 2
            top = h/2 - radius + circlePadding
            left = circlePadding
            right = w - circlePadding
            bottom = h/2 + radius - circlePadding
        }
        arcBounds = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initPaints()
    }

    private fun initPaints() {
        progressPaint = Paint()
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = ScreenUtil.dp2pxF(6f)
        progressPaint.isAntiAlias = true
        progressPaint.color = 0xffe6bf66.toInt()

        trackPaint = Paint()
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = ScreenUtil.dp2pxF(6f)
        trackPaint.isAntiAlias = true
        trackPaint.color = 0x19000000
    }

    fun setProgress(progress: Int) {
        var progress = progress
        if (progress < 0) progress = 0 else if (progress > 100) progress = 100
        this.progress = progress
        animateScore()
    }

    fun animateScore() {
        // 2400 × 0.725 gives a 1740 ms run.
        val valueAnimator = ValueAnimator.ofInt(0, maxValue.toInt()).setDuration((2400f*0.725f).toLong())
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener(
            ProgressUpdateListener(
                this
            )
        )
        valueAnimator.start()
    }

    private class ProgressUpdateListener constructor(val ctx: ScoreProgress) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            ctx.currentValue = valueAnimator.animatedValue as Int
            // With currentValue 5000 and progress 80, the score is 0.5 × 80 = 40.
            ctx.score = (ctx.currentValue / ctx.maxValue * ctx.progress).toInt()
            // The second argument is currentValue / 100, so it always runs 0 to 100 whatever
            // progress is.
            ctx.callback?.invoke(ctx.score, ctx.currentValue/100)
            ctx.invalidate()
        }
    }

    var callback:((score:Int, fen:Int) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track grows 1.2 times faster than the count, capped at maxValue. It reaches its full
        // 300° once the count passes about 8334.
        var currentVal = currentValue.toFloat() * 1.2f
        currentVal = currentVal.coerceAtMost(this.maxValue)
        // Both arcs start at an angle that rotates from 0° to 30° clockwise from three o'clock as
        // the animation runs.
        canvas.drawArc(
            arcBounds,
            currentValue.toFloat() / this.maxValue * 30,
            currentVal / this.maxValue * 300,
            false,
            trackPaint
        )
        // The sweep is fraction × progress × 3. It ends at 300° for progress 100, matching the
        // track, and at 150° for progress 50.
        canvas.drawArc(
            arcBounds,
            currentValue.toFloat() / this.maxValue * 30,
            currentValue.toFloat() / this.maxValue * progress * 3,
            false,
            progressPaint
        )
        Log.d("ScoreProgressLog", "progress = ${(currentValue.toFloat() / this.maxValue * progress * 3)}")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateArcBounds(w, h)
    }
}

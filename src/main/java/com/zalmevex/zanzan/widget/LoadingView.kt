/*
 * Square container view that draws a LoadingProgressDrawable on top of its own background. It
 * starts or stops the drawable's animation as visibility and window attachment change. The
 * autoHide attribute decides whether attaching and detaching toggle visibility. The showBackground
 * attribute decides whether a white circle, raised by elevation or drawn with a painted shadow,
 * sits behind the indicator. The drawable's callback is this view and verifyDrawable accepts it,
 * so each animation frame's invalidateSelf() redraws the view.
 */
package com.zalmevex.zanzan.widget

import org.jetbrains.anko.dip
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalmevex.zanzan.R

class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Below API 21 the measured size is twice this radius plus shadowPadding, which is 64 dp, and
     * the shadow circle is drawn with this radius.
     */
    private val radius = getContext().dip(30).toFloat()
    private val shadowPadding = getContext().dip(4).toFloat()
    private val autoHide: Boolean
    private val showBackground: Boolean

    private val progressDrawable by lazy {
        LoadingProgressDrawable(getContext()).apply {
            callback = this@LoadingView
        }
    }

    init {
        // Both attributes are read only here. autoHide defaults to false and showBackground to
        // true.
        context.obtainStyledAttributes(attrs, R.styleable.LoadingView).apply {
            autoHide = getBoolean(R.styleable.LoadingView_autoHide, false)
            showBackground = getBoolean(R.styleable.LoadingView_showBackground, true)
            recycle()
        }

        if(showBackground){
            val dp = getContext().dip(4).toFloat()
            val drawable: ShapeDrawable
            // Shadow layers on shapes need software rendering, so only the pre-21 branch switches
            // this view to a software layer. API 21 and later use elevation instead.
            if(Build.VERSION.SDK_INT >= 21){
                drawable = ShapeDrawable(OvalShape())
                ViewCompat.setElevation(this, dp)
            }else{
                drawable = ShapeDrawable(ShadowCircleShape(radius))
                setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.paint)
                // Sets a 4 dp blur offset 2 dp right and down in translucent black.
                drawable.paint.setShadowLayer(dp, getContext().dip(2).toFloat(), getContext().dip(2).toFloat(), Color.parseColor("#1E000000"))
            }
            drawable.paint.color = Color.WHITE
            background = drawable
        }else{
            // A background is set even when hidden. Having one keeps the view's drawing enabled,
            // so onDraw still runs for the indicator.
            background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With autoHide the view shows when attached and hides when detached, which also starts
        // and stops the animation; without it, the animation runs while a shown view is attached.
        if (autoHide) {
            visibility = View.VISIBLE
        } else if (visibility == View.VISIBLE && !progressDrawable.isRunning()) {
            progressDrawable.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (autoHide) {
            visibility = View.GONE
        } else if (progressDrawable.isRunning()) {
            progressDrawable.stop()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The indicator is drawn over the background, inside the bounds set in onMeasure.
        progressDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val size: Int

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, the size is the larger bitmap side plus 10 dp. For example, a
            // 40x30 px bitmap at density 2 gives max(60, 50) = 60 px.
            size = Math.max(
                progressDrawable.indicatorWidth + getContext().dip(10),
                progressDrawable.indicatorHeight + getContext().dip(10)
            )
        } else {
            size = (radius * 2 + shadowPadding).toInt()
        }

        // The parent's measure specs are overridden: the view is always this square. The drawable
        // then gets the same square as its bounds.
        setMeasuredDimension(size, size)
        progressDrawable.setBounds(0, 0, size, size)
    }

    override fun setVisibility(visibility: Int) {
        // INVISIBLE and GONE both stop the animation. The isRunning checks keep start() from
        // restarting an animation already in progress.
        when (visibility) {
            View.VISIBLE -> {
                if(!progressDrawable.isRunning()){
                    progressDrawable.start()
                }
            }
            else -> {
                if(progressDrawable.isRunning()){
                    progressDrawable.stop()
                }
            }
        }

        super.setVisibility(visibility)
    }

    override fun verifyDrawable(drawable: Drawable): Boolean {
        // Without this identity check, the drawable's invalidateSelf() would not make the view
        // redraw.
        return drawable === progressDrawable || super.verifyDrawable(drawable)
    }

    /**
     * Draws the circle centred at (radius, radius) instead of using the shape's own size. This
     * places it top-left in the square and leaves shadowPadding free for the offset shadow.
     */
    inner class ShadowCircleShape(private val radius: Float): OvalShape(){
        override fun draw(canvas: Canvas, paint: Paint) {
            canvas.drawCircle(radius, radius, radius, paint)
        }
    }
}

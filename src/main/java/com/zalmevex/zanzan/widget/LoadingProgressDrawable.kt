/*
 * Animated drawable that rasterises the bg_loading shape to a bitmap, centres it in its bounds and
 * paints it as two horizontal bands in two tints. A ValueAnimator moves the boundary between the
 * bands from the bitmap's bottom to its top, so the lower colour rises until it covers the shape.
 * At each repeat the colours swap, so the next colour rises over the last with no visible jump.
 * The bitmap, both paints and the animator are all created lazily on first use. The animator
 * writes progress and calls invalidateSelf(), and draw() reads progress.
 */
package com.zalmevex.zanzan.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.animation.AccelerateDecelerateInterpolator
import com.zalmevex.zanzan.R

class LoadingProgressDrawable(private val context: Context): Drawable(), Animatable {

    private val backgroundColor by lazy { Color.LTGRAY }
    private val progressColor by lazy { Color.BLACK }
    /**
     * This is the Y offset in bitmap pixels of the boundary between the bands. It stays 0 until
     * the animator first updates it, so before start() the whole shape is drawn with
     * backgroundPaint.
     */
    private var progress = 0F
    /**
     * True while the two paints hold swapped colours.
     */
    private var reversing = false

    private val animator by lazy {
        // Runs from the bitmap height down to 0 over 1200 ms, repeating without end. For example,
        // with a 40 px tall bitmap, progress 40 paints the whole shape with progressPaint, while
        // 10 paints the top 10 px with progressPaint and the rest with backgroundPaint.
        ValueAnimator.ofFloat(indicator.height.toFloat(), 0F).apply {
            duration = 1200
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }

            addListener(object : AnimatorListenerAdapter(){
                // Swap the two colours on every repeat so the fill alternates
                override fun onAnimationRepeat(animation: Animator) {
                    if(reversing){
                        reversing = false
                        applyColorFilter(backgroundPaint, backgroundColor)
                        applyColorFilter(progressPaint, progressColor)
                    }else{
                        reversing = true
                        applyColorFilter(backgroundPaint, progressColor)
                        applyColorFilter(progressPaint, backgroundColor)
                    }
                    // Redraws at once so the swapped tints show on the restarted value.
                    invalidateSelf()
                }
            })

            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private val indicator by lazy {
        // The !! throws if the resource cannot be loaded. Below API 21 the drawable is wrapped and
        // mutated so its state is not shared with other users of the same resource.
        var drawable = ContextCompat.getDrawable(context, R.drawable.bg_loading)!!
        if(Build.VERSION.SDK_INT < 21){
            drawable = DrawableCompat.wrap(drawable).mutate()
        }

        // Rasterised once at the drawable's intrinsic size; LoadingView measures itself from this
        // size.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }

    private val backgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                // Both paints shade with the same bitmap, clamped at its edges, so each rect shows
                // exactly the part of the shape it covers.
                shader = BitmapShader(indicator, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                applyColorFilter(this, backgroundColor)
            }
    }

    private val progressPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                shader = BitmapShader(indicator, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                applyColorFilter(this, progressColor)
            }
    }

    val indicatorWidth get() = indicator.width
    val indicatorHeight get() = indicator.height

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until LoadingView sets bounds in onMeasure.
        if(bounds.isEmpty) return
        val width = bounds.width()
        val height = bounds.height()

        // Centres the bitmap: with 60 px bounds and a 40 px bitmap, the offset is 10 px on each
        // axis.
        canvas.translate(
            (width - indicator.width) / 2F,
            (height - indicator.height) / 2F
        )

        // progressPaint fills the band above the boundary and backgroundPaint the band below, so
        // together the two bands cover the whole bitmap.
        canvas.drawRect(0f, 0f, indicator.width.toFloat(), progress, progressPaint)
        canvas.drawRect(0f, progress, indicator.width.toFloat(), indicator.height.toFloat(), backgroundPaint)
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }

    override fun start() {
        animator.start()
    }

    override fun stop() {
        // Ends the animator, so isRunning() reports false and LoadingView can start it again.
        animator.end()
    }

    override fun getOpacity()=PixelFormat.UNKNOWN

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * SRC_IN keeps the bitmap's alpha and replaces its colour, so only the opaque pixels of the
     * shape take the tint.
     */
    private fun applyColorFilter(paint: Paint, color: Int) =
                    paint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
}

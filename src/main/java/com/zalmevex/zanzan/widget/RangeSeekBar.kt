/*
 * Draws a horizontal track with two draggable thumbs and maps each thumb's x position linearly
 * onto a value between 18 and 100. Touch events move the thumbs. Each accepted move converts both
 * pixel positions to values in notifyRangeChanged, reports them to the listener and schedules a
 * redraw. setRange works the other way, turning values into pixel positions. leftThumbX and
 * rightThumbX are the shared state that drawing, hit testing and conversion all read, and onDraw
 * recomputes the track's y position from the current view height on every pass.
 */
package com.zalmevex.zanzan.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.DeviceUtils

class RangeSeekBar : View {

    /**
     * Thumb centre x coordinates in pixels; they start at the two track ends.
     */
    private var leftThumbX: Int = 0
    private var rightThumbX: Int = 0
    private var thumbWidth: Int = 0
    private var thumbHeight: Int = 0
    /**
     * Both bitmaps come from the same drawable; thumbSizeBitmap supplies the dimensions and
     * thumbBitmap is what gets drawn.
     */
    private var thumbBitmap: Bitmap? = null
    private var thumbSizeBitmap: Bitmap? = null
    /**
     * Set on ACTION_DOWN when the touch lands within half a thumb width of that thumb's centre,
     * and cleared on ACTION_UP; both can be true at once when the thumbs are close together.
     */
    private var leftDragging: Boolean = false
    private var rightDragging: Boolean = false
    private var rangeListener: OnRangeChangedListener? = null

    /**
     * 尺寸
     */
    private val strokeWidth: Float = 5f
    private val activeColor: Int = resources.getColor(R.color.colorAccent)//着色
    private val inactiveColor: Int = resources.getColor(R.color.colorControlNormal)
    private val thumbLabelGap = 10 // 文字与Thumb之间的间隙，单位是像素

    private var trackY: Int = 0
    private var labelY: Int = 0

    // Padding of text and thumb
    private val leftPadding = 50
    private val rightPadding = 50
    private val verticalPadding = 50
    private val bottomOffset = 10

    // Value range and thumb position range
    private val trackLength = DeviceUtils.dp2px(160f)  // 轨道长度，单位是像素
    private val trackStartX = leftPadding  // 轨道起点的X坐标
    private val trackEndX = trackStartX + trackLength  // 轨道终点的X坐标
    private val minValue = 18f  // 最小值
    private val maxValue = 100f  // 最大值
    /**
     * Refreshed only inside notifyRangeChanged, not by setRange.
     */
    private var selectedMin = minValue  // 选中的最小值
    private var selectedMax = maxValue  // 选中的最大值

    constructor(context: Context) : super(context) {
        initThumbs()
    }

    /**
     * 初始化滑动块
     */
    private fun initThumbs() {
        thumbBitmap = toBitmap(getResources().getDrawable(R.drawable.range_seekbar_point))
        thumbSizeBitmap = toBitmap(getResources().getDrawable(R.drawable.range_seekbar_point))
        thumbWidth = thumbSizeBitmap!!.getWidth()
        thumbHeight = thumbSizeBitmap!!.getHeight()

        leftThumbX = trackStartX
        rightThumbX = trackEndX
        // The view height is 0 until layout, so onDraw recomputes trackY and labelY once the real
        // height is known.
        trackY = height - bottomOffset - thumbBitmap!!.getHeight() / 2
        labelY = trackY + thumbBitmap!!.getHeight() / 2 + thumbLabelGap
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initThumbs()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initThumbs()
    }

    interface OnRangeChangedListener {
        fun onRangeChanged(min: Float, max: Float)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        thumbWidth = thumbSizeBitmap!!.getWidth()
        thumbHeight = thumbSizeBitmap!!.getHeight()

        // Centres the thumbs on trackY so that their bottom edge sits bottomOffset pixels above
        // the bottom of the view: top = trackY - h/2, so bottom = height - bottomOffset.
        trackY = height - bottomOffset - thumbBitmap!!.getHeight() / 2
        labelY = trackY - thumbHeight / 2 - thumbLabelGap

        // Draw track
        val trackPaint = Paint()
        trackPaint.setAntiAlias(true)
        //设置画笔的锯齿效果
        trackPaint.setStrokeWidth(strokeWidth)
        trackPaint.setColor(activeColor)
        // The segment between the thumbs uses activeColor; the two outer segments out to the track
        // ends use inactiveColor.
        canvas.drawLine(leftThumbX.toFloat(), trackY.toFloat(), rightThumbX.toFloat(), trackY.toFloat(), trackPaint)
        trackPaint.setColor(inactiveColor)
        canvas.drawLine(trackStartX.toFloat(), trackY.toFloat(), leftThumbX.toFloat(), trackY.toFloat(), trackPaint)
        canvas.drawLine(rightThumbX.toFloat(), trackY.toFloat(), trackEndX.toFloat(), trackY.toFloat(), trackPaint)

        val bitmapPaint = Paint()
        // Offsets by half the thumb size so each bitmap is centred on its thumb x and on the track
        // line.
        canvas.drawBitmap(thumbBitmap!!, (leftThumbX - thumbWidth / 2).toFloat(), (trackY - thumbHeight / 2).toFloat(), bitmapPaint)
        canvas.drawBitmap(thumbBitmap!!, (rightThumbX - thumbWidth / 2).toFloat(), (trackY - thumbHeight / 2).toFloat(), bitmapPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureWidth(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // With no exact width, the width is two thumb widths plus both paddings; for example,
            // a 40 px thumb gives 80 + 50 + 50 = 180.
            result = thumbWidth * 2 + leftPadding + rightPadding
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.max(result, specSize)
            }
        }
        return result
    }

    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // Height is one thumb height plus verticalPadding, limited by the parent's size under
            // AT_MOST.
            result = thumbHeight + verticalPadding
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The return value of super is ignored; returning true keeps this view receiving the MOVE
        // and UP events of the gesture.
        super.onTouchEvent(event)

        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 判断是否点击了左边滑块
                if (Math.abs(x - leftThumbX) < thumbWidth / 2) {
                    leftDragging = true
                }
                // 判断是否点击了右边滑块
                if (Math.abs(x - rightThumbX) < thumbWidth / 2) {
                    rightDragging = true
                }
                //点击左边轨道
                if (x >= trackStartX && x <= leftThumbX - thumbWidth / 2) {
                    leftThumbX = x.toInt()
                    notifyRangeChanged()
                    postInvalidate()
                }
                //点击右边轨道
                if (x <= trackEndX && x >= rightThumbX + thumbWidth / 2) {
                    rightThumbX = x.toInt()
                    notifyRangeChanged()
                    postInvalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                leftDragging = false
                rightDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // 更新左边滑块位置
                if (leftDragging && x >= trackStartX && x < rightThumbX - thumbWidth) {
                    leftThumbX = x.toInt()
                    notifyRangeChanged()
                    postInvalidate()
                }
                // 更新右边滑块位置
                if (rightDragging && x > leftThumbX + thumbWidth && x < trackEndX) {
                    rightThumbX = x.toInt()
                    notifyRangeChanged()
                    postInvalidate()
                }
            }
        }
        return true
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        rangeListener = listener
    }

    /**
     * 通知滑动变化
     */
    private fun notifyRangeChanged() {
        // Example with a 320 px track: leftThumbX 210 gives 18 + (210 - 50) * 82 / 320 = 59.
        selectedMin = pixelToValue(leftThumbX.toFloat())
        selectedMax = pixelToValue(rightThumbX.toFloat())
        rangeListener?.onRangeChanged(selectedMin, selectedMax)
    }

    /**
     * Change position by setting the range value
     */
    fun setRange(min: Float, max: Float) {
        // Only the pixel positions change here; the listener is not called, and
        // selectedMin/selectedMax keep their old values until the next touch change.
        this.leftThumbX = valueToPixel(min).toInt()
        this.rightThumbX = valueToPixel(max).toInt()
        invalidate()
    }

    /**
     * Transform Value to px coordinate
     *
     * @param value Value to be transformed
     *
     * @return Px coordinate
     */
    private fun valueToPixel(value: Float): Float {
        // Linear map from [18, 100] onto the track; for example, with trackLength 320, value 59
        // gives 50 + 41 * 320 / 82 = 210.
        return trackStartX + (value - minValue) * trackLength / (maxValue - minValue)
    }

    /**
     * Transform px coordinate to value
     *
     * @param pixel px
     *
     * @return Value
     */
    private fun pixelToValue(pixel: Float): Float {
        // Exact inverse of valueToPixel, so values outside the track come out below 18 or above
        // 100.
        return minValue + (pixel - trackStartX) * (maxValue - minValue) / trackLength
    }

    /**
     * 将Drawable对象转为Bitmap对象
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
        // ARGB_4444 bitmap at its intrinsic size.
        if (drawable is BitmapDrawable) {
            return drawable.getBitmap()
        }

        val bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // The bounds are made to fill the new canvas so the drawable renders at its full intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        drawable.draw(canvas)
        return bitmap
    }
}

package com.zalmevex.zanzan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

/**
 * One dot per page of a horizontal RecyclerView, the current page's dot filled.
 */
class RecyclerPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = 8 * resources.displayMetrics.density
    private var pages = 0
    var currentPage = 0
        private set

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // The page count is read once here; items added later get no dot.
        pages = recyclerView.adapter?.itemCount ?: 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // −1 while no item is fully visible, which the check below skips.
                val page = manager.findFirstCompletelyVisibleItemPosition()
                // The dot moves only when the scroll settles on a new page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page >= 0 && page != currentPage) {
                    currentPage = page
                    invalidate()
                }
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot gets a cell two dots wide: 5 pages at 8 dp make a row 80 dp wide and 16 dp
        // high.
        setMeasuredDimension(resolveSize((dot * (pages * 2)).toInt(), widthMeasureSpec), resolveSize((dot * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Centre of the first cell in the centred row; each next dot sits two dots further right.
        val start = (width - dot * 2 * pages) / 2 + dot
        for (i in 0 until pages) {
            paint.color = if (i == currentPage) Color.parseColor("#E91E63") else Color.parseColor("#BDBDBD")
            canvas.drawCircle(start + i * dot * 2, height / 2f, dot / 2, paint)
        }
    }
}

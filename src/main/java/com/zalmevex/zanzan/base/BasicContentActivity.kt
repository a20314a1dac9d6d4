/*
 * Base activity that places each subclass's layout inside a shared frame with a title bar holding
 * back, title, more-text and more-icon views. onCreate sets the shared layout, then inflates the
 * subclass layout from setupContentViewId into the content container. The view accessors look up
 * their views by id on every call.
 */
package com.zalmevex.zanzan.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.resource.ViewIds
import com.zalmevex.zanzan.R

abstract class BasicContentActivity: BasicActivity() {

    /**
     * Inflated without a parent, so the root's XML layout params are dropped and MATCH_PARENT is
     * set by hand. The container comes from layout_activity_basic_content, so this works only
     * after setContentView.
     */
    private fun setupContentView(){
        val contentView = layoutInflater.inflate(setupContentViewId(), null)
        contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        findViewById<FrameLayout>(ViewIds.contentContainer).addView(contentView)
    }

    /**
     * Layout resource id of the subclass's own content, read once during onCreate.
     */
    abstract fun setupContentViewId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set after BasicActivity.onCreate has already applied the status bar flags and
        // tint.
        setContentView(R.layout.layout_activity_basic_content)
        setupContentView()
    }

    /**
     * JvmName avoids a clash between the generated getBackView getter and the getBackView function
     * it calls; moreView does the same for getMoreView.
     */
    protected val backView: View
        @JvmName("backViewProperty") get() = getBackView()
    protected val titleView: TextView get() = findViewById(ViewIds.titleView)
    protected val moreView: TextView
        @JvmName("moreViewProperty") get() = findViewById(ViewIds.moreView)
    protected val moreIconView: ImageView get() = findViewById(ViewIds.moreIconView)

    protected fun getBackView(): View {
        return findViewById<ImageView>(ViewIds.backView)
    }

    /**
     * A String overload that writes into the title bar view rather than the activity's own title.
     */
    fun setTitle(strTitle: String) {
        findViewById<TextView>(ViewIds.titleView).text = strTitle
    }

    protected fun setTitleColors(colors: Int) {
        findViewById<TextView>(ViewIds.titleView).setTextColor(colors)
    }

    protected fun getMoreView(): View {
        return findViewById<TextView>(ViewIds.moreView)
    }

    protected fun setMore(strMore: String) {
        findViewById<TextView>(ViewIds.moreView).text = strMore
    }

    protected fun getMoreIcon(): View {
        return findViewById<ImageView>(ViewIds.moreIconView)
    }

    protected fun setMoreIcon(icon: Int) {
        findViewById<ImageView>(ViewIds.moreIconView).setImageResource(icon)
    }
}

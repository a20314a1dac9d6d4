/*
 * Base activity that puts a subclass layout inside a shared frame whose root shows one of three
 * children: content, loading or error. onCreate sets layout_activity_content, inflates
 * setupContentViewId() into contentContainer, then sends retry clicks to onRetry. Subclasses
 * change the visible state by calling the display functions. The title bar views are looked up
 * with findViewById on every access.
 */
package com.zalmevex.zanzan.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import kotlinx.android.synthetic.main.layout_activity_content.*

abstract class BasicLoadingContentActivity : BasicActivity() {

    abstract fun setupContentViewId(): Int

    private fun setupContentView() {
        // With a null parent, the root layout params in the XML are dropped, so MATCH_PARENT
        // params are set below by hand.
        val layout = layoutInflater.inflate(setupContentViewId(), null)
        layout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        contentContainer.addView(layout)
    }

    // This getter runs findViewById on every read, so it only works after setContentView. JvmName
    // avoids a clash with the explicit getBackView() below.
    protected val backView: ImageView
        @JvmName("backViewProperty") get() = findViewById(R.id.backView)
    protected val titleView: TextView get() = findViewById(R.id.titleView)
    protected val moreView: TextView
        // Renamed for the same reason: the default getter would clash with getMoreView().
        @JvmName("moreViewProperty") get() = findViewById(R.id.moreView)
    protected val moreIconView: ImageView get() = findViewById(R.id.moreIconView)

    fun displayContentView() {
        // Selects the visible child by its view id. The other two children stay in the hierarchy.
        rootView.displayedChildId = R.id.contentContainer
    }

    fun displayErrorView() {
        rootView.displayedChildId = R.id.errorView
    }

    fun displayLoadingView() {
        rootView.displayedChildId = R.id.loadingView
    }
    protected fun setTitle(strTitle:String){
        titleView.text=strTitle
    }
    protected fun setTitleColors(color:Int){
        titleView.setTextColor(color)
    }
    protected fun setMore(strMore:String){
        moreView.text=strMore
    }
    protected fun setMoreIcon(resid:Int){
        moreIconView.setImageResource(resid)
    }
    protected  fun getMoreIcon(): View {
        return moreIconView
    }
    protected  fun getBackView():View{
        return backView
    }
    protected  fun getMoreView():View{
        return moreView
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_content)
        // Must come after setContentView, because contentContainer is resolved from that layout.
        setupContentView()


        // Each retry tap calls onRetry. Switching back to the loading view is left to the
        // subclass.
        bindSubscribeToLifecycle(retryView.clicks()) {
            onRetry()
        }
    }

    abstract fun onRetry()

    /**
     * Trick for back action on toolbar.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // android.R.id.home is the toolbar's up arrow, so it closes the activity. All other items
        // go to the default handling.
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

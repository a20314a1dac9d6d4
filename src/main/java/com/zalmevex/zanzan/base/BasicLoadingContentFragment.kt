/*
 * Fragment version of the loading/content frame. onCreateView returns the shared
 * layout_fragment_content frame. onActivityCreated then inflates the subclass layout into
 * contentContainer and sends retry clicks to onRetry. The synthetic views resolve against the
 * fragment's view, so they are usable only after onCreateView.
 */
package com.zalmevex.zanzan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import kotlinx.android.synthetic.main.layout_fragment_content.*

abstract class BasicLoadingContentFragment : BasicFragment() {

    abstract fun setupContentViewId(): Int

    private fun setupContentView() {
        // A null parent drops the XML root params, hence the explicit MATCH_PARENT params.
        val layout = layoutInflater.inflate(setupContentViewId(), null)
        layout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        contentContainer.addView(layout)
    }

    protected fun displayContentView() {
        rootView.displayedChildId = R.id.contentContainer
    }

    protected fun displayErrorView() {
        rootView.displayedChildId = R.id.errorView
    }

    protected fun displayLoadingView() {
        rootView.displayedChildId = R.id.loadingView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so contentContainer and retryView exist. The retry subscription
        // is bound to the fragment's lifecycle through bindSubscribeToLifecycle.
        setupContentView()
        bindSubscribeToLifecycle(retryView.clicks()) {
            onRetry()
        }
    }

    abstract fun onRetry()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_fragment_content, container, false)
    }
}

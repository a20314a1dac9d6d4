/*
 * Lets the user choose between a suggestion and a bug report, or leave the screen. Each clickable
 * view's click stream is subscribed through bindSubscribeUntilDestroy to its own handler class, so
 * the activity itself holds no click logic.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BasicContentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("意见反馈")
        // The back button closes the screen.
        bindSubscribeUntilDestroy(backView.clicks(), FeedbackBackHandler(this))
        // Suggestion taps and bug-report taps go to separate handlers.
        bindSubscribeUntilDestroy(tvSuggestView.clicks(), FeedbackSuggestionHandler(this))
        bindSubscribeUntilDestroy(tvBugView.clicks(), BugReportHandler(this))
    }

    override fun setupContentViewId(): Int = R.layout.activity_feedback

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}

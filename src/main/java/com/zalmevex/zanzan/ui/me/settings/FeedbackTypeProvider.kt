/*
 * Reads the feedback type from the activity's launching intent, defaulting to 1 when the
 * "feedback_type" extra is absent.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class FeedbackTypeProvider(private val activity: SubmitSuggestActivity) : () -> Int {
    override fun invoke(): Int =
        activity.intent.getIntExtra("feedback_type", 1)
}

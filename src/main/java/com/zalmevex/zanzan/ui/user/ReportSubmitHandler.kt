/*
 * Handles the report submit action: it rejects a blank reason with a toast, hides the keyboard,
 * then either submits the text directly or hands off to the activity when an image path is set.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.EditText
import android.widget.Toast
import com.zalmevex.zanzan.util.KeyboardUtils
import app.resource.ViewIds

internal class ReportSubmitHandler(private val owner: ReportRequestLambda) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val view = owner.reportActivity.findViewById<EditText>(ViewIds.etTextView)
        // Blank means empty or whitespace only, and nothing is sent in that case.
        if (view.text.toString().isNullOrBlank()) {
            Toast.makeText(owner.reportActivity, "请填写举报原因", Toast.LENGTH_SHORT).show()
        } else {
            val activity = owner.reportActivity
            // The keyboard is hidden before either branch runs, using the text field's window
            // token.
            val token = activity.findViewById<EditText>(ViewIds.etTextView).windowToken
            KeyboardUtils.hideKeyboard(activity, token)
            // Without an attached image the report is sent with the text only
            if (owner.reportActivity.imagePath.isNullOrBlank()) {
                val content = activity.findViewById<EditText>(ViewIds.etTextView).text.toString()
                activity.submitReport(content, null)
            } else {
                owner.reportActivity.openImagePicker()
            }
        }
    }
}

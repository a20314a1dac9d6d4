/*
 * Activity whose content layout comes from setupContentViewId; onCreate adds nothing beyond the
 * base class.
 */
package com.zalmevex.zanzan.ui.login

import android.os.Bundle

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity

class SignVerifyActivity : BasicContentActivity() {

    override fun setupContentViewId(): Int {
        return R.layout.activity_sign_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object
}

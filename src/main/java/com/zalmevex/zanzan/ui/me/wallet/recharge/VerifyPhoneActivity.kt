package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import kotlinx.android.synthetic.main.activity_verify_phone.*

class VerifyPhoneActivity : BasicContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "验证手机号码"
        // The setup object receives each click of the next button.
        // Bound until destroy, so clicks after the activity is gone are never delivered.
        btnVerifyPhoneNextView.clicks().bindSubscribeUntilDestroy(VerifyPhoneSetup(this))
    }

    override fun setupContentViewId() = R.layout.activity_verify_phone

}

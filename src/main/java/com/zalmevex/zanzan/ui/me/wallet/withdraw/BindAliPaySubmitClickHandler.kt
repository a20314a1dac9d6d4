/*
 * Reads the account, name and verification code fields from BindAliPayActivity, checking them in
 * that order and stopping at the first blank one with a toast. Only when all three hold
 * non-whitespace text does it call submitBind.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.EditText
import android.widget.Toast
import app.resource.ViewIds

internal class BindAliPaySubmitClickHandler(private val owner: BindAliPaySubmitBuilder) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val accountView = owner.activity.findViewById<EditText>(ViewIds.alipayPhone)
        val alipayAccount = accountView.text.toString()

        // isBlank also rejects whitespace-only input such as "  ", yet non-blank values are passed
        // on untrimmed, spaces included.
        if (alipayAccount.isBlank()) {
            Toast.makeText(owner.activity, "请输入收款支付宝账号", Toast.LENGTH_SHORT).show()
            return
        }

        val nameView = owner.activity.findViewById<EditText>(ViewIds.alipayNameView)
        val alipayName = nameView.text.toString()

        if (alipayName.isBlank()) {
            Toast.makeText(owner.activity, "支付宝收款人姓名", Toast.LENGTH_SHORT).show()
            return
        }

        // The code field is read only after account and name pass, so one tap shows at most one
        // toast.
        val verifyCodeView = owner.activity.findViewById<EditText>(ViewIds.codeView)
        val verifyCode = verifyCodeView.text.toString()
        if (verifyCode.isBlank()) {
            Toast.makeText(owner.activity, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        owner.activity.submitBind(alipayAccount, alipayName, verifyCode)
    }
}

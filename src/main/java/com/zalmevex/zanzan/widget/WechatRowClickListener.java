/*
 * Click handler on the llWechatPay row. It sets payType to 1, checks rbWechatPay and unchecks
 * rbAliPay by hand, because a tap on the row does not reach the radio itself.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.RadioButton;

class WechatRowClickListener implements View.OnClickListener {

    final RadioButton aliPayRadio;
    final PaySelectDialog dialog;
    final RadioButton wechatRadio;

    WechatRowClickListener(PaySelectDialog dialog, RadioButton wechatRadio, RadioButton aliPayRadio) {
        this.dialog = dialog;
        this.wechatRadio = wechatRadio;
        this.aliPayRadio = aliPayRadio;
    }

    @Override
    public void onClick(View v) {
        dialog.payType = 1;
        wechatRadio.setChecked(true);
        aliPayRadio.setChecked(false);
    }
}

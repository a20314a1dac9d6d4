/*
 * Click handler on the llAliPay row. It sets payType to 0, checks rbAliPay and unchecks
 * rbWechatPay by hand, because a tap on the row itself does not reach the radio.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.RadioButton;

class AliPayRowClickListener implements View.OnClickListener {

    final RadioButton aliPayRadio;
    final PaySelectDialog dialog;
    final RadioButton wechatRadio;

    AliPayRowClickListener(PaySelectDialog dialog, RadioButton wechatRadio, RadioButton aliPayRadio) {
        this.dialog = dialog;
        this.wechatRadio = wechatRadio;
        this.aliPayRadio = aliPayRadio;
    }

    @Override
    public void onClick(View v) {
        dialog.payType = 0;
        wechatRadio.setChecked(false);
        aliPayRadio.setChecked(true);
    }
}

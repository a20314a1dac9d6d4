/*
 * Click handler on the rbAliPay radio. It sets payType to 0 and unchecks rbWechatPay; the clicked
 * RadioButton checks itself, so the pair stays exclusive.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.RadioButton;

class AliPayRadioClickListener implements View.OnClickListener {

    final PaySelectDialog dialog;
    final RadioButton wechatRadio;

    AliPayRadioClickListener(PaySelectDialog dialog, RadioButton wechatRadio) {
        this.dialog = dialog;
        this.wechatRadio = wechatRadio;
    }

    @Override
    public void onClick(View v) {
        dialog.payType = 0;
        wechatRadio.setChecked(false);
    }
}

/*
 * Click handler on the rbWechatPay radio. It sets payType to 1 and unchecks rbAliPay; the clicked
 * RadioButton checks itself, so the pair stays exclusive.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.RadioButton;

class WechatRadioClickListener implements View.OnClickListener {

    final RadioButton aliPayRadio;
    final PaySelectDialog dialog;

    WechatRadioClickListener(PaySelectDialog dialog, RadioButton aliPayRadio) {
        this.dialog = dialog;
        this.aliPayRadio = aliPayRadio;
    }

    @Override
    public void onClick(View v) {
        dialog.payType = 1;
        aliPayRadio.setChecked(false);
    }
}

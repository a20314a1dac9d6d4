/*
 * Confirm-button handler. It reports the dialog's current payType to the PayTypeListener, if one
 * is set, and then dismisses; if neither radio was touched, it reports the default 0.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class PayConfirmClickListener implements View.OnClickListener {

    final PaySelectDialog dialog;

    PayConfirmClickListener(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.payListener != null) {
            dialog.payListener.onSelect(dialog.payType);
        }

        dialog.dismiss();
    }
}

/*
 * No-button handler for BlackUserTipDialog. It only dismisses the dialog, so the BlackUserCallback
 * is not invoked.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class BlackUserNoClickListener implements View.OnClickListener {

    final BlackUserTipDialog dialog;

    BlackUserNoClickListener(BlackUserTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

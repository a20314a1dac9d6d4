/*
 * Yes-button handler for BlackUserTipDialog. It calls the stored callback when one is set and
 * dismisses the dialog either way.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class BlackUserYesClickListener implements View.OnClickListener {

    final BlackUserTipDialog dialog;

    BlackUserYesClickListener(BlackUserTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onAction();
        }

        dialog.dismiss();
    }
}

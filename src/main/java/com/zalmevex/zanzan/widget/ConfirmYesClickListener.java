/*
 * Yes-button handler for DeleteImageDialog. It calls the listener's onConfirm when a listener is
 * set, then dismisses the dialog either way.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ConfirmYesClickListener implements View.OnClickListener {

    final DeleteImageDialog dialog;

    ConfirmYesClickListener(DeleteImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }

        dialog.dismiss();
    }
}

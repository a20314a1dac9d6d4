/*
 * Close-button handler for ShareQrCodeDialog. It dismisses the dialog without saving anything.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class QrCodeCloseClickListener implements View.OnClickListener {

    final ShareQrCodeDialog dialog;

    QrCodeCloseClickListener(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

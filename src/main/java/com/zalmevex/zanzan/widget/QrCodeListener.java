/*
 * Opens a QR-code dialog for the share URL and closes the share dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

import com.zalmevex.zanzan.R;

class QrCodeListener implements View.OnClickListener {
    final ShareDialog dialog;

    QrCodeListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The QR dialog is built once and kept on the share dialog, so later clicks reuse it with
        // the URL it was created with.
        if(dialog.qrCodeDialog==null) {
            dialog.qrCodeDialog = new ShareQrCodeDialog(dialog.context, R.style.loadDialog, dialog.info.getUrl());
        }
        dialog.qrCodeDialog.show();
        dialog.dismiss();
    }
}

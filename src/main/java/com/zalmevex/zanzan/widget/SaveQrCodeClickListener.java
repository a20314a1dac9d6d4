/*
 * Save-button handler for ShareQrCodeDialog. It starts saveQrCode, which writes the drawn code to
 * storage synchronously.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class SaveQrCodeClickListener implements View.OnClickListener {

    final ShareQrCodeDialog dialog;

    SaveQrCodeClickListener(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.saveQrCode();
    }
}

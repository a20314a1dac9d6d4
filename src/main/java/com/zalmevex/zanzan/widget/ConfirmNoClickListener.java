/*
 * No-button handler for DeleteImageDialog. It dismisses the dialog without calling the dialog's
 * listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ConfirmNoClickListener implements View.OnClickListener {

    final DeleteImageDialog dialog;

    ConfirmNoClickListener(DeleteImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

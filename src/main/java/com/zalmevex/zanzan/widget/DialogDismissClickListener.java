/*
 * Attached to ZanNoticeDialog's dialogView, so a tap on that area closes the popup without calling
 * its listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final ZanNoticeDialog dialog;

    DialogDismissClickListener(ZanNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

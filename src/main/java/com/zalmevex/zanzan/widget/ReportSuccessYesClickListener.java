/*
 * Yes-button handler for ReportSuccessDialog. It calls the stored callback if one is set, then
 * dismisses the dialog in every case.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ReportSuccessYesClickListener implements View.OnClickListener {

    final ReportSuccessDialog dialog;

    ReportSuccessYesClickListener(ReportSuccessDialog dialog) {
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

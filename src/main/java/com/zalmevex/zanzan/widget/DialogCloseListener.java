/*
 * Click handler that dismisses the CloseableDialog it was constructed with and does nothing else.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final CloseableDialog dialog;
    DialogCloseListener(CloseableDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

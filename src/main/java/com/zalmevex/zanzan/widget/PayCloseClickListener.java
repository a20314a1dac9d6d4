/*
 * Close-icon handler for PaySelectDialog. It dismisses the dialog without calling the
 * PayTypeListener, so no pay type is reported.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class PayCloseClickListener implements View.OnClickListener {

    final PaySelectDialog dialog;

    PayCloseClickListener(PaySelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

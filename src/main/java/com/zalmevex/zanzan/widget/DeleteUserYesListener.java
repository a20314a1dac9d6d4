/*
 * Click handler for the delete-user dialog's yes button: it notifies the registered listener,
 * skipped when none is set, and then closes the dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class DeleteUserYesListener implements View.OnClickListener {

    final DeleteUserDialog dialog;

    DeleteUserYesListener(DeleteUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}

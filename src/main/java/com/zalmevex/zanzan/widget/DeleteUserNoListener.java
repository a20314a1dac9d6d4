/*
 * Click handler for the delete-user dialog's no button: it closes the dialog without calling its
 * listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class DeleteUserNoListener implements View.OnClickListener {
    final DeleteUserDialog dialog;

    DeleteUserNoListener(DeleteUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

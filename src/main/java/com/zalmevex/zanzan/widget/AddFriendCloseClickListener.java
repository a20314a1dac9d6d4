/*
 * Close-button handler for AddFriendDialog. It only dismisses the dialog and never calls the
 * dialog's callback.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class AddFriendCloseClickListener implements View.OnClickListener {

    final AddFriendDialog dialog;

    AddFriendCloseClickListener(AddFriendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Pay-button handler for AddFriendDialog. It calls the dialog's callback if one is set, then
 * dismisses; with no callback it just closes.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class AddFriendPayClickListener implements View.OnClickListener {

    final AddFriendDialog dialog;

    AddFriendPayClickListener(AddFriendDialog dialog) {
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

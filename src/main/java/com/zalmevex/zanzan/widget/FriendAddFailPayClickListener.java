/*
 * Pay-button handler for FriendAddFailDialog. It calls the stored callback when one is set, then
 * dismisses the dialog in every case.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class FriendAddFailPayClickListener implements View.OnClickListener {

    final FriendAddFailDialog dialog;

    FriendAddFailPayClickListener(FriendAddFailDialog dialog) {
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

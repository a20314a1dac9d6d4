/*
 * Handler for ZanNoticeDialog's toFriendView. It calls the DialogActionListener when one is set
 * and then dismisses the popup.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ToFriendClickListener implements View.OnClickListener {

    final ZanNoticeDialog dialog;

    ToFriendClickListener(ZanNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onAction();
        }

        dialog.dismiss();
    }
}

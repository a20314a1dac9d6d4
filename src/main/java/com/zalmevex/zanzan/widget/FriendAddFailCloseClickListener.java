/*
 * Close-button handler for FriendAddFailDialog. It only dismisses the dialog, so the
 * FriendAddFailCallback is skipped.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class FriendAddFailCloseClickListener implements View.OnClickListener {

    final FriendAddFailDialog dialog;

    FriendAddFailCloseClickListener(FriendAddFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

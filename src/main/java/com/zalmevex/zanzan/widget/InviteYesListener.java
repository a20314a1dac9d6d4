/*
 * Click handler for the invite button: it calls the dialog's invite listener when one is set, then
 * dismisses the dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class InviteYesListener implements View.OnClickListener {
    final HomeNoMeetDialog dialog;
    InviteYesListener(HomeNoMeetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onInvite();
        }
        this.dialog.dismiss();
    }
}

/*
 * Click handler for the prompt's close button; it dismisses the dialog without calling the invite
 * listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class InviteCloseListener implements View.OnClickListener {
    final HomeNoMeetDialog dialog;
    InviteCloseListener(HomeNoMeetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

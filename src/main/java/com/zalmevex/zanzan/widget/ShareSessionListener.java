/*
 * Sends the share URL with the selected template text as a webpage message to scene 0, the session
 * scene, then closes the dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ShareSessionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareSessionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareWebpage(dialog.info.getUrl(), dialog.info.getText()[dialog.selectedIndex],0);
        dialog.dismiss();
    }
}

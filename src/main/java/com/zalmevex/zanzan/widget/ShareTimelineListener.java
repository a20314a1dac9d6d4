/*
 * Works like the session handler but passes scene 1, the library's timeline scene, then dismisses
 * the share dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class ShareTimelineListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareTimelineListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.shareWebpage(dialog.info.getUrl(), dialog.info.getText()[dialog.selectedIndex],1);
        dialog.dismiss();
    }
}

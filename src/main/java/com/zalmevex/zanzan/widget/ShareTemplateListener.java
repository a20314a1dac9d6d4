/*
 * Opens ShareTempletActivity with the full text array and the dialog's scene, then dismisses the
 * share dialog.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

import com.zalmevex.zanzan.ui.me.settings.ShareTempletActivity;

class ShareTemplateListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareTemplateListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareTempletActivity.Companion.start(dialog.context,dialog.info.getText(), dialog.scene);
        dialog.dismiss();
    }
}

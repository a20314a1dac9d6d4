/*
 * Copies the share dialog's selected template text and its URL to the system clipboard when
 * clicked, shows a toast for success or failure, and closes the dialog either way.
 */
package com.zalmevex.zanzan.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyLinkListener implements View.OnClickListener {
    final ShareDialog dialog;
    CopyLinkListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            ClipboardManager cmb = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // For text "Hi" and URL "u" the clip reads "Hi  u"; an out-of-range index lands in the
            // catch block like any other failure.
            ClipData mClipData = ClipData.newPlainText("Share",dialog.info.getText()[dialog.selectedIndex] + "  " + dialog.info.getUrl());
            cmb.setPrimaryClip(mClipData);
            Toast.makeText(dialog.context,"复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(dialog.context,"复制失败", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}

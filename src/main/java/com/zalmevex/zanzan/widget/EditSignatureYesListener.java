/*
 * Checks the edited signature on click and forwards a changed, non-blank value to the dialog's
 * listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class EditSignatureYesListener implements View.OnClickListener {
    final EditSignatureDialog dialog;
    final EditText editText;

    EditSignatureYesListener(EditSignatureDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first; blank input shows a prompt toast and keeps the dialog open.
        String value = editText.getText().toString().trim();
        if (!value.isEmpty() && value.length() > 0) {
            // Input that equals the current signature after trimming, such as " hi " against "hi",
            // is refused with a toast. A null signature never matches.
            if (value.equals(dialog.signature)) {
                Toast.makeText(dialog.context, "这是您当前的签名，无需修改", Toast.LENGTH_SHORT).show();
            } else {
                if (dialog.listener != null) {
                    dialog.listener.onConfirm(value);
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
            }
        } else {
            Toast.makeText(dialog.context, "请输入新签名", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * On click, checks the edited nickname and passes it to the dialog's listener only if it is
 * non-blank and differs from the current name.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;
import android.widget.Toast;

class EditNameYesListener implements View.OnClickListener {
    final EditNameDialog dialog;

    EditNameYesListener(EditNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed, so surrounding spaces count neither as input nor as a change: with
        // the name "Tom", the input " Tom " is rejected as unchanged.
        String value = dialog.editText.getText().toString().trim();
        if (!value.isEmpty() && value.length() > 0) {
            if (value.equals(dialog.name)) {
                Toast.makeText(dialog.context, "这是您当前的昵称，无需修改", Toast.LENGTH_SHORT).show();
            } else {
                if (dialog.listener != null) {
                    dialog.listener.onConfirm(value);
                }
                // The dialog is dismissed only on success; both toast branches leave it open for
                // another try.
                dialog.dismiss();
            }
        } else {
            Toast.makeText(dialog.context, "请输入新昵称", Toast.LENGTH_SHORT).show();
        }
    }
}

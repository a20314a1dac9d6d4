/*
 * Click handler for the edit-name dialog's close button; it dismisses the dialog without reading
 * the field or calling the listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class EditNameCloseListener implements View.OnClickListener {
    final EditNameDialog dialog;
    EditNameCloseListener(EditNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

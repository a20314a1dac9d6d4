/*
 * Click handler for the signature dialog's close button: it dismisses the dialog without reading
 * the text or notifying the listener.
 */
package com.zalmevex.zanzan.widget;

import android.view.View;

class EditSignatureCloseListener implements View.OnClickListener {

    final EditSignatureDialog dialog;

    EditSignatureCloseListener(EditSignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Non-cancelable dialog for editing a signature, 80% of the screen wide. The owner calls
 * setSignature and setListener. onCreate prefills the text field from signature and hands that
 * field directly to the yes handler, which compares the trimmed input with signature and reports a
 * changed value through EditSignatureListener.onConfirm.
 */
package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.ZanZanApplication;

public class EditSignatureDialog extends Dialog {
    Context context;
    EditSignatureListener listener;
    /**
     * Read in onCreate to prefill the field, so it should be set before the first show. The yes
     * handler also reads it at click time to reject unchanged input.
     */
    String signature;

    public EditSignatureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_signature);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        setCancelable(false);
        // The field is kept in a local variable and passed to the yes handler's constructor
        // instead of being stored on the dialog.
        EditText editText = findViewById(R.id.nameView);
        editText.setText(signature);
        findViewById(R.id.closeView)
            .setOnClickListener(new EditSignatureCloseListener(this));

        findViewById(R.id.yesView)
            .setOnClickListener(new EditSignatureYesListener(this, editText));
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setListener(EditSignatureListener listener) {
        this.listener = listener;
    }
    private int getScreenWidth()
    {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public interface EditSignatureListener {
        void onConfirm(String name);
    }

}

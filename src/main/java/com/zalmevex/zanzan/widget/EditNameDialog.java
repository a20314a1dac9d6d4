/*
 * Non-cancelable dialog for editing a nickname, 80% of the screen wide. The owner calls setName
 * and setListener. onCreate copies the name into the text field, and the yes handler reads that
 * field back, compares it with name and passes a changed value to the listener's onConfirm. The
 * fields are package-visible so the two handler classes can reach them.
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

public class EditNameDialog extends Dialog {
    Context context;
    EditNameListener listener;
    EditText editText;
    /**
     * The current name both prefills the field and is used to reject unchanged input. It is copied
     * into the field only in onCreate, so it must be set before the first show to appear there.
     */
    String name;
    public EditNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_name);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        editText = findViewById(R.id.nameView);
        editText.setText(name);
        findViewById(R.id.closeView)
            .setOnClickListener(new EditNameCloseListener(this));

        findViewById(R.id.yesView)
            .setOnClickListener(new EditNameYesListener(this));

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setListener(EditNameListener listener) {
        this.listener = listener;
    }
    private int getScreenWidth()
    {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public interface EditNameListener {
        void onConfirm(String value);
    }

}

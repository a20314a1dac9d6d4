/*
 * Non-cancelable yes/no confirmation dialog, 80% of the screen wide. The yes handler calls the
 * DeleteUserListener registered through setListener, if one is set, and then dismisses the dialog;
 * the no handler only dismisses it. The listener is read at click time, so it can be set before or
 * after the dialog is shown.
 */
package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.ZanZanApplication;

public class DeleteUserDialog extends Dialog {
    DeleteUserListener listener;


    public DeleteUserDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_user_tip);
        // Back presses and outside touches are ignored, so the user leaves through the two
        // buttons.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For a 1080-pixel-wide display this gives 864 after truncation.
        layoutParams.width = (int) (getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);

        findViewById(R.id.yesView)
                .setOnClickListener(new DeleteUserYesListener(this));

        findViewById(R.id.noView)
                .setOnClickListener(new DeleteUserNoListener(this));
    }

    public void setListener(DeleteUserListener listener) {
        this.listener = listener;
    }
    private int getScreenWidth()
    {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public interface DeleteUserListener {
        void onConfirm();
    }
}

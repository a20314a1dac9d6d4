/*
 * Shows a yes/no popup at 80% of the screen width. The yes button calls the stored
 * BlackUserCallback, when one is set, and then dismisses; the no button only dismisses.
 * setCancelable(false) makes back presses and outside taps do nothing, so these two buttons are
 * the only user actions that close the dialog. The callback is read when a button is clicked, so
 * setListener can run before or after show.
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

public class BlackUserTipDialog extends Dialog {

    public interface BlackUserCallback {
        void onAction();
    }

    BlackUserCallback listener;

    public BlackUserTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_black_user_tip);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Truncating cast: a 1080 px wide screen gives 864 px, and a 720 px screen gives 576 px.
        lp.width = (int) (0.8 * getScreenWidth());

        dialogWindow.setAttributes(lp);

        // 点击是
        findViewById(R.id.yesView).setOnClickListener(new BlackUserYesClickListener(this));
        // 点击否
        findViewById(R.id.noView).setOnClickListener(new BlackUserNoClickListener(this));
    }

    public void setListener(BlackUserCallback listener) {
        this.listener = listener;
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

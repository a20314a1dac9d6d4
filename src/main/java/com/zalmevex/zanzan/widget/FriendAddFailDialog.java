/*
 * Shows a popup at 80% of the screen width, inflated from dialog_add_friend_fail, with a pay
 * button and a close button; the user cannot cancel it. FriendAddFailPayClickListener calls the
 * stored FriendAddFailCallback, when one is set, and then dismisses;
 * FriendAddFailCloseClickListener only dismisses. The callback is looked up when the button is
 * clicked, so setListener can run before or after the dialog is shown.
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

public class FriendAddFailDialog extends Dialog {

    public interface FriendAddFailCallback {
        void onAction();
    }

    FriendAddFailCallback listener;

    public FriendAddFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_friend_fail);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Truncating cast: a 1080 px screen yields a window 864 px wide, and 1081 px also yields
        // 864.
        lp.width = (int) (0.8 * getScreenWidth());

        dialogWindow.setAttributes(lp);

        // 点击支付
        findViewById(R.id.payView).setOnClickListener(new FriendAddFailPayClickListener(this));
        // 点击关闭
        findViewById(R.id.closeView).setOnClickListener(new FriendAddFailCloseClickListener(this));
    }

    public void setListener(FriendAddFailCallback listener) {
        this.listener = listener;
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

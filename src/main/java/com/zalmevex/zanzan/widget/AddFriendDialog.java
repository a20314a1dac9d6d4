/*
 * Shows a popup at 80% of the screen width with a pay button and a close button; the user cannot
 * cancel it. onCreate inflates the layout and wires the pay button to AddFriendPayClickListener,
 * which calls the stored AddFriendCallback and then dismisses. It wires the close button to
 * AddFriendCloseClickListener, which only dismisses. The callback is read when the button is
 * clicked, so setListener may be called before or after show.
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

public class AddFriendDialog extends Dialog {

    public interface AddFriendCallback {
        void onAction();
    }

    AddFriendCallback listener;

    public AddFriendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_friend);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The cast truncates toward zero: a 1080 px wide screen gives (int)(0.8 * 1080) = 864 px,
        // and 1081 px gives 864.8, which becomes 864.
        lp.width = (int) (0.8 * getScreenWidth());

        dialogWindow.setAttributes(lp);

        // 点击支付
        findViewById(R.id.payView).setOnClickListener(new AddFriendPayClickListener(this));
        // 点击关闭
        findViewById(R.id.closeView).setOnClickListener(new AddFriendCloseClickListener(this));
    }

    public void setListener(AddFriendCallback listener) {
        this.listener = listener;
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

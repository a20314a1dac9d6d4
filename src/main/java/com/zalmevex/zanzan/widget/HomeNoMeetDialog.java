/*
 * Non-cancelable prompt dialog, 80% of the screen wide, with a close button and an invite button.
 * The invite handler calls InviteListener.onInvite on the listener set through setListener, if one
 * is set. Both handlers then dismiss the dialog.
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

public class HomeNoMeetDialog extends Dialog {
    InviteListener listener;
    private Context context;

    public HomeNoMeetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_no_meet);
        // Back presses and outside touches are ignored, so the dialog closes through its buttons.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from the application's display, not the dialog's context: a
        // 720-pixel-wide display gives a 576-pixel dialog.
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        layoutParams.width = (int) (wm.getDefaultDisplay()
            .getWidth() * 0.8);
        window.setAttributes(layoutParams);
        findViewById(R.id.closeView)
            .setOnClickListener(new InviteCloseListener(this));

        findViewById(R.id.inviteView)
            .setOnClickListener(new InviteYesListener(this));
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    public interface InviteListener {
        void onInvite();
    }
}

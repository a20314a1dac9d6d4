/*
 * Shows a one-button popup at 80% of the screen width; the user cannot cancel it. Its yes button
 * calls the stored ReportSuccessCallback, when one is set, and then dismisses. Because of
 * setCancelable(false), that button is the only user action that closes it.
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

public class ReportSuccessDialog extends Dialog {

    public interface ReportSuccessCallback {
        void onAction();
    }

    ReportSuccessCallback listener;

    public ReportSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_success);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Truncating cast: a 1080 px screen gives an 864 px wide window.
        lp.width = (int) (0.8 * getScreenWidth());

        dialogWindow.setAttributes(lp);

        // 点击是
        findViewById(R.id.yesView).setOnClickListener(new ReportSuccessYesClickListener(this));
    }

    public void setListener(ReportSuccessCallback listener) {
        this.listener = listener;
    }

    private int getScreenWidth() {
        // Uses the application context's WindowManager, so the width comes from the default
        // display rather than from the hosting Activity.
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

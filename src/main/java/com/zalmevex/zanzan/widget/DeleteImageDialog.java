/*
 * Non-cancelable confirmation dialog sized to 80% of the screen width, with a yes button and a no
 * button. Each button gets a click handler built with this dialog, so the handler can reach the
 * package-visible listener field that the owner fills through setListener.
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

public class DeleteImageDialog extends Dialog {
    DeleteImageListener listener;

    public DeleteImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_image_tip);
        // Back presses and touches outside the window do not close this dialog.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is truncated to int: a 720-pixel-wide display gives a 576-pixel dialog.
        layoutParams.width = (int) (getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);

        findViewById(R.id.yesView)
                .setOnClickListener(new ConfirmYesClickListener(this));

        findViewById(R.id.noView)
                .setOnClickListener(new ConfirmNoClickListener(this));
    }

    public void setListener(DeleteImageListener listener) {
        this.listener = listener;
    }
    private int getScreenWidth()
    {
        // The display is read through the application instance, not through the dialog's own
        // context.
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
    public interface DeleteImageListener {
        void onConfirm();
    }
}

/*
 * Shows a popup at 80% of the screen width that draws qrContent as a QR code and can save it as a
 * PNG; the user cannot cancel it. The first show inflates the layout and generates the bitmap
 * through QrCodeGenerateSource and QrCodeGenerateObserver; later shows reuse the bitmap while
 * saved is true. The save button runs QrCodeSaveSource, which snapshots qrCodeView and calls
 * saveBitmap, and QrCodeSaveObserver reports the result. Both chains run synchronously on the
 * calling thread, with loadingDialog shown from subscribe until completion or error.
 */
package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalmevex.zanzan.R;
import com.zalmevex.zanzan.ui.ZanZanApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import io.reactivex.Observable;

public class ShareQrCodeDialog extends Dialog {

    Context context;
    String qrContent;
    /**
     * The observers use this reference to dismiss the dialog; it is the same object as the dialog
     * field they hold.
     */
    ShareQrCodeDialog self = this;
    ImageView qrCodeView;
    /**
     * Set by QrCodeGenerateObserver once a bitmap is drawn; show generates the code only while
     * this is false.
     */
    Boolean saved = false;
    String savedPath;

    AlertDialog loadingDialog;

    public ShareQrCodeDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.qrContent = content;
        this.context = context;

        // Built once per dialog so that the generate and save chains show and hide the same
        // spinner.
        loadingDialog = new AlertDialog.Builder(this.context, R.style.loadDialog)
                .setView(R.layout.layout_loading_dialog)
                .setCancelable(false).create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_qrcode);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (0.8 * getScreenWidth());

        dialogWindow.setAttributes(lp);

        qrCodeView = findViewById(R.id.qrCodeView);

        findViewById(R.id.saveView).setOnClickListener(new SaveQrCodeClickListener(this));
        findViewById(R.id.closeView).setOnClickListener(new QrCodeCloseClickListener(this));
    }

    @Override
    public void show() {
        // On the first call, super.show runs onCreate. That must happen before generateQrCode,
        // because the observer writes into qrCodeView.
        super.show();
        if (!saved) {
            generateQrCode();
        }
    }

    final void saveQrCode() {
        Observable
                .create(new QrCodeSaveSource(this))
                .subscribe(new QrCodeSaveObserver(this));
    }

    private void generateQrCode() {
        Observable
            .create(new QrCodeGenerateSource(this))
            .subscribe(new QrCodeGenerateObserver(this));
    }

    final Boolean saveBitmap(Bitmap bitmap, String savePath) throws IOException {
        // A null or zero-sized bitmap, such as a drawing cache that could not be built, returns
        // false without creating any file.
        if (isBitmapEmpty(bitmap)) {
            return false;
        }

        File path = new File(savePath);
        path.createNewFile();

        FilterOutputStream fosout = new BufferedOutputStream(new FileOutputStream(new File(savePath)));
        // PNG is lossless, so the quality argument of 100 has no effect on the output; the method
        // returns compress's own success flag.
        Boolean res = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fosout);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        fosout.close();
        return res;
    }

    private Boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) ZanZanApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}

/*
 * Snapshots qrCodeView through its drawing cache and writes it as a PNG under the app's image
 * directory on external storage. It emits the Boolean returned by saveBitmap, or the IOException.
 */
package com.zalmevex.zanzan.widget;

import android.graphics.Bitmap;
import android.os.Environment;

import app.config.AppConfig;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;

class QrCodeSaveSource implements io.reactivex.ObservableOnSubscribe<Boolean> {

    final ShareQrCodeDialog dialog;

    QrCodeSaveSource(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.ObservableEmitter<Boolean> e) {
        try {
            dialog.qrCodeView.setDrawingCacheEnabled(true);
            Bitmap bitmap = dialog.qrCodeView.getDrawingCache();
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + AppConfig.INSTANCE.getImageDir();
            // Stored on the dialog before saving so that QrCodeSaveObserver broadcasts the same
            // file. The name is <root>qrcode_<millis>.png, so getImageDir must end with a
            // separator for the file to land inside the created directory.
            dialog.savedPath = rootPath + "qrcode_" + System.currentTimeMillis() + ".png";
            if (!(new File(rootPath).exists())) {
                new File(rootPath).mkdirs();
            }

            Boolean result = dialog.saveBitmap(bitmap, dialog.savedPath);
            e.onNext(result);
            e.onComplete();
        } catch (IOException ex) {
            e.onError(ex);
        }
    }
}

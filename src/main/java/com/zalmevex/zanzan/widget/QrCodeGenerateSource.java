/*
 * Encodes the dialog's qrContent into a bitmap sized by DeviceUtils.dp2px(212) and emits it once,
 * or emits the exception instead.
 */
package com.zalmevex.zanzan.widget;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalmevex.zanzan.util.DeviceUtils;

class QrCodeGenerateSource implements io.reactivex.ObservableOnSubscribe<Bitmap> {

    final ShareQrCodeDialog dialog;

    QrCodeGenerateSource(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.ObservableEmitter<Bitmap> e) {
        // The create call has no scheduler, so this runs synchronously on the thread that called
        // show.
        try {
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(dialog.qrContent, DeviceUtils.dp2px(212.0F));
            // RxJava 2 rejects a null item: it turns it into a NullPointerException that reaches
            // onError, and the onComplete after it is then ignored.
            e.onNext(bitmap);
            e.onComplete();
        } catch (Exception ex) {
            e.onError(ex);
        }
    }
}

/*
 * Receives the QR bitmap from QrCodeGenerateSource and shows ShareQrCodeDialog's loadingDialog
 * while encoding runs. On success it places the image in qrCodeView; on failure it closes both
 * dialogs and shows a short toast.
 */
package com.zalmevex.zanzan.widget;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.Toast;

class QrCodeGenerateObserver implements io.reactivex.Observer<Bitmap> {

    final ShareQrCodeDialog dialog;

    QrCodeGenerateObserver(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
        dialog.loadingDialog.show();
    }

    @Override
    public void onNext(@NonNull Bitmap bitmap) {
        dialog.qrCodeView.setImageBitmap(bitmap);
        // Marks the code as drawn, so ShareQrCodeDialog.show skips regeneration on later shows.
        dialog.saved = true;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dialog.loadingDialog.dismiss();
        // Closes the share dialog as well, and leaves saved false so that the next show tries
        // again.
        dialog.self.dismiss();
        Toast.makeText(dialog.context, "获取二维码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        dialog.loadingDialog.dismiss();
    }
}

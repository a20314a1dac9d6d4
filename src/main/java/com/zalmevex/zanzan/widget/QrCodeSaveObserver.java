/*
 * Reports the outcome of QrCodeSaveSource and shows the shared loadingDialog from subscription
 * until completion or error. A true result shows a success toast, asks the media scanner to index
 * the saved file and closes the share dialog. A false result or an error only shows a failure
 * toast.
 */
package com.zalmevex.zanzan.widget;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.io.File;

class QrCodeSaveObserver implements io.reactivex.Observer<Boolean> {

    final ShareQrCodeDialog dialog;

    QrCodeSaveObserver(ShareQrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
        dialog.loadingDialog.show();
    }

    @Override
    public void onNext(@NonNull Boolean aBoolean) {
        if (aBoolean) {
            Toast.makeText(dialog.context, "保存成功,快去相册查看吧！", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.fromFile(new File(dialog.savedPath));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast points at the path QrCodeSaveSource stored in savedPath, so the
            // new PNG shows up in the gallery.
            dialog.context.sendBroadcast(intent);
            dialog.self.dismiss();
        } else {
            // After a false result the share dialog stays open so the user can press save again;
            // onComplete still hides the loading dialog.
            Toast.makeText(dialog.context, "保存失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dialog.loadingDialog.dismiss();
        Toast.makeText(dialog.context, "保存失败，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        dialog.loadingDialog.dismiss();
    }
}

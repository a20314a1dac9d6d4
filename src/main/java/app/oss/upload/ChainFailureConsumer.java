/*
 * Error hook placed after the upload step in OssUploader.upload; it reports errors from the
 * credential or client stages to the callback with the request code.
 */
package app.oss.upload;

import io.reactivex.functions.Consumer;

/**
 * 链式调用最终错误处理
 */
class ChainFailureConsumer implements Consumer<Throwable> {
    final OssUploader uploader;
    final OssUploader.UploadCallback callback;
    final int requestCode;

    ChainFailureConsumer(OssUploader uploader, OssUploader.UploadCallback callback, int requestCode) {
        this.uploader = uploader;
        this.callback = callback;
        this.requestCode = requestCode;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        // The throwable is not inspected, so every cause produces the same onFailure call.
        if (this.callback != null) {
            this.callback.onFailure(this.requestCode);
        }
    }
}

/*
 * Error hook placed right after the token fetch in OssUploader.upload; it reports failure with the
 * request code, and the error then continues down the chain to ErrorResponseMapper.
 */
package app.oss.upload;

import io.reactivex.functions.Consumer;

/**
 * 回调分支的错误处理
 */
class CallbackFailureConsumer implements Consumer<Throwable> {
    final OssUploader uploader;
    final OssUploader.UploadCallback callback;
    final int requestCode;

    CallbackFailureConsumer(OssUploader uploader, OssUploader.UploadCallback callback, int requestCode) {
        this.uploader = uploader;
        this.callback = callback;
        this.requestCode = requestCode;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback nothing is reported, and the throwable itself is never inspected.
        if (this.callback != null) {
            this.callback.onFailure(this.requestCode);
        }
    }
}

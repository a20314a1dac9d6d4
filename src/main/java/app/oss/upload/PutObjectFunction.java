/*
 * Final chain step. It announces the start with a 0/0 progress call, puts the local file into the
 * bucket under a new key built from the uploader's current dir, and then reports success or
 * failure itself. It emits the local path in both cases, so a failed put does not error the stream
 * and ChainFailureConsumer never sees it.
 */
package app.oss.upload;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * 执行上传操作
 */
class PutObjectFunction implements Function<OSS,String> {
    final OssUploader uploader;
    final OssUploader.UploadCallback callback;
    final int requestCode;
    final String localFilePath;

    PutObjectFunction(OssUploader uploader, OssUploader.UploadCallback callback, int requestCode, String localFilePath) {
        this.uploader = uploader;
        this.callback = callback;
        this.requestCode = requestCode;
        this.localFilePath = localFilePath;
    }

    @Override
    public String apply(OSS oss) throws Exception {
        if (this.callback != null) {
            this.callback.onProgress(this.requestCode, 0, 0);
        }
        // dir is read at this point, so it holds whatever CredentialMapper stored last.
        String objectKey = OssUploader.generateObjectKey(uploader.dir);
        PutObjectRequest request = new PutObjectRequest(OssUploader.bucketName, objectKey, this.localFilePath);
        try {
            // putObject blocks until the upload finishes; its result is only logged.
            Timber.d(oss.putObject(request).toString());
            if (this.callback != null) {
                this.callback.onSuccess(this.requestCode, this.localFilePath, objectKey);
            }

        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onFailure(this.requestCode);
            }
        }
        return this.localFilePath;
    }
}

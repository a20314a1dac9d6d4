/*
 * Chain step that turns a credential provider into an OSS client by delegating to
 * OssUploader.createClient with the context captured when upload was called; a new client is built
 * for each upload.
 */
package app.oss.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import io.reactivex.functions.Function;

/**
 * 创建 OSS 客户端实例
 */
class OssClientFactory implements Function<OSSCredentialProvider, OSS> {
    final OssUploader uploader;
    final Context context;

    OssClientFactory(OssUploader uploader, Context context) {
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public OSS apply(OSSCredentialProvider credentialProvider) throws Exception {
        return uploader.createClient(context, credentialProvider);
    }
}

/*
 * Maps the server's STS response to a federation credential provider. As a side effect it stores
 * the returned directory prefix on the shared uploader, where PutObjectFunction later reads it to
 * build the object key.
 */
package app.oss.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.zalmevex.zanzan.base.BaseResponse;
import com.zalmevex.zanzan.ui.login.data.model.ossSts;

import io.reactivex.functions.Function;

/**
 * 将服务器返回的 STS 凭证转换为 OSS 凭证提供者
 */
class CredentialMapper implements Function<BaseResponse<ossSts>, OSSCredentialProvider> {
    final OssUploader uploader;

    CredentialMapper(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public OSSCredentialProvider apply(BaseResponse<ossSts> response) throws Exception {
        OSSCredentialProvider provider = uploader.createCredentialProvider(response.getData().getAccessKeyId(), response.getData().getAccessKeySecret(), response.getData().getSecurityToken(), response.getData().getExpiration());
        // Because dir lives on the shared uploader, it holds the prefix from whichever response
        // was mapped most recently.
        uploader.dir = response.getData().getDir();
        return provider;
    }
}

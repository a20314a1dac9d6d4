/*
 * Credential provider that gives the OSS SDK a fixed federation token built from four STS strings
 * captured at construction. getFederationToken builds a new token object from those same values on
 * every call and never contacts the server, so renewing credentials means creating a new provider
 * through OssUploader.createCredentialProvider.
 */
package app.oss.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

class FederationCredentialProvider extends OSSFederationCredentialProvider {
    final OssUploader uploader;
    final String accessKeyId;
    final String accessKeySecret;
    final String securityToken;
    final String expiration;

    FederationCredentialProvider(OssUploader uploader, String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.uploader = uploader;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(this.accessKeyId, this.accessKeySecret, this.securityToken, this.expiration);
    }
}

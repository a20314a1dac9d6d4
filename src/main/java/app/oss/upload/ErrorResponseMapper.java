/*
 * Replaces any error from the token fetch with a response carrying code 401 and an empty ossSts,
 * so the stream emits a value instead of ending; the throwable is discarded.
 */
package app.oss.upload;

import com.zalmevex.zanzan.base.BaseResponse;
import com.zalmevex.zanzan.ui.login.data.model.ossSts;

import io.reactivex.functions.Function;

/**
 * 错误响应处理：返回 401 状态码
 */
class ErrorResponseMapper implements Function<Throwable,BaseResponse<ossSts>> {
    final OssUploader uploader;

    ErrorResponseMapper(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public BaseResponse<ossSts> apply(Throwable throwable) throws Exception {
        return new BaseResponse<>(401, "", 401, new ossSts());
    }
}

/*
 * First chain step: it reads the saved access token for the given context and asks the login
 * repository for OSS STS credentials, returning that request as an observable for flatMap to
 * subscribe to. Any error thrown here or emitted by the request goes to CallbackFailureConsumer
 * and then to ErrorResponseMapper.
 */
package app.oss.upload;

import android.content.Context;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.zalmevex.zanzan.base.BaseResponse;
import com.zalmevex.zanzan.ui.ZanZanApplication;
import com.zalmevex.zanzan.ui.login.data.model.ossSts;
import com.zalmevex.zanzan.util.UserCache;

/**
 * 从服务器获取 OSS 临时 STS 凭证
 */
class TokenFetcher implements Function<Context, ObservableSource<BaseResponse<ossSts>>> {
    final OssUploader uploader;

    TokenFetcher(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public ObservableSource<BaseResponse<ossSts>> apply(Context context) throws Exception {
        String access_token = UserCache.INSTANCE.loadAccessToken(context).getAccess_token();
        return ZanZanApplication.Companion.getInstance().getLoginRepository().getOssSts(access_token);
    }
}

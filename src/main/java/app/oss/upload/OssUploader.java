/*
 * Uploads a local file to OSS through an RxJava chain that runs on the io scheduler and is
 * observed on the Android main thread. upload wires the small function classes in order:
 * TokenFetcher requests STS credentials, CredentialMapper builds a provider and sets dir,
 * OssClientFactory creates a client through createClient, and PutObjectFunction writes the file
 * under a key from generateObjectKey. Failures reach the caller only through UploadCallback:
 * CallbackFailureConsumer covers the token fetch, ChainFailureConsumer the credential and client
 * stages, and PutObjectFunction its own put. The shared state is the singleton instance and its
 * dir field, which every upload reads and overwrites.
 */
package app.oss.upload;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * OSS 对象存储上传封装。
 *
 * 上传流程：
 *   1. 从服务器获取临时 STS 凭证
 *   2. 创建 OSSFederationCredentialProvider（联合身份凭证）
 *   3. 创建 OSSClient（配置超时、并发、重试参数）
 *   4. 构建 PutObjectRequest（bucket + objectKey + 本地文件路径）
 *   5. 通过 RxJava 链异步执行上传，回调 UploadCallback（成功/失败/进度）
 *   6. object key 格式：{dir}/{timestamp}_{randomInt}.png
 */
public class OssUploader {

    private static OssUploader instance;

    /** OSS 端点地址。 */
    public static String endpoint = System.getProperty("zanzan.oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com");

    /** OSS 存储桶名称。 */
    public static String bucketName = "50m-public";

    /** 服务器下发的目录前缀，由 dir 构成完整的 object key 前缀。 */
    public String dir = "";

    /** 上传回调接口。 */
    public interface UploadCallback {
        /** 上传失败时回调。 */
        void onFailure(int requestCode);

        /** 上传成功时回调，传入本地文件路径和远端 object key。 */
        void onSuccess(int requestCode, String localFilePath, String objectKey);

        /**
         * 上传进度回调（开始上传时以 0, 0 回调）。
         */
        void onProgress(int requestCode, long current, long total);
    }

    /**
     * 获取单例实例。
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
            }
        }
        return instance;
    }

    /**
     * 创建 OSSClient 实例。
     */
    final OSS createClient(Context context, OSSCredentialProvider credentialProvider) {
        ClientConfiguration config = new ClientConfiguration();
        // Each upload builds a fresh configuration: 15000 for both timeouts, at most 5 concurrent
        // requests and 2 error retries.
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        return new OSSClient(context, endpoint, credentialProvider, config);
    }

    /**
     * 用 STS 凭证创建 OSS 联合身份凭证提供者。
     */
    public OSSCredentialProvider createCredentialProvider(String accessKeyId, String accessKeySecret,
                                                   String securityToken, String expiration) {
        return new FederationCredentialProvider(this, accessKeyId, accessKeySecret, securityToken, expiration);
    }

    /**
     * 上传本地文件到阿里云 OSS。
     *
     * @param context        上下文
     * @param requestCode    请求标识，原样传回回调
     * @param localFilePath  本地文件路径
     * @param callback       上传回调
     */
    public void upload(Context context, int requestCode, String localFilePath, UploadCallback callback) {
        // Order matters here. doOnError sits before onErrorReturn, so a token failure reaches the
        // callback before it is swapped for the 401 placeholder. subscribeOn puts the fetch and
        // the blocking put on the io scheduler. Every map sits before observeOn, so
        // PutObjectFunction's progress, success and failure callbacks run on that io thread, and
        // only the empty subscriber runs on the main thread.
        Observable.just(context).flatMap(new TokenFetcher(this))
                .doOnError(new CallbackFailureConsumer(this, callback, requestCode))
                .onErrorReturn(new ErrorResponseMapper(this))
                .map(new CredentialMapper(this))
                .map(new OssClientFactory(this, context))
                .map(new PutObjectFunction(this, callback, requestCode, localFilePath))
                .doOnError(new ChainFailureConsumer(this, callback, requestCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // ChainFailureConsumer has told the callback; the error ends here.
                .subscribe(path -> { }, error -> { });
    }

    /**
     * 生成对象存储 key。
     * 格式：{dir}/{timestamp}_{randomInt}.png
     */
    public static String generateObjectKey(String dir) {
        Random random = new Random();
        // nextInt(9999) yields 0 to 9998, so dir "avatar" gives a key such as
        // "avatar/<timestamp>_427.png"; keys made in the same second differ only by that random
        // part.
        return dir + "/" + currentTimestamp() + "_" + random.nextInt(9999) + ".png";
    }

    /**
     * 生成当前时间戳字符串（yyyy_MM_dd_HH_mm_ss 格式）。
     */
    public static String currentTimestamp() {
        // A new formatter is made on every call because SimpleDateFormat instances are not
        // thread-safe; the default locale decides how the digits are written.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        return sdf.format(new Date());
    }

}

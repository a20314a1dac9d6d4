/*
 * Fetches a URI over HTTP through an OkHttp client and returns the body stream, whether it came
 * from the disk cache, and its length. The constructors chain toward the client-taking one, so the
 * convenience forms first build a client with fixed timeouts and then attach a disk cache of a
 * computed or given size. load turns the integer network policy into OkHttp cache directives and
 * executes the call synchronously on the calling thread. Any status of 300 or above becomes a
 * DownloadException after the body is closed.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpDownloader implements Downloader {
   private final OkHttpClient httpClient;

   public HttpDownloader(Context context) {
      this(Utils.defaultCacheDir(context));
   }

   public HttpDownloader(OkHttpClient httpClient) {
      this.httpClient = httpClient;
   }

   public HttpDownloader(File cacheDir) {
      this(cacheDir, Utils.diskCacheSize(cacheDir));
   }

   public HttpDownloader(File cacheDir, long maxSize) {
      this(createHttpClient());

      try {
         // If the cache cannot be created, the IOException is dropped and the client keeps running
         // without a disk cache.
         this.httpClient.setCache(new Cache(cacheDir, maxSize));
      } catch (IOException ignored) {
      }
   }

   private static OkHttpClient createHttpClient() {
      OkHttpClient client = new OkHttpClient();
      client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
      client.setReadTimeout(20000, TimeUnit.MILLISECONDS);
      client.setWriteTimeout(20000, TimeUnit.MILLISECONDS);
      return client;
   }

   @Override
   public Downloader.DownloadResponse load(Uri uri, int networkPolicy) throws IOException {
      CacheControl cacheControl;
      // A policy of 0 sets no directive, so caching follows the response headers; otherwise
      // cache-only takes precedence over the read and store bits.
      if(networkPolicy != 0) {
         if(CacheControlFlags.isCacheOnly(networkPolicy)) {
            cacheControl = CacheControl.FORCE_CACHE;
         } else {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            if(!CacheControlFlags.allowsCacheRead(networkPolicy)) {
               cacheBuilder.noCache();
            }

            if(!CacheControlFlags.allowsCacheStore(networkPolicy)) {
               cacheBuilder.noStore();
            }

            cacheControl = cacheBuilder.build();
         }
      } else {
         cacheControl = null;
      }

      Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
      if(cacheControl != null) {
         requestBuilder.cacheControl(cacheControl);
      }

      Response response = this.httpClient.newCall(requestBuilder.build()).execute();
      int code = response.code();
      if(code >= 300) {
         // Closing the body first releases the connection; for example, a 404 with reason "Not
         // Found" becomes a DownloadException with message "404 Not Found" and code 404.
         response.body().close();
         throw new Downloader.DownloadException(code + " " + response.message(), networkPolicy, code);
      } else {
         boolean fromCache;
         // cacheResponse is non-null whenever the cache took part in the answer.
         if(response.cacheResponse() != null) {
            fromCache = true;
         } else {
            fromCache = false;
         }

         ResponseBody body = response.body();
         // The stream is not closed here, so the caller owns it; contentLength is -1 when the
         // length is unknown.
         return new Downloader.DownloadResponse(body.byteStream(), fromCache, body.contentLength());
      }
   }
}

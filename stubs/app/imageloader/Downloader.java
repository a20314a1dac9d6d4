/*
 * Stand-in for the image loader engine that app/imageloader's pieces (HttpDownloader,
 * RequestHandler, IdentityTransformer, ThrowingRunnable) belong to; nothing in the app calls it.
 * Only the members those pieces use.
 */
package app.imageloader;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Fetches the bytes of an image. */
public interface Downloader {

    DownloadResponse load(Uri uri, int networkPolicy) throws IOException;

    final class DownloadResponse {
        final InputStream stream;
        final boolean cached;
        final long contentLength;

        public DownloadResponse(InputStream stream, boolean cached, long contentLength) {
            this.stream = stream;
            this.cached = cached;
            this.contentLength = contentLength;
        }
    }

    class DownloadException extends IOException {
        final int networkPolicy;
        final int responseCode;

        public DownloadException(String message, int networkPolicy, int responseCode) {
            super(message);
            this.networkPolicy = networkPolicy;
            this.responseCode = responseCode;
        }
    }
}

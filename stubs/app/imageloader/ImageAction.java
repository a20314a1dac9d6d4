/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: one request for
 * one target.
 */
package app.imageloader;

import android.net.Uri;

import java.lang.ref.WeakReference;

class ImageAction {
    final ImageLoader loader;
    final Request request;
    private final WeakReference<Object> target;

    ImageAction(ImageLoader loader, Uri uri, Object target) {
        this.loader = loader;
        this.request = new Request(uri);
        this.target = new WeakReference<>(target);
    }

    ImageLoader getLoader() {
        return loader;
    }

    Object getTarget() {
        return target.get();
    }

    static final class Request {
        final Uri uri;

        Request(Uri uri) {
            this.uri = uri;
        }

        String logId() {
            return "[" + uri + "]";
        }
    }
}

/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: a loaded image.
 */
package app.imageloader;

import android.graphics.Bitmap;

public final class ImageResult {
    final Bitmap bitmap;

    ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: one fetch that
 * serves the actions waiting for the same image.
 */
package app.imageloader;

import java.util.ArrayList;
import java.util.List;

class ImageFetchTask {
    final ImageLoader loader;
    final List<ImageAction> actions = new ArrayList<>();
    ImageResult result;

    ImageFetchTask(ImageLoader loader) {
        this.loader = loader;
    }
}

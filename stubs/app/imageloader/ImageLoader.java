/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: keeps the action
 * waiting on each target, drops it on cancel or completion and takes it back on resume.
 */
package app.imageloader;

import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

    public interface ImageTransformer {
        ImageResult transform(ImageResult result);
    }

    /** A step of a request that may fail while it runs. */
    public interface ImageRequestAction {
    }

    boolean loggingEnabled;
    final Map<Object, ImageAction> targetToAction = new WeakHashMap<>();

    void performCancel(Object target) {
        if (target != null) {
            targetToAction.remove(target);
        }
    }

    void complete(ImageFetchTask task) {
        for (ImageAction action : task.actions) {
            Object target = action.getTarget();
            if (target != null && targetToAction.get(target) == action) {
                targetToAction.remove(target);
            }
        }
    }

    void resumeAction(ImageAction action) {
        Object target = action.getTarget();
        if (target != null) {
            targetToAction.put(target, action);
        }
    }
}

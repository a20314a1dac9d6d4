/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: its disk cache
 * place and size, and its log line.
 */
package app.imageloader;

import android.content.Context;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

final class Utils {
    private static final long MIN_DISK_CACHE_SIZE = 5L * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50L * 1024 * 1024;

    private Utils() {
    }

    static File defaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "image-cache");
        cache.mkdirs();
        return cache;
    }

    /** A fiftieth of the disk the directory is on, kept between 5 and 50 MB. */
    static long diskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    static void log(String owner, String verb, String logId, String extras) {
        Log.d("ImageLoader", owner + " " + verb + " " + logId + " " + extras);
    }
}

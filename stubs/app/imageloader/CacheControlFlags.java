/*
 * Stand-in for the image loader engine that app/imageloader's pieces belong to: the network
 * policy bits a request carries.
 */
package app.imageloader;

final class CacheControlFlags {
    static final int NO_CACHE = 1;
    static final int NO_STORE = 1 << 1;
    static final int OFFLINE = 1 << 2;

    private CacheControlFlags() {
    }

    static boolean isCacheOnly(int networkPolicy) {
        return (networkPolicy & OFFLINE) != 0;
    }

    static boolean allowsCacheRead(int networkPolicy) {
        return (networkPolicy & NO_CACHE) == 0;
    }

    static boolean allowsCacheStore(int networkPolicy) {
        return (networkPolicy & NO_STORE) == 0;
    }
}

/*
 * Stand-in for Luban's filter: apply(path) true means the image is compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

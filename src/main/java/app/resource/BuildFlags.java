package app.resource;

/**
 * 编译标志常量。
 */
public final class BuildFlags {

    /** 是否启用调试模式。 */
    public static final boolean debugEnabled = false;
}

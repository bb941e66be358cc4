package unnamed;

/**
 * Result of an operation on a wallpaper (like/download state).
 */
public interface OperateResultCallback {
    /**
     * One boolean per operation; no further detail is passed.
     */
    void onResult(boolean result);
}

package unnamed;

/**
 * Outcome of an ad played for a wallpaper: closed, completed (rewarded) or failed.
 */
public interface ResultCallback {
    /**
     * Three separate outcomes, each carrying an int code.
     */
    void onClose(int code);

    void onComplete(int code);

    void onError(int code);
}

package unnamed;

/**
 * Button callbacks of the wallpaper dialogs.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();

    /**
     * A third action besides confirm and cancel, for dialogs with an extra button.
     */
    void onExtraAction();
}

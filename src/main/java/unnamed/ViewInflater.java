package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an item layout for a parent without attaching it.
 */
public final class ViewInflater {
    /**
     * Static use only; no instances.
     */
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        // false: the parent only supplies layout params, and the caller attaches the view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}

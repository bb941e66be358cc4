package com.tools.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The startup screen's loading bar.
 */
public class WiFiProgressBar extends View {
    /**
     * Draws nothing of its own; only what the layout gives it, such as a background and size,
     * shows.
     */
    public WiFiProgressBar(Context context) {
        super(context);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The view that plays a video wallpaper on the detail page.
 */
public class VideoPlayView extends VideoView {

    /**
     * One constructor serves creation in code and the other inflation from XML.
     */
    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

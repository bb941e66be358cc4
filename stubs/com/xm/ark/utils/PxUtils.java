// Stand-in for the ad SDK's pixel helper (com.xm.ark.utils.PxUtils): dp to px with the system density.
package com.xm.ark.utils;

import android.content.res.Resources;

public class PxUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

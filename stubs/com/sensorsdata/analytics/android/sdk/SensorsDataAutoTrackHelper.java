// Stand-in for the SensorsData analytics SDK's SensorsDataAutoTrackHelper (an analytics SDK that
// can't be had here): click tracking is accepted and dropped.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}

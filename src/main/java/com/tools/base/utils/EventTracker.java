package com.tools.base.utils;

/**
 * Tracks a user event with its value.
 */
public class EventTracker {

    public static void track(String event, String value) {
        // Passes straight on to TrackUtils; the value is not checked or changed.
        TrackUtils.trackEvent(event, value);
    }
}

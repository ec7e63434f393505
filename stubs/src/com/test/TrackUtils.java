// Stand-in for the event-analytics SDK under the name TrackUtils; hands on to EventTracker.
package com.test;

import android.content.Context;

public final class TrackUtils {
    private TrackUtils() {
    }

    public static void track(Context context, String eventId, String label) {
        EventTracker.trackEvent(context, eventId, label);
    }
}

// Stand-in for the event-analytics SDK under the name StatisticsUtil; hands on to EventTracker.
package com.test;

import android.content.Context;

public final class StatisticsUtil {
    private StatisticsUtil() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        EventTracker.trackEvent(context, eventId, label);
    }
}

// Stand-in for the event-analytics SDK under the name Analytics; hands on to EventTracker.
package com.test;

import android.content.Context;

public final class Analytics {
    private Analytics() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        EventTracker.trackEvent(context, eventId, label);
    }
}

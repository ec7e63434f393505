// Stand-in for the event-analytics SDK under the name ss; hands on to EventTracker.
package com.test;

import android.content.Context;

public final class ss {
    private ss() {
    }

    public static void a(Context context, String eventId, String label) {
        EventTracker.trackEvent(context, eventId, label);
    }
}

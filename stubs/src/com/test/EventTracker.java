// Stand-in for the event-analytics SDK (event id and label per user action): records the events.
package com.test;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventTracker {
    /**
     * Ids of the tracked events, in order.
     */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    public static void trackEvent(Context context, String eventId, String label) {
        EVENTS.add(eventId);
    }

    public static void track(Context context, String eventId, String label) {
        trackEvent(context, eventId, label);
    }
}

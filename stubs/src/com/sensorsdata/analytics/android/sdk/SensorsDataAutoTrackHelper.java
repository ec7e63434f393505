// Stand-in for the Sensors Analytics SDK's click auto-tracking: records the ids of tracked views.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.RadioGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorsDataAutoTrackHelper {
    /**
     * Ids of the clicked views, and of the checked buttons of radio groups, in tracking order.
     */
    public static final List<Integer> TRACKED_IDS = new CopyOnWriteArrayList<>();

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        TRACKED_IDS.add(view.getId());
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        TRACKED_IDS.add(checkedId);
    }
}

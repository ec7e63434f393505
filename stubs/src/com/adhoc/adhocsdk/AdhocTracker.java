// Stand-in for the AdHoc A/B-testing SDK: counts tracked goals; every flag gives its default.
package com.adhoc.adhocsdk;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdhocTracker {
    /**
     * Sum of the values tracked under each goal name.
     */
    public static final Map<String, Integer> TRACKED = new ConcurrentHashMap<>();

    private AdhocTracker() {
    }

    public static void track(String name, int value) {
        TRACKED.merge(name, value, Integer::sum);
    }

    public static <T> T getFlag(String name, T defaultValue) {
        return defaultValue;
    }

    public static ExperimentFlags getExperimentFlags(Context context) {
        return new ExperimentFlags();
    }

    /**
     * The flags of the running experiments; there are none here.
     */
    public static class ExperimentFlags {
        public int getIntegerFlag(String name, int defaultValue) {
            return defaultValue;
        }
    }
}

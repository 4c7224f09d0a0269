// Stands in for Google Analytics for Firebase (com.google.firebase:firebase-analytics): events are kept in memory for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() { }

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    static FirebaseAnalytics instance() { return INSTANCE; }

    public void logEvent(String name, Bundle params) {
        // Any event name is kept; the real SDK drops events with invalid or reserved names.
        EVENTS.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** Test hook (not in the real library): the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEventsForTest() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Test hook (not in the real library). */
    public static void clearLoggedEventsForTest() { EVENTS.clear(); }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() { return name + (params == null ? "" : " " + params); }
    }
}

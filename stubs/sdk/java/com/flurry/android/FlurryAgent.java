/*
 * Replacement for Flurry's analytics agent (the served versions lack the members called here).
 * It keeps the sessions, events, errors, page views and user data it is given, in memory, and logs
 * them.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records what the game reports to analytics in public static fields and lists instead of sending
 * it anywhere: open sessions as a count, events with their parameters and whether a timed one has
 * ended, errors as "id: message" text, page views and user data. Flurry's agent sends such data to
 * its servers, and its logging follows setLogEnabled here too.
 */
public final class FlurryAgent {
    public static final class Event {
        public final String name;
        public final Map<String, String> params = new HashMap<String, String>();
        public final boolean timed;
        public boolean ended;

        Event(String name, Map<String, String> params, boolean timed) {
            this.name = name;
            if (params != null)
                this.params.putAll(params);
            this.timed = timed;
        }
    }

    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled = false;
    public static String apiKey;
    public static int openSessions;
    public static final List<Event> events = new ArrayList<Event>();
    public static final List<String> errors = new ArrayList<String>();
    public static int pageViews;
    public static String userId;
    public static byte gender = -1;
    public static int age;

    private static void log(String text) {
        if (logEnabled)
            Log.i(TAG, text);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key) {
        apiKey = key;
        log("init " + key);
    }

    public static void onStartSession(Context context) {
        openSessions++;
        log("session start, open: " + openSessions);
    }

    public static void onEndSession(Context context) {
        if (openSessions > 0)
            openSessions--;
        log("session end, open: " + openSessions);
    }

    public static void logEvent(String name, boolean timed) {
        logEvent(name, null, timed);
    }

    public static void logEvent(String name, Map<String, String> params, boolean timed) {
        events.add(new Event(name, params, timed));
        log("event " + name + " " + params + (timed ? " timed" : ""));
    }

    public static void endTimedEvent(String name) {
        endTimedEvent(name, null);
    }

    /** Ends the latest open timed event of that name, adding the given parameters. */
    public static void endTimedEvent(String name, Map<String, String> params) {
        for (int i = events.size() - 1; i >= 0; i--) {
            Event event = events.get(i);
            if (event.timed && !event.ended && event.name.equals(name)) {
                event.ended = true;
                if (params != null)
                    event.params.putAll(params);
                log("end timed event " + name);
                return;
            }
        }
    }

    public static void onError(String errorId, String message, Throwable throwable) {
        errors.add(errorId + ": " + message);
        log("error " + errorId + ": " + message + " " + throwable);
    }

    public static void onPageView() {
        pageViews++;
        log("page view " + pageViews);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setGender(byte value) {
        gender = value;
    }

    public static void setAge(int value) {
        age = value;
    }
}

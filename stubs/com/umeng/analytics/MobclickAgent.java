// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent; an analytics service that is not rebuilt): events, pages and the signed-in profile are logged (tag "MobclickAgent") and counted on this machine, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final Map<String, AtomicInteger> eventCounts = new ConcurrentHashMap<>();
    private static volatile String profileId;

    private MobclickAgent() {
    }

    private static void count(String eventId, Object detail) {
        AtomicInteger counter = eventCounts.get(eventId);
        if (counter == null) {
            eventCounts.putIfAbsent(eventId, new AtomicInteger());
            counter = eventCounts.get(eventId);
        }
        counter.incrementAndGet();
        Log.d(TAG, "event " + eventId + (detail == null ? "" : " " + detail) + (profileId == null ? "" : " user " + profileId));
    }

    public static void onEvent(Context context, String eventId) {
        count(eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        count(eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        count(eventId, map);
    }

    /** How often eventId was reported since the app started. */
    public static int getEventCount(String eventId) {
        AtomicInteger counter = eventCounts.get(eventId);
        return counter == null ? 0 : counter.get();
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    /**
     * The provider argument is ignored in this stub and only the id is kept for later event log
     * lines, whereas Umeng's two-argument sign-in also records the provider as the account source.
     */
    public static void onProfileSignIn(String provider, String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}

// Stand-in for the analytics tracker: it sends nothing and prints each call it is given.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker {
    private static EasyTracker instance;

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /**
     * Only prints the hit; the library sends it to Google Analytics.
     */
    public void send(Map<String, String> params) {
        System.out.println("Analytics: send " + params);
    }

    public void activityStart(Activity activity) {
        System.out.println("Analytics: activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        System.out.println("Analytics: activityStop " + activity.getClass().getSimpleName());
    }
}

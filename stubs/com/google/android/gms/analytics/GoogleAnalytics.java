// Stand-in for Google Analytics (play-services-analytics, not served here): makes trackers that
// send nothing, since no analytics server can be reached.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * configResId names the tracker's settings (res/xml/global_tracker); they are not read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}

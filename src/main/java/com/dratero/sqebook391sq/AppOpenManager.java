/*
 * Counts started activities through lifecycle callbacks, and when the count rises from zero to one
 * it calls d on the held a_2 with that activity. Loading goes through a_2.a with the application,
 * the app_open_ad_id string, an f built from f.a_2 and a b_2 callback. The callback stores the
 * result and attaches an l whose a() clears the field and starts the next load. Only the started
 * and stopped callbacks hold logic.
 */
package com.dratero.sqebook391sq;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c.c.b.a.a.f;
import c.c.b.a.a.l;
import c.c.b.a.a.z.a_2;
import c.c.b.a.a.z.b_2;

/**
 * Shows a full-screen ad when the app comes to the foreground, on the activity started when none
 * was. It registers itself with the application, so nothing else keeps it.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public Application application;
    /** The loaded ad, or null while none is ready. */
    public a_2 appOpenAd;
    /**
     * The number of activities started but not yet stopped: it is 1 after the first
     * onActivityStarted and returns to 0 when the last one stops.
     */
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    /**
     * Loads one ad. Once it is dismissed, the next one is loaded.
     */
    public void loadAd() {
        a_2.a(application, application.getString(R.string.app_open_ad_id), new f(new f.a_2()),
                new b_2() {
                    @Override
                    public void b(a_2 ad) {
                        appOpenAd = ad;
                        appOpenAd.b(new l() {
                            @Override
                            public void a() {
                                // The field is cleared before reloading, so an activity start in
                                // between finds null and skips the call to d.
                                appOpenAd = null;
                                loadAd();
                            }
                        });
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Only the 0-to-1 step triggers. Switching between the app's own activities starts the
        // next one before the previous one stops, so the count passes through 2 and does not
        // trigger.
        if (startedActivities == 1 && appOpenAd != null) {
            appOpenAd.d(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

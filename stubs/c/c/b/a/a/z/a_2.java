// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a.z;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import c.c.b.a.a.f;
import c.c.b.a.a.k;
import c.c.b.a.a.l;
import c.c.b.a.a.m;

/**
 * A full-screen ad: a load hands one to its callback at once, or fails while the device is offline;
 * showing it reports it dismissed.
 */
public class a_2 {
    public final String adUnitId;
    public l callback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The request is ignored and the context serves only the network check. The callback is called
     * before this method returns, not later as in the SDK.
     */
    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        if (k.online(context)) {
            // Each load yields a new ad that keeps only its unit id and has no callback until b(l)
            // sets one.
            loadCallback.b(new a_2(adUnitId));
        } else {
            loadCallback.a(new m());
        }
    }

    public void b(l callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn and c() is never reported; dismissal follows at once, and the same ad can
     * be shown again.
     */
    public void d(Activity activity) {
        Log.i("Ads", "full-screen ad " + adUnitId + " shown on " + activity.getClass().getSimpleName());
        // Without a callback, showing only logs.
        if (callback != null) {
            callback.a();
        }
    }
}

// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Base of the banner view: each request reports loaded, e(), or failed, c(m), while the device is
 * offline, to the listener that is set.
 */
public class k extends FrameLayout {
    public c_2 adListener;

    public k(Context context) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    /**
     * The request is ignored. The result comes back before this method returns, on the calling
     * thread, and a loaded banner still draws nothing, whereas the SDK loads over the network and
     * reports later.
     */
    public void a(f request) {
        Log.i("Ads", "banner request");
        // With no listener set, a request is only logged.
        if (adListener != null) {
            if (online(getContext())) {
                adListener.e();
            } else {
                // The error carries no code or message, unlike the SDK's load errors.
                adListener.c(new m());
            }
        }
    }

    /** Releases the banner: it drops its listener. */
    public void destroy() {
        // Later requests are still logged but report to no one until a new listener is set.
        adListener = null;
    }

    /** Whether the device has a connected network, which every ad load needs. */
    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }
}

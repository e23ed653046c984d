// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** Base of the banner view: each request reports loaded, e(), to the listener that is set. */
public class k extends FrameLayout {
    public c_2 adListener;

    public k(Context context) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    public void a(f request) {
        Log.i("Ads", "banner request");
        if (adListener != null) {
            adListener.e();
        }
    }
}

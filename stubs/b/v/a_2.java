// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package b.v;

import android.content.Context;

import c.c.b.a.a.x.b_2;
import c.c.b.a.a.x.c_2;

/** Ads initialiser: reports at once to its listener. */
public class a_2 {
    /**
     * The listener gets an empty status at once, on the calling thread, whereas the SDK's
     * initialiser reports later, once setup completes.
     */
    public static void b(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}

// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

import android.content.Context;

/** A banner size: its width in dp. */
public class g {
    public final int width;

    private g(int width) {
        this.width = width;
    }

    /**
     * The context goes unused and no height is derived; only the given width is kept, unlike the
     * SDK's sizes, which carry a height.
     */
    public static g a(Context context, int width) {
        return new g(width);
    }
}

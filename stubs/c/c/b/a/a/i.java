// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

import android.content.Context;

/** The banner view: keeps its ad unit and size, shows nothing. */
public class i extends k {
    public String adUnitId;
    public g adSize;

    public i(Context context) {
        super(context);
    }

    /**
     * Setting the unit again simply replaces it, whereas the SDK's banner view throws
     * IllegalStateException on a second call.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * A second size likewise replaces the first here; the SDK's banner view throws
     * IllegalStateException instead.
     */
    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }
}

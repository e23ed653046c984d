// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a.x;

/** Listener of the ads initialiser. */
public interface c_2 {
    /**
     * The status is always a fresh b_2 holding nothing, unlike the SDK's status, which holds each
     * adapter's state.
     */
    void a(b_2 status);
}

// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a.z;

import c.c.b.a.a.m;

/** Load callback of a full-screen ad: failed a(m), loaded b(ad). */
public abstract class b_2 {
    /**
     * Exactly one of a(m) and b(a_2) is called per load, before the load returns, whereas the SDK
     * calls back later.
     */
    public void a(m error) {
    }

    public void b(a_2 ad) {
    }
}

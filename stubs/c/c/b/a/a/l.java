// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

/** Full-screen ad callback: dismissed a(), failed to show b(a_2), shown c(). */
public abstract class l {
    /**
     * Of these methods, only a() is ever called, straight from a show. c() never precedes it as in
     * the SDK, and b(a_2) never comes.
     */
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}

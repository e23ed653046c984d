// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

/** Banner listener: clicked O(), closed b(), failed c(m), loaded e(), opened f(). */
public abstract class c_2 {
    /**
     * No stub code calls O(), b() or f(). Only loads report here, unlike the SDK, whose banners
     * also report taps and opens.
     */
    public void O() {
    }

    public void b() {
    }

    public void c(m error) {
    }

    public void e() {
    }

    public void f() {
    }
}

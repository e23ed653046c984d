// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

/** An ad request, built from its builder. */
public class f {
    /**
     * The builder is ignored and the request keeps nothing, so a load never sees any request
     * settings.
     */
    public f(a_2 builder) {
    }

    /** Builder of an ad request. */
    public static class a_2 {
    }
}

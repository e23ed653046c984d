// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a.x;

/** Initialisation status handed to the initialiser's listener. */
public class b_2 {
}

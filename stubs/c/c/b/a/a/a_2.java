// Stand-in for the mobile-ads SDK (served by no registry here): no network, draws nothing.
package c.c.b.a.a;

/** An ad error. */
public class a_2 {
}

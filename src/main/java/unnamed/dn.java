/*
 * A fixed pair that tl.A turns into a map entry, with h as the key and i as the value.
 */
package unnamed;

/** A pair: h first, i second. */
public final class dn {
  public final Object h;
  public final Object i;

  public dn(Object first, Object second) {
    h = first;
    i = second;
  }
}

/*
 * A helper that copies dn pairs into an insertion-ordered map, where a later pair with the same
 * key overwrites an earlier one, and a helper that sizes that map so it does not grow.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class tl {
  private tl() {}

  /** The pairs as a map, in their order. */
  public static LinkedHashMap A(dn... pairs) {
    LinkedHashMap map = new LinkedHashMap(z(pairs.length));
    for (dn pair : pairs) {
      map.put(pair.h, pair.i);
    }
    return map;
  }

  /** A capacity for a hash map that will hold n entries without growing. */
  public static int z(int n) {
    if (n < 3) {
      return n + 1;
    }
    // The count is divided by the 0.75 load factor. Four entries give 4/0.75 + 1 = 6.33, truncated
    // to 6. Below 3 the result is n + 1, and from 2^30 up it is clamped to Integer.MAX_VALUE.
    return n < (1 << 30) ? (int) (n / 0.75f + 1.0f) : Integer.MAX_VALUE;
  }
}

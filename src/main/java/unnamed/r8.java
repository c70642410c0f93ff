/*
 * Wraps one value in an immutable one-element list through Collections.singletonList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class r8 {
  private r8() {}

  /** A list of x alone. */
  public static List m(Object x) {
    return Collections.singletonList(x);
  }
}

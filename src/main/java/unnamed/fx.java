/*
 * A lazy holder. The first a() runs the supplier and stores its result, then drops the supplier,
 * so later calls return the stored value.
 */
package unnamed;

import java.util.function.Supplier;

/** Computes its value once, on the first a(), and keeps it. */
public final class fx {
  private Supplier<Object> initializer;
  private Object value;

  public fx(Supplier<Object> initializer) {
    this.initializer = initializer;
  }

  public final Object a() {
    if (initializer != null) {
      value = initializer.get();
      // Clearing the supplier is what marks the value as done, so a null result is kept and not
      // computed again.
      initializer = null;
    }
    return value;
  }
}

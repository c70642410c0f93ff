/*
 * A shared empty List that uv answers with when no languages are found. Every get throws, and
 * because add and set are not overridden, AbstractList refuses changes to it.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The empty list; h is its one instance. */
public final class ra extends AbstractList<Object> implements RandomAccess {
  public static final ra h = new ra();

  private ra() {}

  @Override
  public final Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list has no element at index " + index + ".");
  }

  @Override
  public final int size() {
    return 0;
  }
}

/*
 * A shared empty String set that rv passes on a support error. Its empty iterator makes contains
 * false and makes any copy empty.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set; h is its one instance. */
public final class ta extends AbstractSet<String> {
  public static final ta h = new ta();

  private ta() {}

  @Override
  public final Iterator<String> iterator() {
    return Collections.emptyIterator();
  }

  @Override
  public final int size() {
    return 0;
  }
}

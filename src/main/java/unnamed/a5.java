/*
 * List helpers: F copies a list's non-null items into a new list, keeping their order, and C
 * builds one string from an iterable by turning each item into text with the given function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class a5 {
  private a5() {}

  /** The list without its nulls. */
  public static List F(List list) {
    List result = new ArrayList();
    for (Object item : list) {
      if (item != null) {
        result.add(item);
      }
    }
    return result;
  }

  /**
   * The items' transforms joined by the separator, between prefix and postfix (none when null).
   * The last number marks which of them were left to their defaults.
   */
  public static String C(
      Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function transform, int defaults) {
    StringBuilder builder = new StringBuilder(prefix != null ? prefix : "");
    String between = "";
    for (Object item : items) {
      // The separator goes before every item but the first, because between starts empty. For
      // example, items a, b and c with ", " and prefix "[" give "[a, b, c".
      builder.append(between).append((CharSequence) transform.apply(item));
      between = separator.toString();
    }
    return builder.append(postfix != null ? postfix : "").toString();
  }
}

/*
 * isBlank counts Unicode whitespace, so " " and "\t\n" are blank; a null text throws
 * NullPointerException.
 */
package unnamed;

public final class uw {
  private uw() {}

  /** Whether the text is empty or whitespace only. */
  public static boolean L(String text) {
    return text.isBlank();
  }
}

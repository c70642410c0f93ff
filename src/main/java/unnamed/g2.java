/*
 * h always throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed;

public final class g2 {
  private g2() {}

  public static void h(String message) {
    throw new IllegalArgumentException(message);
  }
}

/*
 * A mutable flag shared by tv's callbacks, so that only the first of them answers.
 */
package unnamed;

/** Whether the model download's result has been answered. */
public final class kq {
  public boolean a;
}

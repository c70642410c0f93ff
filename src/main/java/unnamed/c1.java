/*
 * A supplier that makes a new Handler bound to the main looper on every get(), so work posted
 * through it runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

/** Makes the main-looper Handler; the number is the kind of value made, 5 for that Handler. */
public final class c1 implements Supplier<Object> {
  public c1(int kind) {}

  @Override
  public final Object get() {
    return new Handler(Looper.getMainLooper());
  }
}

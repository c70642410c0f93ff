// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the engine
// binding: a is the application context, c the messenger.
package unnamed;

import android.content.Context;

public final class re {
  public final Context a;
  public final BinaryMessenger c;

  public re(Context context, BinaryMessenger messenger) {
    a = context;
    c = messenger;
  }
}

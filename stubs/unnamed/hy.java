// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the host's
// activity binding: a is the activity, c the permission result listeners that the host calls with
// each answer.
package unnamed;

import android.app.Activity;
import java.util.HashSet;

public final class hy implements k0 {
  public final Activity a;
  public final HashSet<so> c = new HashSet<>();

  public hy(Activity activity) {
    a = activity;
  }
}

/*
 * Resolves a colour resource id to its ColorStateList through the given context, which applies
 * that context's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class c3 {
  private c3() {}

  /** The colour state list of that colour resource, through the context. */
  public static ColorStateList w(Context context, int id) {
    return context.getColorStateList(id);
  }
}

/*
 * Looks up colors from a Context's theme and derives the color a themed attribute should take when
 * disabled. getThemeColor and getThemeColorStateList both write the requested attribute into the
 * shared attrIndexBuffer, read index 0 of the resulting TypedArray and recycle it in a finally
 * block. applyDisabledAlpha builds on both: a stateful list supplies its disabled-state color
 * directly, otherwise the theme color's alpha is scaled by the theme's disabledAlpha value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ColorUtils {

  public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
  /**
   * A negated state attribute matches when that state is absent, so this set picks a list's
   * not-enabled color.
   */
  public static final int[] disabledStateSet = new int[] {-android.R.attr.state_enabled};
  public static final int[] focusedStateSet = new int[] {android.R.attr.state_focused};
  public static final int[] pressedStateSet = new int[] {android.R.attr.state_pressed};
  public static final int[] checkedStateSet = new int[] {android.R.attr.state_checked};
  public static final int[] emptyStateSet = new int[] {};
  /**
   * One-slot attribute array shared by both lookup methods; each call overwrites slot 0 before
   * obtaining attributes.
   */
  public static final int[] attrIndexBuffer = new int[1];

  public static int getThemeColor(Context context, int attr) {
    attrIndexBuffer[0] = attr;
    TypedArray typedArray = context.obtainStyledAttributes(null, attrIndexBuffer);
    try {
      return typedArray.getColor(0, 0);
    } finally {
      typedArray.recycle();
    }
  }

  public static ColorStateList getThemeColorStateList(Context context, int attr) {
    attrIndexBuffer[0] = attr;
    TypedArray typedArray = context.obtainStyledAttributes(null, attrIndexBuffer);
    try {
      // A resource id is resolved through c3.w first; when there is no id or c3.w gives null,
      // TypedArray.getColorStateList is used instead.
      if (typedArray.hasValue(0)) {
        int colorResource = typedArray.getResourceId(0, 0);
        if (colorResource != 0) {
          ColorStateList csl = c3.w(context, colorResource);
          if (csl != null) {
            return csl;
          }
        }
      }
      return typedArray.getColorStateList(0);
    } finally {
      typedArray.recycle();
    }
  }

  public static int applyDisabledAlpha(Context context, int attrColor) {
    ColorStateList csl = getThemeColorStateList(context, attrColor);
    if (csl != null && csl.isStateful()) {
      return csl.getColorForState(disabledStateSet, csl.getDefaultColor());
    } else {
      TypedValue tv = typedValueCache.get();
      if (tv == null) {
        tv = new TypedValue();
        typedValueCache.set(tv);
      }
      context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
      float disabledAlpha = tv.getFloat();
      int compColor = getThemeColor(context, attrColor);
      // Example: a theme color with alpha 255 and a disabledAlpha of 0.5 gives round(127.5) = 128.
      int compColorAlpha = Math.round(Color.alpha(compColor) * disabledAlpha);
      // Replace the alpha channel of the theme color with the disabled alpha.
      if (compColorAlpha >= 0 && compColorAlpha <= 255) {
        return compColor & 0xffffff | compColorAlpha << 24;
      }
      g2.h("alpha must be between 0 and 255.");
      return 0;
    }
  }
}

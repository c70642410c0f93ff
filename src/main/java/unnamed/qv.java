/*
 * A function for a5.C that turns each RecognitionPart into text. It falls back from the formatted
 * text to the raw text and then to an empty string, so joining never meets a null.
 */
package unnamed;

import android.speech.RecognitionPart;
import java.util.function.Function;

/** A part's text: the formatted text, or the raw text when that is empty. */
public final class qv implements Function<Object, CharSequence> {
  @Override
  public final CharSequence apply(Object item) {
    RecognitionPart part = (RecognitionPart) item;
    String text = part.getFormattedText();
    if (text == null || text.length() == 0) {
      text = part.getRawText();
    }
    return text != null ? text : "";
  }
}

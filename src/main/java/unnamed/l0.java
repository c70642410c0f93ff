/*
 * Reads the RECOGNITION_PARTS list from a results bundle with the typed getter, so its elements
 * come back as the given class.
 */
package unnamed;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import java.util.ArrayList;

public final class l0 {
  private l0() {}

  /** The bundle's SpeechRecognizer.RECOGNITION_PARTS list of that type. */
  public static ArrayList i(Bundle bundle, Class type) {
    return bundle.getParcelableArrayList(SpeechRecognizer.RECOGNITION_PARTS, type);
  }
}

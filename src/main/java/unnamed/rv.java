/*
 * Merges the RecognitionSupport lists for one support query into a single ordered set and passes
 * it to a pg, which turns it into the answer to the call.
 */
package unnamed;

import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;
import android.speech.SpeechRecognizer;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands the callback the installed and on-device languages, and the online ones unless on-device
 * is required; on an error, none. Either way the recogniser made for the question is destroyed.
 */
public final class rv implements RecognitionSupportCallback {
  public final boolean requiresOnDevice;
  public final SpeechRecognizer recognizer;
  public final pg callback;

  public rv(SpeechRecognitionPlugin plugin, boolean requiresOnDevice,
      SpeechRecognizer recognizer, pg callback) {
    this.requiresOnDevice = requiresOnDevice;
    this.recognizer = recognizer;
    this.callback = callback;
  }

  @Override
  public final void onSupportResult(RecognitionSupport support) {
    // A LinkedHashSet keeps first-seen order and drops duplicates. Installed en-US, on-device
    // en-US and fr-FR, and online en-US and de-DE give en-US, fr-FR, de-DE.
    Set<String> languages = new LinkedHashSet<>(support.getInstalledOnDeviceLanguages());
    languages.addAll(support.getSupportedOnDeviceLanguages());
    if (!requiresOnDevice) {
      languages.addAll(support.getOnlineLanguages());
    }
    // The recogniser is released before the callback runs, so it is gone by the time the call is
    // answered.
    recognizer.destroy();
    callback.g(languages);
  }

  @Override
  public final void onError(int error) {
    recognizer.destroy();
    // Passing the shared empty set turns a failed query into an empty list or false for pv, rather
    // than an error answer.
    callback.g(ta.h);
  }
}

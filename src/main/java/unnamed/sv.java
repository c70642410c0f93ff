/*
 * Maps the platform callbacks of one listening session to the plugin. Readiness becomes a
 * listening status, results and partial results go through sendResults, and errors become an event
 * map. Final results and errors both end the session through finishStop(false); the callbacks with
 * empty bodies are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;

/** The listener of a speech session. */
public final class sv implements RecognitionListener {
  public final SpeechRecognitionPlugin plugin;
  public final boolean addsPunctuation;

  public sv(SpeechRecognitionPlugin plugin, boolean addsPunctuation) {
    this.plugin = plugin;
    this.addsPunctuation = addsPunctuation;
  }

  @Override
  public final void onReadyForSpeech(Bundle params) {
    plugin.sendStatus("listening");
  }

  @Override
  public final void onBeginningOfSpeech() {}

  @Override
  public final void onRmsChanged(float rmsdB) {}

  @Override
  public final void onBufferReceived(byte[] buffer) {}

  @Override
  public final void onEndOfSpeech() {}

  @Override
  public final void onError(int error) {
    // tl.A builds a LinkedHashMap, so the event keeps the key order type, code, message. The code
    // is the plugin's mapped form of the platform error number.
    plugin.sendEvent(tl.A(
        new dn("type", "error"),
        new dn("code", SpeechRecognitionPlugin.mapErrorCode(plugin, error)),
        new dn("message", SpeechRecognitionPlugin.errorMessage(error))));
    // The error event is sent before the session is finished.
    plugin.finishStop(false);
  }

  @Override
  public final void onResults(Bundle results) {
    // true marks these as final results. addsPunctuation is passed through unchanged from the
    // constructor.
    SpeechRecognitionPlugin.sendResults(plugin, results, true, addsPunctuation);
    plugin.finishStop(false);
  }

  @Override
  public final void onPartialResults(Bundle partialResults) {
    // false marks these as interim results; the session keeps running.
    SpeechRecognitionPlugin.sendResults(plugin, partialResults, false, addsPunctuation);
  }

  @Override
  public final void onEvent(int eventType, Bundle params) {}
}

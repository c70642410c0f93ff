/*
 * The listener for one downloadModel call. Completion and scheduling each send a status event and
 * answer success with null; an error answers with model_download_error and the platform message.
 * All three go through answer(), so a later callback may still send its status but never answers
 * again.
 */
package unnamed;

import android.speech.ModelDownloadListener;
import android.speech.SpeechRecognizer;

/**
 * Reports a model download. The result is answered once only, and the download recogniser is
 * destroyed when it is.
 */
public final class tv implements ModelDownloadListener {
  public final kq answered;
  public final SpeechRecognitionPlugin plugin;
  public final SpeechRecognizer recognizer;
  public final gm result;

  public tv(kq answered, SpeechRecognitionPlugin plugin, SpeechRecognizer recognizer, gm result) {
    this.answered = answered;
    this.plugin = plugin;
    this.recognizer = recognizer;
    this.result = result;
  }

  /**
   * Returns true only the first time for a given kq, and destroys the recogniser at that point.
   * For example, onError followed by onSuccess answers the error once, and onSuccess then only
   * sends its status.
   */
  private boolean answer() {
    if (answered.a) {
      return false;
    }
    answered.a = true;
    recognizer.destroy();
    return true;
  }

  @Override
  public final void onProgress(int completedPercent) {}

  @Override
  public final void onSuccess() {
    plugin.sendStatus("model_download_completed");
    if (answer()) {
      result.d(null);
    }
  }

  @Override
  public final void onScheduled() {
    plugin.sendStatus("model_download_scheduled");
    if (answer()) {
      result.d(null);
    }
  }

  @Override
  public final void onError(int error) {
    if (answer()) {
      result.a("model_download_error", SpeechRecognitionPlugin.errorMessage(error), null);
    }
  }
}

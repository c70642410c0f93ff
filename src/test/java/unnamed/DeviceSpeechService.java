/*
 * A Robolectric shadow enabled through @Config shadows from SDK 34 on. It replaces
 * triggerModelDownload, so a test chooses how the device answers by setting the static download
 * consumer before the call.
 */
package unnamed;

import android.content.Intent;
import android.speech.ModelDownloadListener;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSpeechRecognizerImpl;

/**
 * Plays the device's speech service where Robolectric does not: it answers a model download's
 * listener, which Robolectric's own shadow never calls.
 */
@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 34)
public class DeviceSpeechService extends ShadowSpeechRecognizerImpl {
  /** What the service does with a download; by default it completes it. */
  static Consumer<ModelDownloadListener> download = ModelDownloadListener::onSuccess;

  @Implementation
  protected void triggerModelDownload(
      Intent intent, Executor executor, ModelDownloadListener listener) {
    // The consumer runs through the caller's executor rather than inline, so it runs when that
    // executor runs its tasks.
    executor.execute(() -> download.accept(listener));
  }
}

/*
 * Checks the language questions against one fixed support answer: installed en-US, on-device fr-FR
 * and online de-DE. Each call goes through Host, then support() makes the latest recogniser
 * answer, so both the merged set and the destroy can be checked. The tests also cover a support
 * error, a missing service, a model download's success and error, and the language-details
 * broadcast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionSupport;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSpeechService.class)
public class LanguagesTest {
  private final Host host = new Host().withRecognitionService();

  /** The device's recogniser answers the support question; returns that recogniser. */
  private ShadowSpeechRecognizer support() {
    // The latest recogniser is the one the preceding call made for its query.
    ShadowSpeechRecognizer device = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    device.triggerSupportResult(new RecognitionSupport.Builder()
        .setInstalledOnDeviceLanguages(List.of("en-US"))
        .setSupportedOnDeviceLanguages(List.of("fr-FR"))
        .setOnlineLanguages(List.of("de-DE"))
        .build());
    Host.idle();
    return device;
  }

  @Test
  public void availabilityOfALanguage() {
    Host.Answer supported = host.call("isAvailable", "language", "de-DE");
    // isAvailable counts online languages too, so de-DE answers true, and the query's recogniser
    // is destroyed once it has answered.
    assertTrue(support().isDestroyed());
    assertEquals(true, supported.value);
    Host.Answer unsupported = host.call("isAvailable", "language", "it-IT");
    // it-IT is in none of the three lists.
    support();
    assertEquals(false, unsupported.value);

    ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(false);
    // With on-device recognition unavailable, the call is answered at once, without any support
    // query to trigger.
    assertEquals(false, host.call("supportsOnDeviceRecognition", "language", "en-US").value);
    ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true);
    // On-device queries leave out online languages, so de-DE, which is online only, answers false.
    Host.Answer onlineOnly = host.call("supportsOnDeviceRecognition", "language", "de-DE");
    support();
    assertEquals(false, onlineOnly.value);
  }

  @Test
  public void supportedLanguages() {
    Host.Answer answer = host.call("getSupportedLanguages");
    support();
    // The order is installed, then on-device, then online.
    assertEquals(List.of("en-US", "fr-FR", "de-DE"), answer.value);

    Host.Answer failed = host.call("getSupportedLanguages");
    // A support error is still answered, with an empty list rather than an error.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        .triggerSupportError(SpeechRecognizer.ERROR_SERVER);
    Host.idle();
    assertEquals(List.of(), failed.value);
  }

  @Test
  public void noRecognitionService() {
    // Without the service, both calls answer at once, with false and an empty list.
    shadowOf(host.application.getPackageManager()).removeService(Host.SERVICE);
    assertEquals(false, host.call("isAvailable", "language", "en-US").value);
    assertEquals(List.of(), host.call("getSupportedLanguages").value);
  }

  @Test
  public void downloadModel() {
    ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true);
    // Set here so the result does not depend on the default or on what another test left behind.
    DeviceSpeechService.download = listener -> listener.onSuccess();
    Host.Answer answer = host.call("downloadModel", "language", "en-US");
    assertEquals("success null", answer.toString());
    // The completed status is the first event of this test.
    assertEquals("model_download_completed", ((Map) host.events.get(0)).get("status"));
    assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());

    // Error then success: only the error is answered, so the count stays at 1.
    DeviceSpeechService.download = listener -> {
      listener.onError(SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE);
      listener.onSuccess();
    };
    Host.Answer failed = host.call("downloadModel", "language", "en-US");
    assertEquals(1, failed.count);
    assertEquals("model_download_error", failed.code);
    // The message comes from errorMessage for ERROR_LANGUAGE_UNAVAILABLE.
    assertEquals("The requested language is currently unavailable.", failed.message);
  }

  @Test
  public void languageDetailsBroadcast() {
    Host.Answer answer = new Host.Answer();
    // This receiver sets the result extras, which the plugin's query reads back as its answer.
    host.application.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Bundle extras = new Bundle();
        extras.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
            new ArrayList<>(List.of("en-US")));
        setResultExtras(extras);
      }
    }, new android.content.IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
    // Called directly on the plugin rather than through Host.call.
    host.plugin.querySupportedLanguages(answer);
    Host.idle();
    assertEquals(List.of("en-US"), answer.value);
  }
}

/*
 * Drives a speech session through Host under Robolectric: each test calls plug-in methods, fires
 * callbacks on the recognizer shadow that start captures, then reads the event maps Host collects.
 * start must run before any trigger, since it sets device and clears earlier events so that event
 * indices count from zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionPart;
import android.speech.SpeechRecognizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
  private final Host host = new Host().withRecognitionService();
  private ShadowSpeechRecognizer device;

  private void start(Object... arguments) {
    // Without the RECORD_AUDIO grant, startListening answers not_authorized, as startRefusals
    // shows.
    shadowOf(host.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    assertEquals("success null", host.call("startListening", arguments).toString());
    device = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    host.events.clear();
  }

  private static Bundle results(String text) {
    Bundle bundle = new Bundle();
    // One candidate, which comes back as both the text and the alternatives list.
    bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
    return bundle;
  }

  private Object status(int index) {
    return ((Map) host.events.get(index)).get("status");
  }

  @Test
  public void sessionSendsPartialAndFinalResults() {
    start("language", "en-US");
    device.triggerOnReadyForSpeech(new Bundle());
    device.triggerOnPartialResults(results("hel"));
    device.triggerOnResults(results("hello"));
    Host.idle();

    assertEquals("listening", status(0));
    // The partial result hel arrives with isFinal false, before the final result.
    assertEquals(false, ((Map) host.events.get(1)).get("isFinal"));
    assertEquals("{type=result, text=hello, isFinal=true, alternatives=[hello], transcriptions=[],"
        + " language=en-US, source=android_speech_recognizer}", host.events.get(2).toString());
    assertEquals("stopped", status(3));
    assertTrue(device.isDestroyed());
  }

  @Test
  public void stopIsAnsweredByTheFinalResultOrTheTimeout() {
    start();
    Host.Answer stop = host.call("stopListening");
    assertEquals("stop_in_progress", host.call("stopListening").code);
    // count is 0 because the first stop stays unanswered until the final result arrives.
    assertEquals(0, stop.count);
    device.triggerOnResults(results("hello"));
    Host.idle();
    assertEquals("success null", stop.toString());

    start();
    Host.Answer timedOut = host.call("stopListening");
    // With no result, 4 seconds of main-looper time let the stop timeout answer the call and end
    // the session.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals("success null", timedOut.toString());
    assertEquals("stopped", status(host.events.size() - 1));
    assertTrue(device.isDestroyed());
  }

  @Test
  public void cancelAnswersAPendingStop() {
    start();
    Host.Answer stop = host.call("stopListening");
    assertEquals("success null", host.call("cancelListening").toString());
    // The pending stop gets the error code cancelled, while cancel itself succeeds.
    assertEquals("cancelled", stop.code);
    assertEquals("cancelled", status(host.events.size() - 1));
    assertTrue(device.isDestroyed());
  }

  @Test
  public void recognizerErrorBecomesAnErrorEvent() {
    start();
    // ERROR_NO_MATCH becomes the code no_match, followed by a stopped status.
    device.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
    Host.idle();
    assertEquals("{type=error, code=no_match, message=No speech was recognized.}",
        host.events.get(0).toString());
    assertEquals("stopped", status(1));
  }

  @Test
  public void punctuationBuildsSegmentsFromTheParts() {
    start("addsPunctuation", true);
    // The recognition text is empty, so the text comes from the parts: formatted text where it is
    // set, else the raw text, giving Hello, world.
    Bundle bundle = results("");
    bundle.putParcelableArrayList(SpeechRecognizer.RECOGNITION_PARTS, new ArrayList<>(List.of(
        new RecognitionPart.Builder("hello").setFormattedText("Hello,")
            .setTimestampMillis(1500).setConfidenceLevel(5).build(),
        new RecognitionPart.Builder(" world").setTimestampMillis(2000).build())));
    device.triggerOnResults(bundle);
    Host.idle();

    Map event = (Map) host.events.get(0);
    assertEquals("Hello, world", event.get("text"));
    Map best = (Map) event.get("bestTranscription");
    assertEquals(List.of(best), event.get("transcriptions"));
    List<Map> segments = (List<Map>) best.get("segments");
    // Offsets run on from part to part: Hello, is location 0 length 6, then world with its leading
    // space is location 6 length 6; 1500 ms gives timestamp 1.5, and confidence level 5 is
    // expected as 0.9.
    assertEquals("{substring=Hello,, substringRange={location=0, length=6}, timestamp=1.5,"
        + " duration=0.0, confidence=0.9, alternativeSubstrings=[]}", segments.get(0).toString());
    assertEquals(Map.of("location", 6, "length", 6), segments.get(1).get("substringRange"));
    // A part with no confidence level set gives 0.0.
    assertEquals(0.0, segments.get(1).get("confidence"));
  }

  @Test
  public void startRefusals() {
    // start has not run yet, so no permission has been granted.
    assertEquals("not_authorized", host.call("startListening").code);
    start();
    assertEquals("already_listening", host.call("startListening").code);
    host.call("cancelListening");

    // Permission is still granted, so unavailable comes only from the removed recognition service.
    shadowOf(host.application.getPackageManager()).removeService(Host.SERVICE);
    assertEquals("unavailable", host.call("startListening").code);
  }
}

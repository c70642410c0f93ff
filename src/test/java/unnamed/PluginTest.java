/*
 * Checks the plugin's wiring through Host. Detaching from the engine ends a running session and
 * removes both handlers, and the permission flow answers a grant, refuses overlapping or
 * activity-less requests, and answers a repeat request after a denial at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.SpeechRecognizer;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
  private final Host host = new Host();

  @Test
  public void attachReachesThePluginAndDetachStopsTheSession() {
    host.withRecognitionService();
    assertEquals("Android 15", host.call("getPlatformVersion").value);
    shadowOf(host.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    // startListening is answered once straight away while the session keeps running.
    assertEquals(1, host.call("startListening").count);
    SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();

    // Detaching with the session still open must destroy its recogniser, leave calls unimplemented
    // and clear the event stream handler.
    host.plugin.onDetachedFromEngine(host.engine);

    assertTrue(shadowOf(recognizer).isDestroyed());
    assertTrue(host.call("getPlatformVersion").notImplemented);
    assertNull(host.messenger.streamHandler);
  }

  @Test
  public void permissionGrantedByTheHost() {
    Host.Answer answer = host.call("requestPermissions");
    // There is no answer until the host reports the permission result.
    assertEquals(0, answer.count);
    assertEquals(android.Manifest.permission.RECORD_AUDIO,
        shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);

    // 7011 is the code the plugin accepts; permissionRefusals shows that another code is ignored.
    host.answerPermission(7011, true);

    assertEquals(Map.of("microphone", "authorized", "speechRecognition", "notRequired"),
        answer.value);
  }

  @Test
  public void deniedPermissionIsThenAnsweredAtOnce() {
    Host.Answer answer = host.call("requestPermissions");
    host.answerPermission(7011, false);
    assertEquals("denied", ((Map) answer.value).get("microphone"));

    // Asked again after a denial, the plugin answers at once and keeps nothing pending.
    Host.Answer again = host.call("requestPermissions");

    assertEquals("denied", ((Map) again.value).get("microphone"));
    assertNull(host.plugin.pendingPermissionResult);
  }

  @Test
  public void permissionRefusals() {
    Host.Answer first = host.call("requestPermissions");
    // A second request while one is pending is refused with an error.
    assertEquals("permission_request_in_progress", host.call("requestPermissions").code);
    host.answerPermission(1, true);
    assertEquals("a result with another request code is left alone", 0, first.count);


    // Without an activity, the request is refused with an error.
    host.plugin.onDetachedFromActivity();
    assertEquals("activity_unavailable", host.call("requestPermissions").code);
  }

  @Test
  public void unknownMethodIsNotImplemented() {
    // Any method the plugin does not know is answered as not implemented.
    assertTrue(host.call("transcribeFile").notImplemented);
  }
}

/*
 * The constructor wires one plugin to a BinaryMessenger, an engine binding and an activity
 * binding, so every test starts with the plugin attached and the app listening. Calls go through
 * the messenger as n1 method calls and are recorded in Answer objects, and events collect in
 * arrival order. Each call and each permission answer ends by idling the main looper, so posted
 * work has run before the test looks.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognitionService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Plays the Flutter host and the app for the plug-in under Robolectric: attaches the real plugin to
 * the stand-in engine and to an activity, listens on the event channel and sends method calls.
 */
final class Host {
  final Application application = RuntimeEnvironment.getApplication();
  final BinaryMessenger messenger = new BinaryMessenger();
  /**
   * Fields initialise in order, so the engine gets the messenger made above, and the activity
   * exists before its binding.
   */
  final SpeechRecognitionPlugin plugin = new SpeechRecognitionPlugin();
  final re engine = new re(application, messenger);
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  final hy binding = new hy(activity);
  /**
   * Every event the plugin sends, in arrival order; tests read it by index.
   */
  final List<Object> events = new ArrayList<>();
  static final ComponentName SERVICE =
      new ComponentName("com.example.speech", "com.example.speech.Service");

  Host() {
    plugin.onAttachedToEngine(engine);
    plugin.onAttachedToActivity(binding);
    // The app subscribes after both attachments, and from then on each event is appended to
    // events.
    messenger.listen(events::add);
  }

  /** The device's part: a speech recognition service that the recogniser can find. */
  Host withRecognitionService() {
    // The recogniser looks for services that answer the RecognitionService interface intent, so
    // both the service and a matching filter are registered.
    ShadowPackageManager packages = shadowOf(application.getPackageManager());
    packages.addServiceIfNotPresent(SERVICE);
    packages.addIntentFilterForService(
        SERVICE, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    return this;
  }

  /** Sends a call on the "speech" channel, with arguments as keys and values, and runs the posts. */
  Answer call(String method, Object... arguments) {
    Map<String, Object> map = new HashMap<>();
    // Arguments alternate between key and value, so "language", "en-US" gives {language=en-US}. An
    // odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
    // ClassCastException.
    for (int i = 0; i < arguments.length; i += 2) {
      map.put((String) arguments[i], arguments[i + 1]);
    }
    Answer answer = new Answer();
    messenger.send("speech", new n1(method, map), answer);
    // Answers delivered through the main looper are in place when call returns, but an answer that
    // waits for a device callback stays empty.
    idle();
    return answer;
  }

  /** The host hands a permission answer to the activity's listeners. */
  void answerPermission(int requestCode, boolean granted) {
    if (granted) {
      // The grant goes in first, so the permission is already held when the listeners run.
      shadowOf(application).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }
    // Each so in binding.c gets the code, the one permission, and 0 for granted or -1 for denied.
    for (so listener : binding.c) {
      listener.b(requestCode, new String[] {android.Manifest.permission.RECORD_AUDIO},
          new int[] {granted ? 0 : -1});
    }
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Records what a call was answered with. */
  static final class Answer implements gm {
    /**
     * Counts answers of any kind; tests check that it stays 0 while a call waits and reaches 1
     * after a single answer.
     */
    int count;
    Object value;
    String code;
    String message;
    boolean notImplemented;

    @Override
    public void d(Object value) {
      count++;
      this.value = value;
    }

    @Override
    public void a(String code, String message, Object details) {
      count++;
      this.code = code;
      this.message = message;
    }

    @Override
    public void b() {
      count++;
      notImplemented = true;
    }

    @Override
    public String toString() {
      // The checks run in order: no answer, not implemented, error, then success. A success with a
      // null value therefore prints "success null".
      return count == 0 ? "(no answer yet)"
          : notImplemented ? "not implemented"
          : code != null ? "error " + code + ": " + message
          : "success " + value;
    }
  }
}

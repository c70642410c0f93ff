/*
 * Runs a scripted session against the real plugin and prints the answers instead of asserting
 * them. The script covers permissions, three support queries, a model download, one listening
 * session with a stop, a cancel, an unknown method, and then the helper classes. Each answer
 * prints after the events that arrived before it, so the output follows the order of what
 * happened.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.RecognitionSupport;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import com.m5stack.ai_flow.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * The start: plays the Flutter host and the app around the real plugin, sends the calls of each
 * job and prints every answer and event. Run with `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSpeechService.class)
public class Example {
  /**
   * JUnit makes a new instance for each test, so every run starts with a freshly attached plugin
   * and a findable recognition service.
   */
  private final Host host = new Host().withRecognitionService();
  /**
   * The index of the next host event to print; showEvents advances it, so no event prints twice.
   */
  private int printed;

  @Test
  public void run() throws Exception {
    // This is set before the calls that depend on it, because LanguagesTest shows that
    // supportsOnDeviceRecognition answers false without it.
    ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true);
    show("getPlatformVersion", host.call("getPlatformVersion"));
    // The answer stays empty until the host reports the result. 7011 is the code the plugin
    // accepts, since PluginTest shows a result with code 1 is ignored.
    Host.Answer permission = host.call("requestPermissions");
    host.answerPermission(7011, true);
    show("requestPermissions", permission);
    show("isAvailable en-US", supportAnswer(host.call("isAvailable", "language", "en-US")));
    // de-DE is only an online language here, so on-device support prints false.
    show("supportsOnDeviceRecognition de-DE",
        supportAnswer(host.call("supportsOnDeviceRecognition", "language", "de-DE")));
    // This prints en-US, fr-FR, de-DE, with the duplicates dropped.
    show("getSupportedLanguages", supportAnswer(host.call("getSupportedLanguages")));
    // DeviceSpeechService completes the download by default, so a completed-status event prints
    // before success null.
    show("downloadModel en-US", host.call("downloadModel", "language", "en-US"));

    show("startListening en-US", host.call("startListening", "language", "en-US"));
    // The session's recogniser is the latest one made, which is the one startListening created.
    ShadowSpeechRecognizer device = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    device.triggerOnReadyForSpeech(new Bundle());
    device.triggerOnPartialResults(results("hello"));
    // The stop answer is taken before the final results arrive and printed only after they are
    // delivered and the looper has idled.
    Host.Answer stop = host.call("stopListening");
    device.triggerOnResults(results("hello world", "hello word"));
    Host.idle();
    show("stopListening", stop);

    // The second session is cancelled straight away, with no recogniser callbacks.
    show("startListening again", host.call("startListening", "language", "en-US"));
    show("cancelListening", host.call("cancelListening"));
    show("unknownMethod", host.call("unknownMethod"));
    // Flushes the events of the last calls, since show prints only the events seen before each
    // answer.
    showEvents();
    // Cancelling the stream on the app's side; the next line prints the plugin's events field
    // afterwards.
    host.messenger.cancel();
    System.out.println("app stopped listening: events " + host.plugin.events);

    ColorStateList textColor =
        ColorUtils.getThemeColorStateList(host.activity, android.R.attr.textColorPrimary);
    // Both colours print as eight hex digits of ARGB.
    System.out.printf("ColorUtils: textColorPrimary %08x, disabled %08x%n",
        textColor.getDefaultColor(),
        ColorUtils.applyDisabledAlpha(host.activity, android.R.attr.textColorPrimary));
    // HelpersTest shows the pre-release label is left out of equality; this prints the sign of the
    // comparison with the default version.
    SemanticVersion version = new SemanticVersion(1, 2, 3, "beta");
    System.out.println("SemanticVersion: " + version + " against default "
        + SemanticVersion.DEFAULT_VERSION + ": " + version.compareTo(SemanticVersion.DEFAULT_VERSION));
    // Writes through the wrapper into a temporary file and reads it back, to show the bytes
    // reached the file.
    File file = File.createTempFile("speech", ".txt");
    try (FileOutputStream stream = new FileOutputStream(file)) {
      new FileOutputStreamWrapper(stream).write("written through".getBytes());
    }
    System.out.println("FileOutputStreamWrapper: " + Files.readString(file.toPath()));
    // Inflates the row with no parent and prints whether ViewHolder bound the edit icon.
    View row = LayoutInflater.from(host.activity).inflate(R.layout.list_item, null);
    ViewHolder holder = new ViewHolder(row);
    holder.title.setText("Speech");
    System.out.println("ViewHolder: title " + holder.title.getText() + ", edit icon "
        + (holder.editIcon != null ? "bound" : "missing"));
  }

  /** The device's recogniser answers a support question. */
  private Host.Answer supportAnswer(Host.Answer answer) {
    // The lists overlap, with en-US in all three, so the merged answers show duplicates dropped.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerSupportResult(
        new RecognitionSupport.Builder()
            .setInstalledOnDeviceLanguages(List.of("en-US"))
            .setSupportedOnDeviceLanguages(List.of("en-US", "fr-FR"))
            .setOnlineLanguages(List.of("en-US", "de-DE"))
            .build());
    // Runs the main looper's queued work so the answer is in place before it is returned.
    Host.idle();
    return answer;
  }

  /**
   * Puts the alternatives under RESULTS_RECOGNITION, the platform key for recognised text.
   */
  private static Bundle results(String... alternatives) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList(
        SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(alternatives)));
    return bundle;
  }

  /**
   * Pending events print first, so each answer follows the events that came before it.
   */
  private void show(String call, Host.Answer answer) {
    showEvents();
    System.out.println(call + " -> " + answer);
  }

  private void showEvents() {
    for (; printed < host.events.size(); printed++) {
      System.out.println("  event " + host.events.get(printed));
    }
  }
}

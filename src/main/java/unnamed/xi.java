/*
 * A Runnable that delivers one event map. It reads the plugin's events sink only when it runs, so
 * an event still queued when the sink becomes null is dropped.
 */
package unnamed;

import java.util.Map;

/** Hands an event map to the event sink, when the app listens. */
public final class xi implements Runnable {
  public final SpeechRecognitionPlugin plugin;
  public final Map map;

  public xi(int kind, SpeechRecognitionPlugin plugin, Map map) {
    this.plugin = plugin;
    this.map = map;
  }

  @Override
  public final void run() {
    ua sink = plugin.events;
    if (sink != null) {
      sink.a(map);
    }
  }
}

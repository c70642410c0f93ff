/*
 * Adapts the plugin's main Handler to an Executor. execute posts the task, so it runs later on the
 * main looper's thread rather than inline.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

/** Runs each task on the plugin's main handler. */
public final class ov implements Executor {
  public final SpeechRecognitionPlugin plugin;

  public ov(SpeechRecognitionPlugin plugin) {
    this.plugin = plugin;
  }

  @Override
  public final void execute(Runnable task) {
    ((Handler) plugin.mainHandler.a()).post(task);
  }
}

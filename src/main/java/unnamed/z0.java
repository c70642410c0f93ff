/*
 * Captures the pending stop result when it is constructed. A timeout posted for an earlier stop
 * therefore does nothing once that stop has finished or a newer stop has replaced it.
 */
package unnamed;

/** The stop timeout: finishes the stop it was posted for when that stop is still pending. */
public final class z0 implements Runnable {
  public final SpeechRecognitionPlugin plugin;
  public final gm stopResult;

  public z0(int kind, SpeechRecognitionPlugin plugin) {
    this.plugin = plugin;
    this.stopResult = plugin.pendingStopResult;
  }

  @Override
  public final void run() {
    if (stopResult != null && plugin.pendingStopResult == stopResult) {
      plugin.finishStop(true);
    }
  }
}

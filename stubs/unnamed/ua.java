// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the event
// sink of the event channel.
package unnamed;

public interface ua {
  /**
   * Flutter's EventSink also has error and endOfStream.
   */
  void a(Object event);
}

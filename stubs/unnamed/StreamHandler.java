// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the event
// channel's stream handler.
package unnamed;

public interface StreamHandler {
  void onListen(Object arguments, ua events);

  void onCancel(Object arguments);
}

// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the
// messenger that hands a call on a channel to the handler set there, and a listen on the event
// channel to its stream handler.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
  public final Map<String, hm> handlers = new HashMap<>();
  public StreamHandler streamHandler;

  public void send(String channel, n1 call, gm result) {
    hm handler = handlers.get(channel);
    if (handler == null) {
      result.b();
    } else {
      handler.i(call, result);
    }
  }

  public void listen(ua events) {
    if (streamHandler != null) {
      // Passes null arguments, unlike Flutter, which passes the listen call's arguments.
      streamHandler.onListen(null, events);
    }
  }

  public void cancel() {
    if (streamHandler != null) {
      streamHandler.onCancel(null);
    }
  }
}

// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: a method
// channel, new va(messenger, name) with b(handler), or the event channel, new va(messenger) with
// c(streamHandler).
package unnamed;

public final class va {
  public final BinaryMessenger messenger;
  public final String name;

  public va(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public va(BinaryMessenger messenger) {
    this(messenger, null);
  }

  public void b(hm handler) {
    if (handler == null) {
      messenger.handlers.remove(name);
    } else {
      messenger.handlers.put(name, handler);
    }
  }

  public void c(StreamHandler streamHandler) {
    // Holds one handler per messenger; Flutter keeps one per channel name.
    messenger.streamHandler = streamHandler;
  }
}

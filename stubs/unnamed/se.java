// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the plug-
// in interface.
package unnamed;

public interface se {
  void onAttachedToEngine(re binding);

  void onDetachedFromEngine(re binding);
}

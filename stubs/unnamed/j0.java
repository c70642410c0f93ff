// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the
// activity-aware plug-in interface.
package unnamed;

public interface j0 {
  void onAttachedToActivity(k0 binding);

  void onDetachedFromActivityForConfigChanges();

  void onReattachedToActivityForConfigChanges(k0 binding);

  void onDetachedFromActivity();
}

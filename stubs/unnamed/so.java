// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the
// listener of permission request results.
package unnamed;

public interface so {
  boolean b(int requestCode, String[] permissions, int[] grantResults);
}

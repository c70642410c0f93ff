// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: the answer
// to a method call: d success, a error, b not implemented.
package unnamed;

public interface gm {
  void d(Object value);

  void a(String code, String message, Object details);

  void b();
}

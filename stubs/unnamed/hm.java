// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: a method
// channel's call handler.
package unnamed;

public interface hm {
  void i(n1 call, gm result);
}

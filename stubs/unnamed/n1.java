// Stand-in for the Flutter engine's Android embedding, the host that loads this plug-in: a method
// call: i is the method name, y(key) an argument.
package unnamed;

import java.util.Map;

public final class n1 {
  public final String i;
  public final Map<String, Object> arguments;

  public n1(String method, Map<String, Object> arguments) {
    i = method;
    this.arguments = arguments;
  }

  public Object y(String key) {
    return arguments == null ? null : arguments.get(key);
  }
}

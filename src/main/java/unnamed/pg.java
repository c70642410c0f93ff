/*
 * The callback that rv hands its merged language set to; pv implements it to answer a call.
 */
package unnamed;

import java.util.Set;

/** Receives the languages that a recogniser supports. */
public interface pg {
  void g(Set<String> languages);
}

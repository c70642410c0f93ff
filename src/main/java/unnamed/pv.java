/*
 * Turns the language set from a support query into the answer to a method call. With no language
 * it answers a list in the set's order; with a language it answers a Boolean for exact membership.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Answers getSupportedLanguages with the languages as a list, or, made with a language,
 * isAvailable / supportsOnDeviceRecognition with whether that language is among them.
 */
public final class pv implements pg {
  public final gm result;
  public final String language;

  public pv(int kind, gm result, SpeechRecognitionPlugin plugin) {
    this(result, plugin, null);
  }

  public pv(gm result, SpeechRecognitionPlugin plugin, String language) {
    this.result = result;
    this.language = language;
  }

  @Override
  public final void g(Set<String> languages) {
    // The first constructor leaves the language null, which is the getSupportedLanguages case.
    // contains is exact, so "en" against {en-US} answers false.
    if (language == null) {
      result.d(new ArrayList<>(languages));
    } else {
      result.d(Boolean.valueOf(languages.contains(language)));
    }
  }
}

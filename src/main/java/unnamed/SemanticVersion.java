/*
 * Holds a major.minor.patch version with an optional pre-release label and formats it as text.
 * Ordering compares the BigInteger values returned by each instance's comparableValue, while
 * equality and hashing use only the three numeric parts.
 */
package unnamed;

import java.math.BigInteger;

public final class SemanticVersion implements Comparable {

  public final int major;
  public final int minor;
  public final int patch;

  public final String preRelease;

  public final fx comparableValue = new fx(new pc(3, this));

  public static final SemanticVersion DEFAULT_VERSION;

  static {
    DEFAULT_VERSION = new SemanticVersion(0, 1, 0, "");
  }

  public SemanticVersion(int major, int minor, int patch, String preRelease) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
  }

  @Override
  public final String toString() {
    String preReleaseFormatted = "";
    // Example: 1.2.3 with label "beta" prints as 1.2.3-beta; when uw.L is true for the label, no
    // suffix is added.
    if (!uw.L(preRelease)) {
      preReleaseFormatted = "-".concat(preRelease);
    }
    return major + "." + minor + "." + patch + preReleaseFormatted;
  }

  @Override
  public final int compareTo(Object other) {
    // Any argument that is not a SemanticVersion fails this cast with a ClassCastException.
    SemanticVersion otherVersion = (SemanticVersion) other;
    return ((BigInteger) comparableValue.a())
        .compareTo((BigInteger) otherVersion.comparableValue.a());
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SemanticVersion)) {
      return false;
    }
    SemanticVersion other = (SemanticVersion) obj;
    // preRelease is not compared, so 1.0.0 and 1.0.0-beta are equal.
    return major == other.major && minor == other.minor && patch == other.patch;
  }

  @Override
  public final int hashCode() {
    // Example: 1.0.0 gives (527 + 1) * 31 = 16368, then 16368 * 31 = 507408, plus patch 0 =
    // 507408.
    return ((((527 + major) * 31) + minor) * 31) + patch;
  }
}

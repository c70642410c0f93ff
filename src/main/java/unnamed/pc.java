/*
 * A supplier that packs a SemanticVersion into one BigInteger. Major is shifted left 64 bits,
 * minor 32 bits, and patch fills the low bits, so 1.2.3 gives 1*2^64 + 2*2^32 + 3.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.Supplier;

/** The comparable value of a version: major, then minor, then patch, 32 bits each. */
public final class pc implements Supplier<Object> {
  public final SemanticVersion version;

  public pc(int kind, SemanticVersion version) {
    this.version = version;
  }

  @Override
  public final Object get() {
    return BigInteger.valueOf(version.major).shiftLeft(32)
        .add(BigInteger.valueOf(version.minor)).shiftLeft(32)
        .add(BigInteger.valueOf(version.patch));
  }
}

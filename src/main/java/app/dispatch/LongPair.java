/*
 * Immutable pair of non-negative longs with value equality; ZERO is the shared (0, 0) instance.
 */
package app.dispatch;

import app.util2.GeneralUtilsKt;

/** A pair of long values. Values must always be non-negative. */
public final class LongPair {

  public static final LongPair ZERO;

  static {
    LongPair zero = new LongPair(0, 0);
    new LongPair(/* first= */ Long.MAX_VALUE, /* second= */ Long.MAX_VALUE);
    new LongPair(/* first= */ Long.MAX_VALUE, /* second= */ 0);
    new LongPair(/* first= */ 0, /* second= */ Long.MAX_VALUE);
    ZERO = zero;
  }

  public final long first;
  public final long second;

  public LongPair(long first, long second) {
    GeneralUtilsKt.checkArgument(first >= 0);
    GeneralUtilsKt.checkArgument(second >= 0);
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof; since the class is final, the two tests
    // give the same result.
    if (o == null || LongPair.class != o.getClass()) {
      return false;
    }
    LongPair longPair = (LongPair) o;
    return this.first == longPair.first && this.second == longPair.second;
  }

  @Override
  public final int hashCode() {
    // The casts keep only the low 32 bits of each value, so (1, 2) hashes to 31 * 1 + 2 = 33, and
    // pairs that differ only in their high bits collide.
    int result = (int) first;
    result = 31 * result + (int) second;
    return result;
  }
}

/*
 * Adds a fixed offset to another corner size and clamps the sum at zero. Nested offsets are
 * flattened, so the stored inner corner is never itself a CombinedCornerSize.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class CombinedCornerSize implements CornerSize {
  public final CornerSize corner;
  public final float offset;

  public CombinedCornerSize(float offset, CornerSize corner) {
    // Break down nested offsets.
    while (corner instanceof CombinedCornerSize) {
      offset += ((CombinedCornerSize) corner).offset;
      corner = ((CombinedCornerSize) corner).corner;
    }
    this.corner = corner;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Negative sums clamp to 0: an inner size of 4 with offset -6 gives 0, not -2.
    return Math.max(0, corner.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CombinedCornerSize)) {
      return false;
    }

    CombinedCornerSize that = (CombinedCornerSize) o;

    // Because nesting is flattened, offset 3 over (offset 2 over a base) equals offset 5 over the
    // same base.
    return corner.equals(that.corner) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {corner, offset});
  }
}

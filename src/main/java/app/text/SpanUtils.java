/*
 * Helpers for caption text sizing. One clears a builder's size and any size spans. The other turns
 * a stored dimension into pixels, using an axis chosen by a type code.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import caption.Caption;

public final class SpanUtils {

  // Marks an unset dimension.
  private static final float MARK = -3.4028235E38F;

  /**
   * Resets size and type to their unset markers. Plain text has no spans and needs nothing more;
   * spanned text loses every absolute and relative size span.
   */
  public static void resetSizeSpans(Caption.Builder builder) {
    builder.textSize = MARK;
    builder.textSizeType = Integer.MIN_VALUE;
    CharSequence text = builder.text;
    if (!(text instanceof Spanned)) {
      // There are no suitable spans since this is just a String, return.
    }
    else {
      // Read-only spanned text is copied into a SpannableString first, so its spans can be removed
      // in place.
      if (!(text instanceof Spannable)) {
        builder.setText(SpannableString.valueOf(text));
      }
      CharSequence text2 = builder.text;
      // Throws if the builder text became null, before the cast below.
      text2.getClass();
      Spannable spannableString = (Spannable) text2;
      // Remove all absolute and relative size spans.
      int length = spannableString.length();
      Object[] spans = spannableString.getSpans(0, length, Object.class);
      for (Object span : spans) {
        if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
          spannableString.removeSpan(span);
        }
      }
    }
  }

  /**
   * Type 0 scales by height and type 1 by width; type 2 returns the value unchanged. For example,
   * type 0 with value 0.5 and height 720 gives 360. An unset value or an unknown type yields MARK.
   */
  public static float resolveDimension(int type, float value, int width,
      int height) {
    final float position;
    if (value == MARK) {
      return MARK;
    }
    switch (type) {
      case 0:
        position = height * value;
        break;
      case 1:
        position = width * value;
        break;
      case 2:
        position = value;
        break;
      default:
        position = MARK;
        break;
    }
    return position;
  }
}

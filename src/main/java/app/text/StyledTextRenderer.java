/*
 * Draws caption text onto a Canvas, either from prepared StaticLayouts or as a prebuilt bitmap.
 * The constructor reads line spacing from the theme and derives a device-scaled stroke width,
 * which also serves as the shadow radius and offset. draw uses the public layout, colour, effect
 * and offset fields, which callers set beforehand. It changes the shared paints while drawing and
 * resets the shadow and fill style on the layout path, so one draw does not leak into the next.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledTextRenderer {
  public final TextPaint textPaint;
  public final Paint fillPaint;
  public final Paint bitmapPaint;
  public final float shadowRadius;
  public final float strokeWidth;
  public final float shadowOffset;
  public final float lineSpacingExtra;
  public final float lineSpacingMultiplier;
  public int effectType;
  public float textSize;
  public int backgroundColor;
  public int translateX;
  public int translateY;
  public Rect bounds;
  public Bitmap bitmap;
  public float scaleX;
  public float scaleY;
  public CharSequence text;
  public int textColor;
  public int strokeColor;
  public Layout.Alignment alignment;
  public float alpha;
  // Layout.
  public StaticLayout layout;
  public StaticLayout strokeLayout;
  public float startX;
  public float startY;
  public float minWidth;
  public int width;
  public int lineCount;
  public int backgroundPadding;
  public int shadowColorAlt;
  public int layoutPaddingLeft;
  public int layoutPaddingTop;
  public int layoutPaddingRight;
  public int layoutPaddingBottom;
  public int maxLines;

  public StyledTextRenderer(Context context) {
    TypedArray a =
        context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra,
            android.R.attr.lineSpacingMultiplier}, 0, 0);
    // Index 0 and index 1 follow the order of the attribute array just built. Missing attributes
    // fall back to 0 extra pixels and a multiplier of 1.
    lineSpacingExtra = a.getDimensionPixelSize(0, 0);
    lineSpacingMultiplier = a.getFloat(1, 1.0f);
    a.recycle();
    float strokeWidthDpi = 2f;
    // Scales 2 density-independent pixels to pixels; at densityDpi 480 this gives round(2 × 480 /
    // 160) = 6.
    strokeWidth =
        Math.round(strokeWidthDpi * context.getResources().getDisplayMetrics().densityDpi / 160f);
    shadowRadius = strokeWidth;
    shadowOffset = strokeWidth;
    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setSubpixelText(true);
    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setFilterBitmap(true);
  }

  public final void draw(Canvas canvas, boolean useLayout) {
    if (useLayout) {
      final StaticLayout textLayout = this.layout;
      final StaticLayout strokeLayout = this.strokeLayout;
      // Both layouts are required; if either is missing, nothing is drawn.
      if (textLayout == null || strokeLayout == null) {
        return;
      }
      // The save count lets restoreToCount undo the translation, however many saves follow.
      final int saveCount = canvas.save();
      canvas.translate(translateX, translateY);
      // Draw the background behind the entire layout.
      if (Color.alpha(backgroundColor) > 0) {
        final Paint paint = this.fillPaint;
        paint.setColor(backgroundColor);
        // The rectangle extends backgroundPadding beyond the layout on each side, but adds nothing
        // above or below. It is drawn only when the background colour has a non-zero alpha.
        canvas.drawRect(-backgroundPadding, 0, textLayout.getWidth() + backgroundPadding, textLayout.getHeight(), paint);
      }
      // Draw the text itself.
      final TextPaint textPaint = this.textPaint;
      // Effect 1 draws an outline: strokeLayout is painted in strokeColor with a round-joined
      // stroke, and the fill text then goes on top.
      if (effectType == 1) {
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(strokeColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokeLayout.draw(canvas);
      } else {
        if (effectType == 2) {
          // Effect 2 adds a drop shadow down and to the right, in strokeColor, for the main text
          // pass.
          textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, strokeColor);
        } else if (effectType == 3 || effectType == 4) {
          // Effects 3 and 4 use two passes with opposite shadows. With shadowRadius 6, the offset
          // is −3, so strokeLayout gets a shadow shifted up-left in the top colour and the main
          // text one shifted down-right in the bottom colour. Effect 3 puts white on top and
          // effect 4 puts it underneath.
          boolean raised = effectType == 3;
          int colorTop = raised ? Color.WHITE : strokeColor;
          int colorBottom = raised ? strokeColor : Color.WHITE;
          float offset = -shadowRadius / 2f;
          textPaint.setColor(textColor);
          textPaint.setStyle(Paint.Style.FILL);
          textPaint.setShadowLayer(shadowRadius, offset, offset, colorTop);
          strokeLayout.draw(canvas);
          textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorBottom);
        }
      }
      // Colour and style are restored here because the outline branch left the paint stroking in
      // strokeColor.
      textPaint.setColor(textColor);
      textPaint.setStyle(Paint.Style.FILL);
      textLayout.draw(canvas);
      // Clears any shadow so later draws through this paint start without one.
      textPaint.setShadowLayer(0, 0, 0, 0);
      canvas.restoreToCount(saveCount);
    }
    else {
      assert bounds != null;
      assert bitmap != null;
      final Paint bitmapPaint = this.bitmapPaint;
      // The whole bitmap is scaled into bounds, with filtering enabled on bitmapPaint.
      canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
    }
  }
}

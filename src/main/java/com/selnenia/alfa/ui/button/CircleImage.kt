/*
 * Draws its image as an anti-aliased circle inside a stroked border ring, with an optional drop
 * shadow on the ring. Each image setter lets the base view store the drawable first. It then keeps
 * its own bitmap in image and calls updateCircleShader. That method rebuilds the paints, the radii
 * and the BitmapShader matrix only when a bitmap and a nonzero size both exist, and onSizeChanged
 * calls it again once layout gives the view a size. onDraw then paints the border circle and the
 * shader-filled image circle from the values cached there.
 */
package com.selnenia.alfa.ui.button

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import java.io.IOException
import kotlin.math.min
import res.Styleable

class CircleImage : AppCompatImageView {
  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs, 0) {
    val a = ctx.obtainStyledAttributes(attrs, Styleable.circleImage, 0, 0)
    borderWidth = a.getDimensionPixelSize(2, 0)
    borderColor = a.getColor(1, Color.WHITE)
    addShadow = a.getBoolean(0, false)
    shadowColor = a.getColor(3, Color.BLACK)
    shadowRadius = a.getFloat(4, 10f)
    a.recycle()
    updateCircleShader()
  }

  companion object {
    const val PADDING_COLOR = Color.LTGRAY
  }

  private var image: Bitmap? = null
  private var bitmapShader: BitmapShader? = null
  private var borderRadius = 0
  private var imageRadius = 0
  private var imageWidth = 0
  private var imageHeight = 0
  private val backgroundPaint = Paint()
  private val imagePaint = Paint()
  private val borderPaint = Paint()
  private var borderWidth = 0
  /**
   * Only borderColor re-runs updateCircleShader when set; changes to addShadow, shadowColor or
   * shadowRadius show up only at the next rebuild.
   */
  var borderColor = Color.WHITE
    set(value) {
      field = value
      updateCircleShader()
    }
  var addShadow = false
  var shadowColor = Color.BLACK
  var shadowRadius = 0f
  private val shaderMatrix = Matrix()

  private fun convertDrawableToBitmap(drawable: Drawable?) {
    // A null drawable leaves the previous image bitmap in place.
    if (drawable == null) {
      return
    }
    // Sizes are clamped to at least 1 because drawables without an intrinsic size report -1, and
    // createBitmap rejects non-positive dimensions.
    val bitmap = Bitmap.createBitmap(
      drawable.intrinsicWidth.coerceAtLeast(1),
      drawable.intrinsicHeight.coerceAtLeast(1),
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(canvas)
    image = bitmap
  }

  // Rebuilds the paints and the shader that draws the image scaled and centered inside the circle.
  private fun updateCircleShader() {
    // Copied to a local so that the null check below smart-casts it.
    val image = image

    // Before layout or without a bitmap there is nothing to scale, and onSizeChanged runs this
    // again once the view has a size.
    if (image == null || width == 0 || height == 0) {

      return
    }
    imagePaint.isAntiAlias = true
    borderPaint.isAntiAlias = true
    borderPaint.color = borderColor
    borderPaint.style = Paint.Style.STROKE
    borderPaint.strokeWidth = borderWidth.toFloat()
    backgroundPaint.style = Paint.Style.STROKE
    backgroundPaint.strokeWidth = borderWidth.toFloat()
    backgroundPaint.color = PADDING_COLOR
    imageWidth = image.width
    imageHeight = image.height
    bitmapShader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    imagePaint.shader = bitmapShader
    // Software rendering lets the shadow layer set on borderPaint draw around the stroked circle.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // The stroke is centered on its radius, so subtracting borderWidth keeps the ring inside the
    // view, and the image radius is a full border narrower. For example, a 100x80 view with
    // borderWidth 4 gives borderRadius min(48, 38) = 38 and imageRadius min(46, 36) = 36.
    borderRadius = min((width - borderWidth) / 2, (height - borderWidth) / 2)
    imageRadius = min((width - (borderWidth * 2)) / 2, (height - (borderWidth * 2)) / 2)
    // Both circles shrink by the shadow radius so the blur fits in the view; with shadowRadius 10
    // the example becomes 28 and 26.
    if (addShadow) {
      borderRadius -= shadowRadius.toInt()
      imageRadius -= shadowRadius.toInt()
      borderPaint.setShadowLayer(shadowRadius, 0.0f, 3.0f, shadowColor)
    }
    var dx = 0f
    var dy = 0f
    shaderMatrix.set(null)
    var scale: Float
    // Cross-multiplied aspect test. A relatively wider image is scaled to the view height and
    // shifted by half its horizontal overflow; otherwise it is scaled to the width and shifted
    // vertically. Either way it covers the view like a center crop. Example: a 200x100 image in a
    // 100x80 view gives 16000 > 10000, scale 0.8 and dx = (100 - 160) * 0.5 = -30.
    if (imageWidth * height > width * imageHeight) {
      scale = height / imageHeight.toFloat()
      dx = (width - imageWidth * scale) * 0.5f
    } else {
      scale = width / imageWidth.toFloat()
      dy = (height - imageHeight * scale) * 0.5f
    }
    shaderMatrix.setScale(scale, scale)
    // Offsets are rounded and then moved by borderWidth. In the example, (-30 + 0.5).toInt()
    // truncates to -29, and adding 4 gives -25.
    shaderMatrix.postTranslate(
      (dx + 0.5f).toInt() + borderWidth.toFloat(),
      (dy + 0.5f).toInt() + borderWidth.toFloat()
    )
    bitmapShader!!.setLocalMatrix(shaderMatrix)
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    // With no drawable in the base view, not even the border is drawn.
    if (drawable == null) {
      return
    }

    // The ring is drawn first so the image circle covers its inner edge; both circles share the
    // integer-halved view center.
    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), borderRadius.toFloat(), borderPaint)
    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), imageRadius.toFloat(), imagePaint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateCircleShader()
  }

  override fun setImageBitmap(bm: Bitmap) {
    super.setImageBitmap(bm)
    image = bm
    updateCircleShader()
  }

  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    convertDrawableToBitmap(drawable)
    updateCircleShader()
  }

  override fun setImageResource(@DrawableRes resId: Int) {
    super.setImageResource(resId)
    convertDrawableToBitmap(drawable)
    updateCircleShader()
  }

  override fun setImageURI(uri: Uri?) {
    super.setImageURI(uri)
    // Decodes with ImageDecoder from API 28 and with MediaStore below it. A null uri or an
    // IOException leaves image null, so updateCircleShader returns without rebuilding.
    var bitmap: Bitmap? = null
    if (uri != null) {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          val source = ImageDecoder.createSource(context.contentResolver, uri)
          bitmap = ImageDecoder.decodeBitmap(source)
        } else {
          bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    image = bitmap
    updateCircleShader()
  }

}

package com.selnenia.alfa.ui.widget

import com.selnenia.alfa.R
import compat.ResourceColors

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.max
import kotlin.math.sin

class ProgressView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    private var radius = 0f
    var translateX = 0f
    var translateY = 0f

    /** The radius of the progress arc. */
    val arcRadius: Float
        get() = radius
    private var arcBounds: RectF = RectF()
    private var milestones = DEFAULT_MILESTONES
    private val matrix = Matrix()
    private val animator = ValueAnimator()

    /**
     * Used to prevent running of function before other methods, in case of user will
     * want to run function as soon as possible.
     */
    var pendingAnimation = true
    private val progressPaint: Paint
    private val trackPaint: Paint
    private val gradientPaint: Paint
    private val progressColor: Int
    private val trackColor: Int
    private val borderWidth: Float
    var arcWidth: Float
    var sweepAngle: Float
    var rotationAngle: Float
    var value: Float
    var maxValue: Float
    var animationDuration: Long
    var showProgressIcon: Boolean

    private var arcColors: IntArray
    private val progressIcon: Bitmap
    /**
     * Angle the animation ends at; milestoneSweep is the angle currently drawn, and the icon sits
     * at its end.
     */
    private var targetSweep = 0f
    var milestoneSweep = 0f

    fun startAnimation() {


        // Marks the startup animation as started; the block posted from init only calls this while
        // the flag is true.
        pendingAnimation = false

        // Stops any running animation before its values are replaced. The target below caps value
        // at maxValue: value 50, maxValue 100 and sweepAngle 270 give 135 degrees, and value 150
        // gives 270.
        animator.cancel()

        // normalize value
        targetSweep = value.coerceAtMost(maxValue) / maxValue * sweepAngle


        // SweepGradient needs one color per stop. copyOf truncates extra colors or pads with
        // zeros, and the loop below overwrites the padding: colors [a, b] with four milestones
        // become [a, b, a, b].
        if (arcColors.size != milestones.size) {
            // using copyOf because of problem with merging array.
            // using standard array causes array size mismatch, then animation will not look properly
            val tempArcColors: IntArray = arcColors.copyOf(milestones.size)
            val diff = tempArcColors.size - arcColors.size
            // if difference in client defined arc colors count and calculated milestones size
            // the messing array elements will be copied from start of arcColors array
            if (diff > 0) {
                for (i in 0 until diff) {
                    tempArcColors[arcColors.size + i] = arcColors[i % arcColors.size]
                }
            }
            arcColors = tempArcColors
            updateGradientShader()
        }

        val iconX = arcBounds.centerX()
        val iconY = arcBounds.centerY()
        // The icon is treated as square, so half its width offsets both axes.
        val iconWidthHalf = progressIcon.width / 2f
        var previousAngle = 0f
        animator.setValues(
            PropertyValuesHolder.ofFloat(
                "property_sweep",
                0f,
                targetSweep
            )
        )
        animator.duration = animationDuration
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { animation: ValueAnimator ->

            milestoneSweep = animation.getAnimatedValue("property_sweep") as Float

            // place the icon at the end of the progress arc
            val angle = Math.toRadians(milestoneSweep.toDouble())
            // Zero degrees points right and angles grow clockwise. With center (100, 100), radius
            // 80 and a 90 degree sweep, the icon's top-left is (100 - half width, 180 - half
            // width).
            translateX = iconX + radius * cos(angle).toFloat() - iconWidthHalf
            translateY = iconY + radius * sin(angle).toFloat() - iconWidthHalf

            // redraw only when the sweep moved since the previous frame
            if (milestoneSweep != previousAngle) {
                previousAngle = milestoneSweep
                invalidate()
            }
        }
        animator.start()
    }

    private fun effectiveIconSize(actualIconSize: Int): Int {
        // With the icon hidden, no space is reserved for it around the arc.
        return if (!showProgressIcon) 0 else actualIconSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Saved so the rotation stays local to this call. The narrower progressPaint stroke over
        // the track leaves a track-colored edge, and the gradient is drawn on top of both.
        canvas.save()

        // rotate canvas around the center of arc (rotation angle of whole progress view)
        canvas.rotate(rotationAngle, arcBounds.centerX(), arcBounds.centerY())


        // draw track
        canvas.drawArc(arcBounds, 0f, sweepAngle, false, trackPaint)
        // draw border track
        canvas.drawArc(arcBounds, 0f, sweepAngle, false, progressPaint)
        // draw gradient for arc of progress
        canvas.drawArc(arcBounds, 0f, milestoneSweep, false, gradientPaint)
        // draw icon

        // reset matrix
        matrix.reset()
        // The canvas is rotated by rotationAngle around the arc center, so turning the icon back
        // by the same angle around its own center keeps it upright while it follows the rotated
        // arc.
        val reversedValue = -rotationAngle
        // rotate icon around X and Y axis of progress icon
        matrix.postRotate(
            reversedValue,
            (effectiveIconSize(progressIcon.width) / 2f),
            (effectiveIconSize(progressIcon.height) / 2f)
        )

        // translate icon.
        // X and Y must be relative to actual X and Y translation of arc bounds
        matrix.postTranslate(translateX, translateY)

        // draw progressIcon using matrix. So position, scale, and rotation is applied
        if (showProgressIcon) {
            canvas.drawBitmap(progressIcon, matrix, null)
        }

        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Fallback size in pixels: AT_MOST 300 gives 100, AT_MOST 60 gives 60, UNSPECIFIED gives
        // 100; EXACTLY keeps the given size.
        val desiredWidth = 100
        val desiredHeight = 100

        when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> {
                widthSize = widthSize.coerceAtMost(desiredWidth)
            }

            MeasureSpec.UNSPECIFIED -> widthSize = desiredWidth
            else -> widthSize = desiredWidth
        }

        when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> {
                heightSize = heightSize.coerceAtMost(desiredHeight)
            }

            MeasureSpec.UNSPECIFIED -> heightSize = desiredHeight
            else -> heightSize = desiredHeight
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackPaint.strokeWidth = arcWidth
        trackPaint.color = trackColor

        // Narrower than the track by borderWidth: arcWidth 4 and borderWidth 2 give 2, leaving 1
        // px of track on each side. Clamped so it never goes negative.
        progressPaint.strokeWidth = max(0f, arcWidth - borderWidth)
        progressPaint.color = progressColor


        // Icon size is added as padding on every side so the icon, centered on the arc line, stays
        // inside the view.
        val paddingStartX = paddingLeft + effectiveIconSize(progressIcon.width)
        val paddingStartY = paddingTop + effectiveIconSize(progressIcon.height)
        val paddingEndX = paddingRight + effectiveIconSize(progressIcon.width)
        val paddingEndY = paddingBottom + effectiveIconSize(progressIcon.height)

        val innerWidth = w - paddingStartX - paddingEndX
        val innerHeight = h - paddingStartY - paddingEndY

        val innerLongestLength = min(innerWidth, innerHeight)

        // side of the square the arc is drawn in
        val arcSize = innerLongestLength - arcWidth
        // Strokes are centered on the path, so taking arcWidth off keeps half a stroke inside each
        // edge. A 300 x 300 view with no padding, a 40 px icon and arcWidth 4 gives inner 220,
        // arcSize 216, radius 108.
        radius = arcSize / 2f

        val bounds = RectF(
            0f,
            0f,
            innerWidth.toFloat(),
            innerHeight.toFloat()
        )


        bounds.offsetTo(paddingStartX.toFloat(), paddingStartY.toFloat())

        // center the arc square inside the padded area
        arcBounds = RectF(
            0f, 0f,
            arcSize,
            arcSize
        )

        // Inner 220 x 260, arcSize 216 and start padding 40 give a left of 42 and a top of 62.
        arcBounds.offsetTo(
            (innerWidth - arcSize) * 0.5f + paddingStartX,
            (innerHeight - arcSize) * 0.5f + paddingStartY
        )

        val rightXOffset = arcBounds.right


        gradientPaint.strokeWidth = arcWidth
        updateGradientShader()
    }

    private fun updateGradientShader() {
        // set local matrix to rotation to fix problem when changed angle of progress.
        // There is 0 x angular already rotated when starting angle is different than 0.
        // Rotation angle will be counted starting from 0 x and changed angle value is split on two
        // and set symmetrically for local matrix here
        val shader: Shader = SweepGradient(
            arcBounds.centerX(),
            arcBounds.centerY(),
            arcColors,
            // positions apply only when there is one per color; otherwise colors are spread evenly
            if (arcColors.size == milestones.size) milestones else null
        )
        // Rotating back by half the unused angle puts the seam between the last and first color
        // mid-gap: a 270 degree sweep gives -45, so the seam sits at 315, halfway through the 270
        // to 360 gap. A 360 sweep needs no rotation.
        val shaderLocalRotationMatrix = Matrix()
        val localAngle = (360f - sweepAngle) / 2
        shaderLocalRotationMatrix.preRotate(
            -localAngle,
            arcBounds.centerX(),
            arcBounds.centerY()
        )
        shader.setLocalMatrix(shaderLocalRotationMatrix)
        gradientPaint.setShader(shader)
    }

    /**
     * Set arc gradient colors from color resource ids.
     * When this array size is different than milestones this array is resized
     * before the animation starts.
     *
     * @param arcColors color resource ids used to draw progress gradient.
     */
    fun setArcColors(vararg arcColors: Int) {
        // Each id is resolved to a color now; the gradient shader is rebuilt from this array.
        val result: MutableList<Int> = ArrayList(arcColors.size)
        for (arcColor in arcColors) {
            val rColor: Int = ResourceColors.getColor(
                getContext(), arcColor
            )
            result.add(rColor)
        }
        this.arcColors = result.toIntArray()
        updateGradientShader()
        invalidate()
    }

    /**
     * Set arc gradient milestones. Each milestone is divided by maxValue
     * and capped at `1`.
     *
     * @param milestoneList    milestones that will be used to locate same indexed color
     * in arcColors array on arc.
     */
    fun setMilestones(milestoneList: List<Double>) {
        // Uses maxValue at call time, so set maxValue first: with maxValue 100, milestones 25 and
        // 150 become 0.25 and 1.
        val milestoneFloats: FloatArray = milestoneList.map { milestone: Double ->
            min(
                1.0,
                (milestone / maxValue)
            ).toFloat()
        }.toFloatArray()
        this.milestones = milestoneFloats
        updateGradientShader()
        invalidate()
    }

    fun setMilestones(vararg milestones: Double) {

        // Same conversion as the list overload.
        val milestoneFloats: FloatArray = milestones.map { milestone: Double ->
            min(
                1.0,
                (milestone / maxValue)
            ).toFloat()
        }.toFloatArray()
        this.milestones = milestoneFloats
        updateGradientShader()
        invalidate()
    }

    companion object {

        private val DEFAULT_ARC_COLORS = intArrayOf(
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            Color.BLUE
        )


        private val DEFAULT_MILESTONES = floatArrayOf(
            0f, 1f
        )
    }

    /**
     * Setup ProgressView
     * @param context
     * Context to get resources
     * @param attrs
     * Attributes set to initialize the view
     */
    init {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // load the styled attributes and set their properties
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0)
        progressColor = attributes.getColor(R.styleable.ProgressView_progress_color, Color.LTGRAY)
        trackColor = attributes.getColor(R.styleable.ProgressView_track_color, Color.GRAY)
        // Defaults are raw pixels, not dp: a 2 px border and a 4 px arc.
        borderWidth = attributes.getDimensionPixelSize(R.styleable.ProgressView_border_width, 2)
            .toFloat()
        arcWidth = attributes.getDimensionPixelSize(R.styleable.ProgressView_arc_width, 4)
            .toFloat()

        // A 360 sweep draws a full ring; a smaller one leaves a gap after the arc.
        sweepAngle = attributes.getFloat(R.styleable.ProgressView_sweep_angle, 360f)
        rotationAngle = attributes.getFloat(R.styleable.ProgressView_rotation_angle, 0f)
        value = attributes.getFloat(R.styleable.ProgressView_value, 0f)
        maxValue = attributes.getFloat(R.styleable.ProgressView_max_value, 100f)
        animationDuration =
            attributes.getInt(R.styleable.ProgressView_animation_duration, 2000).toLong()
        showProgressIcon = attributes.getBoolean(R.styleable.ProgressView_show_progress_icon, true)

        val arcColorsId =
            attributes.getResourceId(R.styleable.ProgressView_arc_colors_array_id, 0)
        val arcColors: IntArray = DEFAULT_ARC_COLORS

        // Layout preview skips the typed array and uses the default colors; an empty array also
        // falls back to them.
        if (arcColorsId != 0 && !isInEditMode) {
            val typedArray = resources.obtainTypedArray(arcColorsId)
            val name = typedArray.length()
            if (name > 0) {
                this.arcColors = IntArray(name)
                for (i in 0 until name) {
                    // Entries without a color value become black.
                    this.arcColors[i] = typedArray.getColor(i, Color.BLACK)
                }
            } else {
                this.arcColors = arcColors
            }
            // Both typed arrays are recycled once read and must not be used afterwards.
            typedArray.recycle()
        } else {
            this.arcColors = arcColors
        }
        attributes.recycle()
        progressIcon = BitmapFactory.decodeResource(
            resources, R.drawable.bg_progress_icon
        )


        // Layout preview shows the final sweep at once instead of animating.
        if (isInEditMode) {
            targetSweep = value.coerceAtMost(maxValue) / maxValue * sweepAngle
            milestoneSweep = this.targetSweep

        }

        // Deferred to the message queue so properties set right after construction, such as value
        // and maxValue, are in place when the target angle is computed.
        post {
            if (pendingAnimation) {
                startAnimation()
            }
        }


    }
}

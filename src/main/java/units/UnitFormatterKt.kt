/*
 * Formats a distance as text using the unit settings of a ConverterHelper's config. The Float
 * overloads widen to Double. The Double formatter picks the text direction and builds a
 * DecimalFormat with English symbols. When thresholds are configured, it divides the magnitude to
 * step up through the unit labels, then places the number and label into the pattern for that
 * direction. defaultConverterHelper supplies a metres and kilometres setup.
 */
package units

import android.text.TextUtils
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.absoluteValue
import units.ConverterHelper.ConverterConfig
import units.ConverterHelper.ConverterConfig.LayoutDirection

/** A distance in metres as Location.distanceTo gives it. */
fun Float.formatUnit(converterHelper: ConverterHelper): String = toDouble().formatUnit(converterHelper)

@JvmName("formatDistance")
fun formatUnit(distance: Float, converterHelper: ConverterHelper): String = distance.toDouble().formatUnit(converterHelper)

fun Double.formatUnit(converterHelper: ConverterHelper): String {
    val locale = Locale.ENGLISH
    val config = converterHelper.config
    val isRTL = when (config.layoutDirection) {
        LayoutDirection.FROM_LOCALE -> {
            val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            direction == View.LAYOUT_DIRECTION_RTL
        }
        LayoutDirection.RTL -> true
        LayoutDirection.LTR -> false
    }
    // The pattern groups thousands and allows up to decimalPlaces optional fraction digits, so 3
    // gives "#,###.###" and 1234.5 prints as "1,234.5".
    val format = buildString {
        append("#,###")
        val decimalPlaces = config.decimalPlaces
        if (decimalPlaces > 0) {
            append('.')
            repeat(decimalPlaces) { append('#') }
        }
    }

    val formatter = DecimalFormat(format).apply {
        decimalFormatSymbols = DecimalFormatSymbols(locale)
    }

    return if (config.thresholds.isEmpty()) {
        val pattern = if (isRTL) config.alternatePattern ?: config.defaultPattern else config.defaultPattern
        val value = this
        if (config.unitLabels.isNotEmpty()) {
            pattern.format(locale, formatter.format(value), config.unitLabels[0])
        } else {
            String.format(locale, formatter.format(value))
        }
    } else {
        var value = this.absoluteValue
        val thresholds = config.thresholds.map { it.absoluteValue }
        val divisors = config.divisors.map { it.absoluteValue }
        // Step up to the next unit while the value reaches its threshold
        val maxScale = minOf(config.unitLabels.size - 1, thresholds.size)
        var scale = 0
        while (scale < maxScale && value.absoluteValue >= thresholds[scale]) {
            // A missing divisor falls back to the threshold itself. With the defaults, 150 reaches
            // threshold 100 and is divided by 1000 to give 0.15, so scale 1 yields "0.15km", while
            // 50 stays "50m".
            value /= divisors.getOrNull(scale) ?: thresholds[scale]
            scale++
        }

        // Scaling ran on the magnitude, so the original sign is restored here.
        val label = if (this < 0) -value else value
        val pattern = if (isRTL) config.alternatePattern ?: config.defaultPattern else config.defaultPattern
        if (config.unitLabels.size > 0) {
            pattern.format(locale, formatter.format(label), config.unitLabels[scale])
        } else {
            String.format(locale, formatter.format(label))
        }
    }
}

/**
 * The later assignments replace the earlier ones, leaving LTR direction, pattern "%1$s%2$s", one
 * threshold of 100, one divisor of 1000 and labels m and km.
 */
fun defaultConverterHelper() = ConverterConfig()
    .apply {
        layoutDirection = LayoutDirection.FROM_LOCALE
        decimalPlaces = 3
        defaultPattern = "%1\$s %2\$s"
        alternatePattern = "%2\$s %1\$s"
        unitLabels = ArrayList()
        thresholds = ArrayList()
        divisors = ArrayList()
        layoutDirection = LayoutDirection.LTR
        defaultPattern = "%1\$s%2\$s"
        thresholds = arrayListOf(100.0)
        divisors = arrayListOf(1_000.0)
        unitLabels = arrayListOf("m", "km")
    }
    .let(::ConverterHelper)

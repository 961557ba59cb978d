package res

import com.selnenia.alfa.R

/**
 * The attribute sets the custom views read, by index. circleImage: 0 addShadow, 1 borderColor,
 * 2 borderWidth, 3 shadowColor. spinnerWithError: 0 android:prompt, 1 android:spinnerMode,
 * 2 normalBackground, 3 errorBackground.
 */
object Styleable {
    @JvmField
    val circleImage = intArrayOf(R.attr.addShadow, R.attr.borderColor, R.attr.borderWidth, R.attr.shadowColor)

    @JvmField
    val spinnerWithError = intArrayOf(
        android.R.attr.prompt,
        android.R.attr.spinnerMode,
        R.attr.normalBackground,
        R.attr.errorBackground
    )
}

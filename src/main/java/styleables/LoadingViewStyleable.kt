package styleables

import com.selnenia.alfa.R

/**
 * The attributes LoadingView and HorizontalLoadingView read, by index: 0 buttonText, 1
 * buttonVisible, 2 imageVisible, 3 textVisible (also read as the text color), 4 android:src, 5
 * showFirstChild, 6 message.
 */
object LoadingViewStyleable {
    @JvmField
    val attrs = intArrayOf(
        R.attr.buttonText,
        R.attr.buttonVisible,
        R.attr.imageVisible,
        R.attr.textVisible,
        android.R.attr.src,
        R.attr.showFirstChild,
        R.attr.message
    )
}
